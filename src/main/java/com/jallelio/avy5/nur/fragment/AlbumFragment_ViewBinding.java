/*
 * Connects AlbumFragment's five view fields to views found by id in its layout and sends taps on
 * the VIP icon to the fragment's onClick. unbind undoes this by clearing the fields and the click
 * listener; a second call throws because target is already null.
 */
package com.jallelio.avy5.nur.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallelio.avy5.nur.R;

public class AlbumFragment_ViewBinding implements Unbinder {
  public AlbumFragment target;

  public View ivVipView;

  @UiThread
  public AlbumFragment_ViewBinding(AlbumFragment target, View source) {
    this.target = target;

    View view;
    target.tvCurrentPosition = Utils.findRequiredViewAsType(source, R.id.tvCurrentPosition, "field 'tvCurrentPosition'", TextView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tvTotalCount, "field 'tvTotalCount'", TextView.class);
    // ivVip needs both a field and a click handler, so the view is fetched once, cast for the
    // field and kept in ivVipView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.ivVip, "field 'ivVip' and method 'onClick'");
    target.ivVip = Utils.castView(view, R.id.ivVip, "field 'ivVip'", ImageView.class);
    ivVipView = view;
    // The debouncing listener ignores extra taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrentPosition = null;
    target.tvTotalCount = null;
    target.ivVip = null;
    target.tvDate = null;
    target.rvContent = null;

    // The listener captures the fragment, so removing it releases that reference.
    ivVipView.setOnClickListener(null);
    ivVipView = null;
  }
}
