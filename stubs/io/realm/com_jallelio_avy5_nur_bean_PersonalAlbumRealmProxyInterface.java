/* Stand-in for the proxy interface that Realm generates for PersonalAlbum. */
package io.realm;

public interface com_jallelio_avy5_nur_bean_PersonalAlbumRealmProxyInterface {
    String realmGet$albumDes();
    String realmGet$albumImg();
    String realmGet$albumInfo();
    String realmGet$albumName();
    long realmGet$createTime();
    RealmList realmGet$realmList();
    void realmSet$albumDes(String albumDes);
    void realmSet$albumImg(String albumImg);
    void realmSet$albumInfo(String albumInfo);
    void realmSet$albumName(String albumName);
    void realmSet$createTime(long createTime);
    void realmSet$realmList(RealmList realmList);
}
