/*
 * Binds PersonalAlbumActivity's views from an inflated layout root and sends clicks on eight views
 * to the activity's single onClick(View), which tells them apart by the view passed in. Every
 * lookup is required, so a missing id or a view of the wrong type throws while the constructor
 * runs. Each clickable view is also kept in a field here so that unbind can detach its listener
 * later. unbind nulls the activity's view fields and these references, and it can succeed only
 * once.
 */
package com.jallelio.avy5.nur;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PersonalAlbumActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  public PersonalAlbumActivity target;

  /**
   * Clickable views are held here as well as on the activity because four of them (ivPageBack,
   * tvPageBack, tvCreateAlbum, tvUploadNow) have no activity field and are reachable only through
   * these references.
   */
  public View tvDeletePhotoView;

  public View ivCancelEditorView;

  public View tvUploadPhotoView;

  public View ivMoreMenuView;

  public View ivPageBackView;

  public View tvPageBackView;

  public View tvCreateAlbumView;

  public View tvUploadNowView;

  @UiThread
  public PersonalAlbumActivity_ViewBinding(final PersonalAlbumActivity target, View source) {
    this.target = target;

    View view;
    target.ivAlbum = Utils.findRequiredViewAsType(source, R.id.ivAlbum, "field 'ivAlbum'", ImageView.class);
    target.tvAlbumCount = Utils.findRequiredViewAsType(source, R.id.tvAlbumCount, "field 'tvAlbumCount'", TextView.class);
    target.tvAlbumName = Utils.findRequiredViewAsType(source, R.id.tvAlbumName, "field 'tvAlbumName'", TextView.class);
    target.flMenu = Utils.findRequiredViewAsType(source, R.id.flMenu, "field 'flMenu'", FrameLayout.class);
    // When a view is both a field and a click target, it is looked up once, cast to the field's
    // type, stored, and then given a listener. The description names both uses so a lookup failure
    // says which binding needed it.
    view = Utils.findRequiredView(source, R.id.tvDeletePhoto, "field 'tvDeletePhoto' and method 'onClick'");
    target.tvDeletePhoto = Utils.castView(view, R.id.tvDeletePhoto, "field 'tvDeletePhoto'", TextView.class);
    tvDeletePhotoView = view;
    // Each listener passes the clicked view itself to target.onClick, so one handler serves all
    // eight views. DebouncingOnClickListener drops rapid repeat clicks before they reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
    target.lnEmptyView = Utils.findRequiredViewAsType(source, R.id.lnEmptyView, "field 'lnEmptyView'", LinearLayout.class);
    target.etAlbumName = Utils.findRequiredViewAsType(source, R.id.etAlbumName, "field 'etAlbumName'", EditText.class);
    target.lnRootView = Utils.findRequiredViewAsType(source, R.id.lnRootView, "field 'lnRootView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivCancelEditor, "field 'ivCancelEditor' and method 'onClick'");
    target.ivCancelEditor = Utils.castView(view, R.id.ivCancelEditor, "field 'ivCancelEditor'", ImageView.class);
    ivCancelEditorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUploadPhoto, "field 'tvUploadPhoto' and method 'onClick'");
    target.tvUploadPhoto = Utils.castView(view, R.id.tvUploadPhoto, "field 'tvUploadPhoto'", TextView.class);
    tvUploadPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMoreMenu, "field 'ivMoreMenu' and method 'onClick'");
    target.ivMoreMenu = Utils.castView(view, R.id.ivMoreMenu, "field 'ivMoreMenu'", ImageView.class);
    ivMoreMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These four views are looked up only to attach click listeners, so their description mentions
    // just the method and no activity field is set.
    view = Utils.findRequiredView(source, R.id.ivPageBack, "method 'onClick'");
    ivPageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPageBack, "method 'onClick'");
    tvPageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCreateAlbum, "method 'onClick'");
    tvCreateAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUploadNow, "method 'onClick'");
    tvUploadNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalAlbumActivity target = this.target;
    // This throws on a repeated unbind, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so activity code that runs after
    // unbind must not touch them.
    target.ivAlbum = null;
    target.tvAlbumCount = null;
    target.tvAlbumName = null;
    target.flMenu = null;
    target.tvDeletePhoto = null;
    target.rvContent = null;
    target.lnEmptyView = null;
    target.etAlbumName = null;
    target.lnRootView = null;
    target.ivCancelEditor = null;
    target.tvUploadPhoto = null;
    target.ivMoreMenu = null;

    // Each listener is removed before its reference is dropped, so the view stops holding the
    // anonymous listener that captures target.
    tvDeletePhotoView.setOnClickListener(null);
    tvDeletePhotoView = null;
    ivCancelEditorView.setOnClickListener(null);
    ivCancelEditorView = null;
    tvUploadPhotoView.setOnClickListener(null);
    tvUploadPhotoView = null;
    ivMoreMenuView.setOnClickListener(null);
    ivMoreMenuView = null;
    ivPageBackView.setOnClickListener(null);
    ivPageBackView = null;
    tvPageBackView.setOnClickListener(null);
    tvPageBackView = null;
    tvCreateAlbumView.setOnClickListener(null);
    tvCreateAlbumView = null;
    tvUploadNowView.setOnClickListener(null);
    tvUploadNowView = null;
  }
}
