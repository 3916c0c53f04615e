/*
 * Connects an AlbumAdapter footer holder to its layout. The constructor stores the holder and
 * fills lnRootView from the inflated view, and unbind clears both, so binding has to come before
 * unbinding.
 */
package com.jallelio.avy5.nur.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallelio.avy5.nur.R;

public class AlbumAdapter$ViewHolderFooter_ViewBinding implements Unbinder {
  public AlbumAdapter.ViewHolderFooter target;

  @UiThread
  public AlbumAdapter$ViewHolderFooter_ViewBinding(AlbumAdapter.ViewHolderFooter target,
      View source) {
    this.target = target;

    target.lnRootView = Utils.findRequiredViewAsType(source, R.id.lnRootView, "field 'lnRootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumAdapter.ViewHolderFooter target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lnRootView = null;
  }
}
