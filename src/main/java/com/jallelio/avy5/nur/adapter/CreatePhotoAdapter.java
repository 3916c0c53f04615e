/*
 * Shows device media rows from a MediaStore cursor as a grid with a selection mark on each cell.
 * The adapter starts empty until swapCursor installs a cursor and caches its _ID column. getItemId
 * uses that column for stable ids. Every count, id lookup or bind first checks that the cursor is
 * open. Selection is kept per position in selectedItems and changed through setItemSelected. Cell
 * taps report the position and the row's GalleryPhoto to the listener.
 */
package com.jallelio.avy5.nur.adapter;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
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
import com.jallelio.avy5.nur.bean.GalleryPhoto;

import com.bumptech.glide.Glide;

public class CreatePhotoAdapter extends RecyclerView.Adapter<CreatePhotoAdapter.ViewHolder> {

    public Context context;
    public Cursor cursor;
    /**
     * Index of the _ID column in cursor. swapCursor sets it, and it is -1 when there is no cursor.
     */
    public int idColumnIndex;

    /**
     * Keyed by adapter position, not by row id; positions that were never set read as false.
     */
    public SparseBooleanArray selectedItems = new SparseBooleanArray();

    public PhotoClickListener listener;

    public CreatePhotoAdapter(Context context, PhotoClickListener listener) {
        this.context = context;
        this.listener = listener;
        // Stable ids come from each row's _ID, so getItemId must succeed for every position within
        // the count.
        setHasStableIds(true);
    }

    /**
     * A null cursor and a closed cursor both count as invalid, so getItemCount shows an empty list
     * for either.
     */
    public final boolean isCursorValid(Cursor cursor) {
        return cursor != null && !cursor.isClosed();
    }

    @Override
    public long getItemId(int position) {
        if (!isCursorValid(cursor)) {
            throw new IllegalStateException("Cannot lookup item id when cursor is in invalid state.");
        }
        // moveToPosition returns false for positions outside 0 to count minus one, and that case
        // becomes an exception here.
        if (!cursor.moveToPosition(position)) {
            throw new IllegalStateException("Could not move cursor to position " + position + " when trying to get an item id");
        }
        return cursor.getLong(idColumnIndex);
    }

    @Override
    public int getItemCount() {
        if (isCursorValid(cursor)) {
            return cursor.getCount();
        } else {
            return 0;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        if (!isCursorValid(cursor)) {
            throw new IllegalStateException("Cannot bind view holder when cursor is in invalid state.");
        }
        if (!cursor.moveToPosition(position)) {
            throw new IllegalStateException("Could not move cursor to position " + position + " when trying to bind view holder");
        }

        // Cursor reads return the current row, so the move above has to come before this.
        GalleryPhoto photo = GalleryPhoto.valueOf(cursor);

        // Selected positions show the filled mark and all others the empty one.
        holder.ivSelectState.setImageResource(selectedItems.get(position) ? R.mipmap.ic_select_s : R.mipmap.ic_select_n);
        // A mimeType containing "video" shows the play icon.
        holder.ivPlayer.setVisibility(photo.mimeType.contains("video") ? View.VISIBLE : View.GONE);

        holder.ivSelectState.setVisibility(View.VISIBLE);

        Glide.with(context)
                .load(photo.filePath)
                .centerCrop()
                .into(holder.ivPhoto);

        // The handler captures the position and photo from this bind.
        holder.clRootView.setOnClickListener(v -> {
            if (listener != null) listener.onPhotoClick(position, photo);
        });
    }

    public void setItemSelected(int position, boolean isSelected) {
        selectedItems.put(position, isSelected);
        // Rebinds only that cell so its mark is redrawn from selectedItems.
        notifyItemChanged(position);
    }

    public void swapCursor(Cursor cursor) {
        // Passing the cursor that is already set does nothing.
        if (cursor == this.cursor) {
            return;
        }

        if (cursor != null) {
            this.cursor = cursor;
            // Throws if the cursor has no _ID column, before any refresh is sent.
            idColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID);
            notifyDataSetChanged();
        } else {
            // The removal is sent while the old cursor is still set, so getItemCount still gives
            // the number of rows being removed. Only after that is the cursor dropped.
            notifyItemRangeRemoved(0, getItemCount());
            this.cursor = null;
            idColumnIndex = -1;
        }
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivSelectState)
        public ImageView ivSelectState;
        @BindView(R.id.ivPhoto)
        public ImageView ivPhoto;
        @BindView(R.id.clRootView)
        public ConstraintLayout clRootView;
        @BindView(R.id.ivPlayer)
        public ImageView ivPlayer;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface PhotoClickListener {
        void onPhotoClick(int position, GalleryPhoto photo);
    }
}
