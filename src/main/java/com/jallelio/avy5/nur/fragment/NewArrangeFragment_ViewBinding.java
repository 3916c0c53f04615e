/*
 * Binds the fragment's views and click handlers. The constructor finds each required view in the
 * source view, stores it in the fragment's fields, and gives the three clickable views listeners
 * that forward to onClick. unbind undoes this by clearing the fields and the listeners; it works
 * once, because a second call finds no target and throws.
 */
package com.jallelio.avy5.nur.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallelio.avy5.nur.R;

public class NewArrangeFragment_ViewBinding implements Unbinder {
  public NewArrangeFragment target;

  /**
   * Clickable views are kept here so unbind can remove their listeners after the fragment's fields
   * are cleared.
   */
  public View tvRecycleView;

  public View ivDeleteView;

  public View tvEmptyView;

  @UiThread
  public NewArrangeFragment_ViewBinding(final NewArrangeFragment target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error raised when the view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tvRecycle, "field 'tvRecycle' and method 'onClick'");
    target.tvRecycle = Utils.castView(view, R.id.tvRecycle, "field 'tvRecycle'", TextView.class);
    tvRecycleView = view;
    // The debouncing listener filters out rapid repeat clicks before passing the view on to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // viewTag has no click handler, so it is only looked up and stored.
    target.viewTag = Utils.findRequiredView(source, R.id.viewTag, "field 'viewTag'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
    view = Utils.findRequiredView(source, R.id.ivArrangeDelete, "field 'ivArrangeDelete' and method 'onClick'");
    target.ivArrangeDelete = Utils.castView(view, R.id.ivArrangeDelete, "field 'ivArrangeDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEmpty, "field 'tvEmpty' and method 'onClick'");
    target.tvEmpty = Utils.castView(view, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    tvEmptyView = view;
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
    NewArrangeFragment target = this.target;
    // The target is cleared before anything else, which makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRecycle = null;
    target.viewTag = null;
    target.viewPager = null;
    target.ivArrangeDelete = null;
    target.tvEmpty = null;

    // Removing the listener keeps the view from calling back into the fragment after unbinding.
    tvRecycleView.setOnClickListener(null);
    tvRecycleView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    tvEmptyView.setOnClickListener(null);
    tvEmptyView = null;
  }
}
