/*
 * Resolves the eight views of one square card by resource id, checks each against its widget type,
 * and writes them into the card holder's public fields. These are three labels, the nested preview
 * list, the video cover and play icon, the root layout and the photo count row. Unbind nulls the
 * same eight fields and drops the holder, and a second call throws.
 */
package com.jallelio.avy5.nur.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallelio.avy5.nur.R;

public class SquareAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SquareAdapter.ViewHolder target;

  @UiThread
  public SquareAdapter$ViewHolder_ViewBinding(SquareAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvPhotoCount = Utils.findRequiredViewAsType(source, R.id.tvPhotoCount, "field 'tvPhotoCount'", TextView.class);
    target.tvFollowCount = Utils.findRequiredViewAsType(source, R.id.tvFollowCount, "field 'tvFollowCount'", TextView.class);
    target.tvSquareTitle = Utils.findRequiredViewAsType(source, R.id.tvSquareTitle, "field 'tvSquareTitle'", TextView.class);
    // rvContent is the nested list that SquareAdapter fills with a SquarePreviewAdapter for
    // non-video squares.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
    target.ivVideoAlbum = Utils.findRequiredViewAsType(source, R.id.ivVideoAlbum, "field 'ivVideoAlbum'", ImageView.class);
    target.ivPlayer = Utils.findRequiredViewAsType(source, R.id.ivPlayer, "field 'ivPlayer'", ImageView.class);
    // clRootView is the view whose layout params SquareAdapter resizes on each bind.
    target.clRootView = Utils.findRequiredViewAsType(source, R.id.clRootView, "field 'clRootView'", ConstraintLayout.class);
    target.lnPhotoCount = Utils.findRequiredViewAsType(source, R.id.lnPhotoCount, "field 'lnPhotoCount'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SquareAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhotoCount = null;
    target.tvFollowCount = null;
    target.tvSquareTitle = null;
    target.rvContent = null;
    target.ivVideoAlbum = null;
    target.ivPlayer = null;
    target.clRootView = null;
    target.lnPhotoCount = null;
  }
}
