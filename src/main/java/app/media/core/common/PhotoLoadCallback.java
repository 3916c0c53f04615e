/*
 * Passes the gallery cursor from ImageFolderLoader's callback into the adapter that
 * PersonalAlbumActivity.getCreateAdapter returns. Each loaded cursor then picks whether the empty
 * text or the list is shown, based on its row count.
 */
package app.media.core.common;

import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallelio.avy5.nur.PersonalAlbumActivity;

import app.media.util.ImageFolderLoader;

/**
 * Hands the gallery cursor to the add-photos dialog's adapter and shows the empty text when the
 * gallery has nothing.
 */
public class PhotoLoadCallback implements ImageFolderLoader.FolderCallback {
    public PersonalAlbumActivity activity;
    public TextView tvEmpty;
    public RecyclerView rvContent;

    public PhotoLoadCallback(PersonalAlbumActivity activity, TextView tvEmpty, RecyclerView rvContent) {
        this.activity = activity;
        this.tvEmpty = tvEmpty;
        this.rvContent = rvContent;
    }

    @Override
    public void onLoadReset() {
        PersonalAlbumActivity.getCreateAdapter(activity).swapCursor(null);
    }

    @Override
    public void onCursorReady(Cursor cursor) {
        PersonalAlbumActivity.getCreateAdapter(activity).swapCursor(cursor);
        // Exactly one of the two views ends up visible. Zero rows shows tvEmpty and hides
        // rvContent; one or more rows does the reverse.
        boolean empty = cursor.getCount() == 0;
        tvEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        rvContent.setVisibility(empty ? View.GONE : View.VISIBLE);
    }
}
