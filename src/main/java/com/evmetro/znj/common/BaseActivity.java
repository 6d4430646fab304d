package com.evmetro.znj.common;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Sets the content view of the subclass and binds its views.
 *
 * @param <P> the screen's presenter type
 */
public abstract class BaseActivity<P> extends FragmentActivity {

    protected Context mContext;
    private Unbinder mUnbinder;

    protected abstract void setContentView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView();
        mUnbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
    }
}
