/*
 * Retrofit declarations for the invite data: the overall total, the month list, and one month's
 * total picked by a query parameter.
 */
package com.evmetro.znj.mine.invite.ui;

import com.evmetro.znj.mine.invite.bean.MouthBean;
import com.evmetro.znj.mine.invite.bean.RewardTotalBean;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The backend's invite service.
 */
public interface InviteService {

    @GET("invite/total")
    Observable<RewardTotalBean> getRewardTotal();

    @GET("invite/mouths")
    Observable<List<MouthBean>> getMouthList();

    /**
     * Sent as the mouth query parameter.
     */
    @GET("invite/mouth")
    Observable<RewardTotalBean> getMouthReward(@Query("mouth") String mouthParam);
}
