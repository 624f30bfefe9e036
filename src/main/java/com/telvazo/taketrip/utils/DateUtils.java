/*
 * Converts between Unix timestamps, Date objects and text using SimpleDateFormat with
 * Locale.CHINA. Several methods store a fresh formatter in the shared static sf field on each
 * call, while others build a local one.
 */
package com.telvazo.taketrip.utils;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    private static SimpleDateFormat sf = null;


    /**
     * 时间戳转指定格式的字符串
     */
    public static String stampToString(String s, String format) {
        String res;
        long lt;
        // A 10-character string is taken as seconds and gets three zeros appended to become
        // milliseconds, and a 13-character string is taken as milliseconds. Any other length
        // returns the error text instead of throwing, though non-digit characters still make
        // parseLong throw.
        if (s.length() == 10) {
            lt = Long.parseLong(s + "000");
        } else if (s.length() == 13){
            lt = Long.parseLong(s);
        } else {
            return "获取时间错误";
        }
        Date date = new Date(lt);
        sf = new SimpleDateFormat(format, Locale.CHINA);
        res = sf.format(date);
        return res;
    }

    /**
     * date日期转字符串
     */
    public static String dateToString(Date date, String format) {
        if (format == null) {
            format = "yyyy-MM-dd";
        }
        sf = new SimpleDateFormat(format, Locale.CHINA);
        return sf.format(date);
    }

    /**
     * 日期字符串转date对象
     */
    @SuppressLint("SimpleDateFormat")
    public static Date stringToDate(String dateString) {
        // Any parse failure, including a null or wrongly shaped string, returns null instead of
        // throwing.
        sf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            return sf.parse(dateString);
        } catch (Exception e) {
            return null;
        }
    }


    public static String shortStampToString(long stamp) {
        String res;
        Date date = new Date(stamp * 1000);
        sf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        res = sf.format(date);
        return res;
    }

    /**
     * 秒级时间戳转为日期和时间，如 "2024-05-01 08:30"
     */
    public static String shortStampToTimeString(long stamp) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(stamp * 1000));
    }

    /**
     * 毫秒级时间戳转为日期，如 "2024-05-01"
     */
    public static String longStampToString(long stamp) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(stamp));
    }

    /**
     * 星期几，参数为 Calendar.DAY_OF_WEEK（1 为周日）
     */
    public static String getWeekDay(int dayOfWeek) {
        String[] weeks = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        // Values 1 to 7 map to Sunday through Saturday, and 8 wraps back to Sunday. A value of 0
        // or less gives a negative index and throws.
        return weeks[(dayOfWeek - 1) % 7];
    }


}
