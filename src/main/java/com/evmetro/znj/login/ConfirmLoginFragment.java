/*
 * Runs the SMS-code step of a phone login: it shows the phone number taken from LoginActivity,
 * enables the complete button once a code is long enough, and runs a 60-second countdown on the
 * obtain-code button. The toolbar back, obtain-code and complete clicks go to the host Context
 * when it implements View.OnClickListener, and the host tells them apart by the View passed. The
 * timer is built in onCreate, before any view is bound, but its callbacks write to
 * mObtainVerifyCode. It must therefore start only from a click, and onDestroyView cancels it.
 */
package com.evmetro.znj.login;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evmetro.lib.widget.textview.AwesomeTextView;
import com.evmetro.znj.R;
import com.evmetro.znj.common.BaseFragment;
import com.evmetro.znj.common.ToolbarActionbar;
import com.evmetro.znj.common.ZNJEditTextListener;
import com.evmetro.znj.util.CountDownTimer;
import com.evmetro.znj.util.Tool;
import com.evmetro.znj.util.Util;

import java.util.List;

public class ConfirmLoginFragment extends BaseFragment {

    @BindView(R.id.confirm_login_tips_phone)
    TextView mPhoneTextView;
    @BindView(R.id.confirm_login_edit_text)
    EditText mVerifyCodeEditText;
    @BindView(R.id.toolbar)
    ToolbarActionbar mToolbar;
    @BindView(R.id.confirm_login_obtain_vcode)
    AwesomeTextView mObtainVerifyCode;
    @BindView(R.id.confirm_login_button)
    AwesomeTextView mCompleteButton;



    /**
     * Created once per fragment instance and only cancelled in onDestroyView, so a recreated view
     * reuses the same timer.
     */
    private CountDownTimer mCountDownTimer;

    public static ConfirmLoginFragment newInstance() {
        return new ConfirmLoginFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_confirm_login;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initCountDownTimer();
    }

    /**
     * Stays null when the host is not a View.OnClickListener; every forward checks for null, so
     * clicks then only change local UI.
     */
    private View.OnClickListener listener;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof View.OnClickListener) {
            listener = (View.OnClickListener) context;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mToolbar.setTitle(R.string.login_phone_sms_valify);
        // Casts the context to LoginActivity, so hosting this fragment in any other activity
        // throws ClassCastException here.
        mPhoneTextView.setText(Tool.getPhone(((LoginActivity)getContext()).getPhone()));
        mToolbar.setOnBackListener(new ToolbarActionbar.OnBackListener() {
            @Override
            public boolean onBackPressed(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                // Returns true whether or not a listener exists; what back actually does is left
                // to the host, which receives the toolbar view.
                return true;
            }
        });

        new ZNJEditTextListener(new ZNJEditTextListener.ZNJWatcher() {
            @Override
            public void onTextChanged(List<EditText> editTextList, boolean isAllInputComplete) {
                // Requires at least 4 characters and has no upper bound: for example "123" keeps
                // the button disabled and "1234" or "123456" enables it.
                boolean isEnable = (isAllInputComplete && mVerifyCodeEditText.getText().length() >= 4);
                mCompleteButton.setEnabled(isEnable);
            }

            @Override
            public void onEditTextInput(List<EditText> editTextList) {
            }
        }, mVerifyCodeEditText);
    }

    /** 获取短信验证码CountDownTimer. */
    private void execCountDown() {
        // start() first calls onStart, which disables the button, and then calls onTick as the
        // countdown runs.
        mCountDownTimer.start();
    }

    /** 初始化短信验证码CountDownTimer. */
    private void initCountDownTimer() {
        // The 60 is the countdown length in seconds, per the existing comment; onTick receives the
        // remaining seconds.
        mCountDownTimer = new CountDownTimer(60) { //60秒

            @Override
            protected void onStart() {
                mObtainVerifyCode.setEnabled(false);
            }

            @Override
            public void onTick(long second) {
                // Narrows the long to int for the format argument; a tick of 42 shows the reobtain
                // string formatted with 42.
                mObtainVerifyCode.setText(getSecondStr((int) second));
            }

            @Override
            protected void onFinish() {
                //重新获取短信验证码按钮文字
                resetObtainVCode();
            }
        };
    }

    /** 重置获取验证按钮字符串 */
    private void resetObtainVCode() {
        // Restores the original label and re-enables the button so the user can request another
        // code.
        mObtainVerifyCode.setText(R.string.register_obtain_verification_code);
        mObtainVerifyCode.setEnabled(true);
    }

    @NonNull
    private String getSecondStr(int second) {
        return Util.getString(R.string.register_reobtain_verification_code, second);
    }

    public String getVerifyCode() {
        // Trimmed so stray spaces are not sent; the host reads this after the complete click is
        // forwarded.
        return mVerifyCodeEditText.getText().toString().trim();
    }

    @OnClick(R.id.confirm_login_obtain_vcode)
    public void onObtainVCodeClick() {
        // The countdown starts before forwarding, even with no listener, so the button stays
        // disabled for the full period whatever the host's request does.
        execCountDown();
        if (listener != null) {
            listener.onClick(mObtainVerifyCode);
        }
    }

    @OnClick(R.id.confirm_login_button)
    public void onCompleteClick() {
        if (listener != null) {
            listener.onClick(mCompleteButton);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops further ticks once the view is gone; otherwise a later onTick or onFinish would
        // still call setText on mObtainVerifyCode.
        mCountDownTimer.cancel();
    }
}
