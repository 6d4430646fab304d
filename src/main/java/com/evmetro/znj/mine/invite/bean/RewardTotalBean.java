package com.evmetro.znj.mine.invite.bean;

/**
 * The reward money and the number of invitations, in all or for one month.
 */
public class RewardTotalBean {

    private String totalMoney;
    private String invitationNum;

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getInvitationNum() {
        return invitationNum;
    }
}
