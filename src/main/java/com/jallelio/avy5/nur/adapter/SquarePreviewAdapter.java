/*
 * Shows a square's image resource ids as small preview cells inside a card, at most six of them.
 * Every cell's tap reports the same square and the full id array to the shared
 * OnSquareClickListener, the same call SquareAdapter makes when the card itself is tapped.
 */
package com.jallelio.avy5.nur.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallelio.avy5.nur.R;
import com.jallelio.avy5.nur.bean.SquarePhoto;

import app.media.listener.OnSquareClickListener;

import com.bumptech.glide.Glide;

/**
 *  广场预览照片适配器
 */
public class SquarePreviewAdapter extends RecyclerView.Adapter<SquarePreviewAdapter.ViewHolder> {
    /**
     * The square these previews belong to, passed unchanged to the listener on any tap.
     */
    public SquarePhoto photo;
    public int[] resourceIds;
    public Context context;
    public OnSquareClickListener listener;

    public SquarePreviewAdapter(Context context, int[] resourceIds, SquarePhoto photo, OnSquareClickListener listener) {
        this.resourceIds = resourceIds;
        this.photo = photo;
        this.listener = listener;
        this.context = context;
    }

    @NonNull
    @Override
    public SquarePreviewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_square_preview, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SquarePreviewAdapter.ViewHolder viewHolder, int i) {
        // Glide is tied to the context given at construction, not to the cell's own view.
        Glide.with(context).load(resourceIds[i]).into(viewHolder.ivPhoto);
        viewHolder.clRootView.setOnClickListener(v -> {
           if (listener != null) {
               listener.onSquareClick(photo, resourceIds);
           }
        });
    }

    /**
     * With ten ids only the first six cells are created; with four ids, four. The listener still
     * receives all ids, not only those shown.
     */
    @Override
    public int getItemCount() {
        // 最多展示 6 张预览
        return Math.min(resourceIds.length, 6);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivPhoto)
        public ImageView ivPhoto;
        @BindView(R.id.clRootView)
        public ConstraintLayout clRootView;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
