/*
 * Connects InviteMainActivity's view fields and click handlers to views found under a source view,
 * and unbind undoes this. Every lookup is required, so a missing view or a view of the wrong type
 * fails at bind time. Each of the three icons gets a DebouncingOnClickListener, which ignores
 * rapid repeat clicks, and that listener forwards the click to the activity's matching navigation
 * method.
 */
package com.evmetro.znj.mine.invite.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmetro.lib.widget.cycleviewpager.TabLayout;
import com.evmetro.znj.R;
import com.evmetro.znj.common.ToolbarActionbar;
import com.evmetro.znj.main.widget.ViewPagerLimitSlide;

public class InviteMainActivity_ViewBinding implements Unbinder {
  private InviteMainActivity target;

  /**
   * Holds the clicked views so that unbind can remove their listeners.
   */
  private View view2131689868;

  private View view2131689870;

  private View view2131689872;

  @UiThread
  public InviteMainActivity_ViewBinding(InviteMainActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteMainActivity_ViewBinding(final InviteMainActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn.
    View view;
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPagerLimitSlide.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ToolbarActionbar.class);
    target.inviteTotalTv = Utils.findRequiredViewAsType(source, R.id.invite_total_tv, "field 'inviteTotalTv'", TextView.class);
    target.inviteNumTv = Utils.findRequiredViewAsType(source, R.id.invite_nums_tv, "field 'inviteNumTv'", TextView.class);
    // The string names the handler so that an error about a missing view can point at it.
    view = Utils.findRequiredView(source, R.id.invite_total_iv, "method 'toJumpRewardDetail'");
    view2131689868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toJumpRewardDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_nums_iv, "method 'toJumpInviteDetail'");
    view2131689870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toJumpInviteDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_link_iv, "method 'toJumpCopyLink'");
    view2131689872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toJumpCopyLink();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteMainActivity target = this.target;
    // Clearing target first makes any second call to unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.mTabLayout = null;
    target.mToolbar = null;
    target.inviteTotalTv = null;
    target.inviteNumTv = null;

    // Removes the listeners so the views no longer call into the released activity.
    view2131689868.setOnClickListener(null);
    view2131689868 = null;
    view2131689870.setOnClickListener(null);
    view2131689870 = null;
    view2131689872.setOnClickListener(null);
    view2131689872 = null;
  }
}
