/* Stand-in for the ms banner (com.ms.banner.Banner): a FrameLayout holding a ViewPager whose pages come
 * from a BannerViewHolder, advancing one page every 2 s (wrapping to the first) while attached. */
package com.ms.banner;

import com.ms.banner.holder.BannerViewHolder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    public static final long DELAY_MS = 2000;
    public final ViewPager viewPager;
    public List<?> pages = new ArrayList<>();
    public BannerViewHolder<Object> holder;
    public int startPage;
    public boolean started;

    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            int count = pages.size();
            if (count > 1) viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
            postDelayed(this, DELAY_MS);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @SuppressWarnings("unchecked")
    public Banner setPages(List<?> list, BannerViewHolder<?> holder) {
        this.pages = list == null ? new ArrayList<>() : list;
        this.holder = (BannerViewHolder<Object>) holder;
        return this;
    }

    /** The page shown first. */
    public Banner setCurrentPage(int page) {
        startPage = page;
        return this;
    }

    /** Builds the pages and begins auto-advancing. */
    public Banner start() {
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = holder.createView(getContext(), position, pages.get(position));
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        if (startPage >= 0 && startPage < pages.size()) viewPager.setCurrentItem(startPage, false);
        started = true;
        removeCallbacks(advance);
        postDelayed(advance, DELAY_MS);
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (started) {
            removeCallbacks(advance);
            postDelayed(advance, DELAY_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(advance);
        super.onDetachedFromWindow();
    }
}
