/*
 * Realm-stored photo record that can also be passed in a Parcel. writeToParcel and the Parcel
 * constructor go through the realmGet$ and realmSet$ methods instead of the fields, so any
 * override of those methods in a subclass sees every parcel read and write. Both constructors
 * inject the proxy context first when the instance is a RealmObjectProxy.
 */
package com.jallelio.avy5.nur.bean;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.com_jallelio_avy5_nur_bean_PhotoInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * 相片信息
 */
public class PhotoInfo extends RealmObject implements Parcelable, com_jallelio_avy5_nur_bean_PhotoInfoRealmProxyInterface {

    /**
     * Persistent photo record whose fields go through the realmGet$ and realmSet$ accessors that
     * its Realm proxy interface requires.
     */
    public String fileId;
    public String filePath;
    public String fileName;
    public String fileType;
    public long fileTime;
    /**
     * Parceled as one byte, 1 for true and 0 for false, written last after personalDirectory.
     */
    public boolean isRecycle;
    public String personalDirectory;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order fileId, filePath, fileName, fileType, fileTime, personalDirectory, isRecycle
        // differs from the field declaration order, and the Parcel constructor reads in exactly
        // this order.
        dest.writeString(this.realmGet$fileId());
        dest.writeString(this.realmGet$filePath());
        dest.writeString(this.realmGet$fileName());
        dest.writeString(this.realmGet$fileType());
        dest.writeLong(this.realmGet$fileTime());
        dest.writeString(this.realmGet$personalDirectory());
        dest.writeByte(this.realmGet$isRecycle() ? (byte) 1 : (byte) 0);
    }

    /**
     * Realm needs a public no-argument constructor to create instances of a model class.
     */
    public PhotoInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * On a RealmObjectProxy the context is injected before any setter, as in the no-arg constructor.
     */
    public PhotoInfo(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Parcel values carry no names, so reads must follow the write order; swapping the
        // filePath and fileName reads would put each value in the other field.
        this.realmSet$fileId(in.readString());
        this.realmSet$filePath(in.readString());
        this.realmSet$fileName(in.readString());
        this.realmSet$fileType(in.readString());
        this.realmSet$fileTime(in.readLong());
        this.realmSet$personalDirectory(in.readString());
        // Any nonzero byte reads back as true.
        this.realmSet$isRecycle(in.readByte() != 0);
    }

    /**
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of the
     * requested size holding only nulls.
     */
    public static final Parcelable.Creator<PhotoInfo> CREATOR = new Parcelable.Creator<PhotoInfo>() {
        @Override
        public PhotoInfo createFromParcel(Parcel source) {
            return new PhotoInfo(source);
        }

        @Override
        public PhotoInfo[] newArray(int size) {
            return new PhotoInfo[size];
        }
    };


    @Override
    public String realmGet$fileId() {
        return fileId;
    }

    @Override
    public void realmSet$fileId(String fileId) {
        this.fileId = fileId;
    }

    @Override
    public String realmGet$filePath() {
        return filePath;
    }

    @Override
    public void realmSet$filePath(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public String realmGet$fileName() {
        return fileName;
    }

    @Override
    public void realmSet$fileName(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public String realmGet$fileType() {
        return fileType;
    }

    @Override
    public void realmSet$fileType(String fileType) {
        this.fileType = fileType;
    }

    @Override
    public long realmGet$fileTime() {
        return fileTime;
    }

    @Override
    public void realmSet$fileTime(long fileTime) {
        this.fileTime = fileTime;
    }

    @Override
    public boolean realmGet$isRecycle() {
        return isRecycle;
    }

    @Override
    public void realmSet$isRecycle(boolean isRecycle) {
        this.isRecycle = isRecycle;
    }

    @Override
    public String realmGet$personalDirectory() {
        return personalDirectory;
    }

    @Override
    public void realmSet$personalDirectory(String personalDirectory) {
        this.personalDirectory = personalDirectory;
    }
}
