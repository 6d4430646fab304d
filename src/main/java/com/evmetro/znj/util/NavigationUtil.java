/*
 * Wraps startActivity for each screen reached by an implicit intent. Every method builds an Intent
 * carrying only its action string, and the system resolves it to whichever activity declares that
 * action in its intent filter. Only toHelpCenterMain adds extras, copied from the caller's Bundle.
 * If no activity matches an action, startActivity throws ActivityNotFoundException.
 */
package com.evmetro.znj.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts the screens that live outside this source; each is addressed by its action.
 */
public class NavigationUtil {

    /**
     * Each string must match the target activity's intent filter exactly; renaming one breaks that
     * route.
     */
    public static final String ACTION_RETRIEVE_PWD = "com.evmetro.znj.action.RETRIEVE_PWD";
    public static final String ACTION_REGISTER = "com.evmetro.znj.action.REGISTER";
    public static final String ACTION_HELP_CENTER = "com.evmetro.znj.action.HELP_CENTER";
    public static final String ACTION_REWARD_DETAIL = "com.evmetro.znj.action.REWARD_DETAIL";
    public static final String ACTION_INVITE_DETAIL = "com.evmetro.znj.action.INVITE_DETAIL";
    public static final String ACTION_COPY_LINK = "com.evmetro.znj.action.COPY_LINK";
    public static final String ACTION_RESET_PAYMENT_PWD_REMEMBER = "com.evmetro.znj.action.RESET_PAYMENT_PWD_REMEMBER";
    public static final String ACTION_RESET_PAYMENT_PWD_FORGOT = "com.evmetro.znj.action.RESET_PAYMENT_PWD_FORGOT";

    public static void toRetrievePwd(Context context) {
        context.startActivity(new Intent(ACTION_RETRIEVE_PWD));
    }

    public static void toRegister(Context context) {
        context.startActivity(new Intent(ACTION_REGISTER));
    }

    /**
     * The bundle's entries are copied into the intent as extras.
     */
    public static void toHelpCenterMain(Context context, Bundle bundle) {
        context.startActivity(new Intent(ACTION_HELP_CENTER).putExtras(bundle));
    }

    public static void toRewardDetail(Context context) {
        context.startActivity(new Intent(ACTION_REWARD_DETAIL));
    }

    public static void toInviteDetail(Context context) {
        context.startActivity(new Intent(ACTION_INVITE_DETAIL));
    }

    public static void toCopyLink(Context context) {
        context.startActivity(new Intent(ACTION_COPY_LINK));
    }

    /**
     * The two payment-password reset flows are told apart only by their action.
     */
    public static void resetPaymentPasswordRemember(Context context) {
        context.startActivity(new Intent(ACTION_RESET_PAYMENT_PWD_REMEMBER));
    }

    public static void resetPaymentPasswordForgot(Context context) {
        context.startActivity(new Intent(ACTION_RESET_PAYMENT_PWD_FORGOT));
    }
}
