/* Stand-in for the proxy interface that Realm generates for SquarePhoto. */
package io.realm;

public interface com_jallelio_avy5_nur_bean_SquarePhotoRealmProxyInterface {
    int realmGet$id();
    void realmSet$id(int id);
    String realmGet$title();
    void realmSet$title(String title);
    String realmGet$type();
    void realmSet$type(String type);
    boolean realmGet$isFollow();
    void realmSet$isFollow(boolean isFollow);
    int realmGet$photoCount();
    void realmSet$photoCount(int photoCount);
    int realmGet$followCount();
    void realmSet$followCount(int followCount);
    long realmGet$followTime();
    void realmSet$followTime(long followTime);
    String realmGet$followAvatar();
    void realmSet$followAvatar(String followAvatar);
}
