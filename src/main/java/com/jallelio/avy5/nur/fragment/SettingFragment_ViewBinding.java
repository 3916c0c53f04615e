/*
 * Connects a SettingFragment to the views inside a given root. The constructor looks up each view
 * by id, stores it in the fragment's fields and wires eight clickable views to the fragment's
 * onClick; unbind later clears all of it. The fragment must call unbind exactly once, after
 * construction, when its views go away, because a second call throws.
 */
package com.jallelio.avy5.nur.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ms.banner.Banner;
import com.jallelio.avy5.nur.R;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  public SettingFragment target;

  /**
   * These eight view fields keep each clickable view only so unbind can remove its listener. Just
   * two of them also back a fragment field; the other six exist only here.
   */
  public View cleanRubbishView;

  public View openProView;

  public View feedbackView;

  public View scoreView;

  public View invitedView;

  public View moreAppView;

  public View aboutUsView;

  public View closeView;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from source or the view is not of the given
    // class. The quoted text only names the field or method in that error message.
    target.tvPhotoCount = Utils.findRequiredViewAsType(source, R.id.tvPhotoCount, "field 'tvPhotoCount'", TextView.class);
    target.tvVideoCount = Utils.findRequiredViewAsType(source, R.id.tvVideoCount, "field 'tvVideoCount'", TextView.class);
    target.tvPersonalCount = Utils.findRequiredViewAsType(source, R.id.tvPersonalCount, "field 'tvPersonalCount'", TextView.class);
    View view;
    // A view that is both a field and a click target is looked up once as a plain View, cast for
    // the fragment field, and kept untyped for the listener.
    view = Utils.findRequiredView(source, R.id.tvCleanRubbish, "field 'tvCleanRubbish' and method 'onClick'");
    target.tvCleanRubbish = Utils.castView(view, R.id.tvCleanRubbish, "field 'tvCleanRubbish'", TextView.class);
    cleanRubbishView = view;
    // The debouncing listener drops clicks that arrive before an earlier click has been handled.
    // Every click target forwards to the same target.onClick, so the fragment must tell them apart
    // by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lnMoreApp = Utils.findRequiredViewAsType(source, R.id.lnMoreApp, "field 'lnMoreApp'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.flOpenPro, "field 'flOpenPro' and method 'onClick'");
    target.flOpenPro = Utils.castView(view, R.id.flOpenPro, "field 'flOpenPro'", FrameLayout.class);
    openProView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewTag = Utils.findRequiredView(source, R.id.viewTag, "field 'viewTag'");
    target.groupMore = Utils.findRequiredViewAsType(source, R.id.groupMore, "field 'groupMore'", Group.class);
    target.bannerMore = Utils.findRequiredViewAsType(source, R.id.bannerMore, "field 'bannerMore'", Banner.class);
    // From here on the views are click targets only, with no fragment field to fill.
    view = Utils.findRequiredView(source, R.id.flFeedback, "method 'onClick'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flScore, "method 'onClick'");
    scoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flInvited, "method 'onClick'");
    invitedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flMoreApp, "method 'onClick'");
    moreAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flAboutUs, "method 'onClick'");
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
    closeView = view;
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
    SettingFragment target = this.target;
    // Checking before anything is cleared makes a second unbind fail at once, instead of failing
    // on the already nulled listener fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the old view tree be collected while the fragment itself
    // lives on.
    target.tvPhotoCount = null;
    target.tvVideoCount = null;
    target.tvPersonalCount = null;
    target.tvCleanRubbish = null;
    target.lnMoreApp = null;
    target.flOpenPro = null;
    target.viewTag = null;
    target.groupMore = null;
    target.bannerMore = null;

    // Removing each listener drops the view's reference to the anonymous class, and with it to
    // target; then the view reference itself is cleared.
    cleanRubbishView.setOnClickListener(null);
    cleanRubbishView = null;
    openProView.setOnClickListener(null);
    openProView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    scoreView.setOnClickListener(null);
    scoreView = null;
    invitedView.setOnClickListener(null);
    invitedView = null;
    moreAppView.setOnClickListener(null);
    moreAppView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
