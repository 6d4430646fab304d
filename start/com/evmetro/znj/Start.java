/*
 * Command-line driver that lets a person use one screen through text. main puts the screen's class
 * name in a system property and runs the single test below, which starts the local backend, points
 * ApiClient at it, builds the activity and loops over commands read from standard input. After the
 * screen is built and after each command, settle runs the main looper for about half a second. It
 * then prints the visible view tree, the keyboard state, new toasts, new AdService logs, started
 * activities and, once finishing, the result. The loop ends on quit, at end of input or when the
 * activity finishes.
 */
package com.evmetro.znj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmetro.znj.common.ApiClient;
import com.evmetro.znj.login.LoginActivity;
import com.lorverio.lib.mmpay.MMPay;
import com.lorverio.lib.mmpay.wechatpay.WXEntryBaseActivity;
import com.lorverio.zheb.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.List;

import backend.Backend;

/**
 * The start command's host (./start): starts the backend stand-in on this machine, points the
 * app's setting at it and opens a screen under Robolectric, LoginActivity or the activity named as
 * the argument, then prints what the screen shows. Actions come from standard input, one a line:
 * type ID TEXT (the field then holds TEXT), click ID-OR-TEXT, back, wait SECONDS, quit. A WeChat entry activity is opened with
 * the response that WeChat's SDK sends for a cancelled payment or share (errCode -2), and the
 * MMPay listeners, set here as a paying or sharing screen would, print what reaches them.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        // A system property carries the screen into the test, because JUnitCore creates Start
        // itself and passes no arguments. With no argument, LoginActivity opens.
        System.setProperty("start.screen", args.length > 0 ? args[0] : LoginActivity.class.getName());
        // Start must run as a test so that RobolectricTestRunner sets up the Android environment
        // that building activities needs.
        List<Failure> failures = JUnitCore.runClasses(Start.class).getFailures();
        for (Failure failure : failures) {
            System.out.println(failure.getTrace());
        }
        // Any failure exits with 1, for example a class name that Class.forName cannot find.
        System.exit(failures.isEmpty() ? 0 : 1);
    }

    private Activity activity;
    /**
     * Counts of toasts and ad logs already printed; settle prints only the entries past these
     * counts, so each is reported once.
     */
    private int toasts;
    private int adLogs;

    @Test
    public void start() throws Exception {
        Backend backend = Backend.start(0, "stubs/backend.json");
        System.setProperty(ApiClient.BASE_URL, backend.url());
        System.out.println("backend stand-in at " + backend.url());
        // asSubclass throws ClassCastException if the named class is not an Activity; main then
        // prints the trace and exits with 1.
        Class<? extends Activity> screen = Class.forName(System.getProperty("start.screen")).asSubclass(Activity.class);
        // A WeChat entry activity needs the intent the SDK sends, while any other screen starts
        // from an empty intent.
        Intent intent = WXEntryBaseActivity.class.isAssignableFrom(screen) ? weChatResponse(screen) : new Intent();
        activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        // The finishing check comes before reading, so a screen that finishes on its own ends the
        // run without waiting for input. A WeChat entry activity, which finishes on its response,
        // is one such screen.
        while (!activity.isFinishing() && (line = in.readLine()) != null && !line.trim().equals("quit")) {
            // The limit of 3 keeps spaces in typed text: "type login_password abc 123" splits into
            // "type", "login_password" and "abc 123".
            String[] words = line.trim().split(" ", 3);
            System.out.println("> " + line.trim());
            if (words[0].equals("type") && words.length == 3) {
                EditText editText = (EditText) find(words[1]);
                // Focus and the keyboard are set as a tap on the field would set them, so the
                // printed keyboard state follows. replace then swaps the whole content in one
                // edit.
                editText.requestFocus();
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, 0);
                editText.getText().replace(0, editText.length(), words[2]);
            } else if (words[0].equals("click") && words.length > 1) {
                // substring(6) drops "click ", which keeps any spaces in a text to match, so
                // "click 获取验证码" finds the view showing that text.
                find(line.trim().substring(6)).performClick();
            } else if (words[0].equals("back")) {
                activity.onBackPressed();
            } else if (words[0].equals("wait") && words.length > 1) {
                // idleFor advances Robolectric's clock, so "wait 60" runs a 60-second countdown at
                // once. A non-number throws NumberFormatException and ends the run as a failure.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.parseLong(words[1])));
            } else {
                System.out.println("actions: type ID TEXT | click ID-OR-TEXT | back | wait SECONDS | quit");
            }
            settle();
        }
        backend.stop();
    }

    /** Runs the main looper while the backend's answers arrive, then prints the screen. */
    private void settle() throws InterruptedException {
        // Ten rounds of idle plus 50 ms of sleep, about half a second, give backend answers time
        // to arrive and run. An answer that comes later shows at the next settle.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "");
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        System.out.println("keyboard: " + (shadowOf(imm).isSoftInputVisible() ? "shown" : "hidden"));
        // One line per toast shown since the last print; each line carries the text of the latest
        // toast, since that is what ShadowToast exposes.
        for (; toasts < ShadowToast.shownToastCount(); toasts++) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        for (; adLogs < ShadowLog.getLogsForTag("AdService").size(); adLogs++) {
            System.out.println("ad service: " + ShadowLog.getLogsForTag("AdService").get(adLogs).msg);
        }
        // getNextStartedActivity removes each intent it returns, so this loop drains them and
        // prints each once.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            System.out.println("started: " + started.getAction() + (started.getExtras() == null ? "" : " " + started.getExtras()));
        }
        if (activity.isFinishing()) {
            System.out.println("finished, result " + (shadowOf(activity).getResultCode() == Activity.RESULT_OK ? "RESULT_OK" : "RESULT_CANCELED"));
        }
    }

    private void print(View view, String indent) {
        // A view that is not VISIBLE is skipped together with all its children, whether it is
        // INVISIBLE or GONE.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views without an id, and the content frame, print their name as "-".
        String name = view.getId() == View.NO_ID || view.getId() == android.R.id.content ? "-" : activity.getResources().getResourceEntryName(view.getId());
        String state = (view.isEnabled() ? "" : " (disabled)") + (view.isSelected() ? " (selected)" : "");
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // The field's transformation is applied, so a password prints masked as on screen, for
            // example "abc123" as six dots.
            CharSequence text = textView.getTransformationMethod() == null ? textView.getText() : textView.getTransformationMethod().getTransformation(textView.getText(), textView);
            // The hint prints only when the shown text is empty.
            System.out.println(indent + name + ": \"" + text + "\"" + (text.length() == 0 && textView.getHint() != null ? " hint \"" + textView.getHint() + "\"" : "") + state);
        } else if (view instanceof ImageView) {
            // An image prints its content description, not its drawable.
            System.out.println(indent + name + ": [" + view.getContentDescription() + "]" + state);
        } else if (view instanceof ViewPager && ((ViewPager) view).getAdapter() != null) {
            ViewPager pager = (ViewPager) view;
            // The page number is 1-based: current item 2 of 3 prints "page 3 of 3".
            System.out.println(indent + name + ": page " + (pager.getCurrentItem() + 1) + " of " + pager.getAdapter().getCount());
            View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
            if (page != null) {
                print(page, indent + "  ");
            }
        } else if (view instanceof ViewGroup) {
            // Children of any other ViewGroup print at the same indent, so layout nesting is
            // flattened.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }

    /** A view by its id's name, else a text view showing that text. */
    private View find(String name) {
        // getIdentifier returns 0 when no id has that name, so a text such as "登录" falls through
        // to the text search.
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        View view = id == 0 ? null : activity.findViewById(id);
        // If neither lookup finds a view, null is returned, and the caller's requestFocus or
        // performClick then throws NullPointerException.
        return view != null ? view : find(activity.getWindow().getDecorView(), name);
    }

    private View find(View view, String text) {
        // The whole text must match exactly. The first match in depth-first order wins, and
        // invisible views are searched too.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** WeChat's side: the intent that its SDK sends to the entry activity with a cancelled result. */
    private Intent weChatResponse(Class<? extends Activity> screen) {
        // Both listeners are set before the activity exists, as a paying or sharing screen would
        // set them before opening WeChat. Which one fires depends on the entry activity.
        MMPay.setPayCallback((errCode, transaction) -> System.out.println("MMPay pay callback: errCode " + errCode + ", transaction " + transaction));
        MMPay.setShareListener((errCode, transaction) -> System.out.println("MMPay share listener: errCode " + errCode + ", transaction " + transaction));
        // WXPayEntryActivity gets a pay response; every other entry activity gets a share
        // response.
        BaseResp resp = screen == WXPayEntryActivity.class ? new PayResp() : new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        resp.transaction = "example-1";
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = screen.getName();
        args.token = ConstantsAPI.Token.WX_TOKEN_VALUE_MSG;
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.send(app, args);
        // Robolectric records the intent instead of starting an activity, and the screen is built
        // from it.
        return shadowOf(app).getNextStartedActivity();
    }
}
