/* Stand-in for DKVideoPlayer's StandardVideoController: an overlay showing the title; no playback controls. */
package com.dueeeke.videocontroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class StandardVideoController extends FrameLayout {
    public final TextView titleView;
    public boolean isLive;

    public StandardVideoController(Context context) {
        this(context, null);
    }

    public StandardVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleView = new TextView(context);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
    }

    /** addDefaultControlComponent(title, isLive) */
    public void a(String title, boolean isLive) {
        // Only the title text is set and isLive kept; the library's controller also adds playback,
        // error and completion views here.
        titleView.setText(title);
        this.isLive = isLive;
    }
}
