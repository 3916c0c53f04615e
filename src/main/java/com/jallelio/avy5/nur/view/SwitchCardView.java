package com.jallelio.avy5.nur.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Card container of the deprecated swipe-sort screen; only its type is used.
 */
public class SwitchCardView extends FrameLayout {
    /**
     * Layout inflation calls this two-argument constructor.
     */
    public SwitchCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
