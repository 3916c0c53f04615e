/*
 * Looks up the four child views of one popup row by resource id and stores them in the row
 * holder's public fields; unbind clears them again and may run only once per binding.
 */
package com.jallelio.avy5.nur.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallelio.avy5.nur.R;

public class PopupAdapter$ViewHolder_ViewBinding implements Unbinder {
  public PopupAdapter.ViewHolder target;

  @UiThread
  public PopupAdapter$ViewHolder_ViewBinding(PopupAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing one of these ids, or whose ivPhoto or ivPlayer
    // is not an ImageView, fails here.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
    target.ivPlayer = Utils.findRequiredViewAsType(source, R.id.ivPlayer, "field 'ivPlayer'", ImageView.class);
    target.viewIndicator = Utils.findRequiredView(source, R.id.viewIndicator, "field 'viewIndicator'");
    target.viewMask = Utils.findRequiredView(source, R.id.viewMask, "field 'viewMask'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PopupAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so the same binding cannot be cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.ivPlayer = null;
    target.viewIndicator = null;
    target.viewMask = null;
  }
}
