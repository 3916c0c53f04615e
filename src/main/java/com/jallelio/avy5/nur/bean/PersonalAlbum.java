package com.jallelio.avy5.nur.bean;

import h.b.b0;
import h.b.f0;
import h.b.p0;
import h.b.s0.n_2;

import java.io.Serializable;

//个人相册
public class PersonalAlbum extends f0 implements Serializable, p0 {

    /**
     * Fields are reached through the realmGet$ and realmSet$ accessors that the p0 interface
     * requires.
     */
    public String albumName; //相册名
    public long createTime;
    public String albumImg;
    public String albumInfo; //相册信息
    public String albumDes; //相册描述
    public b0<PhotoInfo> realmList; //相册照片

    /**
     * When this object is also an n_2, its a() runs before any field is set.
     */
    public PersonalAlbum() {
        if (this instanceof n_2) {
            ((n_2) this).a();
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
     * Raw b0 type is kept to match the signature in p0.
     */
    @Override
    public b0 realmGet$realmList() {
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
    public void realmSet$realmList(b0 realmList) {
        this.realmList = realmList;
    }
}
