/* Stand-in for Realm's generated PersonalAlbum proxy interface (h.b.p0). */
package h.b;

public interface p0 {
    String realmGet$albumDes();
    String realmGet$albumImg();
    String realmGet$albumInfo();
    String realmGet$albumName();
    long realmGet$createTime();
    b0 realmGet$realmList();
    void realmSet$albumDes(String albumDes);
    void realmSet$albumImg(String albumImg);
    void realmSet$albumInfo(String albumInfo);
    void realmSet$albumName(String albumName);
    void realmSet$createTime(long createTime);
    void realmSet$realmList(b0 realmList);
}
