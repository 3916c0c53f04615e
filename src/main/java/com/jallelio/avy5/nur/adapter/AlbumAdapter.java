/*
 * Lists the albums from a Realm query as fixed-width cards and adds one extra create card after
 * them. getItemCount reserves one slot past the albums, and getItemViewType marks that slot as the
 * footer. onCreateViewHolder and onBindViewHolder then pick the layout and binding by that type.
 * Both kinds of card get the same fraction of the screen width. Taps go to an AlbumListener: album
 * cards pass the album's name, and the create card makes a bare call.
 */
package com.jallelio.avy5.nur.adapter;

import android.content.Context;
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
import com.jallelio.avy5.nur.bean.PersonalAlbum;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;

import io.realm.RealmResults;

public class AlbumAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Read on every count and bind, so its size decides where the footer sits. It must not be
     * null, because size() is called on it directly.
     */
    public RealmResults<PersonalAlbum> albums;

    /**
     * May be null; both click handlers check it before calling.
     */
    public AlbumListener listener;

    public AlbumAdapter(Context context, RealmResults<PersonalAlbum> albums, AlbumListener listener) {
        this.context = context;
        this.albums = albums;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The slot just past the last album is the footer. For example, with 3 albums, positions 0
        // to 2 are albums and position 3 is the footer.
        if (position == albums.size()) {
            return TYPE_FOOTER;
        }
        // All other positions get the default type, which is 0 and so never equals TYPE_FOOTER.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // One more than the album count for the create card, so an empty result still shows that
        // card on its own.
        return albums.size() + 1;
    }

    private static final int TYPE_FOOTER = 10;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Footer holders inflate the create layout, and every other type gets the album card
        // layout. Passing false leaves attaching the view to the RecyclerView.
        if (viewType == TYPE_FOOTER) {
            return new ViewHolderFooter(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album_create, parent, false));
        }
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {

            // Each card is 78% of the value ScreenUtils.getScreenWidth() returns, e.g. 1080 gives (int) 842.4 = 842.
            int width = (int) (ScreenUtils.getScreenWidth() * 0.78F);


            ViewHolder viewHolder = (ViewHolder) holder;

            // Replaces the layout's width with the computed pixel value each time the card is
            // bound.
            ViewGroup.LayoutParams layoutParams = viewHolder.clRootView.getLayoutParams();
            layoutParams.width = width;
            viewHolder.clRootView.setLayoutParams(layoutParams);

            PersonalAlbum album = albums.get(position);

            // Stops before touching the text, image or listener when the results give null for
            // this position.
            if (album == null) return;

            String albumName = album.realmGet$albumName();

            viewHolder.tvAlbumName.setText(albumName);
            // Loads the album image scaled to fill, with the gray shape shown until it arrives.
            Glide.with(holder.itemView)
                    .load(album.realmGet$albumImg())
                    .centerCrop()
                    .placeholder(R.drawable.shape_bg_gray)
                    .into(viewHolder.ivAlbum);

            // The size of the album's realmList is turned into a string and put into the
            // count_unit format. For example, 5 items fill its placeholder with "5".
            viewHolder.tvAlbumCount.setText(String.format(context.getString(R.string.count_unit),
                    String.valueOf(album.realmGet$realmList().size())));

            // The handler keeps the name read at bind time and passes that to the listener.
            viewHolder.clRootView.setOnClickListener(v -> {
                if (listener != null) listener.onAlbumClick(albumName);
            });
        } else if (holder instanceof ViewHolderFooter) {

            // Uses the same width as the album cards so the create card matches them.
            int width = (int) (ScreenUtils.getScreenWidth() * 0.78F);

            ViewHolderFooter viewHolderFooter = (ViewHolderFooter) holder;
            ViewGroup.LayoutParams layoutParams = viewHolderFooter.lnRootView.getLayoutParams();
            layoutParams.width = width;
            viewHolderFooter.lnRootView.setLayoutParams(layoutParams);


            viewHolderFooter.lnRootView.setOnClickListener(v -> {
                if (listener != null) listener.onCreateClick();
            });

        }
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivLogo)
        public ImageView ivLogo;
        @BindView(R.id.viewDiv)
        public View viewDiv;
        @BindView(R.id.tvAlbumCount)
        public TextView tvAlbumCount;
        @BindView(R.id.tvAlbumName)
        public TextView tvAlbumName;
        @BindView(R.id.ivAlbum)
        public ImageView ivAlbum;
        @BindView(R.id.clRootView)
        public ConstraintLayout clRootView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class ViewHolderFooter extends RecyclerView.ViewHolder {
        @BindView(R.id.lnRootView)
        public LinearLayout lnRootView;

        public ViewHolderFooter(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface AlbumListener {

        void onAlbumClick(String albumName);

        void onCreateClick();

    }
}
