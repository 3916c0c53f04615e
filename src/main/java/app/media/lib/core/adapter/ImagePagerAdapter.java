/*
 * Gives a ViewPager one ImageView per raw resource id, each loaded through Glide with CENTER_CROP.
 * The view itself is the page key, so isViewFromObject compares by identity and destroyItem
 * removes that view. The id array is used as given, and a null array yields no pages.
 */
package app.media.lib.core.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

/**
 * Pages of the square's raw images for the preview screen.
 */
public class ImagePagerAdapter extends PagerAdapter {
    public Context context;
    public int[] rawIds;

    public ImagePagerAdapter(Context context, int[] rawIds) {
        this.context = context;
        this.rawIds = rawIds;
    }

    @Override
    public int getCount() {
        return rawIds == null ? 0 : rawIds.length;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // rawIds[position] is a resource id, and Glide loads it into the view asynchronously.
        Glide.with(context).load(rawIds[position]).into(imageView);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
