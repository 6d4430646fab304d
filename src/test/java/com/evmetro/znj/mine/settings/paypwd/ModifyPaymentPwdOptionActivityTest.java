/*
 * Robolectric test that ModifyPaymentPwdOptionActivity shows its title and that each of its two
 * options starts the activity for its own action: one for a remembered password and one for a
 * forgotten one. It needs no backend, so it does not extend BackendTest. The main looper is idled
 * after each click so that posted navigation has run before the started intent is read.
 */
package com.evmetro.znj.mine.settings.paypwd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.evmetro.znj.R;
import com.evmetro.znj.util.NavigationUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModifyPaymentPwdOptionActivityTest {

    @Test
    public void showsTitleAndOpensBothResetRoutes() {
        ModifyPaymentPwdOptionActivity activity = Robolectric.buildActivity(ModifyPaymentPwdOptionActivity.class).setup().get();
        assertEquals("修改支付密码", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        activity.findViewById(R.id.modify_payment_pwd_remember).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(NavigationUtil.ACTION_RESET_PAYMENT_PWD_REMEMBER, shadowOf(activity).getNextStartedActivity().getAction());
        activity.findViewById(R.id.modify_payment_pwd_forget).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(NavigationUtil.ACTION_RESET_PAYMENT_PWD_FORGOT, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
