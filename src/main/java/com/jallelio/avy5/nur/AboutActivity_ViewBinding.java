/*
 * Connects AboutActivity to its layout. The constructor looks up the three field views by id and
 * gives each of the six clickable rows a DebouncingOnClickListener. Each listener passes the
 * tapped view to target.onClick, which switches on its id. The six row views are kept in fields
 * only so unbind can detach their listeners later. unbind may run once; it clears the activity's
 * fields and listeners, and after that the binding is spent.
 */
package com.jallelio.avy5.nur;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AboutActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  public AboutActivity target;

  public View ivPageBackView;

  public View flUpdateView;

  public View flCallUsView;

  public View flTermsOfUseView;

  public View flPrecautionsView;

  public View flPrivacyPolicyView;

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // These required lookups throw if an id is missing from source or has the wrong type, so the
    // layout must contain every id bound here.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tvAppName, "field 'tvAppName'", TextView.class);
    target.viewTag = Utils.findRequiredView(source, R.id.viewTag, "field 'viewTag'");
    view = Utils.findRequiredView(source, R.id.ivPageBack, "method 'onClick'");
    ivPageBackView = view;
    // The debouncing listener filters rapid repeat taps before doClick runs; this comes on top of
    // the 1500 ms gate onClick keeps for the update row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flUpdate, "method 'onClick'");
    flUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flCallUs, "method 'onClick'");
    flCallUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flTermsOfUse, "method 'onClick'");
    flTermsOfUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flPrecautions, "method 'onClick'");
    flPrecautionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flPrivacyPolicy, "method 'onClick'");
    flPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind throws here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersion = null;
    target.tvAppName = null;
    target.viewTag = null;

    // Each listener's anonymous class holds target, so it is removed before the view reference is
    // dropped.
    ivPageBackView.setOnClickListener(null);
    ivPageBackView = null;
    flUpdateView.setOnClickListener(null);
    flUpdateView = null;
    flCallUsView.setOnClickListener(null);
    flCallUsView = null;
    flTermsOfUseView.setOnClickListener(null);
    flTermsOfUseView = null;
    flPrecautionsView.setOnClickListener(null);
    flPrecautionsView = null;
    flPrivacyPolicyView.setOnClickListener(null);
    flPrivacyPolicyView = null;
  }
}
