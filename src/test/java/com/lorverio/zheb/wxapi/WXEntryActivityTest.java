/*
 * Robolectric tests that a WeChat response reaches the right MMPay listener. Pay responses go
 * through WXPayEntryActivity to the pay callback, share responses go through WXEntryActivity to
 * the share listener, and each entry activity finishes. deliver packs the response with the WeChat
 * SDK's own toBundle and send calls, takes the intent Robolectric recorded, and builds the entry
 * activity from it. The listeners are static, so @After clears them to keep one test from feeding
 * another.
 */
package com.lorverio.zheb.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.lorverio.lib.mmpay.MMPay;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** WeChat's side is played with its SDK: the response goes out as WeChat sends it. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    /**
     * Each listener appends "errCode transaction", so the list shows what arrived and in what
     * order.
     */
    private final List<String> results = new ArrayList<>();

    @After
    public void clearListeners() {
        MMPay.setPayCallback(null);
        MMPay.setShareListener(null);
    }

    private Activity deliver(BaseResp resp, Class<? extends Activity> entry) {
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = entry.getName();
        args.token = "com.tencent.mm.openapi.token";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.send(app, args);
        // MMessageActV2.send asks the application to start an activity. Robolectric records the
        // intent instead of launching it, and that intent then builds the entry activity.
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(entry, intent).setup().get();
    }

    @Test
    public void payResultReachesPayCallback() {
        MMPay.setPayCallback((errCode, transaction) -> results.add(errCode + " " + transaction));
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.transaction = "pay-1";
        assertTrue(deliver(resp, WXPayEntryActivity.class).isFinishing());
        // ERR_OK is 0, so the single entry reads "0 pay-1".
        assertEquals("[0 pay-1]", results.toString());
    }

    @Test
    public void shareResultReachesShareListener() {
        MMPay.setShareListener((errCode, transaction) -> results.add(errCode + " " + transaction));
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        resp.transaction = "share-1";
        assertTrue(deliver(resp, WXEntryActivity.class).isFinishing());
        // ERR_USER_CANCEL is -2, giving "-2 share-1".
        assertEquals("[-2 share-1]", results.toString());
    }

    @Test
    public void resultWithNoListenerIsDropped() {
        // Only a share listener is set, while the pay response goes to the pay callback, which
        // @After left null. Nothing is recorded, yet the activity still finishes.
        MMPay.setShareListener((errCode, transaction) -> results.add(errCode + " " + transaction));
        PayResp resp = new PayResp();
        resp.transaction = "pay-2";
        assertTrue(deliver(resp, WXPayEntryActivity.class).isFinishing());
        assertTrue(results.isEmpty());
    }
}
