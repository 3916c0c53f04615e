/*
 * Resolves the ivPhoto image and the clRootView constraint layout of one square preview cell by
 * resource id, checks each view's type, and assigns them to the cell holder. Unbind clears both
 * fields and the holder reference, and throws if already cleared.
 */
package com.jallelio.avy5.nur.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallelio.avy5.nur.R;

public class SquarePreviewAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SquarePreviewAdapter.ViewHolder target;

  @UiThread
  public SquarePreviewAdapter$ViewHolder_ViewBinding(SquarePreviewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
    // clRootView is the view that the preview adapter attaches its click handler to.
    target.clRootView = Utils.findRequiredViewAsType(source, R.id.clRootView, "field 'clRootView'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SquarePreviewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.clRootView = null;
  }
}
