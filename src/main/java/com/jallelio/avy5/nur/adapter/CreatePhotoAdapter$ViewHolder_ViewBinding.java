/*
 * Fills the four view fields of a CreatePhotoAdapter grid holder from its inflated layout, and
 * clears them on unbind. ButterKnife.bind in the holder finds this class by its name.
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

public class CreatePhotoAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CreatePhotoAdapter.ViewHolder target;

  @UiThread
  public CreatePhotoAdapter$ViewHolder_ViewBinding(CreatePhotoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type.
    target.ivSelectState = Utils.findRequiredViewAsType(source, R.id.ivSelectState, "field 'ivSelectState'", ImageView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
    target.clRootView = Utils.findRequiredViewAsType(source, R.id.clRootView, "field 'clRootView'", ConstraintLayout.class);
    target.ivPlayer = Utils.findRequiredViewAsType(source, R.id.ivPlayer, "field 'ivPlayer'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatePhotoAdapter.ViewHolder target = this.target;
    // Unbinding twice fails because the first call cleared target, and after that call the
    // holder's fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelectState = null;
    target.ivPhoto = null;
    target.clRootView = null;
    target.ivPlayer = null;
  }
}
