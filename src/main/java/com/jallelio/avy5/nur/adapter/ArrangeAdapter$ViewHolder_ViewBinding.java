/*
 * Fills the six view fields of an ArrangeAdapter card holder from its inflated layout, and unbind
 * clears them. The holder's ButterKnife.bind call finds this class by name. Binding must happen
 * before unbind, and unbind works only once.
 */
package com.jallelio.avy5.nur.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallelio.avy5.nur.R;

public class ArrangeAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ArrangeAdapter.ViewHolder target;

  @UiThread
  public ArrangeAdapter$ViewHolder_ViewBinding(ArrangeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from item_switch_card or the view has a different
    // type, so every one of these ids must stay in that layout.
    target.tvPageIndicator = Utils.findRequiredViewAsType(source, R.id.tvPageIndicator, "field 'tvPageIndicator'", TextView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.ivCancel, "field 'ivCancel'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
    target.ivPlayer = Utils.findRequiredViewAsType(source, R.id.ivPlayer, "field 'ivPlayer'", ImageView.class);
    target.clRootView = Utils.findRequiredViewAsType(source, R.id.clRootView, "field 'clRootView'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArrangeAdapter.ViewHolder target = this.target;
    // A repeat call fails because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPageIndicator = null;
    target.ivPhoto = null;
    target.ivCancel = null;
    target.ivDelete = null;
    target.ivPlayer = null;
    target.clRootView = null;
  }
}
