package com.jallelio.avy5.nur.bean;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_jallelio_avy5_nur_bean_PersonalAlbumRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

//个人相册
public class PersonalAlbum extends RealmObject implements Serializable, com_jallelio_avy5_nur_bean_PersonalAlbumRealmProxyInterface {

    /**
     * Fields are reached through the realmGet$ and realmSet$ accessors that the Realm proxy
     * interface requires.
     */
    public String albumName; //相册名
    public long createTime;
    public String albumImg;
    public String albumInfo; //相册信息
    public String albumDes; //相册描述
    public RealmList<PhotoInfo> realmList; //相册照片

    /**
     * When this object is also a RealmObjectProxy, its context is injected before any field is set.
     */
    public PersonalAlbum() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$albumDes() {
        return albumDes;
    }

    @Override
    public String realmGet$albumImg() {
        return albumImg;
    }

    @Override
    public String realmGet$albumInfo() {
        return albumInfo;
    }

    @Override
    public String realmGet$albumName() {
        return albumName;
    }

    @Override
    public long realmGet$createTime() {
        return createTime;
    }

    /**
     * Raw RealmList type is kept to match the signature in the proxy interface.
     */
    @Override
    public RealmList realmGet$realmList() {
        return realmList;
    }

    @Override
    public void realmSet$albumDes(String albumDes) {
        this.albumDes = albumDes;
    }

    @Override
    public void realmSet$albumImg(String albumImg) {
        this.albumImg = albumImg;
    }

    @Override
    public void realmSet$albumInfo(String albumInfo) {
        this.albumInfo = albumInfo;
    }

    @Override
    public void realmSet$albumName(String albumName) {
        this.albumName = albumName;
    }

    @Override
    public void realmSet$createTime(long createTime) {
        this.createTime = createTime;
    }

    @Override
    public void realmSet$realmList(RealmList realmList) {
        this.realmList = realmList;
    }
}
