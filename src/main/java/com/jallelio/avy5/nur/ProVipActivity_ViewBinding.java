/*
 * Binds ProVipActivity's two price TextViews and routes clicks on five views to its onClick(View).
 * The activity tells the clicks apart by view id. Every lookup is required and throws on a missing
 * id or wrong type. The click views are kept here only so unbind can remove their listeners.
 */
package com.jallelio.avy5.nur;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProVipActivity_ViewBinding implements Unbinder {
  public ProVipActivity target;

  public View ivPageBackView;

  public View tvRestoreView;

  public View tvOpenProNowView;

  public View tvTermUseView;

  public View tvPrivacyPolicyView;

  @UiThread
  public ProVipActivity_ViewBinding(final ProVipActivity target, View source) {
    this.target = target;

    View view;
    // The price views must be bound before initContent writes the configured amounts into them.
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tvPayMoney, "field 'tvPayMoney'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tvOriginalPrice, "field 'tvOriginalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivPageBack, "method 'onClick'");
    ivPageBackView = view;
    // Each debounced listener forwards the clicked view, whose id selects the back, restore, pay,
    // terms or privacy branch in ProVipActivity.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRestore, "method 'onClick'");
    tvRestoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOpenProNow, "method 'onClick'");
    tvOpenProNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTermUse, "method 'onClick'");
    tvTermUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPrivacyPolicy, "method 'onClick'");
    tvPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProVipActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayMoney = null;
    target.tvOriginalPrice = null;

    // Listeners are detached before the references are dropped, so none of these views keeps a
    // listener that captures the activity.
    ivPageBackView.setOnClickListener(null);
    ivPageBackView = null;
    tvRestoreView.setOnClickListener(null);
    tvRestoreView = null;
    tvOpenProNowView.setOnClickListener(null);
    tvOpenProNowView = null;
    tvTermUseView.setOnClickListener(null);
    tvTermUseView = null;
    tvPrivacyPolicyView.setOnClickListener(null);
    tvPrivacyPolicyView = null;
  }
}
