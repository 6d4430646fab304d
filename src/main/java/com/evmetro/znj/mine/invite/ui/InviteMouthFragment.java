/*
 * Each month page is created through newInstance, which stores the month parameter in the
 * arguments so it survives fragment recreation. Once BaseFragment has inflated the layout,
 * onViewCreated requests that month's figures and writes them into the two text views as whole
 * numbers. The subscription is disposed when the view goes away, so a late response never reaches
 * the views of a destroyed layout.
 */
package com.evmetro.znj.mine.invite.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.evmetro.znj.R;
import com.evmetro.znj.common.ApiClient;
import com.evmetro.znj.common.BaseFragment;
import com.evmetro.znj.mine.invite.bean.RewardTotalBean;
import com.evmetro.znj.util.Tool;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * One month's page: that month's reward and invite count from the invite service.
 */
public class InviteMouthFragment extends BaseFragment {

    private static final String KEY_MOUTH_PARAM = "mouth_param";

    private Disposable mDisposable;

    /**
     * Passing the parameter through arguments instead of a constructor lets the system rebuild the
     * fragment with it.
     */
    public static InviteMouthFragment newInstance(String mouthParam) {
        Bundle args = new Bundle();
        args.putString(KEY_MOUTH_PARAM, mouthParam);
        InviteMouthFragment fragment = new InviteMouthFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invite_mouth;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final TextView rewardTv = view.findViewById(R.id.invite_mouth_reward);
        final TextView numsTv = view.findViewById(R.id.invite_mouth_nums);
        // A fresh Retrofit service is built each time the view is created.
        InviteService service = ApiClient.create(InviteService.class);
        mDisposable = ApiClient.call(service.getMouthReward(getArguments().getString(KEY_MOUTH_PARAM)), new Consumer<RewardTotalBean>() {
            @Override
            public void accept(RewardTotalBean item) {
                // Only the integer part is shown, so a totalMoney of "12.50" shows as the rmb
                // string followed by 12. An empty or non-numeric value leaves just the prefix.
                rewardTv.setText(getString(R.string.rmb) + Tool.keepString2Int(item.getTotalMoney()));
                // The count gets the 人 suffix, so "3" shows as 3人.
                numsTv.setText(Tool.keepString2Int(item.getInvitationNum()) + "人");
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing here keeps a late response from writing into views that no longer exist.
        mDisposable.dispose();
    }
}
