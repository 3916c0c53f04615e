/*
 * Arranges children in rows from left to right, starting a new row when the next child would pass
 * the right padding, and sizes itself to fit. onMeasure measures each child and totals row widths
 * and heights, and onLayout repeats the same walk over the measured sizes to place them.
 * Neighbours in a row overlap by horizontalSpacing, while rows are separated by verticalSpacing.
 */
package com.jallelio.avy5.nur.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.jallelio.avy5.nur.R;

public class PileLayout extends ViewGroup {
    /**
     * Gap in pixels added between rows.
     */
    public float verticalSpacing;

    /**
     * Pixels subtracted between neighbours in a row, so a positive value makes them overlap rather
     * than spread apart.
     */
    public float horizontalSpacing;

    public PileLayout(Context context) {
        this(context, null, 0);
    }

    public float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, this.getResources().getDisplayMetrics());
    }

    @Override
    public ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Margin params are returned here and below because measure and layout cast every child's
        // params to MarginLayoutParams.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int line = 0; // index of the child within the current row
        int width = r - l;
        int itemLeft = getPaddingLeft();
        int itemTop = getPaddingTop();

        int count = getChildCount();
        int maxHeight = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            MarginLayoutParams childParams = (MarginLayoutParams) child.getLayoutParams();
            int itemWidth = childParams.leftMargin + child.getMeasuredWidth() + childParams.rightMargin;
            int childHeight = childParams.topMargin + child.getMeasuredHeight() + childParams.bottomMargin;
            // A row's first child is placed even if it is too wide, so an over-wide child gets its
            // own row. Example with width 200, no padding or margins, 80 px children and
            // horizontalSpacing 10: the first two children sit at 0 and 70, and the next left edge
            // is 140. Since 140 + 80 > 200, the third child moves to a new row.
            if (line > 0 && itemLeft + itemWidth + getPaddingRight() > width) {
                itemLeft = getPaddingLeft();
                itemTop += maxHeight + verticalSpacing;
                maxHeight = 0;
                line = 0;
            }
            child.layout(itemLeft + childParams.leftMargin,
                    itemTop + childParams.topMargin,
                    itemLeft + childParams.leftMargin + child.getMeasuredWidth(),
                    itemTop + childParams.topMargin + child.getMeasuredHeight());
            itemLeft = itemLeft + itemWidth;
            if (line != count - 1) {
                itemLeft = (int) (itemLeft - horizontalSpacing);
            }
            // The row height is that of its tallest child, margins included.
            maxHeight = Math.max(maxHeight, childHeight);
            line++;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        int count = getChildCount();
        int line = 0;
        int totalWidth = 0;
        int totalHeight = 0;

        int itemWidth = 0;
        int itemHeight = 0;
        int maxWidth = 0;

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                // A gone last child still has to close the open row, because the usual closing
                // step below is skipped for it.
                if (i == count - 1) {
                    totalHeight += itemHeight;
                    maxWidth = Math.max(maxWidth, itemWidth);
                }
                continue;
            }
            // Zero used space is passed, so each child is measured against the full spec rather
            // than what is left in its row.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams childParams = (MarginLayoutParams) child.getLayoutParams();

            int childWidth = child.getMeasuredWidth() + childParams.leftMargin + childParams.rightMargin;
            int childHeight = child.getMeasuredHeight() + childParams.topMargin + childParams.bottomMargin;
            totalWidth = itemWidth + childWidth;
            float itemWidthTemp = (float) totalWidth;
            // Subtracting horizontalSpacing matches the overlap that layout applies. In the 200 px
            // example, the second child gives 160 - 10 = 150, which fits. The third gives 230 - 10
            // = 220 and wraps, leaving maxWidth at 150.
            if (line > 0 && itemWidthTemp - horizontalSpacing > width - getPaddingLeft() - getPaddingRight()) {
                maxWidth = Math.max(maxWidth, itemWidth);
                totalHeight += (int) (itemHeight + verticalSpacing);
                itemWidth = childWidth;
                itemHeight = childHeight;
                line = 0;
            } else {
                if (line > 0) {
                    totalWidth = (int) (totalWidth - horizontalSpacing);
                }
                itemWidth = totalWidth;
                itemHeight = Math.max(itemHeight, childHeight);
            }
            // The final row enters the totals only here, after its last child.
            if (i == count - 1) {
                maxWidth = Math.max(itemWidth, maxWidth);
                totalHeight += itemHeight;
            }

            line++;
        }

        // EXACTLY keeps the given size. Any other mode reports the widest row and the summed row
        // heights, plus padding.
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? width : (maxWidth + getPaddingLeft() + getPaddingRight()),
                heightMode == MeasureSpec.EXACTLY ? height : (totalHeight + getPaddingTop() + getPaddingBottom()));
    }

    public PileLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PileLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.PileLayout);
        // Reads the vertical and horizontal spacing attributes; defaults are 4 dp and 5 dp.
        verticalSpacing = arr.getDimension(R.styleable.PileLayout_verticalSpace, dpToPx(4));
        horizontalSpacing = arr.getDimension(R.styleable.PileLayout_horizontalSpace, dpToPx(5));
        // The TypedArray goes back to the shared pool and must not be read after this.
        arr.recycle();
    }
}
