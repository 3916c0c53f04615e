/*
 * Models one image from the MediaStore files table. valueOf reads a cursor row and passes it to
 * the constructor, which derives the content Uri from the row id. writeToParcel and the Parcel
 * constructor let instances pass between components. Equality and hashing depend only on id,
 * mimeType and uri.
 */
package com.jallelio.avy5.nur.bean;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

public class GalleryPhoto implements Parcelable {

    public long id;
    public String mimeType;
    public Uri uri;
    public String fileName;
    public long fileTime;
    public String filePath;

    public GalleryPhoto(long id, String mimeType, String fileName, long dateAdded, String filePath) {
        this.id = id;
        this.mimeType = mimeType;
        this.fileName = fileName;
        this.fileTime = dateAdded;
        // For id 42 the Uri is the external images collection Uri with /42 appended, so uri is
        // built from the id alone and never from filePath.
        this.uri = ContentUris.withAppendedId(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                id);
        this.filePath = filePath;
    }

    /**
     * The cursor must already be positioned on a row and include the _ID, MIME_TYPE, DISPLAY_NAME,
     * DATA and DATE_ADDED columns; DATE_ADDED is stored unchanged in fileTime.
     */
    public static GalleryPhoto valueOf(Cursor cursor){
        long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID));
        String mimeType = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE));
        String fileName = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME));
        String filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));
        long fileTime = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_ADDED));
        return new GalleryPhoto(id,mimeType,fileName,fileTime,filePath);
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof GalleryPhoto)) {
            return false;
        }
        GalleryPhoto that = (GalleryPhoto) object;
        boolean isEqual = this.id == that.id;
        // mimeType and uri each match when both are null or when equals holds. For example, the
        // same id, both mimeTypes null and equal uris give true, while one null and one non-null
        // mimeType give false.
        if (isEqual && ((this.mimeType != null && this.mimeType.equals(that.mimeType)) ||
                (this.mimeType == null && that.mimeType == null))) {
            isEqual = (this.uri != null && this.uri.equals(that.uri)) ||
                    (this.uri == null && that.uri == null);
        } else {
            isEqual = false;
        }
        return isEqual;
    }

    public Uri getContentUri() {
        return uri;
    }

    @Override
    public int hashCode() {
        int hash = 1;
        // Uses the usual 31-multiplier scheme; a null mimeType adds no term, so two objects that
        // are equal with null mimeTypes still hash alike.
        hash = 31 * hash + Long.valueOf(id).hashCode();
        if (mimeType != null) {
            hash = 31 * hash + mimeType.hashCode();
        }
        hash = 31 * hash + uri.hashCode();
        return hash;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order id, mimeType, uri, fileName, fileTime must match the reads in the Parcel
        // constructor.
        dest.writeLong(id);
        dest.writeString(mimeType);
        dest.writeParcelable(uri, flags);
        dest.writeString(fileName);
        dest.writeLong(fileTime);
    }

    public static final Parcelable.Creator<GalleryPhoto> CREATOR = new Parcelable.Creator<GalleryPhoto>() {
        @Override
        public GalleryPhoto createFromParcel(Parcel source) {
            return new GalleryPhoto(source);
        }

        @Override
        public GalleryPhoto[] newArray(int size) {
            return new GalleryPhoto[size];
        }
    };

    public GalleryPhoto(Parcel in) {
        this.id = in.readLong();
        this.mimeType = in.readString();
        // Uri's class loader lets readParcelable find the Uri creator when rebuilding the value.
        this.uri = in.readParcelable(Uri.class.getClassLoader());
        this.fileName = in.readString();
        this.fileTime = in.readLong();
    }
}
