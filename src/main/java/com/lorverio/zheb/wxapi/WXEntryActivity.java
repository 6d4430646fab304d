/*
 * Relays each response this entry activity receives to the share listener held by MMPay, with the
 * error code and transaction unchanged.
 */
package com.lorverio.zheb.wxapi;

import com.lorverio.lib.mmpay.MMPay;
import com.lorverio.lib.mmpay.wechatpay.WXEntryBaseActivity;

public class WXEntryActivity extends WXEntryBaseActivity {

    @Override
    public void onResp(int errCode, String transaction) {
        // With no listener registered, the response is dropped.
        if (MMPay.getShareListener() != null) {
            MMPay.getShareListener().onShareResult(errCode, transaction);
        }
    }
}
