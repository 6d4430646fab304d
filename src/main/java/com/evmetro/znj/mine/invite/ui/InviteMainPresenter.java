/*
 * Backs the invite screen. getData fires two independent requests through ApiClient.call, one for
 * the overall reward total and one for the month list, and hands each result to the matching View
 * method on the main thread. Both subscriptions share one CompositeDisposable, so unSubscribe can
 * stop whatever is still pending.
 */
package com.evmetro.znj.mine.invite.ui;

import android.content.Context;

import com.evmetro.znj.common.ApiClient;
import com.evmetro.znj.mine.invite.bean.MouthBean;
import com.evmetro.znj.mine.invite.bean.RewardTotalBean;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

/**
 * Loads the reward total and the month list from the invite service into the view.
 */
public class InviteMainPresenter implements InviteMainContract.Presenter {

    private final InviteMainContract.View mView;
    private final InviteService mService = ApiClient.create(InviteService.class);
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public InviteMainPresenter(Context context, InviteMainContract.View view) {
        mView = view;
    }

    @Override
    public void getData() {
        // The two responses can arrive in either order, so the view has to handle showContent and
        // showMouthContent independently.
        mDisposables.add(ApiClient.call(mService.getRewardTotal(), new Consumer<RewardTotalBean>() {
            @Override
            public void accept(RewardTotalBean item) {
                mView.showContent(item);
            }
        }));
        mDisposables.add(ApiClient.call(mService.getMouthList(), new Consumer<List<MouthBean>>() {
            @Override
            public void accept(List<MouthBean> mouthlist) {
                mView.showMouthContent(mouthlist);
            }
        }));
    }

    @Override
    public void unSubscribe() {
        // clear rather than dispose, so a later getData can still add subscriptions.
        mDisposables.clear();
    }
}
