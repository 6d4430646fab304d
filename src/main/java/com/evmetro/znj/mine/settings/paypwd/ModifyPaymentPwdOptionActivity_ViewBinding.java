/*
 * Binds the toolbar field and the two option buttons of ModifyPaymentPwdOptionActivity under a
 * source view, and unbind releases them. Both lookups are required, so a missing view fails at
 * bind time. Each button gets a DebouncingOnClickListener that ignores rapid repeat clicks and
 * calls either the remember handler or the forgot handler.
 */
package com.evmetro.znj.mine.settings.paypwd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmetro.znj.R;
import com.evmetro.znj.common.ToolbarActionbar;

public class ModifyPaymentPwdOptionActivity_ViewBinding implements Unbinder {
  private ModifyPaymentPwdOptionActivity target;

  /**
   * Kept so that unbind can remove the listener on the button for a remembered password.
   */
  private View view2131689914;

  private View view2131689915;

  @UiThread
  public ModifyPaymentPwdOptionActivity_ViewBinding(ModifyPaymentPwdOptionActivity target) {
    // With one argument, the window's decor view is the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPaymentPwdOptionActivity_ViewBinding(final ModifyPaymentPwdOptionActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails if the toolbar is missing or is not a ToolbarActionbar.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ToolbarActionbar.class);
    view = Utils.findRequiredView(source, R.id.modify_payment_pwd_remember, "method 'onClickRememberPwd'");
    view2131689914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRememberPwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_payment_pwd_forget, "method 'onClickForgetPayPwd'");
    view2131689915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForgetPayPwd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPaymentPwdOptionActivity target = this.target;
    // Calling unbind a second time throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;

    // Each button's listener is removed before the reference is dropped.
    view2131689914.setOnClickListener(null);
    view2131689914 = null;
    view2131689915.setOnClickListener(null);
    view2131689915 = null;
  }
}
