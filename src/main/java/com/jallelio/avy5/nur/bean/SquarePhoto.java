/*
 * Realm-stored square entry with follow state and counters that can also travel in a Parcel.
 * writeToParcel and the Parcel constructor use the realmGet$ and realmSet$ methods rather than the
 * fields. They write id, title, type, isFollow, photoCount, followCount, followTime and
 * followAvatar in declaration order and read them back in that same order. Both constructors
 * inject the proxy context first when the instance is a RealmObjectProxy.
 */
package com.jallelio.avy5.nur.bean;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.com_jallelio_avy5_nur_bean_SquarePhotoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Square photo entry; fields are reached through the realmGet$ and realmSet$ accessors that its
 * Realm proxy interface requires.
 */
public class SquarePhoto extends RealmObject implements Parcelable, com_jallelio_avy5_nur_bean_SquarePhotoRealmProxyInterface {

    public int id;
    public String title;
    public String type;
    /**
     * Parceled as a single byte, 1 for true and 0 for false.
     */
    public boolean isFollow;
    public int photoCount;
    public int followCount;
    /**
     * followTime is the only long field and takes eight bytes in the parcel; the other numeric
     * fields are ints.
     */
    public long followTime;
    public String followAvatar;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write uses the same Parcel type as its read in the Parcel constructor; writing
        // followTime with writeLong but reading it with readInt would leave followAvatar reading
        // from the wrong position.
        dest.writeInt(this.realmGet$id());
        dest.writeString(this.realmGet$title());
        dest.writeString(this.realmGet$type());
        dest.writeByte(this.realmGet$isFollow() ? (byte) 1 : (byte) 0);
        dest.writeInt(this.realmGet$photoCount());
        dest.writeInt(this.realmGet$followCount());
        dest.writeLong(this.realmGet$followTime());
        dest.writeString(this.realmGet$followAvatar());
    }

    /**
     * Realm needs this public no-argument constructor to create instances.
     */
    public SquarePhoto() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * When this object is a RealmObjectProxy, its context is injected before the setters fill in values read from the Parcel.
     */
    public SquarePhoto(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$id(in.readInt());
        this.realmSet$title(in.readString());
        this.realmSet$type(in.readString());
        // Any nonzero byte reads back as true, so a written 1 restores isFollow as true.
        this.realmSet$isFollow(in.readByte() != 0);
        this.realmSet$photoCount(in.readInt());
        this.realmSet$followCount(in.readInt());
        this.realmSet$followTime(in.readLong());
        this.realmSet$followAvatar(in.readString());
    }

    /**
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of nulls
     * of the requested size.
     */
    public static final Parcelable.Creator<SquarePhoto> CREATOR = new Parcelable.Creator<SquarePhoto>() {
        @Override
        public SquarePhoto createFromParcel(Parcel source) {
            return new SquarePhoto(source);
        }

        @Override
        public SquarePhoto[] newArray(int size) {
            return new SquarePhoto[size];
        }
    };


    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public boolean realmGet$isFollow() {
        return isFollow;
    }

    @Override
    public void realmSet$isFollow(boolean isFollow) {
        this.isFollow = isFollow;
    }

    @Override
    public int realmGet$photoCount() {
        return photoCount;
    }

    @Override
    public void realmSet$photoCount(int photoCount) {
        this.photoCount = photoCount;
    }

    @Override
    public int realmGet$followCount() {
        return followCount;
    }

    @Override
    public void realmSet$followCount(int followCount) {
        this.followCount = followCount;
    }

    @Override
    public long realmGet$followTime() {
        return followTime;
    }

    @Override
    public void realmSet$followTime(long followTime) {
        this.followTime = followTime;
    }

    @Override
    public String realmGet$followAvatar() {
        return followAvatar;
    }

    @Override
    public void realmSet$followAvatar(String followAvatar) {
        this.followAvatar = followAvatar;
    }
}
