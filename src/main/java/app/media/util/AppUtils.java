/*
 * Static helpers for a media app: permission checks, byte-size conversion, date arithmetic on
 * "yyyy.MM.dd" strings, VIP state, share and media-scan intents, two modal dialogs, and tables of
 * raw resource ids. VIP state lives in the default SPUtils store under "isVip" and "expire_date".
 * setVip and setExpireDate write those keys, and isVipValid reads them, comparing today's date
 * with the stored expiry through compareDates. addDaysToDate, compareDates and isVipValid all use
 * the same "yyyy.MM.dd" pattern, so an expiry string in any other shape cannot be parsed and the
 * date check fails. The class has no fields, so its methods share no state and can be called in
 * any order; getCategoryIconMap and getHdIconIds build new tables on every call.
 */
package app.media.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.jallelio.avy5.nur.R;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.UriUtils;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import per.goweii.anylayer.AnyLayer;

/**
 * Holds only static methods plus the UseCallback interface. Its simple name is the same as the
 * utility library's AppUtils, which is why shareVideo calls that one by its full name.
 */
public class AppUtils {
    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            // Stops at the first permission that is not granted and answers false without checking
            // the rest. An empty array never enters the loop and answers true.
            if (!(ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Shorthand for convertSize with "MB". For example, 1572864 bytes is 1572864 / 1024 / 1024 =
     * 1.5, formatted as "1.50" and read back as 1.5.
     */
    public static double bytesToMb(long bytes) {
        return convertSize(bytes, "MB");
    }

    /**
     * B->KB||MB||GB
     */
    public static double convertSize(long size, String unit) {
        // The "#.00" pattern rounds to two decimals, always with a '.' separator. The formatted
        // text is then parsed back into a double, so the result carries that rounding.
        DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
        // The unit must match one of the four labels exactly, case included, so "mb" falls through
        // to 0. A null unit throws NullPointerException, because a switch on a String dereferences
        // it. A result below one formats without a leading zero, for example 512 bytes in KB gives
        // ".50", which Double.valueOf still reads as 0.5.
        switch (unit) {
            case "B":
                return Double.valueOf(df.format((double) size));
            case "KB":
                return Double.valueOf(df.format(size / 1024d));
            case "MB":
                return Double.valueOf(df.format(size / 1024d / 1024d));
            case "GB":
                return Double.valueOf(df.format(size / 1024d / 1024d / 1024d));
        }
        // Reached only for an unrecognised unit, and indistinguishable from a real size of zero.
        return 0;
    }

    /**
     * Returns "" when setExpireDate was never called. compareDates cannot parse that, so
     * isVipValid then falls back to the other checks.
     */
    public static String getExpireDate() {
        return SPUtils.getInstance().getString("expire_date", "");
    }

    /**
     * Parses oldTime with the same pattern used elsewhere in this class, shifts it by whole days
     * on a Calendar, and formats it back. A negative days value moves the date backwards. For
     * example, the 30th of a 31-day month plus 3 formats as the 2nd of the following month.
     */
    public static String addDaysToDate(String oldTime, int days) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");

        Date date;
        try {
            // A parse failure does not propagate. The catch block starts from the current moment
            // instead, so unreadable input yields today plus days.
            date = sdf.parse(oldTime);
        } catch (ParseException e) {
            date = new Date();
            e.printStackTrace();
        }
        Calendar c = Calendar.getInstance();//获得一个日历的实例
        c.setTime(date);//初始化日历
        // Calendar.DATE arithmetic carries over month and year boundaries, so the result is always
        // a valid calendar date.
        c.add(Calendar.DATE, days);
        return sdf.format(c.getTime());
    }

    /**
     * Returns a new array of 89 ids on each call, so a caller may reorder or change it without
     * affecting later calls. Its contents are the lists stored under keys 2, 16 and 20 of
     * getCategoryIconMap, concatenated in that order: 27, then 30, then 32 entries.
     */
    public static int[] getHdIconIds() {
        return new int[]{
                R.raw.ic_gaoqing1,
                R.raw.ic_gaoqing2,
                R.raw.ic_gaoqing3,
                R.raw.ic_gaoqing4,
                R.raw.ic_gaoqing5,
                R.raw.ic_gaoqing6,
                R.raw.ic_gaoqing7,
                R.raw.ic_gaoqing8,
                R.raw.ic_gaoqing9,
                R.raw.ic_gaoqing10,
                R.raw.ic_gaoqing11,
                R.raw.ic_gaoqing12,
                R.raw.ic_gaoqing13,
                R.raw.ic_gaoqing14,
                R.raw.ic_gaoqing15,
                R.raw.ic_gaoqing16,
                R.raw.ic_gaoqing17,
                R.raw.ic_gaoqing18,
                R.raw.ic_gaoqing18,
                R.raw.ic_gaoqing20,
                R.raw.ic_gaoqing21,
                R.raw.ic_gaoqing22,
                R.raw.ic_gaoqing23,
                R.raw.ic_gaoqing24,
                R.raw.ic_gaoqing25,
                R.raw.ic_gaoqing26,
                R.raw.ic_gaoqing27,
                R.raw.ic_nansheng1,
                R.raw.ic_nansheng2,
                R.raw.ic_nansheng3,
                R.raw.ic_nansheng4,
                R.raw.ic_nansheng5,
                R.raw.ic_nansheng6,
                R.raw.ic_nansheng7,
                R.raw.ic_nansheng8,
                R.raw.ic_nansheng9,
                R.raw.ic_nansheng10,
                R.raw.ic_nansheng11,
                R.raw.ic_nansheng12,
                R.raw.ic_nansheng13,
                R.raw.ic_nansheng14,
                R.raw.ic_nansheng15,
                R.raw.ic_nansheng16,
                R.raw.ic_nansheng17,
                R.raw.ic_nansheng18,
                R.raw.ic_nansheng19,
                R.raw.ic_nansheng20,
                R.raw.ic_nansheng21,
                R.raw.ic_nansheng22,
                R.raw.ic_nansheng23,
                R.raw.ic_nansheng24,
                R.raw.ic_nansheng25,
                R.raw.ic_nansheng26,
                R.raw.ic_nansheng27,
                R.raw.ic_nansheng28,
                R.raw.ic_nansheng29,
                R.raw.ic_nansheng30,
                R.raw.ic_qinglv1,
                R.raw.ic_qinglv2,
                R.raw.ic_qinglv3,
                R.raw.ic_qinglv4,
                R.raw.ic_qinglv5,
                R.raw.ic_qinglv6,
                R.raw.ic_qinglv7,
                R.raw.ic_qinglv8,
                R.raw.ic_qinglv9,
                R.raw.ic_qinglv10,
                R.raw.ic_qinglv11,
                R.raw.ic_qinglv12,
                R.raw.ic_qinglv13,
                R.raw.ic_qinglv14,
                R.raw.ic_qinglv15,
                R.raw.ic_qinglv16,
                R.raw.ic_qinglv17,
                R.raw.ic_qinglv18,
                R.raw.ic_qinglv19,
                R.raw.ic_qinglv20,
                R.raw.ic_qinglv21,
                R.raw.ic_qinglv22,
                R.raw.ic_qinglv23,
                R.raw.ic_qinglv24,
                R.raw.ic_qinglv25,
                R.raw.ic_qinglv26,
                R.raw.ic_qinglv27,
                R.raw.ic_qinglv28,
                R.raw.ic_qinglv29,
                R.raw.ic_qinglv30,
                R.raw.ic_qinglv31,
                R.raw.ic_qinglv32,
        };
    }

    /**
     * Builds a new SparseArray on every call, with integer keys 1 through 24. A lookup with any
     * other key returns null, since SparseArray.get has no default.
     */
    public static SparseArray<int[]> getCategoryIconMap() {
        SparseArray<int[]> map = new SparseArray<>();
        // Seven one-element arrays, each holding a single ad icon. They are placed at keys 3, 6,
        // 9, 12, 15, 18 and 21. Every multiple of three up to 21 therefore holds an array of
        // length 1, while every other key holds a longer list.
        int[] adId1 = new int[]{R.raw.ic_video_ad1};
        int[] adId2 = new int[]{R.raw.ic_video_ad2};
        int[] adId3 = new int[]{R.raw.ic_video_ad3};
        int[] adId4 = new int[]{R.raw.ic_video_ad4};
        int[] adId5 = new int[]{R.raw.ic_video_ad5};
        int[] adId6 = new int[]{R.raw.ic_video_ad6};
        int[] adId7 = new int[]{R.raw.ic_video_ad7};
        // Key 1 holds 20 ids.
        map.put(1, new int[]{
                R.raw.ic_quanwang1,
                R.raw.ic_quanwang2,
                R.raw.ic_quanwang3,
                R.raw.ic_quanwang4,
                R.raw.ic_quanwang5,
                R.raw.ic_quanwang6,
                R.raw.ic_quanwang7,
                R.raw.ic_quanwang8,
                R.raw.ic_quanwang10,
                R.raw.ic_quanwang11,
                R.raw.ic_quanwang12,
                R.raw.ic_quanwang13,
                R.raw.ic_quanwang14,
                R.raw.ic_quanwang15,
                R.raw.ic_quanwang16,
                R.raw.ic_quanwang17,
                R.raw.ic_quanwang18,
                R.raw.ic_quanwang19,
                R.raw.ic_quanwang20,
                R.raw.ic_quanwang21,
        });
        // Key 2 holds the same sequence as the first 27 entries of getHdIconIds, but as a separate
        // array instance.
        map.put(2, new int[]{
                R.raw.ic_gaoqing1,
                R.raw.ic_gaoqing2,
                R.raw.ic_gaoqing3,
                R.raw.ic_gaoqing4,
                R.raw.ic_gaoqing5,
                R.raw.ic_gaoqing6,
                R.raw.ic_gaoqing7,
                R.raw.ic_gaoqing8,
                R.raw.ic_gaoqing9,
                R.raw.ic_gaoqing10,
                R.raw.ic_gaoqing11,
                R.raw.ic_gaoqing12,
                R.raw.ic_gaoqing13,
                R.raw.ic_gaoqing14,
                R.raw.ic_gaoqing15,
                R.raw.ic_gaoqing16,
                R.raw.ic_gaoqing17,
                R.raw.ic_gaoqing18,
                R.raw.ic_gaoqing18,
                R.raw.ic_gaoqing20,
                R.raw.ic_gaoqing21,
                R.raw.ic_gaoqing22,
                R.raw.ic_gaoqing23,
                R.raw.ic_gaoqing24,
                R.raw.ic_gaoqing25,
                R.raw.ic_gaoqing26,
                R.raw.ic_gaoqing27,
        });
        // First single-icon slot. It uses the first ad array; each later slot in the series uses
        // the next one.
        map.put(3, adId1);
        map.put(4, new int[]{
                R.raw.ic_jiansheng1,
                R.raw.ic_jiansheng2,
                R.raw.ic_jiansheng3,
                R.raw.ic_jiansheng4,
                R.raw.ic_jiansheng5,
                R.raw.ic_jiansheng6,
                R.raw.ic_jiansheng7,
                R.raw.ic_jiansheng8,
                R.raw.ic_jiansheng9,
                R.raw.ic_jiansheng10,
                R.raw.ic_jiansheng11,
                R.raw.ic_jiansheng12,
                R.raw.ic_jiansheng13,
                R.raw.ic_jiansheng14,
                R.raw.ic_jiansheng15,
                R.raw.ic_jiansheng16,
                R.raw.ic_jiansheng17,
                R.raw.ic_jiansheng18,
                R.raw.ic_jiansheng19,
                R.raw.ic_jiansheng20,
                R.raw.ic_jiansheng21,
                R.raw.ic_jiansheng22,
                R.raw.ic_jiansheng23,
                R.raw.ic_jiansheng24,
                R.raw.ic_jiansheng25,
                R.raw.ic_jiansheng26,
                R.raw.ic_jiansheng27,
        });
        map.put(5, new int[]{
                R.raw.ic_meishaonv1,
                R.raw.ic_meishaonv2,
                R.raw.ic_meishaonv3,
                R.raw.ic_meishaonv4,
                R.raw.ic_meishaonv5,
                R.raw.ic_meishaonv6,
                R.raw.ic_meishaonv7,
                R.raw.ic_meishaonv8,
                R.raw.ic_meishaonv9,
                R.raw.ic_meishaonv10,
                R.raw.ic_meishaonv11,
                R.raw.ic_meishaonv12,
                R.raw.ic_meishaonv13,
                R.raw.ic_meishaonv14,
                R.raw.ic_meishaonv15,
                R.raw.ic_meishaonv16,
                R.raw.ic_meishaonv17,
                R.raw.ic_meishaonv18,
                R.raw.ic_meishaonv19,
                R.raw.ic_meishaonv20,
                R.raw.ic_meishaonv21,
                R.raw.ic_meishaonv22,
                R.raw.ic_meishaonv23,
                R.raw.ic_meishaonv24,
                R.raw.ic_meishaonv25,
                R.raw.ic_meishaonv26,
        });
        map.put(6, adId2);
        map.put(7, new int[]{
                R.raw.ic_erciyuan1,
                R.raw.ic_erciyuan2,
                R.raw.ic_erciyuan3,
                R.raw.ic_erciyuan4,
                R.raw.ic_erciyuan5,
                R.raw.ic_erciyuan6,
                R.raw.ic_erciyuan7,
                R.raw.ic_erciyuan8,
                R.raw.ic_erciyuan9,
                R.raw.ic_erciyuan10,
                R.raw.ic_erciyuan11,
                R.raw.ic_erciyuan12,
                R.raw.ic_erciyuan13,
                R.raw.ic_erciyuan14,
                R.raw.ic_erciyuan15,
                R.raw.ic_erciyuan16,
                R.raw.ic_erciyuan17,
                R.raw.ic_erciyuan18,
                R.raw.ic_erciyuan19,
                R.raw.ic_erciyuan20,
                R.raw.ic_erciyuan21,
                R.raw.ic_erciyuan22,
                R.raw.ic_erciyuan23,
                R.raw.ic_erciyuan24,
                R.raw.ic_erciyuan25,
                R.raw.ic_erciyuan1,
                R.raw.ic_erciyuan26,
                R.raw.ic_erciyuan27,
                R.raw.ic_erciyuan28,
                R.raw.ic_erciyuan29,
                R.raw.ic_erciyuan30,
        });
        map.put(8, new int[]{
                R.raw.ic_haokan1,
                R.raw.ic_haokan2,
                R.raw.ic_haokan3,
                R.raw.ic_haokan4,
                R.raw.ic_haokan5,
                R.raw.ic_haokan6,
                R.raw.ic_haokan7,
                R.raw.ic_haokan8,
                R.raw.ic_haokan9,
                R.raw.ic_haokan10,
                R.raw.ic_haokan11,
                R.raw.ic_haokan12,
                R.raw.ic_haokan13,
                R.raw.ic_haokan14,
                R.raw.ic_haokan15,
                R.raw.ic_haokan16,
                R.raw.ic_haokan17,
                R.raw.ic_haokan18,
                R.raw.ic_haokan19,
                R.raw.ic_haokan20,
                R.raw.ic_haokan21,
        });
        map.put(9, adId3);
        map.put(10, new int[]{
                R.raw.ic_siwa1,
                R.raw.ic_siwa2,
                R.raw.ic_siwa3,
                R.raw.ic_siwa4,
                R.raw.ic_siwa5,
                R.raw.ic_siwa6,
                R.raw.ic_siwa7,
                R.raw.ic_siwa8,
                R.raw.ic_siwa9,
                R.raw.ic_siwa10,
                R.raw.ic_siwa11,
                R.raw.ic_siwa12,
                R.raw.ic_siwa13,
                R.raw.ic_siwa14,
                R.raw.ic_siwa15,
                R.raw.ic_siwa16,
        });

        map.put(11, new int[]{
                R.raw.ic_biaoqing1,
                R.raw.ic_biaoqing2,
                R.raw.ic_biaoqing3,
                R.raw.ic_biaoqing4,
                R.raw.ic_biaoqing5,
                R.raw.ic_biaoqing6,
                R.raw.ic_biaoqing7,
                R.raw.ic_biaoqing8,
                R.raw.ic_biaoqing9,
                R.raw.ic_biaoqing10,
                R.raw.ic_biaoqing11,
                R.raw.ic_biaoqing12,
                R.raw.ic_biaoqing13,
                R.raw.ic_biaoqing14,
                R.raw.ic_biaoqing15,
                R.raw.ic_biaoqing16,
                R.raw.ic_biaoqing17,
                R.raw.ic_biaoqing18,
                R.raw.ic_biaoqing19,
                R.raw.ic_biaoqing20,
                R.raw.ic_biaoqing21,
                R.raw.ic_biaoqing22,
                R.raw.ic_biaoqing23,
                R.raw.ic_biaoqing24,
                R.raw.ic_biaoqing25,
                R.raw.ic_biaoqing26,
                R.raw.ic_biaoqing27,
                R.raw.ic_biaoqing28,
                R.raw.ic_biaoqing29,
                R.raw.ic_biaoqing30,
                R.raw.ic_biaoqing31,
                R.raw.ic_biaoqing32,
                R.raw.ic_biaoqing33,
                R.raw.ic_biaoqing34,
                R.raw.ic_biaoqing35,
                R.raw.ic_biaoqing36,
                R.raw.ic_biaoqing37,
                R.raw.ic_biaoqing38,
                R.raw.ic_biaoqing39,
        });
        map.put(12, adId4);
        map.put(13, new int[]{
                R.raw.ic_jeijie1,
                R.raw.ic_jeijie2,
                R.raw.ic_jeijie3,
                R.raw.ic_jeijie4,
                R.raw.ic_jeijie5,
                R.raw.ic_jeijie6,
                R.raw.ic_jeijie7,
                R.raw.ic_jeijie8,
                R.raw.ic_jeijie9,
                R.raw.ic_jeijie10,
                R.raw.ic_jeijie11,
                R.raw.ic_jeijie12,
                R.raw.ic_jeijie13,
                R.raw.ic_jeijie14,
                R.raw.ic_jeijie15,
                R.raw.ic_jeijie16,
                R.raw.ic_jeijie17,
                R.raw.ic_jeijie18,
                R.raw.ic_jeijie19,
                R.raw.ic_jeijie20,
        });
        map.put(14, new int[]{
                R.raw.ic_bijini1,
                R.raw.ic_bijini2,
                R.raw.ic_bijini3,
                R.raw.ic_bijini4,
                R.raw.ic_bijini5,
                R.raw.ic_bijini6,
                R.raw.ic_bijini7,
                R.raw.ic_bijini8,
                R.raw.ic_bijini9,
                R.raw.ic_bijini10,
                R.raw.ic_bijini11,
                R.raw.ic_bijini12,
                R.raw.ic_bijini13,
                R.raw.ic_bijini14,
                R.raw.ic_bijini15,
                R.raw.ic_bijini16,
                R.raw.ic_bijini17,
                R.raw.ic_bijini18,
                R.raw.ic_bijini19,
                R.raw.ic_bijini20,
                R.raw.ic_bijini21,
                R.raw.ic_bijini22,
                R.raw.ic_bijini23,
                R.raw.ic_bijini24,
                R.raw.ic_bijini25,
                R.raw.ic_bijini26,
        });
        map.put(15, adId5);
        // Key 16 matches entries 28 to 57 of getHdIconIds, in the same order.
        map.put(16, new int[]{
                R.raw.ic_nansheng1,
                R.raw.ic_nansheng2,
                R.raw.ic_nansheng3,
                R.raw.ic_nansheng4,
                R.raw.ic_nansheng5,
                R.raw.ic_nansheng6,
                R.raw.ic_nansheng7,
                R.raw.ic_nansheng8,
                R.raw.ic_nansheng9,
                R.raw.ic_nansheng10,
                R.raw.ic_nansheng11,
                R.raw.ic_nansheng12,
                R.raw.ic_nansheng13,
                R.raw.ic_nansheng14,
                R.raw.ic_nansheng15,
                R.raw.ic_nansheng16,
                R.raw.ic_nansheng17,
                R.raw.ic_nansheng18,
                R.raw.ic_nansheng19,
                R.raw.ic_nansheng20,
                R.raw.ic_nansheng21,
                R.raw.ic_nansheng22,
                R.raw.ic_nansheng23,
                R.raw.ic_nansheng24,
                R.raw.ic_nansheng25,
                R.raw.ic_nansheng26,
                R.raw.ic_nansheng27,
                R.raw.ic_nansheng28,
                R.raw.ic_nansheng29,
                R.raw.ic_nansheng30,
        });
        map.put(17, new int[]{
                R.raw.ic_ins1,
                R.raw.ic_ins2,
                R.raw.ic_ins3,
                R.raw.ic_ins4,
                R.raw.ic_ins5,
                R.raw.ic_ins6,
                R.raw.ic_ins7,
                R.raw.ic_ins8,
                R.raw.ic_ins9,
                R.raw.ic_ins10,
                R.raw.ic_ins11,
                R.raw.ic_ins12,
                R.raw.ic_ins13,
                R.raw.ic_ins14,
                R.raw.ic_ins15,
                R.raw.ic_ins16,
                R.raw.ic_ins17,
                R.raw.ic_ins18,
                R.raw.ic_ins19,
                R.raw.ic_ins20,
                R.raw.ic_ins21,
                R.raw.ic_ins22,
                R.raw.ic_ins23,
        });
        map.put(18, adId6);
        map.put(19, new int[]{
                R.raw.ic_qingchun1,
                R.raw.ic_qingchun2,
                R.raw.ic_qingchun3,
                R.raw.ic_qingchun4,
                R.raw.ic_qingchun5,
                R.raw.ic_qingchun6,
                R.raw.ic_qingchun7,
                R.raw.ic_qingchun8,
                R.raw.ic_qingchun9,
                R.raw.ic_qingchun10,
                R.raw.ic_qingchun11,
                R.raw.ic_qingchun12,
                R.raw.ic_qingchun13,
                R.raw.ic_qingchun14,
                R.raw.ic_qingchun15,
                R.raw.ic_qingchun16,
                R.raw.ic_qingchun17,
                R.raw.ic_qingchun18,
                R.raw.ic_qingchun19,
                R.raw.ic_qingchun20,
                R.raw.ic_qingchun21,
                R.raw.ic_qingchun22,
        });
        // Key 20 matches the final 32 entries of getHdIconIds.
        map.put(20, new int[]{
                R.raw.ic_qinglv1,
                R.raw.ic_qinglv2,
                R.raw.ic_qinglv3,
                R.raw.ic_qinglv4,
                R.raw.ic_qinglv5,
                R.raw.ic_qinglv6,
                R.raw.ic_qinglv7,
                R.raw.ic_qinglv8,
                R.raw.ic_qinglv9,
                R.raw.ic_qinglv10,
                R.raw.ic_qinglv11,
                R.raw.ic_qinglv12,
                R.raw.ic_qinglv13,
                R.raw.ic_qinglv14,
                R.raw.ic_qinglv15,
                R.raw.ic_qinglv16,
                R.raw.ic_qinglv17,
                R.raw.ic_qinglv18,
                R.raw.ic_qinglv19,
                R.raw.ic_qinglv20,
                R.raw.ic_qinglv21,
                R.raw.ic_qinglv22,
                R.raw.ic_qinglv23,
                R.raw.ic_qinglv24,
                R.raw.ic_qinglv25,
                R.raw.ic_qinglv26,
                R.raw.ic_qinglv27,
                R.raw.ic_qinglv28,
                R.raw.ic_qinglv29,
                R.raw.ic_qinglv30,
                R.raw.ic_qinglv31,
                R.raw.ic_qinglv32,
        });
        map.put(21, adId7);
        // Key 22 is the longest list in the map, with 34 ids.
        map.put(22, new int[]{
                R.raw.ic_shuiyi1,
                R.raw.ic_shuiyi2,
                R.raw.ic_shuiyi3,
                R.raw.ic_shuiyi4,
                R.raw.ic_shuiyi5,
                R.raw.ic_shuiyi6,
                R.raw.ic_shuiyi7,
                R.raw.ic_shuiyi8,
                R.raw.ic_shuiyi9,
                R.raw.ic_shuiyi10,
                R.raw.ic_shuiyi11,
                R.raw.ic_shuiyi12,
                R.raw.ic_shuiyi13,
                R.raw.ic_shuiyi14,
                R.raw.ic_shuiyi15,
                R.raw.ic_shuiyi16,
                R.raw.ic_shuiyi17,
                R.raw.ic_shuiyi18,
                R.raw.ic_shuiyi19,
                R.raw.ic_shuiyi20,
                R.raw.ic_shuiyi21,
                R.raw.ic_shuiyi22,
                R.raw.ic_shuiyi23,
                R.raw.ic_shuiyi24,
                R.raw.ic_shuiyi25,
                R.raw.ic_shuiyi26,
                R.raw.ic_shuiyi27,
                R.raw.ic_shuiyi28,
                R.raw.ic_shuiyi29,
                R.raw.ic_shuiyi30,
                R.raw.ic_shuiyi31,
                R.raw.ic_shuiyi32,
                R.raw.ic_shuiyi33,
                R.raw.ic_shuiyi34,
        });
        map.put(23, new int[]{
                R.raw.ic_yongzhuang1,
                R.raw.ic_yongzhuang2,
                R.raw.ic_yongzhuang3,
                R.raw.ic_yongzhuang4,
                R.raw.ic_yongzhuang5,
                R.raw.ic_yongzhuang6,
                R.raw.ic_yongzhuang7,
                R.raw.ic_yongzhuang8,
                R.raw.ic_yongzhuang9,
                R.raw.ic_yongzhuang10,
                R.raw.ic_yongzhuang11,
                R.raw.ic_yongzhuang12,
                R.raw.ic_yongzhuang13,
                R.raw.ic_yongzhuang14,
                R.raw.ic_yongzhuang15,
                R.raw.ic_yongzhuang16,
                R.raw.ic_yongzhuang17,
                R.raw.ic_yongzhuang18,
                R.raw.ic_yongzhuang18,
                R.raw.ic_yongzhuang20,
                R.raw.ic_yongzhuang21,
                R.raw.ic_yongzhuang2,
                R.raw.ic_yongzhuang23,
                R.raw.ic_yongzhuang24,
                R.raw.ic_yongzhuang25,
                R.raw.ic_yongzhuang26,
                R.raw.ic_yongzhuang27,
                R.raw.ic_yongzhuang28,
        });
        map.put(24, new int[]{
                R.raw.ic_cos1,
                R.raw.ic_cos2,
                R.raw.ic_cos3,
                R.raw.ic_cos4,
                R.raw.ic_cos5,
                R.raw.ic_cos6,
                R.raw.ic_cos7,
                R.raw.ic_cos8,
                R.raw.ic_cos9,
                R.raw.ic_cos10,
                R.raw.ic_cos11,
                R.raw.ic_cos12,
                R.raw.ic_cos13,
                R.raw.ic_cos14,
                R.raw.ic_cos15,
                R.raw.ic_cos16,
                R.raw.ic_cos17,
                R.raw.ic_cos18,
                R.raw.ic_cos19,
                R.raw.ic_cos20,
        });
        // The map now holds 24 entries and is not cached, so every caller pays the cost of
        // building it again.
        return map;
    }

    /**
     * Tries three checks in order and answers true at the first that passes: the review-state
     * flag, the stored "isVip" flag, then whether the stored expiry date has not yet passed.
     */
    public static boolean isVipValid() {
        // Checked before any stored value is read. While BFYMethod.isReviewState() is true, the
        // answer is always true, whatever setVip or setExpireDate stored.
        if (BFYMethod.isReviewState()) {
            return true;
        }
        // Set through setVip. A true value makes the expiry date irrelevant; false is the default
        // when nothing was stored.
        if (SPUtils.getInstance().getBoolean("isVip", false)) {
            return true;
        }
        // Today is formatted with the same pattern compareDates parses, so both sides are compared
        // at day precision and any time of day is dropped.
        String currentDate = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy.MM.dd");
        String expireData = AppUtils.getExpireDate();
        int compareDays = AppUtils.compareDates(currentDate, expireData);
        // A result of 3 (today before expiry) or 2 (today equal to expiry) passes, so validity
        // runs through the expiry day itself. A result of 1 (expired) or 0 (missing or unparsable
        // expiry) fails. For example, an expiry stored as addDaysToDate(today, 3) stays valid for
        // four calendar days, today included.
        return compareDays == 3 || compareDays == 2;
    }

    /**
     * The empty-string default means equals runs on a non-null string. Only a value exactly equal
     * to "A", case included, answers true.
     */
    public static boolean isAdVersionA() {
        return BFYConfig.getOtherParamsForKey("adVersion", "").equals("A");
    }


    /**
     * Callers must pass a "yyyy.MM.dd" string, such as one from addDaysToDate. Otherwise
     * compareDates returns 0 and the expiry check in isVipValid fails.
     */
    public static void setExpireDate(String date) {
        SPUtils.getInstance().put("expire_date", date);
    }

    /**
     * A stored true makes isVipValid succeed without looking at the expiry date. Storing false
     * only removes that shortcut, and the date check still applies.
     */
    public static void setVip(boolean b) {
        SPUtils.getInstance().put("isVip", b);
    }

    /**
     * 分享视频
     *
     * @param path 视频路径
     */
    public static void shareVideo(Context context, String path) {
        // Builds a single-item send intent that carries both a promotional text and the video
        // itself, so receiving apps can use either one.
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The library's AppUtils is named in full because the simple name AppUtils here means this
        // class, which has no getAppName method.
        intent.putExtra(Intent.EXTRA_TEXT, "我正在使用" + com.blankj.utilcode.util.AppUtils.getAppName() + "，快来试试吧！https://m.sample.example");
        intent.putExtra(Intent.EXTRA_STREAM, UriUtils.file2Uri(new File(path)));
        intent.setType("video/*");
        // Wrapping the intent in a chooser with an empty title shows the app picker every time,
        // instead of reusing a default handler.
        context.startActivity(Intent.createChooser(intent, ""));
    }

    /**
     * 显示开启权限弹窗
     */
    public static void showOpenPermissionDialog(Context context) {
        // Both dialogs in this class are built the same way: a layout resource, both cancel paths
        // turned off, and a tinted background colour. Each closes only through its single button.
        AnyLayer dialog = AnyLayer.with(context);
        dialog.contentView(R.layout.dialog_open_permission);
        // With outside taps and the back key both disabled, the tvOpenNow button is the only way
        // to close this dialog.
        dialog.cancelableOnTouchOutside(false);
        dialog.cancelableOnClickKeyBack(false);
        dialog.backgroundColorInt(ContextCompat.getColor(context, R.color.bg_90000));

        // onClickToDismiss closes the dialog before this handler runs, so the settings screen
        // opens with the dialog already gone.
        dialog.onClickToDismiss(R.id.tvOpenNow, (d, view) -> {
            Intent intent = new Intent();
            // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when the given context is not
            // an Activity, such as an application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // A "package" scheme Uri holding this app's own package name makes
            // ACTION_APPLICATION_DETAILS_SETTINGS open this app's details page, where permissions
            // can be granted.
            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
            intent.setData(uri);
            context.startActivity(intent);
        });

        dialog.show();
    }

    /**
     * 会员弹窗
     */
    public static void showVipDialog(Activity context, UseCallback callback) {
        // Same modal setup as showOpenPermissionDialog, but with the VIP layout. It takes an
        // Activity rather than a plain Context.
        AnyLayer dialog = AnyLayer.with(context);
        dialog.contentView(R.layout.dialog_vip_pro);
        dialog.cancelableOnTouchOutside(false);
        dialog.cancelableOnClickKeyBack(false);
        dialog.backgroundColorInt(ContextCompat.getColor(context, R.color.bg_90000));

        // Tapping tvUseNow dismisses the dialog and then notifies the caller. A null callback is
        // allowed, in which case the tap only closes the dialog.
        dialog.onClickToDismiss(R.id.tvUseNow, (d, view) -> {
            if (callback != null) {
                callback.onUse();
            }
        });

        dialog.show();
    }

    /**
     * 判断日期
     *
     * @param DATE1
     * @param DATE2
     * @return 0 输入时间异常
     * 1 date1大于date2
     * 2 date1等于date2
     * 3 date1小于date2
     */
    public static int compareDates(String DATE1, String DATE2) {
        // A new formatter is created on every call, so concurrent calls share no SimpleDateFormat.
        // Default lenient parsing rolls out-of-range fields into the next month or year rather
        // than rejecting them.
        SimpleDateFormat df = new SimpleDateFormat("yyyy.MM.dd");
        try {
            Date dt1 = df.parse(DATE1);
            Date dt2 = df.parse(DATE2);
            // These null checks rarely fire, because parse(String) reports bad text by throwing.
            // Unparsable text, and null arguments, end up in the catch block instead and also
            // produce 0.
            if (dt1 == null) {
                return 0;
            }
            if (dt2 == null) {
                return 0;
            }
            // Compares the epoch milliseconds of the two dates, each at midnight of its day. For
            // example, DATE1 one day before DATE2 means dt2's time is larger, so the result is 3;
            // isVipValid depends on this ordering of the codes.
            if (dt2.getTime() < dt1.getTime()) {
                return 1;
            } else if (dt2.getTime() == dt1.getTime()) {
                return 2;
            } else {
                return 3;
            }
        } catch (Exception exception) {
            // Every parse problem is logged here and swallowed, so callers see only the code 0 and
            // never an exception.
            exception.printStackTrace();
        }
        return 0;
    }

    /**
     * 刷新媒体库
     */
    public static void scanMediaFile(Context context, File file) {
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanIntent.setData(Uri.fromFile(file));
        context.sendBroadcast(scanIntent);
    }

    /**
     * Single-method callback that showVipDialog invokes when the user taps tvUseNow.
     */
    public interface UseCallback {
        void onUse();
    }

    /**
     * Returns a fixed JSON object literal with the two keys gdt_id and tt_id; every call returns
     * the same text, and nothing is read from storage.
     */
    public static String getAdIdsJson() {
        return "{\"gdt_id\":\"YOUR_GDT_APP_ID\",\"tt_id\":\"YOUR_TT_APP_ID\"}";
    }
}
