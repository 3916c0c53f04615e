/*
 * Connects an ArrangeFragment to its layout: required views are looked up by id and stored in the
 * fragment's fields, and four buttons get debouncing listeners that all call the same onClick with
 * the tapped view. The *View fields keep those four buttons so unbind can detach their listeners
 * after clearing the fragment's fields. unbind may run only once; the null target marks it as
 * done, and a second call throws.
 */
package com.jallelio.avy5.nur.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallelio.avy5.nur.R;
import com.jallelio.avy5.nur.view.SwitchCardView;

public class ArrangeFragment_ViewBinding implements Unbinder {
  public ArrangeFragment target;

  public View ivArrangeCancelView;

  public View ivArrangeDeleteView;

  public View tvRecycleView;

  public View ivArrangeRevokeView;

  @UiThread
  public ArrangeFragment_ViewBinding(ArrangeFragment target, View source) {
    this.target = target;

    // view is reused for each button: fetch, cast into the field, remember, then attach the
    // listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ivArrangeCancel, "field 'ivArrangeCancel' and method 'onClick'");
    target.ivArrangeCancel = Utils.castView(view, R.id.ivArrangeCancel, "field 'ivArrangeCancel'", ImageView.class);
    ivArrangeCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets the single onClick switch on the tapped view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivArrangeDelete, "field 'ivArrangeDelete' and method 'onClick'");
    target.ivArrangeDelete = Utils.castView(view, R.id.ivArrangeDelete, "field 'ivArrangeDelete'", ImageView.class);
    ivArrangeDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // swipeCard and viewTag get no listeners; a required lookup fails with the quoted description
    // if the id is missing from the layout.
    target.swipeCard = Utils.findRequiredViewAsType(source, R.id.swipeCard, "field 'swipeCard'", SwitchCardView.class);
    view = Utils.findRequiredView(source, R.id.tvRecycle, "field 'tvRecycle' and method 'onClick'");
    target.tvRecycle = Utils.castView(view, R.id.tvRecycle, "field 'tvRecycle'", TextView.class);
    tvRecycleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewTag = Utils.findRequiredView(source, R.id.viewTag, "field 'viewTag'");
    // ivArrangeRevoke is fetched only for its click and kept in ivArrangeRevokeView, since the
    // fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.ivArrangeRevoke, "method 'onClick'");
    ivArrangeRevokeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ArrangeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivArrangeCancel = null;
    target.ivArrangeDelete = null;
    target.swipeCard = null;
    target.tvRecycle = null;
    target.viewTag = null;

    // Each listener captures the fragment, so clearing them releases the last references the
    // layout holds to it.
    ivArrangeCancelView.setOnClickListener(null);
    ivArrangeCancelView = null;
    ivArrangeDeleteView.setOnClickListener(null);
    ivArrangeDeleteView = null;
    tvRecycleView.setOnClickListener(null);
    tvRecycleView = null;
    ivArrangeRevokeView.setOnClickListener(null);
    ivArrangeRevokeView = null;
  }
}
