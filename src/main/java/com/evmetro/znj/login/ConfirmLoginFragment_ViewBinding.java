/*
 * Connects ConfirmLoginFragment's annotated fields to views looked up in the source view. It also
 * attaches debounced click listeners that call onObtainVCodeClick and onCompleteClick. The
 * constructor must run before the fragment touches any bound field. unbind reverses the work by
 * nulling those fields and detaching the listeners, and it may run only once.
 */
package com.evmetro.znj.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmetro.lib.widget.textview.AwesomeTextView;
import com.evmetro.znj.R;
import com.evmetro.znj.common.ToolbarActionbar;

public class ConfirmLoginFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterward marks the bindings as cleared.
   */
  private ConfirmLoginFragment target;

  /**
   * Kept so unbind can detach the click listeners from the same views they were set on.
   */
  private View view2131690108;
  private View view2131690478;

  @UiThread
  public ConfirmLoginFragment_ViewBinding(final ConfirmLoginFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ToolbarActionbar.class);
    target.mPhoneTextView = Utils.findRequiredViewAsType(source, R.id.confirm_login_tips_phone, "field 'mPhoneTextView'", TextView.class);
    target.mVerifyCodeEditText = Utils.findRequiredViewAsType(source, R.id.confirm_login_edit_text, "field 'mVerifyCodeEditText'", EditText.class);
    // One lookup serves both the field and the click method; the description names both so a
    // missing id reports which binding failed.
    view = Utils.findRequiredView(source, R.id.confirm_login_obtain_vcode, "field 'mObtainVerifyCode' and method 'onObtainVCodeClick'");
    target.mObtainVerifyCode = Utils.castView(view, R.id.confirm_login_obtain_vcode, "field 'mObtainVerifyCode'", AwesomeTextView.class);
    view2131690108 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not start the
    // countdown and the request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onObtainVCodeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_login_button, "field 'mCompleteButton' and method 'onCompleteClick'");
    target.mCompleteButton = Utils.castView(view, R.id.confirm_login_button, "field 'mCompleteButton'", AwesomeTextView.class);
    view2131690478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompleteClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmLoginFragment target = this.target;
    // A second unbind throws instead of failing silently on already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mPhoneTextView = null;
    target.mVerifyCodeEditText = null;
    target.mObtainVerifyCode = null;
    target.mCompleteButton = null;

    // Detaching the listeners drops the anonymous classes that capture the fragment, so the views
    // no longer reach it.
    view2131690108.setOnClickListener(null);
    view2131690108 = null;
    view2131690478.setOnClickListener(null);
    view2131690478 = null;
  }
}
