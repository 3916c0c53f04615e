/*
 * Finds the single ImageView ivPhoto of a square detail row by resource id and checks its type
 * before storing it in the holder. Unbind nulls that field and forgets the holder.
 */
package com.jallelio.avy5.nur.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallelio.avy5.nur.R;

public class SquarePhotoDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SquarePhotoDetailAdapter.ViewHolder target;

  @UiThread
  public SquarePhotoDetailAdapter$ViewHolder_ViewBinding(SquarePhotoDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SquarePhotoDetailAdapter.ViewHolder target = this.target;
    // A second unbind throws, since target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
  }
}
