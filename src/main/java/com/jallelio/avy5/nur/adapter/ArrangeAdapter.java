/*
 * Shows a list of stored photos and videos as cards. Each card has the image, a position/total
 * label and a play mark for videos. The caller supplies the list and can replace it with
 * setPhotos. Taps on the label and on the image go to an ArrangeListener.
 */
package com.jallelio.avy5.nur.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jallelio.avy5.nur.R;
import com.jallelio.avy5.nur.bean.PhotoInfo;

import com.bumptech.glide.Glide;

import java.util.List;

public class ArrangeAdapter extends RecyclerView.Adapter<ArrangeAdapter.ViewHolder> {

    public Context context;
    /**
     * May be null, in which case getItemCount reports zero.
     */
    public List<PhotoInfo> photos;

    public ArrangeListener listener;

    public ArrangeAdapter(Context context, List<PhotoInfo> photos, ArrangeListener listener) {
        this.context = context;
        this.photos = photos;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_switch_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        PhotoInfo photo = photos.get(position);

        // The play icon shows when the file type string contains "video", for example "video/mp4",
        // and any other type hides it. The file type must not be null.
        holder.ivPlayer.setVisibility(photo.realmGet$fileType().contains("video") ? View.VISIBLE : View.GONE);
        Log.i("fwaefew", "onBindViewHolder: " + new Gson().toJson(photo));

        Glide.with(context)
                .load(photo.realmGet$filePath())
                .centerCrop()
                .into(holder.ivPhoto);

        // The label is one-based; for example, the first of 4 photos reads "1/4".
        holder.tvPageIndicator.setText(String.format("%s/%s", position + 1, photos.size()));
        holder.tvPageIndicator.setOnClickListener(v -> {
            if (listener != null) {
                listener.onIndicatorClick();
            }
        });

        holder.ivPhoto.setOnClickListener(v -> listener.onPhotoClick(photo));
    }

    @Override
    public int getItemCount() {
        return photos == null ? 0 : photos.size();
    }

    /**
     * Only swaps the reference. The caller must call a notify method for the RecyclerView to
     * redraw with the new list.
     */
    public void setPhotos(List<PhotoInfo> photos) {
        this.photos = photos;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvPageIndicator)
        public TextView tvPageIndicator;
        @BindView(R.id.ivPhoto)
        public ImageView ivPhoto;
        @BindView(R.id.ivCancel)
        public ImageView ivCancel;
        @BindView(R.id.ivDelete)
        public ImageView ivDelete;
        @BindView(R.id.ivPlayer)
        public ImageView ivPlayer;
        @BindView(R.id.clRootView)
        public ConstraintLayout clRootView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives taps: the tapped photo for the image, and no argument for the page label.
     */
    public interface ArrangeListener {
        void onPhotoClick(PhotoInfo photo);

        void onIndicatorClick();
    }
}
