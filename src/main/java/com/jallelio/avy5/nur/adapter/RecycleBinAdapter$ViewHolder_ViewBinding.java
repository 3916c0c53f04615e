/*
 * Finds the photo, play icon, selection icon and root layout of one recycle bin row by resource
 * id, checks each against its widget type, and assigns them to the row holder's fields. Unbind
 * nulls those four fields and forgets the holder, so it works only once.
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

public class RecycleBinAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RecycleBinAdapter.ViewHolder target;

  @UiThread
  public RecycleBinAdapter$ViewHolder_ViewBinding(RecycleBinAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
    target.ivPlayer = Utils.findRequiredViewAsType(source, R.id.ivPlayer, "field 'ivPlayer'", ImageView.class);
    target.ivSelectState = Utils.findRequiredViewAsType(source, R.id.ivSelectState, "field 'ivSelectState'", ImageView.class);
    // clRootView must be a ConstraintLayout, or the type check fails here.
    target.clRootView = Utils.findRequiredViewAsType(source, R.id.clRootView, "field 'clRootView'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecycleBinAdapter.ViewHolder target = this.target;
    // Calling unbind again throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.ivPlayer = null;
    target.ivSelectState = null;
    target.clRootView = null;
  }
}
