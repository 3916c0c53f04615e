/* Stand-in for the proxy interface that Realm generates for PhotoInfo. */
package io.realm;

public interface com_jallelio_avy5_nur_bean_PhotoInfoRealmProxyInterface {
    String realmGet$fileId();
    void realmSet$fileId(String fileId);
    String realmGet$filePath();
    void realmSet$filePath(String filePath);
    String realmGet$fileName();
    void realmSet$fileName(String fileName);
    String realmGet$fileType();
    void realmSet$fileType(String fileType);
    long realmGet$fileTime();
    void realmSet$fileTime(long fileTime);
    boolean realmGet$isRecycle();
    void realmSet$isRecycle(boolean isRecycle);
    String realmGet$personalDirectory();
    void realmSet$personalDirectory(String personalDirectory);
}
