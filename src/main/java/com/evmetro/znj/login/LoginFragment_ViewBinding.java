/*
 * Connects LoginFragment's annotated fields to views found in the source view and attaches
 * debounced click listeners to five views. Login submit and show/hide password are both fields and
 * click targets. Forget-password, register and the account container are click targets only, and
 * the toolbar is a field only. Each clickable view is kept in its own field so unbind can detach
 * its listener. unbind nulls the fragment's fields, can run only once and throws on a second call.
 */
package com.evmetro.znj.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmetro.znj.R;
import com.evmetro.znj.common.ToolbarActionbar;
import com.evmetro.znj.login.widget.ClearEditText;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  /**
   * One reference per clickable view; unbind uses these to clear listeners on exactly the views
   * that got them.
   */
  private View view2131690577;
  private View view2131690575;
  private View view2131690579;
  private View view2131690578;
  private View view2131690573;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    target.mPhoneEditText = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'mPhoneEditText'", ClearEditText.class);
    target.mPasswordEditText = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'mPasswordEditText'", ClearEditText.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ToolbarActionbar.class);
    // One lookup serves both the field and onLoginClick; the description names both so a missing
    // id reports which binding failed.
    view = Utils.findRequiredView(source, R.id.login_submit, "field 'mLoginButton' and method 'onLoginClick'");
    target.mLoginButton = Utils.castView(view, R.id.login_submit, "field 'mLoginButton'", Button.class);
    view2131690577 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not forward
    // the login twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_show_hide_pwd, "field 'mShowOrHidePwdButton' and method 'onShowOrHidePwdClick'");
    target.mShowOrHidePwdButton = Utils.castView(view, R.id.login_show_hide_pwd, "field 'mShowOrHidePwdButton'", ImageView.class);
    view2131690575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowOrHidePwdClick();
      }
    });
    // Click-only binding: the view is required to exist, but no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.login_forget_pwd, "method 'onForgetPassword'");
    view2131690579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgetPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_now_register, "method 'onRegisterClick'");
    view2131690578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClick();
      }
    });
    // A tap on the account container area calls the fragment's keyboard-hiding handler.
    view = Utils.findRequiredView(source, R.id.login_account_container, "method 'onHideKeyBoardClick'");
    view2131690573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHideKeyBoardClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // A second unbind throws instead of acting on already-nulled references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneEditText = null;
    target.mPasswordEditText = null;
    target.mToolbar = null;
    target.mLoginButton = null;
    target.mShowOrHidePwdButton = null;

    // Detaching each listener drops the anonymous classes that capture the fragment, so these
    // views no longer reach it.
    view2131690577.setOnClickListener(null);
    view2131690577 = null;
    view2131690575.setOnClickListener(null);
    view2131690575 = null;
    view2131690579.setOnClickListener(null);
    view2131690579 = null;
    view2131690578.setOnClickListener(null);
    view2131690578 = null;
    view2131690573.setOnClickListener(null);
    view2131690573 = null;
  }
}
