/*
 * Binds ExploreFragment's upgrade button and card list by id and puts a debouncing listener on the
 * button that calls the fragment's onClick. unbind clears both fields and the listener, and throws
 * if called a second time.
 */
package com.jallelio.avy5.nur.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallelio.avy5.nur.R;

public class ExploreFragment_ViewBinding implements Unbinder {
  public ExploreFragment target;

  public View tvOpenProView;

  @UiThread
  public ExploreFragment_ViewBinding(ExploreFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvOpenPro, "field 'tvOpenPro' and method 'onClick'");
    target.tvOpenPro = Utils.castView(view, R.id.tvOpenPro, "field 'tvOpenPro'", TextView.class);
    // The button view is kept separately so unbind can detach its listener after the field is
    // cleared.
    tvOpenProView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // rvContent needs no listener; a missing id in the layout makes the lookup fail with the
    // quoted field description.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExploreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOpenPro = null;
    target.rvContent = null;

    tvOpenProView.setOnClickListener(null);
    tvOpenProView = null;
  }
}
