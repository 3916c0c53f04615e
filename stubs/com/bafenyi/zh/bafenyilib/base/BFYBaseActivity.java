/* Stand-in for the maker's SDK base screen (BFYBaseActivity): runs the subclass hooks in order in
   onCreate; its swipe-back layout only keeps the gesture flag. */
package com.bafenyi.zh.bafenyilib.base;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public abstract class BFYBaseActivity extends AppCompatActivity {

    public static class SwipeBackLayout {
        private boolean enableGesture = true;

        public void setEnableGesture(boolean enable) {
            enableGesture = enable;
        }
    }

    private final SwipeBackLayout swipeBackLayout = new SwipeBackLayout();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onPrepareCreate();
        setContentView(getBaseLayout());
        initBaseView(savedInstanceState);
        initAnylayerShow();
    }

    public void onPrepareCreate() {
    }

    @LayoutRes
    public abstract int getBaseLayout();

    public abstract void initBaseView(@Nullable Bundle savedInstanceState);

    public void initAnylayerShow() {
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }
}
