package com.seltera.sunmesing.utils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 时间工具: 服务器的时间是 "yyyy-MM-dd HH:mm:ss" 或 "yyyy-MM-ddTHH:mm:ss" (可带毫秒), 也接受
 * "yyyy/MM/dd HH:mm:ss"、只到分钟和只有日期的写法。
 */
public class DayUtils {

    private static final String FORMAT_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String FORMAT_DAY = "yyyy-MM-dd";

    /** 能识别的写法, 依次尝试 ('T' 和 '/' 先换成空格和 '-') */
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    /**
     * 友好时间: 一分钟内 "刚刚", 一小时内 "x分钟前", 当天 "x小时前", 前一天 "昨天", 前两天 "前天",
     * 十天内 "x天前", 更早显示日期 "yyyy-MM-dd"。比现在还晚的时间 (手机时钟偏差) 也算 "刚刚"。
     * 认不出的时间原样返回, null 返回 ""。
     */
    public static String friendly_time(String sdate) {
        if (sdate == null) {
            return "";
        }
        Date time = parse(sdate);
        if (time == null) {
            return sdate;
        }
        long now = System.currentTimeMillis();
        long diff = now - time.getTime();
        if (diff < 60 * 1000L) {
            return "刚刚";
        }
        if (diff < 60 * 60 * 1000L) {
            return diff / (60 * 1000L) + "分钟前";
        }
        // Counted by calendar date, so 22:00 yesterday seen at 08:00 today gives "昨天", not
        // "10小时前".
        int days = daysBetween(time, new Date(now));
        if (days == 0) {
            // Same day and at least an hour ago; hours round down, so 150 minutes gives "2小时前".
            return diff / (60 * 60 * 1000L) + "小时前";
        } else if (days == 1) {
            return "昨天";
        } else if (days == 2) {
            return "前天";
        } else if (days <= 10) {
            return days + "天前";
        }
        return new SimpleDateFormat(FORMAT_DAY, Locale.CHINA).format(time);
    }

    /** 现在的时间, "yyyy-MM-dd HH:mm:ss" */
    public static String getNowTime() {
        return new SimpleDateFormat(FORMAT_TIME, Locale.CHINA).format(new Date());
    }

    /**
     * endTime 比 startTime 晚多少秒 (早则为负); 任一时间认不出时返回 0。
     */
    public static long getTimeDifference2(String startTime, String endTime) {
        Date start = parse(startTime);
        Date end = parse(endTime);
        if (start == null || end == null) {
            return 0;
        }
        return (end.getTime() - start.getTime()) / 1000L;
    }

    /**
     * 记录时间相对手术日期的说法: 手术之前 "术前", 手术当天 "当天", 之后 "术后第N天" (按日历天数)。
     * 任一日期认不出时返回记录日期本身 (为 null 时返回 "")。
     */
    public static String getTimeDifference3(String recordDate, String operationDate) {
        Date record = parse(recordDate);
        Date operation = parse(operationDate);
        if (record == null || operation == null) {
            return recordDate == null ? "" : recordDate;
        }
        // Calendar days, so a record at 00:30 after a 23:00 operation the day before is "术后第1天".
        int days = daysBetween(operation, record);
        if (days < 0) {
            return "术前";
        } else if (days == 0) {
            return "当天";
        }
        return "术后第" + days + "天";
    }

    /**
     * 时间转成毫秒时间戳的文本; 认不出时返回 "0"。
     */
    public static String dateToStamp(String s) {
        Date date = parse(s);
        return date == null ? "0" : String.valueOf(date.getTime());
    }

    /** 从 from 到 to 跨过的日历天数 (to 在前则为负) */
    private static int daysBetween(Date from, Date to) {
        return (int) (dayNumber(to) - dayNumber(from));
    }

    /** 本地日历上的日期 (年月日) 换成从 1970-01-01 起的天数 */
    private static long dayNumber(Date date) {
        // The local year, month and day are rebuilt as UTC midnight so dividing by a day's
        // milliseconds is exact, even on days with a daylight-saving shift.
        Calendar local = Calendar.getInstance();
        local.setTime(date);
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH));
        return utc.getTimeInMillis() / (24 * 60 * 60 * 1000L);
    }

    private static Date parse(String s) {
        if (s == null) {
            return null;
        }
        // ISO 'T' and slash dates are folded into the one dash-and-space form the patterns expect.
        String text = s.trim().replace('T', ' ').replace('/', '-');
        int dot = text.indexOf('.');
        if (dot > 0) {
            // 去掉毫秒 (和后面的时区), 按秒计
            text = text.substring(0, dot);
        }
        for (String pattern : PATTERNS) {
            // A new format each time, because SimpleDateFormat is not thread-safe.
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            // Strict parsing rejects values like month 13 instead of rolling them into the next
            // year.
            format.setLenient(false);
            ParsePosition position = new ParsePosition(0);
            Date date = format.parse(text, position);
            // The whole text must be consumed: "2020-01-02 03:04" matches "yyyy-MM-dd" only as a
            // prefix, and the index check rejects that.
            if (date != null && position.getIndex() == text.length()) {
                return date;
            }
        }
        return null;
    }
}
