/*
 * Copies views from an inflated layout into the fields of a NetWebActivity and forwards clicks on
 * the back view to its onClick, then undoes both in unbind. The constructor looks each view up by
 * id and fails if any required view is absent. unbind clears the fields and the listener, and a
 * second call throws.
 */
package com.jallelio.avy5.nur;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NetWebActivity_ViewBinding implements Unbinder {
    public View pageBackView;
    public NetWebActivity target;

    @UiThread
    public NetWebActivity_ViewBinding(NetWebActivity activity, View view) {
        this.target = activity;
        activity.tvPageTitle = Utils.findRequiredViewAsType(view, R.id.tvPageTitle, "field 'tvPageTitle'", TextView.class);
        activity.progressBar = Utils.findRequiredViewAsType(view, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        activity.lnWeb = Utils.findRequiredViewAsType(view, R.id.lnWeb, "field 'lnWeb'", LinearLayout.class);
        this.pageBackView = Utils.findRequiredView(view, R.id.ivBack, "method 'onClick'");
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap on
        // back reaches onClick once.
        this.pageBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NetWebActivity activity = this.target;
        // A null target means unbind already ran, so a second call fails rather than clearing
        // fields twice.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        activity.tvPageTitle = null;
        activity.progressBar = null;
        activity.lnWeb = null;
        this.pageBackView.setOnClickListener(null);
        this.pageBackView = null;
    }
}
