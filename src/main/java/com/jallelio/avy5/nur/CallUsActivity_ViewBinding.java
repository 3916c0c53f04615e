/*
 * Wires CallUsActivity's back button to its onClick through a debouncing listener. The view is
 * kept so unbind can detach that listener. unbind may run only once, and a second call throws
 * IllegalStateException.
 */
package com.jallelio.avy5.nur;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CallUsActivity_ViewBinding implements Unbinder {
    public CallUsActivity target;

    public View pageBackView;

    @UiThread
    public CallUsActivity_ViewBinding(final CallUsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the layout has no ivPageBack view, and the description text
        // names the method in that error.
        view = Utils.findRequiredView(source, R.id.ivPageBack, "method 'onClick'");
        pageBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        pageBackView.setOnClickListener(null);
        pageBackView = null;
    }
}
