/*
 * Supplies a ViewPager with one zoomable page for each PhotoInfo. instantiateItem builds a
 * PhotoView, loads the entry's file path through Glide and adds the view to the container. That
 * same view is returned as the page key, so isViewFromObject compares by identity and destroyItem
 * removes it. A tap on an entry whose file type contains "video" starts PlayerActivity with the
 * path; any other tap runs onTap when it is set. The constructor keeps the caller's list
 * reference, so getCount always reflects that list.
 */
package app.media.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.jallelio.avy5.nur.PlayerActivity;
import com.jallelio.avy5.nur.bean.PhotoInfo;

import java.util.List;

/**
 * Pages of an album's photos for the detail viewer. A tap on a photo calls onTap; a tap on a
 * video opens the player.
 */
public class PhotoPagerAdapter extends PagerAdapter {
    public Context context;
    public List<PhotoInfo> photos;
    public Runnable onTap;

    public PhotoPagerAdapter(Context context, List<PhotoInfo> photos, Runnable onTap) {
        this.context = context;
        this.photos = photos;
        this.onTap = onTap;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of a crash in the pager.
        return photos == null ? 0 : photos.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The pager passes a position in 0..getCount()-1. The click listener below captures photo,
        // so a tap acts on the entry this page was built for.
        PhotoInfo photo = photos.get(position);
        PhotoView photoView = new PhotoView(context);
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(context).load(photo.realmGet$filePath()).into(photoView);
        photoView.setOnClickListener(v -> {
            // A null file type takes the photo branch. The test is a substring match, so a type
            // such as "video/mp4" opens the player.
            if (photo.realmGet$fileType() != null && photo.realmGet$fileType().contains("video")) {
                Intent intent = new Intent(context, PlayerActivity.class);
                intent.putExtra("filePath", photo.realmGet$filePath());
                context.startActivity(intent);
            } else if (onTap != null) {
                onTap.run();
            }
        });
        // MATCH_PARENT in both directions gives FIT_CENTER the whole page to scale into.
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return photoView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Pages are rebuilt after a delete, so a removed photo never keeps its old page.
        return POSITION_NONE;
    }
}
