/*
 * Unit checks of small helpers: lunar date texts for Gregorian dates, including leap months, under
 * two time zones; formatSize unit steps; the spacing decorations' offsets on a laid-out
 * three-column grid; and how PileLayout overlaps and wraps its children.
 */
package com.jallelio.avy5.nur;

import android.graphics.Rect;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallelio.avy5.nur.view.PileLayout;

import org.junit.Test;

import java.util.TimeZone;

import app.decor.w1.GridSpacingDecoration;
import app.decor.w1.ItemSpacingDecoration;
import app.media.util.CacheManager;
import app.media.util.LunarCalendar;

import static org.junit.Assert.assertEquals;

/** Lunar dates, size texts, list spacings and the pile layout. */
public class PartsTest extends AppTestBase {

    @Test
    public void lunarDateTextsIncludingLeapMonths() {
        // Each row is year, month, day, paired by index with the expected text below, among them
        // the leap months 闰二月 of 2023 and 闰四月 of 2020.
        int[][] dates = {{2023, 1, 22}, {2023, 3, 21}, {2023, 3, 22}, {2023, 3, 31}, {2023, 4, 20}, {2023, 6, 22},
                {2023, 9, 29}, {2024, 2, 9}, {2020, 6, 20}};
        String[] texts = {"正月初一", "二月三十", "闰二月初一", "闰二月初十", "三月初一", "五月初五", "八月十五", "腊月三十", "闰四月廿九"};
        try {
            // Running in two zones shows that the shared formatter's zone does not shift the day;
            // finally restores the default so other tests are unaffected.
            for (String zone : new String[]{"Asia/Shanghai", "America/New_York"}) {
                LunarCalendar.dateFormat.setTimeZone(TimeZone.getTimeZone(zone));
                for (int i = 0; i < dates.length; i++) {
                    assertEquals(zone + " " + i, texts[i], new LunarCalendar().getLunarDateText(dates[i][0], dates[i][1], dates[i][2]));
                }
            }
        } finally {
            LunarCalendar.dateFormat.setTimeZone(TimeZone.getDefault());
        }
    }

    @Test
    public void formatSizeUnits() {
        // 150L << 20 is 150 MiB, 3L << 30 is 3 GiB and 2L << 40 is 2 TiB. Units step every 1024
        // and truncate, so 1048575, just under 1024 × 1024, gives "1023K".
        long[] sizes = {0, 1023, 1024, 1048575, 150L << 20, 3L << 30, 2L << 40};
        String[] texts = {"0Byte", "1023Byte", "1K", "1023K", "150M", "3G", "2T"};
        for (int i = 0; i < sizes.length; i++) {
            assertEquals(texts[i], CacheManager.getInstance().formatSize(sizes[i]));
        }
    }

    @Test
    public void spacingDecorationOffsets() {
        RecyclerView list = new RecyclerView(context);
        // Three columns of 50×50 cells in a 300×600 list; all six fit, so children 0–3 are the
        // first row and the first cell of the second.
        list.setLayoutManager(new GridLayoutManager(context, 3));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View cell = new View(parent.getContext());
                cell.setLayoutParams(new RecyclerView.LayoutParams(50, 50));
                return new RecyclerView.ViewHolder(cell) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 6;
            }
        });
        list.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(600, MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 600);
        assertEquals(6, list.getChildCount());
        RecyclerView.ItemDecoration[] decorations = {new GridSpacingDecoration(3, 30, true), new GridSpacingDecoration(3, 30, false), new ItemSpacingDecoration(7)};
        // Rects are left, top, right, bottom. With edges, spacing 30 over 3 columns gives left 30
        // − col × 10 and right (col + 1) × 10, top 30 only in row one. Without edges left is col ×
        // 10 and right 30 − (col + 1) × 10, top 30 from row two; ItemSpacingDecoration puts 7 on
        // every side.
        Rect[][] expected = {
                {new Rect(30, 30, 10, 30), new Rect(20, 30, 20, 30), new Rect(10, 30, 30, 30), new Rect(30, 0, 10, 30)},
                {new Rect(0, 0, 20, 0), new Rect(10, 0, 10, 0), new Rect(20, 0, 0, 0), new Rect(0, 30, 20, 0)},
                {new Rect(7, 7, 7, 7), new Rect(7, 7, 7, 7), new Rect(7, 7, 7, 7), new Rect(7, 7, 7, 7)}};
        for (int d = 0; d < decorations.length; d++) {
            for (int i = 0; i < 4; i++) {
                Rect out = new Rect();
                // A fresh State each time; the offsets depend only on each child's position.
                decorations[d].getItemOffsets(out, list.getChildAt(i), list, new RecyclerView.State());
                assertEquals(d + " " + i, expected[d][i], out);
            }
        }
    }

    @Test
    public void pileLayoutOverlapsAndWraps() {
        PileLayout pile = new PileLayout(context);
        pile.horizontalSpacing = 10;
        pile.verticalSpacing = 4;
        for (int i = 0; i < 5; i++) {
            View child = new View(context);
            // The fifth child is GONE and takes no room.
            child.setVisibility(i == 4 ? View.GONE : View.VISIBLE);
            pile.addView(child, new ViewGroup.MarginLayoutParams(40, 20));
        }
        // Children are 40 wide but step by 30, so each overlaps the previous by the horizontal
        // spacing of 10. The third ends at 100; a fourth would end at 130, beyond the 100 limit,
        // so it wraps to top 20 + 4 = 24, making the height 24 + 20 = 44.
        pile.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        assertEquals(100, pile.getMeasuredWidth());
        assertEquals(44, pile.getMeasuredHeight());
        pile.layout(0, 0, 100, 44);
        int[][] origins = {{0, 0}, {30, 0}, {60, 0}, {0, 24}};
        for (int i = 0; i < origins.length; i++) {
            assertEquals(origins[i][0], pile.getChildAt(i).getLeft());
            assertEquals(origins[i][1], pile.getChildAt(i).getTop());
        }
    }
}
