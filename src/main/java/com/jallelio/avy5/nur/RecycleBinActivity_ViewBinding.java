/*
 * Binds RecycleBinActivity's title, select-all button and list, and routes clicks on four views
 * (select all, restore, delete, back) to its onClick(View). Every lookup is required, so a missing
 * id or wrong type throws during construction. unbind nulls the three activity fields and removes
 * the listeners, and it can succeed only once.
 */
package com.jallelio.avy5.nur;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RecycleBinActivity_ViewBinding implements Unbinder {
  public RecycleBinActivity target;

  public View tvSelectAllView;

  public View tvRestoreDeleteView;

  public View tvDeleteView;

  public View ivPageBackView;

  @UiThread
  public RecycleBinActivity_ViewBinding(final RecycleBinActivity target, View source) {
    this.target = target;

    View view;
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tvPageTitle, "field 'tvPageTitle'", TextView.class);
    // tvSelectAll is both an activity field and a click target, so it is looked up once, cast and
    // stored, then given the listener.
    view = Utils.findRequiredView(source, R.id.tvSelectAll, "field 'tvSelectAll' and method 'onClick'");
    target.tvSelectAll = Utils.castView(view, R.id.tvSelectAll, "field 'tvSelectAll'", TextView.class);
    tvSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
    // The restore, delete and back views have no activity field; they are kept here only so their
    // listeners can be removed later.
    view = Utils.findRequiredView(source, R.id.tvRestoreDelete, "method 'onClick'");
    tvRestoreDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDelete, "method 'onClick'");
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPageBack, "method 'onClick'");
    ivPageBackView = view;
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
    RecycleBinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind hits the null check and throws.
    this.target = null;

    target.tvPageTitle = null;
    target.tvSelectAll = null;
    target.rvContent = null;

    // Removing each listener before dropping the reference stops the views from holding anonymous
    // listeners that capture the activity.
    tvSelectAllView.setOnClickListener(null);
    tvSelectAllView = null;
    tvRestoreDeleteView.setOnClickListener(null);
    tvRestoreDeleteView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    ivPageBackView.setOnClickListener(null);
    ivPageBackView = null;
  }
}
