/*
 * Static holders for the WeChat app id and for the pay and share listeners, so one part of the app
 * can set them and another can read them. Each setter simply replaces the stored value, and each
 * getter returns null until its setter has run.
 */
package com.lorverio.lib.mmpay;

/**
 * Holds the WeChat app id and the listeners that WeChat's pay and share results are handed to.
 */
public class MMPay {

    public interface PayCallback {
        void onPayResult(int errCode, String transaction);
    }

    public interface ShareListener {
        void onShareResult(int errCode, String transaction);
    }

    /**
     * Shared by every caller in the process, so the last call to setWXAppId wins.
     * WXEntryBaseActivity reads this value when it is created.
     */
    private static String sWXAppId;
    private static PayCallback sPayCallback;
    private static ShareListener sShareListener;

    public static String getWXAppId() {
        return sWXAppId;
    }

    public static void setWXAppId(String appId) {
        sWXAppId = appId;
    }

    public static PayCallback getPayCallback() {
        return sPayCallback;
    }

    public static void setPayCallback(PayCallback payCallback) {
        sPayCallback = payCallback;
    }

    public static ShareListener getShareListener() {
        return sShareListener;
    }

    public static void setShareListener(ShareListener shareListener) {
        sShareListener = shareListener;
    }
}
