/* Stand-in for leochuan ViewPagerLayoutManager's ScaleLayoutManager: a horizontal LinearLayoutManager
 * with itemSpace between cards, scaling and fading each card by its distance from the centre after
 * every layout and scroll. setInfinite only records the flag: no wrap-around. */
package com.leochuan;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ScaleLayoutManager extends LinearLayoutManager {
    public final int itemSpace;
    public boolean infinite;
    public float minScale = 0.8f;
    public float maxAlpha = 1f;
    public float minAlpha = 1f;

    /** Half the space on each side of every card, so neighbours are itemSpace apart. */
    private final RecyclerView.ItemDecoration spacing = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.set(itemSpace / 2, 0, itemSpace - itemSpace / 2, 0);
        }
    };

    public ScaleLayoutManager(Context context, int itemSpace) {
        super(context, HORIZONTAL, false);
        this.itemSpace = itemSpace;
    }

    public void setInfinite(boolean infinite) {
        this.infinite = infinite;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
        requestLayout();
    }

    public void setMaxAlpha(float maxAlpha) {
        this.maxAlpha = Math.min(maxAlpha, 1f);
        requestLayout();
    }

    public void setMinAlpha(float minAlpha) {
        this.minAlpha = Math.max(minAlpha, 0f);
        requestLayout();
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        view.addItemDecoration(spacing);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        view.removeItemDecoration(spacing);
        super.onDetachedFromWindow(view, recycler);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        applyScaleAndAlpha();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        applyScaleAndAlpha();
        return scrolled;
    }

    private void applyScaleAndAlpha() {
        float centre = (getPaddingLeft() + getWidth() - getPaddingRight()) / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The decorated width already includes itemSpace, so it is one card-to-card interval.
            int interval = getDecoratedMeasuredWidth(child);
            if (interval <= 0) continue;
            float distance = Math.abs((getDecoratedLeft(child) + getDecoratedRight(child)) / 2f - centre);
            float fraction = Math.min(1f, distance / interval);
            float scale = 1f - fraction * (1f - minScale);
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setAlpha(maxAlpha - fraction * (maxAlpha - minAlpha));
        }
    }
}
