/*
 * Receives the intent WeChat starts this activity with and lets the WeChat SDK parse it, using the
 * app id stored in MMPay. A response's errCode and transaction go to the subclass's onResp(int,
 * String), and then the activity finishes; a request only finishes it. onNewIntent swaps in the
 * new intent, so a second delivery to a running instance is handled the same way.
 */
package com.lorverio.lib.mmpay.wechatpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lorverio.lib.mmpay.MMPay;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The activity that WeChat starts with a result: hands its errCode and transaction to the
 * subclass, then finishes.
 */
public abstract class WXEntryBaseActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI mApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MMPay.setWXAppId must have run before WeChat opens this activity; otherwise null is
        // passed as the id.
        mApi = WXAPIFactory.createWXAPI(this, MMPay.getWXAppId());
        mApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        mApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        onResp(resp.errCode, resp.transaction);
        finish();
    }

    public abstract void onResp(int errCode, String transaction);
}
