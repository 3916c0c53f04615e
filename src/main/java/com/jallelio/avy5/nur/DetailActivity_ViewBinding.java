/*
 * Connects DetailActivity's @BindView fields and handlers to views under source. viewFlipper,
 * ivPageBack, tvPhotoInfo, tvSharePhoto and tvDeletePhoto each route clicks through a debouncing
 * listener to onClick(View). The pager's onPageSelected forwards to onPageChange. Every wired view
 * and the page listener are kept in fields so unbind can detach them and null the target's view
 * fields. unbind may run only once, and a second call throws IllegalStateException.
 */
package com.jallelio.avy5.nur;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DetailActivity_ViewBinding implements Unbinder {
    public DetailActivity target;

    public View deletePhotoView;
    public View pageBackView;
    public View photoInfoView;
    public View sharePhotoView;
    public View viewPagerView;
    public View viewFlipperView;
    /**
     * Kept because removeOnPageChangeListener in unbind needs the same listener instance that was
     * added.
     */
    public ViewPager.OnPageChangeListener pageChangeListener;

    @UiThread
    public DetailActivity_ViewBinding(final DetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and castView throws when the view is not
        // a ViewFlipper. The description string names the field and method in those errors.
        view = Utils.findRequiredView(source, R.id.viewFlipper, "field 'viewFlipper' and method 'onClick'");
        target.viewFlipper = Utils.castView(view, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
        viewFlipperView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on as p0, so DetailActivity's switch on getId picks
                // the action.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.viewPager, "field 'viewPager' and method 'onPageChange'");
        target.viewPager = Utils.castView(view, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        viewPagerView = view;
        // Only onPageSelected is forwarded; scroll offsets and state changes are ignored, so
        // currentPosition changes only when a page becomes selected.
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int p0) {
            }

            @Override
            public void onPageScrolled(int p0, float p1, int p2) {
            }

            @Override
            public void onPageSelected(int p0) {
                target.onPageChange(p0);
            }
        };
        ((ViewPager) view).addOnPageChangeListener(pageChangeListener);
        // Fields with no handler use findRequiredViewAsType, which finds and casts the view in one
        // step and throws on a missing id or wrong type.
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'tvCreateTime'", TextView.class);
        target.flTitle = Utils.findRequiredViewAsType(source, R.id.flTitle, "field 'flTitle'", FrameLayout.class);
        target.clBottomEdit = Utils.findRequiredViewAsType(source, R.id.clBottomEdit, "field 'clBottomEdit'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.ivPageBack, "method 'onClick'");
        pageBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvPhotoInfo, "method 'onClick'");
        photoInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSharePhoto, "method 'onClick'");
        sharePhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvDeletePhoto, "method 'onClick'");
        deletePhotoView = view;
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
        // A local copy lets the target's fields be cleared after this.target is set to null.
        DetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields leaves the activity holding no references to its views.
        target.viewFlipper = null;
        target.viewPager = null;
        target.tvCreateTime = null;
        target.flTitle = null;
        target.clBottomEdit = null;

        // Each listener is detached before its view reference is dropped, so later taps no longer
        // reach the activity.
        viewFlipperView.setOnClickListener(null);
        viewFlipperView = null;
        ((ViewPager) viewPagerView).removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = null;
        viewPagerView = null;
        pageBackView.setOnClickListener(null);
        pageBackView = null;
        photoInfoView.setOnClickListener(null);
        photoInfoView = null;
        sharePhotoView.setOnClickListener(null);
        sharePhotoView = null;
        deletePhotoView.setOnClickListener(null);
        deletePhotoView = null;
    }
}
