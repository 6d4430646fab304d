/*
 * Shows the phone-and-password login form. The phone field is pre-filled from
 * SharedPreferenceManager and spaced as a mobile number while the user types. The login button is
 * enabled, and its background swapped, only for an 11-digit phone with a 6–20 character password.
 * On tap, the button runs a Tool.isPhone check and then forwards to the host's click listener.
 * Forget-password and register go straight to NavigationUtil, and the eye icon toggles password
 * masking. The host listener is set in onAttach and cleared in onDetach.
 */
package com.evmetro.znj.login;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evmetro.lib.utils.AddSpaceTextWatcher;
import com.evmetro.lib.utils.StringUtils;
import com.evmetro.lib.utils.ViewUtils;
import com.evmetro.znj.R;
import com.evmetro.znj.common.BaseFragment;
import com.evmetro.znj.common.SharedPreferenceManager;
import com.evmetro.znj.common.ToolbarActionbar;
import com.evmetro.znj.common.ZNJEditTextListener;
import com.evmetro.znj.login.widget.ClearEditText;
import com.evmetro.znj.util.NavigationUtil;
import com.evmetro.znj.util.ToastUtil;
import com.evmetro.znj.util.Tool;
import com.evmetro.znj.util.Util;

import java.util.List;

public class LoginFragment extends BaseFragment {

    @BindView(R.id.login_phone)
    ClearEditText mPhoneEditText;
    @BindView(R.id.login_password)
    ClearEditText mPasswordEditText;
    @BindView(R.id.login_submit)
    Button mLoginButton;
    @BindView(R.id.login_show_hide_pwd)
    ImageView mShowOrHidePwdButton;
    @BindView(R.id.toolbar)
    ToolbarActionbar mToolbar;

    /**
     * Set in onAttach only when the host implements View.OnClickListener, and cleared in onDetach.
     */
    private View.OnClickListener onClickListener;

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof View.OnClickListener) {
            onClickListener = (View.OnClickListener) context;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpToolbar();
        // The watchers are installed before setUpView fills in the saved phone, so that text
        // change passes through them and updates formatting and button state.
        bindListener();
        setUpView();
    }

    private void setUpToolbar() {
        mToolbar.setActionBarBg(R.color.white);
        mToolbar.setTitle(R.string.login);
        mToolbar.setLefDrawable(R.drawable.ic_close_normal);
        mToolbar.hideDivider();
    }

    private void setUpView() {
        String preLoginPhone = SharedPreferenceManager.instance().getPhone();
        if (!TextUtils.isEmpty(preLoginPhone)) {
            mPhoneEditText.setText(preLoginPhone);
            // Puts the cursor after the pre-filled text instead of at the start.
            mPhoneEditText.setSelection(mPhoneEditText.getText().toString().length());
        }

        // Starts unselected; the first tap selects it, which applies PasswordTransformationMethod
        // and the hide icon.
        mShowOrHidePwdButton.setSelected(false);
    }

    private void bindListener() {
        // 手机格式
        AddSpaceTextWatcher addSpaceTextWatcher = new AddSpaceTextWatcher(mPhoneEditText, 13);
        addSpaceTextWatcher.setSpaceType(AddSpaceTextWatcher.SpaceType.mobilePhoneNumberType);

        new ZNJEditTextListener(new ZNJEditTextListener.ZNJWatcher() {
            @Override
            public void onTextChanged(List<EditText> editTextList, boolean isAllInputComplete) {
                boolean isEnable = false;
                if (isAllInputComplete) {
                    int pwdLength = mPasswordEditText.getText().toString().trim().length();
                    // Spaces from the formatter are stripped before counting, so "123 4567 8901"
                    // counts as 11 digits.
                    String phone = mPhoneEditText.getText().toString().trim().replaceAll(" ", "");
                    // With an 11-digit phone, a 5-character password disables the button, 6
                    // through 20 enable it, and 21 disables it again.
                    isEnable = phone.length() == 11 && pwdLength >= 6 && pwdLength <= 20;
                }

                mLoginButton.setEnabled(isEnable);
                // Keeps the background in step with the enabled state: red when enabled, gray when
                // disabled.
                ViewUtils.setBackgroundDrawable(mLoginButton, Util.getDrawable(isEnable ? R.drawable.bg_red_shadow : R.drawable.bg_gray_shadow));
            }

            @Override
            public void onEditTextInput(List<EditText> editTextList) {

            }
        }, mPhoneEditText, mPasswordEditText);
    }

    @OnClick(R.id.login_submit)
    public void onLoginClick() {
        String phone = getPhone();
        // Validation runs first and shows its own toast on failure; with no host listener, a valid
        // tap does nothing further.
        if (checkLoginParams(phone) && onClickListener != null) {
            onClickListener.onClick(mLoginButton);
        }
    }

    @OnClick(R.id.login_forget_pwd)
    public void onForgetPassword() {
        NavigationUtil.toRetrievePwd(getContext());
    }

    @OnClick(R.id.login_now_register)
    public void onRegisterClick() {
        NavigationUtil.toRegister(getContext());
    }

    @OnClick(R.id.login_show_hide_pwd)
    public void onShowOrHidePwdClick() {
        // The selected flag is the only state the toggle keeps; the icon and the masking are both
        // derived from it.
        boolean isSelected = !mShowOrHidePwdButton.isSelected();
        mShowOrHidePwdButton.setSelected(isSelected);
        mShowOrHidePwdButton.setImageResource(isSelected ? R.drawable.ic_password_hide : R.drawable.ic_password_visible);

        mPasswordEditText.setTransformationMethod(isSelected ?
                PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
        // Changing the transformation can move the cursor, so it is put back at the end of any
        // non-empty password.
        if (!StringUtils.isEmpty(getPassword())) {
            mPasswordEditText.setSelection(getPassword().length());
        }
    }

    @OnClick(R.id.login_account_container)
    public void onHideKeyBoardClick() {
        Util.hideSoftInputFromWindow(getContext());
    }

    /** 检测登录参数. */
    private boolean checkLoginParams(String phone) {

        // Button enablement checks only the length; this applies Tool.isPhone's check and toasts
        // on failure.
        if (!Tool.isPhone(phone)) {
            ToastUtil.showShortToast(R.string.toast_input_phone_error);
            return false;
        }
        return true;
    }

    public String getPhone() {
        // Uses the same normalization as the watcher, so the host gets the number without the
        // formatting spaces.
        return mPhoneEditText.getText().toString().trim().replaceAll(" ", "");
    }

    public String getPassword() {
        // Trimmed, matching the trimmed length used to enable the button.
        return mPasswordEditText.getText().toString().trim();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detach, clicks are no longer forwarded to the old host.
        onClickListener = null;
    }
}
