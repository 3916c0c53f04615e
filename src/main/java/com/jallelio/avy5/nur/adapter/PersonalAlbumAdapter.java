/*
 * Shows the photos of one album from a Realm list as a grid, with an optional select mode.
 * setSelectMode turns the selection marks on or off, and clears selectedItems when it turns them
 * off. Tapping a mark flips that position's entry and reports the new state. Cell taps and long
 * presses are passed on to the listener.
 */
package com.jallelio.avy5.nur.adapter;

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
import com.jallelio.avy5.nur.bean.PhotoInfo;

import com.bumptech.glide.Glide;

import io.realm.RealmList;

public class PersonalAlbumAdapter extends RecyclerView.Adapter<PersonalAlbumAdapter.ViewHolder> {

    public RealmList<PhotoInfo> photos;

    /**
     * Read only at bind time, so cells already on screen keep their mark visibility until they are
     * bound again.
     */
    public boolean selectMode;
    /**
     * Keyed by adapter position; positions with no entry count as unselected.
     */
    public SparseBooleanArray selectedItems = new SparseBooleanArray();

    public PhotoSelectionListener listener;

    public PersonalAlbumAdapter(RealmList<PhotoInfo> photos, PhotoSelectionListener listener) {
        this.photos = photos;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PhotoInfo photo = photos.get(position);

        // Stops binding for a null entry, before the image, marks or listeners are set.
        if (photo == null) return;

        Glide.with(holder.itemView)
                .load(photo.realmGet$filePath())
                .centerCrop()
                .into(holder.ivPhoto);

        if (selectMode) {
            holder.ivSelectState.setVisibility(View.VISIBLE);
        } else {
            holder.ivSelectState.setVisibility(View.GONE);
        }

        // The mark image follows selectedItems even while the mark is hidden, so it is correct
        // once select mode shows it.
        if (selectedItems.get(position, false)) {
            holder.ivSelectState.setImageResource(R.mipmap.ic_select_s);
        } else {
            holder.ivSelectState.setImageResource(R.mipmap.ic_select_n);
        }

        // The play icon shows when fileType contains "video"; fileType must not be null.
        holder.ivPlayer.setVisibility(photo.realmGet$fileType().contains("video") ? View.VISIBLE : View.GONE);

        holder.clRootView.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(position, photo);
        });
        holder.clRootView.setOnLongClickListener(v -> {
            if (listener != null) listener.onLongPress();
            // Returning false leaves the long press unconsumed, so lifting the finger afterward
            // also runs the click handler and onItemClick.
            return false;
        });

        holder.ivSelectState.setOnClickListener(v -> {
            // Toggles this position, so an unset or false entry becomes true. The mark image is
            // swapped at once without a rebind.
            if (selectedItems.get(position, false)) {
                selectedItems.put(position, false);
                holder.ivSelectState.setImageResource(R.mipmap.ic_select_n);
            } else {
                selectedItems.put(position, true);
                holder.ivSelectState.setImageResource(R.mipmap.ic_select_s);
            }

            // Reports the state just stored, so the listener sees true after selecting and false
            // after deselecting.
            if (listener != null) listener.onSelectionChanged(selectedItems.get(position, false), photo);
        });
    }

    @Override
    public int getItemCount() {
        // photos must not be null, since size() is called on it directly.
        return photos.size();
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        if (!selectMode) {
            // Leaving select mode drops every selection, while entering it keeps any existing
            // entries.
            selectedItems.clear();
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivPhoto)
        public ImageView ivPhoto;
        @BindView(R.id.ivSelectState)
        public ImageView ivSelectState;
        @BindView(R.id.clRootView)
        public ConstraintLayout clRootView;
        @BindView(R.id.ivPlayer)
        public ImageView ivPlayer;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface PhotoSelectionListener {
        void onSelectionChanged(boolean isSelected, PhotoInfo photo);

        void onLongPress();

        void onItemClick(int index, PhotoInfo photo);
    }
}
