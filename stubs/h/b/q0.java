/* Stand-in for Realm's generated PhotoInfo proxy interface (h.b.q0). */
package h.b;

public interface q0 {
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
