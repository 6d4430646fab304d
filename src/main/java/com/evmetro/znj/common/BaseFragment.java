/*
 * Subclasses supply only a layout id. The view is inflated and bound in onCreateView and unbound
 * in onDestroyView, so the bindings last exactly as long as the view.
 */
package com.evmetro.znj.common;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates getLayoutId() and binds its views, so they exist in onViewCreated.
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder mUnbinder;

    protected abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the bound view references when the view is destroyed, while the fragment object
        // may live on.
        mUnbinder.unbind();
    }
}
