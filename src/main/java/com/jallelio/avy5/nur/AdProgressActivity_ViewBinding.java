/*
 * Connects AdProgressActivity to its layout. The constructor fills the two result TextViews and
 * the four ad FrameLayouts from source. It makes ivPageBack call the no-argument target.onClick
 * through a debouncing listener. unbind may run once; it nulls those six fields and detaches the
 * back listener.
 */
package com.jallelio.avy5.nur;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AdProgressActivity_ViewBinding implements Unbinder {
  public AdProgressActivity target;

  public View ivPageBackView;

  @UiThread
  public AdProgressActivity_ViewBinding(final AdProgressActivity target, View source) {
    this.target = target;

    View view;
    target.tvResultType = Utils.findRequiredViewAsType(source, R.id.tvResultType, "field 'tvResultType'", TextView.class);
    target.tvResultContent = Utils.findRequiredViewAsType(source, R.id.tvResultContent, "field 'tvResultContent'", TextView.class);
    target.flInsertAd1 = Utils.findRequiredViewAsType(source, R.id.flInsertAd1, "field 'flInsertAd1'", FrameLayout.class);
    target.flInsertAd2 = Utils.findRequiredViewAsType(source, R.id.flInsertAd2, "field 'flInsertAd2'", FrameLayout.class);
    target.flInsertAd3 = Utils.findRequiredViewAsType(source, R.id.flInsertAd3, "field 'flInsertAd3'", FrameLayout.class);
    target.flInsertAd4 = Utils.findRequiredViewAsType(source, R.id.flInsertAd4, "field 'flInsertAd4'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ivPageBack, "method 'onClick'");
    ivPageBackView = view;
    // Passes no view, because the activity's onClick takes none and the back icon is the only
    // bound click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdProgressActivity target = this.target;
    // Throws on a second unbind, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvResultType = null;
    target.tvResultContent = null;
    target.flInsertAd1 = null;
    target.flInsertAd2 = null;
    target.flInsertAd3 = null;
    target.flInsertAd4 = null;

    ivPageBackView.setOnClickListener(null);
    ivPageBackView = null;
  }
}
