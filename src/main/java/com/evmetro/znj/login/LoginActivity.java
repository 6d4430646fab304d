/*
 * Drives the two-step sign-in through one click handler keyed by view id. Step one copies the
 * phone and password out of LoginFragment and swaps in ConfirmLoginFragment on the back stack. The
 * code button then asks the backend to text the saved phone, and the confirm button posts phone,
 * password and code together. On success the phone is saved for the next login form and the
 * activity finishes with RESULT_OK. Every request is tracked so onDestroy can drop pending
 * callbacks.
 */
package com.evmetro.znj.login;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.evmetro.znj.R;
import com.evmetro.znj.common.ApiClient;
import com.evmetro.znj.common.SharedPreferenceManager;
import com.evmetro.znj.util.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

/**
 * Holds the two login steps: phone and password (LoginFragment), then the SMS code
 * (ConfirmLoginFragment). Both hand their buttons to this listener.
 */
public class LoginActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * Built once per activity instance, which is when ApiClient reads the base URL.
     */
    private final LoginService mLoginService = ApiClient.create(LoginService.class);
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    /**
     * Kept here rather than in a fragment, because LoginFragment is replaced before the login
     * request needs them.
     */
    private String mPhone;
    private String mPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the current fragment itself; adding it again
        // would stack a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, LoginFragment.newInstance())
                    .commit();
        }
    }

    public String getPhone() {
        return mPhone;
    }

    @Override
    public void onClick(View v) {
        FragmentManager fm = getSupportFragmentManager();
        switch (v.getId()) {
            case R.id.login_submit:
                // The cast relies on LoginFragment being the fragment in the content container
                // when its submit button is tapped.
                LoginFragment loginFragment = (LoginFragment) fm.findFragmentById(android.R.id.content);
                mPhone = loginFragment.getPhone();
                mPassword = loginFragment.getPassword();
                // On the back stack, so back or toolbar_left returns to the filled-in first step.
                fm.beginTransaction()
                        .replace(android.R.id.content, ConfirmLoginFragment.newInstance())
                        .addToBackStack(null)
                        .commit();
                break;
            case R.id.toolbar_left:
                fm.popBackStack();
                break;
            case R.id.confirm_login_obtain_vcode:
                // Uses the phone captured in step one and shows the server's message whatever the
                // outcome.
                mDisposables.add(ApiClient.call(mLoginService.sendCode(mPhone), new Consumer<LoginService.Result>() {
                    @Override
                    public void accept(LoginService.Result result) {
                        ToastUtil.showShortToast(result.message);
                    }
                }));
                break;
            case R.id.confirm_login_button:
                String code = ((ConfirmLoginFragment) fm.findFragmentById(android.R.id.content)).getVerifyCode();
                mDisposables.add(ApiClient.call(mLoginService.login(mPhone, mPassword, code), new Consumer<LoginService.Result>() {
                    @Override
                    public void accept(LoginService.Result result) {
                        // A failed login stays on the code screen and shows the server message.
                        if (!result.success) {
                            ToastUtil.showShortToast(result.message);
                            return;
                        }
                        // Saved only after success, so the next login form is pre-filled with a
                        // phone that worked.
                        SharedPreferenceManager.instance().setPhone(mPhone);
                        setResult(RESULT_OK);
                        finish();
                    }
                }));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing pending requests stops their callbacks from calling setResult or finish on a
        // destroyed activity.
        mDisposables.clear();
    }
}
