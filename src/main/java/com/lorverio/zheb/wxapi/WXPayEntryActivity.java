/*
 * Relays each response this entry activity receives to the pay callback held by MMPay, with the
 * error code and transaction unchanged.
 */
package com.lorverio.zheb.wxapi;

import com.lorverio.lib.mmpay.MMPay;
import com.lorverio.lib.mmpay.wechatpay.WXEntryBaseActivity;

public class WXPayEntryActivity extends WXEntryBaseActivity {
    @Override
    public void onResp(int errCode, String transaction) {
        // With no callback registered, the response is dropped.
        if (MMPay.getPayCallback() != null) {
            MMPay.getPayCallback().onPayResult(errCode, transaction);
        }
    }
}
