/*
 * Shows square categories from a Realm result set as fixed-ratio cards. Each bind sizes the card
 * from the screen width, fills the title and counts, and looks up the category's image ids by the
 * square's id. Video squares show one cover with a play icon, and other squares get a nested
 * SquarePreviewAdapter over the same ids. Card taps and taps in the nested list both go to one
 * OnSquareClickListener; setListener must run before binding for the nested lists to receive it.
 */
package com.jallelio.avy5.nur.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallelio.avy5.nur.R;
import com.jallelio.avy5.nur.bean.SquarePhoto;

import app.media.listener.OnSquareClickListener;
import app.media.util.AppUtils;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;

import io.realm.RealmResults;

/**
 *  广场适配器
 * */
public class SquareAdapter extends RecyclerView.Adapter<SquareAdapter.ViewHolder> {
    public Context context;
    public RealmResults<SquarePhoto> photos;
    /**
     * Category image ids by square id, fetched once in the constructor and shared by every bind.
     */
    public final SparseArray<int[]> resourceMap;
    public OnSquareClickListener listener;
    public SquareAdapter(Context context, RealmResults<SquarePhoto> photos) {
        this.context = context;
        this.photos = photos;
        // 资源图片数组
        resourceMap = AppUtils.getCategoryIconMap();
    }

    @NonNull
    @Override
    public SquareAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_square, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // Card width is 78% of ScreenUtils.getScreenWidth(), and height follows a 295:454 ratio. For example, a width of
        // 1080 gives a card 842 wide and 842*454/295 = 1295 high.
        int cardViewWidth = (int) (ScreenUtils.getScreenWidth() * 0.78f);
        // The existing params object is edited and set back, so only width and height change.
        ViewGroup.LayoutParams layoutParams = viewHolder.clRootView.getLayoutParams();
        layoutParams.width = cardViewWidth;
        layoutParams.height = cardViewWidth * 454 / 295;
        viewHolder.clRootView.setLayoutParams(layoutParams);
        SquarePhoto photo = photos.get(i);
        if (photo != null) {
            viewHolder.tvSquareTitle.setText(photo.realmGet$title());
            // Each count is joined to a localized unit with no space, e.g. a photoCount of 12
            // gives "12" followed by page_unit.
            viewHolder.tvPhotoCount.setText(String.format("%s%s", photo.realmGet$photoCount(), context.getString(R.string.page_unit)));
            viewHolder.tvFollowCount.setText(String.format("%s%s", photo.realmGet$followCount(), context.getString(R.string.person_unit)));
            // One id array serves both branches: its first id is the video cover, and the whole
            // array feeds the preview list and the click listener.
            int[] resourceIds = resourceMap.get(photo.realmGet$id());
            // Only a type exactly equal to "video" gets the video layout. Both branches set all
            // four visibilities because rows are reused.
            if (photo.realmGet$type().equals("video")) {
                viewHolder.ivVideoAlbum.setVisibility(View.VISIBLE);
                viewHolder.ivPlayer.setVisibility(View.VISIBLE);
                viewHolder.rvContent.setVisibility(View.GONE);
                viewHolder.lnPhotoCount.setVisibility(View.GONE);
                Glide.with(viewHolder.itemView.getContext()).load(resourceIds[0]).into(viewHolder.ivVideoAlbum);
            } else {
                viewHolder.ivVideoAlbum.setVisibility(View.GONE);
                viewHolder.ivPlayer.setVisibility(View.GONE);
                viewHolder.rvContent.setVisibility(View.VISIBLE);
                viewHolder.lnPhotoCount.setVisibility(View.VISIBLE);
                // A new nested adapter is built on every bind and captures the listener held at
                // this moment.
                SquarePreviewAdapter adapter = new SquarePreviewAdapter(context, resourceIds, photo, listener);
                viewHolder.rvContent.setAdapter(adapter);
            }
            // The lambda captures this row's photo and ids, so a tap reports the square shown at
            // bind time.
            viewHolder.clRootView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onSquareClick(photo, resourceIds);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvPhotoCount)
        public TextView tvPhotoCount;
        @BindView(R.id.tvFollowCount)
        public TextView tvFollowCount;
        @BindView(R.id.tvSquareTitle)
        public TextView tvSquareTitle;
        @BindView(R.id.rvContent)
        public RecyclerView rvContent;
        @BindView(R.id.ivVideoAlbum)
        public ImageView ivVideoAlbum;
        @BindView(R.id.ivPlayer)
        public ImageView ivPlayer;
        @BindView(R.id.clRootView)
        public ConstraintLayout clRootView;
        @BindView(R.id.lnPhotoCount)
        public LinearLayout lnPhotoCount;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setListener(OnSquareClickListener listener) {
        this.listener = listener;
    }
}
