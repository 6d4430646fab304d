/*
 * Robolectric tests of InviteMainActivity against BackendTest's local backend. They cover the
 * reward total and invitee count, one tab and pager page per month from the month list, the icons
 * that each start an action, and what happens when the backend is down or the activity is
 * destroyed. The expected figures follow from the backend's data file. Page views are read through
 * the pager's TabPagerAdapter and can be null until a page's fragment has its view.
 */
package com.evmetro.znj.mine.invite.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evmetro.znj.BackendTest;
import com.evmetro.znj.R;
import com.evmetro.znj.common.TabPagerAdapter;
import com.evmetro.znj.mine.invite.bean.MouthBean;
import com.evmetro.znj.mine.invite.bean.RewardTotalBean;
import com.evmetro.znj.util.NavigationUtil;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class InviteMainActivityTest extends BackendTest {

    private InviteMainActivity activity;

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String pageText(int page, int id) {
        // A page fragment's getView() is null until that fragment has built its view, so the
        // helper returns null and waitFor keeps polling.
        View view = ((TabPagerAdapter) activity.mPager.getAdapter()).getItem(page).getView();
        return view == null ? null : ((TextView) view.findViewById(id)).getText().toString();
    }

    private Intent click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the intent of the next started activity, or null if the click started none.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsFiguresAndOnePagePerMonthFromInviteService() throws Exception {
        activity = Robolectric.buildActivity(InviteMainActivity.class).setup().get();
        // The first child of the tab layout holds one view per tab.
        final ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tab_layout)).getChildAt(0);
        // Three tabs means the month list arrived. "1人" on the last page means that month's
        // figures arrived too, so later assertions do not race the backend.
        waitFor(() -> tabs.getChildCount() == 3 && "1人".equals(pageText(2, R.id.invite_mouth_nums)));
        assertEquals("邀请达人", text(R.id.toolbar_title));
        assertEquals("¥12", text(R.id.invite_total_tv));
        assertEquals("5人", text(R.id.invite_nums_tv));
        assertEquals("2026年10月", ((TextView) tabs.getChildAt(0)).getText().toString());
        // At start the last month, index 2, is selected, and its page is the current one.
        assertTrue(tabs.getChildAt(2).isSelected());
        assertEquals(2, activity.mPager.getCurrentItem());
        assertEquals("¥2", pageText(2, R.id.invite_mouth_reward));

        // Clicking the first tab switches the pager to page 0 and loads that month's figures.
        tabs.getChildAt(0).performClick();
        waitFor(() -> "2人".equals(pageText(0, R.id.invite_mouth_nums)));
        assertEquals(0, activity.mPager.getCurrentItem());
        assertTrue(tabs.getChildAt(0).isSelected());
        assertEquals("¥5", pageText(0, R.id.invite_mouth_reward));

        assertEquals(NavigationUtil.ACTION_REWARD_DETAIL, click(activity.findViewById(R.id.invite_total_iv)).getAction());
        assertEquals(NavigationUtil.ACTION_INVITE_DETAIL, click(activity.findViewById(R.id.invite_nums_iv)).getAction());
        assertEquals(NavigationUtil.ACTION_COPY_LINK, click(activity.findViewById(R.id.invite_link_iv)).getAction());
        Intent help = click(activity.findViewById(R.id.toolbar_right));
        assertEquals(NavigationUtil.ACTION_HELP_CENTER, help.getAction());
        assertEquals("HELPCENTER_INVITEDTALENT", help.getStringExtra("key_help_center_module"));
        // The first log under the AdService tag must name module MINE and code INVITED.
        assertEquals("ad request MINE/INVITED: no ad", ShadowLog.getLogsForTag("AdService").get(0).msg);
    }

    @Test
    public void serviceErrorToastsAndEmptyFiguresOrMonthsShowZeroAndNoPages() throws Exception {
        // With the backend stopped before the screen opens, the requests made at start fail, and
        // the test waits for two toasts from those failures.
        backend.stop();
        activity = Robolectric.buildActivity(InviteMainActivity.class).setup().get();
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        // An empty money string and a non-numeric count both show as zero: "¥0" and "0人".
        activity.showContent(new Gson().fromJson("{\"totalMoney\":\"\",\"invitationNum\":\"abc\"}", RewardTotalBean.class));
        assertEquals("¥0", text(R.id.invite_total_tv));
        assertEquals("0人", text(R.id.invite_nums_tv));
        // An empty month list leaves the pager with no adapter, so there are no pages.
        activity.showMouthContent(Collections.<MouthBean>emptyList());
        assertNull(activity.mPager.getAdapter());
    }

    @Test
    public void leavingTheScreenDisposesItsRequests() throws Exception {
        ActivityController<InviteMainActivity> controller = Robolectric.buildActivity(InviteMainActivity.class).setup();
        // Destroyed right after setup, before any answer can come back. The sleep lets answers
        // arrive and the idle runs what they posted, and no toast may appear.
        controller.pause().stop().destroy();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
