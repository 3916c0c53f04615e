/*
 * Binds MainActivity's layout to its fields and its tab click handler. The constructor finds each
 * required view by id, puts it in the matching public field, and sends clicks on the four tab
 * views to MainActivity.onClick through a debouncing listener. unbind undoes this: it nulls the
 * activity's fields, removes the four listeners and drops its own view references. A second unbind
 * throws, because target is already null.
 */
package com.jallelio.avy5.nur;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already released.
   */
  public MainActivity target;

  /**
   * The tab views are kept so unbind can remove their listeners after the activity's fields are
   * set to null.
   */
  public View tabAlbumView;
  public View tabDeleteView;
  public View tabExploreView;
  public View tabMoreView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is not in the layout, so layout
    // ids and fields must stay in step.
    view = Utils.findRequiredView(source, R.id.tvTabAlbum, "field 'tvTabAlbum' and method 'onClick'");
    target.tvTabAlbum = Utils.castView(view, R.id.tvTabAlbum, "field 'tvTabAlbum'", TextView.class);
    tabAlbumView = view;
    // The debouncing listener drops a quick second tap, so a double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTabDelete, "field 'tvTabDelete' and method 'onClick'");
    target.tvTabDelete = Utils.castView(view, R.id.tvTabDelete, "field 'tvTabDelete'", TextView.class);
    tabDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTabExplore, "field 'tvTabExplore' and method 'onClick'");
    target.tvTabExplore = Utils.castView(view, R.id.tvTabExplore, "field 'tvTabExplore'", TextView.class);
    tabExploreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTabMore, "field 'tvTabMore' and method 'onClick'");
    target.tvTabMore = Utils.castView(view, R.id.tvTabMore, "field 'tvTabMore'", TextView.class);
    tabMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The badge and tag views are bound without click listeners.
    target.tvDeleteCount = Utils.findRequiredViewAsType(source, R.id.tvDeleteCount, "field 'tvDeleteCount'", TextView.class);
    target.viewTag = Utils.findRequiredView(source, R.id.viewTag, "field 'viewTag'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTabAlbum = null;
    target.tvTabDelete = null;
    target.tvTabExplore = null;
    target.tvTabMore = null;
    target.tvDeleteCount = null;
    target.viewTag = null;

    tabAlbumView.setOnClickListener(null);
    tabAlbumView = null;
    tabDeleteView.setOnClickListener(null);
    tabDeleteView = null;
    tabExploreView.setOnClickListener(null);
    tabExploreView = null;
    tabMoreView.setOnClickListener(null);
    tabMoreView = null;
  }
}
