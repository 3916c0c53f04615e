/*
 * Connects ArrangeDetailActivity to its layout. It assigns the PhotoView and the title TextView
 * into the activity. The back, keep and delete views each get a debouncing listener that passes
 * the tapped view to target.onClick, which chooses the result by the view's id. The three click
 * views are stored so unbind can remove their listeners, and unbind may run only once.
 */
package com.jallelio.avy5.nur;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;

public class ArrangeDetailActivity_ViewBinding implements Unbinder {
  public ArrangeDetailActivity target;

  public View ivPageBackView;

  public View tvKeepPhotoView;

  public View tvDeleteView;

  @UiThread
  public ArrangeDetailActivity_ViewBinding(final ArrangeDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if either id is missing from source or its view has another type.
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photoView, "field 'photoView'", PhotoView.class);
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tvPageTitle, "field 'tvPageTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivPageBack, "method 'onClick'");
    ivPageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvKeepPhoto, "method 'onClick'");
    tvKeepPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDelete, "method 'onClick'");
    tvDeleteView = view;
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
    ArrangeDetailActivity target = this.target;
    // target is null only after unbind has run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;
    target.tvPageTitle = null;

    // Listeners are removed before the references are dropped, so the views stop holding target.
    ivPageBackView.setOnClickListener(null);
    ivPageBackView = null;
    tvKeepPhotoView.setOnClickListener(null);
    tvKeepPhotoView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
