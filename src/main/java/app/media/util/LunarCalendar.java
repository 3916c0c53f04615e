/*
 * Converts Gregorian dates to Chinese lunar dates and back, and finds the days of the 24 solar
 * terms. Month lengths and leap months come from lunarInfo, one packed entry per lunar year from
 * 1900. All day counting starts at Gregorian 1900-01-31, which toLunarDate maps to lunar 1900,
 * month 1, day 1. toLunarDate leaves leapMonth and isLeap on the instance for getLunarDateText to
 * read, so conversions on one instance overwrite each other's flags.
 */
package app.media.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class LunarCalendar {

    /**
     * 传回农历 y年的总天数
     */
    public int getYearDays(int y) {
        // Starts at 348, which is twelve 29-day months, and adds one for each set bit from 0x8000
        // down to 0x10. These are the twelve month bits that getMonthDays tests.
        int i, sum = 348;
        for (i = 0x8000; i > 0x8; i >>= 1) {
            if ((lunarInfo[y - 1900] & i) != 0)
                sum += 1;
        }
        return (sum + getLeapMonthDays(y));
    }

    /**
     * 传回农历 y年闰月的天数
     */
    public int getLeapMonthDays(int y) {
        if (getLeapMonth(y) != 0) {
            // The leap month's length comes from the low four bits of the following year's entry,
            // so y + 1 must also be inside lunarInfo.
            if ((lunarInfo[y - 1899] & 0xf) != 0)
                return 30;
            else return 29;
        } else
            return 0;
    }

    /**
     * 传回农历 y年m月的总天数
     */
    public int getMonthDays(int y, int m) {
        // Month m is tested at bit 0x10000 >> m, so month 1 is 0x8000 and month 12 is 0x10.
        if ((lunarInfo[y - 1900] & (0x10000 >> m)) == 0)
            return 29;
        else
            return 30;
    }

    /**
     * 传回农历 y年闰哪个月 1-12 , 没闰传回 0
     */
    public int getLeapMonth(int y) {
        int month = (int) (lunarInfo[y - 1900] & 0xf);
        // The low four bits name the leap month; both 0 and 15 mean the year has none.
        return (month == 15 ? 0 : month);
    }

    public static final String[] monthNames = {"正", "二", "三", "四", "五", "六", "七", "八",
            "九", "十", "冬", "腊"};

    public int leapMonth = 0; // 闰哪个月
    public static final long[] lunarInfo = new long[]{19416L, 19168L, 42352L, 21717L, 53856L, 55632L, 21844L,
            22191L, 39632L, 21970L, 19168L, 42422L, 42192L, 53840L, 53845L, 46415L, 54944L, 44450L, 38320L, 18807L,
            18815L, 42160L, 46261L, 27216L, 27968L, 43860L, 11119L, 38256L, 21234L, 18800L, 25958L, 54432L, 59984L,
            27285L, 23263L, 11104L, 34531L, 37615L, 51415L, 51551L, 54432L, 55462L, 46431L, 22176L, 42420L, 9695L,
            37584L, 53938L, 43344L, 46423L, 27808L, 46416L, 21333L, 19887L, 42416L, 17779L, 21183L, 43432L, 59728L,
            27296L, 44710L, 43856L, 19296L, 43748L, 42352L, 21088L, 62051L, 55632L, 23383L, 22176L, 38608L, 19925L,
            19152L, 42192L, 54484L, 53840L, 54616L, 46400L, 46752L, 38310L, 38335L, 18864L, 43380L, 42160L, 45690L,
            27216L, 27968L, 44870L, 43872L, 38256L, 19189L, 18800L, 25776L, 29859L, 59984L, 27480L, 23232L, 43872L,
            38613L, 37600L, 51552L, 55636L, 54432L, 55888L, 30034L, 22176L, 43959L, 9680L, 37584L, 51893L, 43344L,
            46240L, 47780L, 44368L, 21977L, 19360L, 42416L, 20854L, 21183L, 43312L, 31060L, 27296L, 44368L, 23378L,
            19296L, 42726L, 42208L, 53856L, 60005L, 54576L, 23200L, 30371L, 38608L, 19195L, 19152L, 42192L, 53430L,
            53855L, 54560L, 56645L, 46496L, 22224L, 21938L, 18864L, 42359L, 42160L, 43600L, 45653L, 27951L, 44448L,
            19299L, 37759L, 18936L, 18800L, 25776L, 26790L, 59999L, 27424L, 42692L, 43759L, 37600L, 53987L, 51552L,
            54615L, 54432L, 55888L, 23893L, 22176L, 42704L, 21972L, 21200L, 43448L, 43344L, 46240L, 46758L, 44368L,
            21920L, 43940L, 42416L, 21168L, 45683L, 26928L, 29495L, 27296L, 44368L, 19285L, 19311L, 42352L, 21732L,
            53856L, 59752L, 54560L, 55968L, 27302L, 22239L, 19168L, 43476L, 42192L, 53584L, 62034L, 54560L};

    // ====== 传回公历 y年 m月 d日的节气名称
    public String getSolarTermName(int y, int m, int d){
        int ld = toLunarDate(y, m, d);
        int ln = ld / 10000;
        int lm = (ld % 10000) / 100;
        int term = this.getTermDays(y, m);
        // Gregorian month m holds solar terms (m - 1) * 2 and (m - 1) * 2 + 1. A matching day
        // returns that name prefixed with a dot; any other day returns an empty string.
        if (d == (term / 100))
            return "." + solarTerms[(m - 1) * 2];
        else if (d == (term % 100)) {
            return "." + solarTerms[(m - 1) * 2 + 1];
        } else {
            return "";
        }
    }

    /**
     * 取新历y年m月d日的农历日
     *
     * @return 农历日期, 年*10000+月*100+日
     */
    public int toLunarDate(int year, int month, int day) {
        int lldif = daysBetween(1900, 1, 31, year, month, day);
        // ====== 求算农历日期
        int tmp = 0;
        int lunarYear = 1900;
        while (lunarYear < 2100 && lldif > 0) {
            tmp = getYearDays(lunarYear);
            lldif -= tmp;
            lunarYear++;
        }

        // A negative remainder means the date lies inside the last year subtracted, so that year's
        // length is restored and the year is stepped back. A remainder of exactly zero means the
        // date is the first day of lunarYear.
        if (lldif < 0) {
            lldif += tmp;
            lunarYear--;
        }

        leapMonth = getLeapMonth(lunarYear);
        isLeap = false;

        int lunarMonth = 1;
        while (lunarMonth < 13 && lldif > 0) {
            // On reaching the month after the leap month, the counter steps back so the leap
            // month, which follows the regular month of the same number, is counted next with its
            // own length.
            if (leapMonth > 0 && lunarMonth == (leapMonth + 1) && isLeap == false) { // 闰月
                --lunarMonth;
                isLeap = true;
                tmp = getLeapMonthDays(lunarYear);
            } else {
                tmp = getMonthDays(lunarYear, lunarMonth);
            }

            // isLeap clears only on the pass after the leap month has been counted, so it stays
            // true while the leap month is the last month subtracted.
            if (isLeap == true && lunarMonth == (leapMonth + 1)) // 解除闰月
                isLeap = false;

            lldif -= tmp;
            lunarMonth++;
        }
        // Zero days left at leapMonth + 1 is a boundary case. After the leap month, the date
        // becomes the next regular month; after the regular month, it becomes the leap month with
        // the same number.
        if (lldif == 0 && leapMonth > 0 && lunarMonth == leapMonth + 1) {
            if (isLeap) {
                isLeap = false;
            } else {
                isLeap = true;
                --lunarMonth;
            }
        }
        // An overshoot means the date lies inside the last month subtracted, so that month's
        // length is restored and the month is stepped back. The days left, counted from 1, give
        // the day of the month.
        if (lldif < 0) {
            lldif += tmp;
            --lunarMonth;
        }
        int lunarDay = (int) lldif + 1;
        // For example, 1900-01-31 leaves lldif at 0, skips both loops and returns 19000101.
        int liDat=lunarYear*10000+lunarMonth*100+lunarDay;
        return liDat;
    }

    /**
     * Reset to false at the start of each toLunarDate call and set during its month walk, so it
     * reflects only the latest conversion.
     */
    public boolean isLeap;

    // ====== 返回两个公历日期相差的天数
    public int daysBetween(int y1, int m1, int d1, int y2, int m2, int d2) {
        Date date1 = null;
        Date date2 = null;
        try {
            date1 = dateFormat.parse(y1+"年"+m1+"月"+d1+"日");
            date2 = dateFormat.parse(y2+"年"+m2+"月"+d2+"日");
        } catch (ParseException ex) {
            ex.printStackTrace();

        }
        long t = date2.getTime() - date1.getTime();

        // Rounded to whole days, so a daylight-saving or zone offset change between the two dates
        // does not lose a day.
        return (int) Math.round(t / (24 * 60 * 60 * 1000d));
    }

    /**
     * 获取当月的 节气
     */

    public int getTermDays(int y, int m) {
        // Packs the two term days as first * 100 + second; for example, days 6 and 20 give 620.
        return (getTermDay(y, (m - 1) * 2)) * 100
                + getTermDay(y, (m - 1) * 2 + 1);
    }

    public static SimpleDateFormat dateFormat = new SimpleDateFormat(
            "yyyy年MM月dd日");

    public LunarCalendar() {

    }

    public Calendar getCalendarFor(int lunarYear, int lunarMonth,
                                   int lunarDay, boolean flag) {
        int i, offset = 0;
        // Counts days from lunar 1900, month 1, day 1. It adds whole years, then the regular
        // months before lunarMonth, then the leap month if it falls before lunarMonth.
        for (i = 1900; i < lunarYear; i++) {
            offset += getYearDays(i);
        }
        for (i = 1; i < lunarMonth; i++) {
            offset += getMonthDays(lunarYear, i);
        }
        if (getLeapMonth(lunarYear) != 0
                && lunarMonth > getLeapMonth(lunarYear)) {
            offset += getLeapMonthDays(lunarYear);
        }
        // flag adds the regular month of the same number, so flag true with lunarMonth equal to
        // the leap month selects the leap month that follows it.
        if (flag)
            offset += getMonthDays(lunarYear, lunarMonth);

        offset += lunarDay - 1;

        // The offset is added to Gregorian 1900-01-31; for example, lunar 1900, month 1, day 1
        // with flag false returns that date. Fields not set here, such as the time of day, keep
        // the current time's values.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, 1900);
        calendar.set(Calendar.MONTH, 0);
        calendar.set(Calendar.DAY_OF_MONTH, 31);
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return calendar;
    }

    // ====== 将公历日期转换为农历月日文字

    public String getLunarDateText(int y0,int m0,int d0){
        int LunarDay = toLunarDate(y0,m0,d0);
        int y = LunarDay/10000;
        int m = LunarDay%10000/100;
        int d = LunarDay - y * 10000 - m * 100;
        StringBuilder sb = new StringBuilder();
        // toLunarDate leaves isLeap set when the date falls in the year's leap month.
        if (isLeap) {
            sb.append("闰");
        }
        sb.append(monthNames[(m - 1) % 12]).append("月");
        sb.append(toChineseDay(d));
        int td = getTermDay(y0,2);
        String solarTermName = getSolarTermName(y0, m0, d0);
        return sb.toString();
    }
    // ====== 中文日期
    public static String toChineseDay(int day) {
        String a = "初十廿卅";
        String n = "一二三四五六七八九十";

        String s;
        switch (day) {
            case 10:
                s = "初十";
                break;
            case 20:
                s = "二十";
                break;
            case 30:
                s = "三十";
                break;
            default:
                // The tens character comes from (day - 1) / 10 and the units from (day - 1) % 10;
                // for example, 21 gives indexes 2 and 0, which is 廿一. Days 20 and 30 are
                // special-cased because this rule would give 十十 and 廿十. day is expected to be 1 to
                // 30.
                s = a.substring((day - 1) / 10, (day - 1) / 10 + 1) + n.substring((day - 1) % 10, (day - 1) % 10 + 1);
                break;
        }
        return s;
    }
    /**
     * Per-term offsets in minutes, indexed like solarTerms; getTermDay multiplies them by 60000 to
     * get milliseconds.
     */
    private static final int[] tinfo = {0, 21208, 42467, 63836, 85337, 107014,
            128867, 150921, 173149, 195551, 218072, 240693, 263343, 285989,
            308563, 331033, 353350, 375494, 397447, 419210, 440795, 462224,
            483532, 504758};
    public static final String[] solarTerms = {"小寒", "大寒", "立春", "雨水",
            "惊蛰", "春分", "清明", "谷雨", "立夏", "小满", "芒种", "夏至", "小暑", "大暑", "立秋",
            "处暑", "白露", "秋分", "寒露", "霜降", "立冬", "小雪", "大雪", "冬至"};
    // 计算 y 年第 n 个节气所在的日
    public final int getTermDay(int y, int n) {
        Calendar cal = Calendar.getInstance();
        // Base moment is 1900-01-06 02:05 in the default time zone. Each year after 1900 adds a
        // fixed millisecond step and term n adds tinfo[n] minutes. The day of month of the
        // resulting moment is returned, so n must be 0 to 23.
        cal.set(1900, 0, 6, 2, 5, 0);
        long temp = cal.getTime().getTime();
        cal.setTime(new Date((long) ((31556925974.7 * (y - 1900) + tinfo[n]
                * 60000L) + temp)));
        return cal.get(Calendar.DATE);
    }

    // ====== 返回农历日期字串: 正月初一返回"农历X年", 其他初一返回月份, 否则返回日

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Reads the lunarYear, lunarMonth and lunarDay fields, which toLunarDate does not fill.
        // Before this is called they must hold a month of 1 to 12 and a day of 1 to 30.
        if ("正".equals(monthNames[(lunarMonth - 1) % 12])
                && "初一".equals(toChineseDay(lunarDay))) {
            sb.append("农历").append(lunarYear).append("年");
        } else {
            if ("初一".equals(toChineseDay(lunarDay))) {
                sb.append(monthNames[(lunarMonth - 1) % 12]).append("月");
            } else {
                sb.append(toChineseDay(lunarDay));
            }
        }
        return sb.toString();
    }

    public int lunarYear;
    public int lunarMonth;
    public int lunarDay;
}
