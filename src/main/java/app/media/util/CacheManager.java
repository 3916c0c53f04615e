/*
 * Formats byte counts as short size strings and reports a cache size, all on one process-wide
 * instance that getInstance creates on its first call. The cache size, until something sets it, is
 * a random whole number of megabytes picked once and then reused. The entries list and cacheSize
 * live on that instance and are shared by every caller.
 */
package app.media.util;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CacheManager {
    public static CacheManager mInstance;

    public static CacheManager getInstance() {
        if (mInstance == null) {
            mInstance = new CacheManager();
        }
        return mInstance;
    }

    public List<String> entries = new ArrayList<>();


    /**
     * 转换文件大小
     *
     * @param bytes 字节数
     * @return Byte/K/M/G/T
     */
    public String formatSize(long bytes) {
        String fileSizeString = "";
        // bytes / 1024 is long division, so the fraction is dropped before the value becomes a
        // double. Each later step divides by 1024 again until the result drops below 1, which
        // picks the unit.
        double filesize = bytes / 1024;
        if (filesize < 1) {
            fileSizeString = bytes + "Byte";
        } else {
            filesize = filesize / 1024;
            if (filesize < 1) {
                BigDecimal bg = new BigDecimal(Double.toString(bytes / 1024));
                // intValue drops the decimals that setScale kept. For example, 1536 bytes gives
                // bytes / 1024 = 1, which prints "1K".
                fileSizeString = bg.setScale(2, BigDecimal.ROUND_HALF_UP).intValue() + "K";
            } else {
                filesize = filesize / 1024;
                if (filesize < 1) {
                    BigDecimal bg = new BigDecimal(Double.toString(bytes / 1024 / 1024.0));
                    fileSizeString = bg.setScale(2, BigDecimal.ROUND_HALF_UP).intValue() + "M";
                } else {
                    filesize = filesize / 1024;
                    if (filesize < 1) {
                        BigDecimal bg = new BigDecimal(Double.toString(bytes / 1024 / 1024.0 / 1024.0));
                        fileSizeString = bg.setScale(2, BigDecimal.ROUND_HALF_UP).intValue() + "G";
                    } else {
                        BigDecimal bg = new BigDecimal(filesize);
                        fileSizeString = bg.setScale(2, BigDecimal.ROUND_HALF_UP).intValue() + "T";
                    }
                }
            }
        }
        return fileSizeString;
    }

    /**
     * Returns the list object itself, not a copy, so changes a caller makes are seen by every
     * later caller.
     */
    public List<String> getEntries() {
        return entries;
    }

    public long cacheSize;

    public long getCacheSize() {
        if (cacheSize == 0) {
            // nextInt(300) % 251 yields 0 to 250, so size is 50 to 300 MB. A cacheSize of zero,
            // including after setCacheSize(0), makes the next call pick a new value.
            int size = 50 + new Random().nextInt(300) % 251;
            cacheSize = size * 1024 * 1024;//50M-300M
        }
        return cacheSize;
    }

    public void setCacheSize(long cacheSize) {
        this.cacheSize = cacheSize;
    }


}
