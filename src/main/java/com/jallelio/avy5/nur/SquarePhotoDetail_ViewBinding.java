/*
 * Wires SquarePhotoDetail's views by id. The constructor fills tvTitle and rvContent and routes
 * ivBack taps through a debouncing listener to onClick; unbind clears those fields and the
 * listener. The findRequired calls fail if an id is missing from the layout, and the description
 * strings name the field or method in that error.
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

public class SquarePhotoDetail_ViewBinding implements Unbinder {
  public SquarePhotoDetail target;

  /**
   * Kept so unbind can remove the listener set on it.
   */
  public View ivBackView;

  @UiThread
  public SquarePhotoDetail_ViewBinding(final SquarePhotoDetail target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    ivBackView = view;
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
    SquarePhotoDetail target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the views means any later unbind hits the check above.
    this.target = null;

    target.tvTitle = null;
    target.rvContent = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
