/*
 * Pairs the invite screen's view, which shows the total and the month list, with a presenter that
 * loads them and can cancel loading.
 */
package com.evmetro.znj.mine.invite.ui;

import com.evmetro.znj.mine.invite.bean.MouthBean;
import com.evmetro.znj.mine.invite.bean.RewardTotalBean;

import java.util.List;

public interface InviteMainContract {

    interface View {
        void showContent(RewardTotalBean item);

        void showMouthContent(List<MouthBean> mouthlist);
    }

    interface Presenter {
        void getData();

        void unSubscribe();
    }
}
