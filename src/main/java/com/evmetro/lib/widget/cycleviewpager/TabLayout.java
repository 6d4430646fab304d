/*
 * Mirrors a ViewPager as a row of text tabs that scrolls sideways. setupWithViewPager stores the
 * pager and subscribes to it. Each adapter change rebuilds the row through populateTabs, and each
 * page selection reaches setSelectedTabView, which marks the tab at that position selected and
 * clears the rest. A tap on a tab calls setCurrentItem on the pager, which closes the loop back to
 * the selection.
 */
package com.evmetro.lib.widget.cycleviewpager;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One tab per page title of a ViewPager's adapter: a tap selects the page, a page change selects
 * the tab.
 */
public class TabLayout extends HorizontalScrollView {

    /**
     * Selected tabs take the first colour. The empty state set matches any state, so it must stay
     * last as the fallback.
     */
    private static final ColorStateList TAB_COLORS = new ColorStateList(
            new int[][]{{android.R.attr.state_selected}, {}},
            new int[]{Color.parseColor("#E53935"), Color.parseColor("#666666")});

    /**
     * Sole child of the scroll view; every tab is added to it.
     */
    private final LinearLayout mTabStrip;
    private ViewPager mViewPager;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTabStrip = new LinearLayout(context);
        addView(mTabStrip);
    }

    /** The tabs are made when the pager gets its adapter, which may be set later. */
    public void setupWithViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        viewPager.addOnAdapterChangeListener(new ViewPager.OnAdapterChangeListener() {
            @Override
            public void onAdapterChanged(ViewPager pager, PagerAdapter oldAdapter, PagerAdapter newAdapter) {
                populateTabs(newAdapter);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setSelectedTabView(position);
            }
        });
    }

    private void populateTabs(PagerAdapter adapter) {
        // Old tabs are removed first, so a new adapter replaces the row instead of extending it.
        mTabStrip.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A final copy per iteration gives each click listener its own position.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setTextColor(TAB_COLORS);
            tab.setGravity(Gravity.CENTER);
            // Padding values are raw pixels.
            tab.setPadding(32, 0, 32, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(position);
                }
            });
            mTabStrip.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Syncs the new row with the page the pager already shows.
        setSelectedTabView(mViewPager.getCurrentItem());
    }

    public void setSelectedTabView(int position) {
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            // A position outside the tab range leaves every tab unselected.
            mTabStrip.getChildAt(i).setSelected(i == position);
        }
    }
}
