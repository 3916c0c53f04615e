/*
 * Connects SquarePreviewActivity's fields and callbacks to the inflated layout. Each required view
 * is looked up by id and stored in the activity. The pager's selection is forwarded to
 * onPageChange, and five views send debounced clicks to the activity's onClick. The binding keeps
 * its own reference to every view that carries a listener, so unbind can detach them. The
 * constructor runs on the UI thread with the layout root as source; unbind may run only once, and
 * it nulls the activity's view fields.
 */
package com.jallelio.avy5.nur;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.VideoView;

public class SquarePreviewActivity_ViewBinding implements Unbinder {
  public SquarePreviewActivity target;

  /**
   * Views that carry a listener, held so that unbind removes exactly the listeners added here.
   */
  public View pageChangeView;
  public ViewPager.OnPageChangeListener pageChangeListener;
  public View ivAdPlayView;
  public View flDownloadPhotoView;
  public View tvOpenProView;
  public View ivShareView;
  public View ivPageBackView;

  @UiThread
  public SquarePreviewActivity_ViewBinding(SquarePreviewActivity target, View source) {
    this.target = target;

    target.tvDownloadCount = Utils.findRequiredViewAsType(source, R.id.tvDownloadCount, "field 'tvDownloadCount'", TextView.class);
    // Looked up once and used both for the field and for the page listener. The description names
    // both, so a missing id reports each of its uses.
    View viewPagerView = Utils.findRequiredView(source, R.id.viewPager, "field 'viewPager' and method 'onPageChange'");
    target.viewPager = Utils.castView(viewPagerView, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    pageChangeView = viewPagerView;
    // Only onPageSelected is forwarded; scroll callbacks do nothing, so onPageChange runs once per
    // new selection.
    pageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        target.onPageChange(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    };
    ((ViewPager) viewPagerView).addOnPageChangeListener(pageChangeListener);
    View view = Utils.findRequiredView(source, R.id.ivAdPlay, "field 'ivAdPlay' and method 'onClick'");
    target.ivAdPlay = Utils.castView(view, R.id.ivAdPlay, "field 'ivAdPlay'", ImageView.class);
    ivAdPlayView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on share or download
    // fires the action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.flDownloadPhoto, "field 'flDownloadPhoto' and method 'onClick'");
    target.flDownloadPhoto = Utils.castView(view, R.id.flDownloadPhoto, "field 'flDownloadPhoto'", FrameLayout.class);
    flDownloadPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOpenPro, "field 'tvOpenPro' and method 'onClick'");
    target.tvOpenPro = Utils.castView(view, R.id.tvOpenPro, "field 'tvOpenPro'", TextView.class);
    tvOpenProView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tvDownload, "field 'tvDownload'", TextView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
    target.ivVideoAlbum = Utils.findRequiredViewAsType(source, R.id.ivVideoAlbum, "field 'ivVideoAlbum'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivShare, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.ivShare, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // ivPageBack has no field in the activity. It is held only here, so that its listener can be
    // cleared.
    view = Utils.findRequiredView(source, R.id.ivPageBack, "method 'onClick'");
    ivPageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SquarePreviewActivity target = this.target;
    // target is nulled before the fields are cleared, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDownloadCount = null;
    target.viewPager = null;
    target.ivAdPlay = null;
    target.flDownloadPhoto = null;
    target.tvOpenPro = null;
    target.tvDownload = null;
    target.videoView = null;
    target.ivVideoAlbum = null;
    target.ivShare = null;

    ((ViewPager) pageChangeView).removeOnPageChangeListener(pageChangeListener);
    pageChangeListener = null;
    pageChangeView = null;
    ivAdPlayView.setOnClickListener(null);
    ivAdPlayView = null;
    flDownloadPhotoView.setOnClickListener(null);
    flDownloadPhotoView = null;
    tvOpenProView.setOnClickListener(null);
    tvOpenProView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivPageBackView.setOnClickListener(null);
    ivPageBackView = null;
  }
}
