/*
 * Connects the back icon in PrecautionsActivity's layout to its no-argument onClick through a
 * debouncing listener. The view is kept so unbind can detach that listener later. The lookup
 * throws if R.id.ivPageBack is absent.
 */
package com.jallelio.avy5.nur;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PrecautionsActivity_ViewBinding implements Unbinder {
  public PrecautionsActivity target;

  public View ivPageBackView;

  @UiThread
  public PrecautionsActivity_ViewBinding(final PrecautionsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivPageBack, "method 'onClick'");
    ivPageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrecautionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the null check and throw, instead of
    // touching listeners that were already removed.
    this.target = null;


    ivPageBackView.setOnClickListener(null);
    ivPageBackView = null;
  }
}
