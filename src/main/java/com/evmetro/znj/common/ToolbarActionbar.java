/*
 * Inflates its own layout and wires the left icon. A tap first goes to the optional
 * OnBackListener, and the host Activity's onBackPressed runs only if that listener is absent or
 * returns false. The setters change the title, background, icons and divider after inflation. The
 * right icon gets its image, click listener and visibility together. Ad requests are only
 * forwarded to AdService.
 */
package com.evmetro.znj.common;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ad.AdService;

import com.evmetro.znj.R;

/**
 * The screens' action bar: left icon (back by default), title, right icon and divider.
 */
public class ToolbarActionbar extends RelativeLayout {

    public interface OnBackListener {
        /** Returns true when the tap on the left icon was handled. */
        boolean onBackPressed(View v);
    }

    private final ImageView mLeftIcon;
    private final TextView mTitle;
    private final ImageView mRightIcon;
    private final View mDivider;
    private OnBackListener mOnBackListener;

    public ToolbarActionbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaches the layout to this view, so the findViewById calls below find its children.
        inflate(context, R.layout.toolbar_actionbar, this);
        mLeftIcon = findViewById(R.id.toolbar_left);
        mTitle = findViewById(R.id.toolbar_title);
        mRightIcon = findViewById(R.id.toolbar_right);
        mDivider = findViewById(R.id.toolbar_divider);
        mLeftIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fallback casts the context to Activity, so a toolbar built with any other
                // context throws ClassCastException here.
                if (mOnBackListener == null || !mOnBackListener.onBackPressed(v)) {
                    ((Activity) getContext()).onBackPressed();
                }
            }
        });
    }

    public void setTitle(int resId) {
        mTitle.setText(resId);
    }

    public void setActionBarBg(int color) {
        // Takes a colour resource id, not a colour value.
        setBackgroundColor(getResources().getColor(color));
    }

    public void setLefDrawable(int resId) {
        mLeftIcon.setImageResource(resId);
    }

    public void hideDivider() {
        mDivider.setVisibility(GONE);
    }

    /**
     * The right icon becomes visible only through this call.
     */
    public void setUpRigthIcon(int resId, OnClickListener listener) {
        mRightIcon.setImageResource(resId);
        mRightIcon.setOnClickListener(listener);
        mRightIcon.setVisibility(VISIBLE);
    }

    public void setOnBackListener(OnBackListener listener) {
        mOnBackListener = listener;
    }

    public void sendAdRequest(String module, String code, AdService.AdListener listener) {
        AdService.request(module, code, listener);
    }
}
