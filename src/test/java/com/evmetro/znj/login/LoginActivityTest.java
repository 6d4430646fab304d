/*
 * Robolectric tests of LoginActivity's two steps, run against the local backend that BackendTest
 * starts before each test. Step one takes a phone and a password; step two asks for an SMS code.
 * The helpers find views in the current activity, type one character at a time at the cursor, and
 * idle the main looper after each click so that posted work runs. Tests that need the backend's
 * answers use waitFor, because those answers arrive on other threads.
 */
package com.evmetro.znj.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmetro.znj.BackendTest;
import com.evmetro.znj.R;
import com.evmetro.znj.util.NavigationUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends BackendTest {

    private LoginActivity activity;

    @Before
    public void setUp() {
        // Each test gets a fresh activity, already created, started and resumed by setup().
        // BackendTest's @Before has already run, because JUnit runs superclass @Before methods
        // first.
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Generic so that callers can assign the result straight to EditText or ImageView; if the view
     * has another type, the assignment throws ClassCastException.
     */
    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** Types at the cursor, one character at a time. */
    private void type(int id, String text) {
        EditText editText = view(id);
        // Inserting at getSelectionEnd instead of appending follows the cursor even when the field
        // rewrites itself. For example, after the 11 digits of 13800138000 the field holds "138
        // 0013 8000".
        for (char c : text.toCharArray()) {
            editText.getText().insert(editText.getSelectionEnd(), String.valueOf(c));
        }
    }

    private void click(int id) {
        view(id).performClick();
        // A click may post work to the main looper; idling runs that work, so the assertions that
        // follow see the resulting screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Shared entry to step two for the tests that start there: a valid 11-digit phone and a
     * 6-character password, then submit.
     */
    private void toStepTwo() {
        type(R.id.login_phone, "13800138000");
        type(R.id.login_password, "abc123");
        click(R.id.login_submit);
    }

    @Test
    public void stepOneGroupsPhoneEnablesLoginAndGoesToStepTwo() {
        assertEquals("登录", text(R.id.toolbar_title));
        assertFalse(view(R.id.login_submit).isEnabled());
        type(R.id.login_phone, "13800138000");
        // Eleven digits grouped 3-4-4 with two spaces make 13 characters, and the cursor must stay
        // at the end, position 13.
        assertEquals("138 0013 8000", text(R.id.login_phone));
        assertEquals(13, ((EditText) view(R.id.login_phone)).getSelectionEnd());
        type(R.id.login_password, "abc123");
        assertTrue(view(R.id.login_submit).isEnabled());
        assertEquals(R.drawable.bg_red_shadow, shadowOf(view(R.id.login_submit).getBackground()).getCreatedFromResId());

        click(R.id.login_submit);
        assertEquals("短信验证", text(R.id.toolbar_title));
        // The mask keeps the first 3 and the last 4 digits and hides the middle 4.
        assertEquals("138****8000", text(R.id.confirm_login_tips_phone));
    }

    @Test
    public void stepTwoSignsInWithIssuedCodeAndPrefillsPhoneNextTime() throws Exception {
        toStepTwo();
        click(R.id.confirm_login_obtain_vcode);
        // The backend creates the code on its own thread when the request arrives, so the test
        // polls for it instead of reading it at once.
        waitFor(() -> backend.codeFor("13800138000") != null);
        type(R.id.confirm_login_edit_text, backend.codeFor("13800138000"));
        click(R.id.confirm_login_button);
        // The activity finishes only after the backend has answered the sign-in, hence the wait.
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // A second instance in the same test must show the phone from the successful sign-in
        // already filled in.
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("138 0013 8000", text(R.id.login_phone));
    }

    @Test
    public void loginNeedsElevenDigitsAndSixToTwentyCharacterPassword() {
        // Ten digits is one too few, so submit stays disabled even with a valid password; typing
        // "0" makes 11 digits and enables it.
        type(R.id.login_phone, "1380013800");
        type(R.id.login_password, "abc123");
        assertFalse(view(R.id.login_submit).isEnabled());
        assertEquals(R.drawable.bg_gray_shadow, shadowOf(view(R.id.login_submit).getBackground()).getCreatedFromResId());
        type(R.id.login_phone, "0");
        assertTrue(view(R.id.login_submit).isEnabled());
        // Password boundaries with a valid phone: 5 characters is too short, 20 is the longest
        // accepted and 21 is too long.
        String[] passwords = {"abcde", "abcdefghijklmnopqrst", "abcdefghijklmnopqrstu"};
        boolean[] enabled = {false, true, false};
        for (int i = 0; i < passwords.length; i++) {
            ((EditText) view(R.id.login_password)).setText(passwords[i]);
            // setText replaces the whole field rather than typing, and the password doubles as the
            // assertion message, so a failure names its case.
            assertEquals(passwords[i], enabled[i], view(R.id.login_submit).isEnabled());
        }
    }

    @Test
    public void malformedPhoneShowsToastAndStays() {
        // These 11 digits pass the length rule that enables submit but are refused on submit. The
        // test expects a toast, and step-two views such as confirm_login_tips_phone must be
        // absent.
        type(R.id.login_phone, "12345678901");
        type(R.id.login_password, "abc123");
        click(R.id.login_submit);
        assertEquals(activity.getString(R.string.toast_input_phone_error), ShadowToast.getTextOfLatestToast());
        assertNotNull(view(R.id.login_phone));
        assertNull(view(R.id.confirm_login_tips_phone));
    }

    @Test
    public void stepOneControls() {
        click(R.id.login_show_hide_pwd);
        ImageView eye = view(R.id.login_show_hide_pwd);
        assertTrue(eye.isSelected());
        assertEquals(R.drawable.ic_password_hide, shadowOf(eye.getDrawable()).getCreatedFromResId());
        assertTrue(((EditText) view(R.id.login_password)).getTransformationMethod() instanceof PasswordTransformationMethod);

        click(R.id.login_forget_pwd);
        assertEquals(NavigationUtil.ACTION_RETRIEVE_PWD, shadowOf(activity).getNextStartedActivity().getAction());
        click(R.id.login_now_register);
        assertEquals(NavigationUtil.ACTION_REGISTER, shadowOf(activity).getNextStartedActivity().getAction());

        // The keyboard is shown first, so the click on the account container has something to
        // hide.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view(R.id.login_phone), 0);
        click(R.id.login_account_container);
        assertFalse(shadowOf(imm).isSoftInputVisible());

        EditText phone = view(R.id.login_phone);
        type(R.id.login_phone, "138");
        // Index 2 of getCompoundDrawables is the right-hand drawable, which appears once the field
        // has text.
        assertNotNull(phone.getCompoundDrawables()[2]);
        long now = SystemClock.uptimeMillis();
        // An ACTION_UP at x = width - 1 and y = 1 lands inside the right edge where that drawable
        // sits. The field must then be empty and the drawable gone.
        phone.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, phone.getWidth() - 1, 1, 0));
        assertEquals("", phone.getText().toString());
        assertNull(phone.getCompoundDrawables()[2]);
    }

    @Test
    public void countdownTicksReenablesAndCompleteNeedsFourCharacters() {
        toStepTwo();
        click(R.id.confirm_login_obtain_vcode);
        assertFalse(view(R.id.confirm_login_obtain_vcode).isEnabled());
        // The countdown starts at 60. idleFor advances Robolectric's clock, so one second later it
        // reads 59, and after 59 more (60 in all) the label resets and the button is enabled
        // again.
        assertEquals("60秒后重新获取", text(R.id.confirm_login_obtain_vcode));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59秒后重新获取", text(R.id.confirm_login_obtain_vcode));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals("获取验证码", text(R.id.confirm_login_obtain_vcode));
        assertTrue(view(R.id.confirm_login_obtain_vcode).isEnabled());

        // Three characters keep confirm disabled, and a fourth enables it.
        type(R.id.confirm_login_edit_text, "123");
        assertFalse(view(R.id.confirm_login_button).isEnabled());
        type(R.id.confirm_login_edit_text, "4");
        assertTrue(view(R.id.confirm_login_button).isEnabled());
    }

    @Test
    public void backCancelsCountdownAndReturnsToStepOne() {
        toStepTwo();
        click(R.id.confirm_login_obtain_vcode);
        click(R.id.toolbar_left);
        assertEquals("138 0013 8000", text(R.id.login_phone));
        // After going back, the full 60 seconds are run on the clock; the activity must still be
        // open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void wrongCodeShowsServiceMessageAndStays() throws Exception {
        toStepTwo();
        click(R.id.confirm_login_obtain_vcode);
        waitFor(() -> backend.codeFor("13800138000") != null);
        // Picks a code that surely differs from the issued one: "1111" if the issued one is
        // "0000", otherwise "0000".
        type(R.id.confirm_login_edit_text, backend.codeFor("13800138000").equals("0000") ? "1111" : "0000");
        click(R.id.confirm_login_button);
        // The toast carries the message the backend answers when the code does not match.
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertNotNull(view(R.id.confirm_login_button));
    }
}
