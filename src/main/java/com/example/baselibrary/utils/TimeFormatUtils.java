package com.example.baselibrary.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeFormatUtils {
    /**
     * Seconds as "mm:ss", e.g. 75 gives "01:15".
     */
    public static String getMusicPlayFormat(int seconds) {
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * The current time in the pattern.
     */
    public static String getNormalFormat(String pattern) {
        return getNormalFormatTime(new Date(), pattern);
    }

    public static String getNormalFormatTime(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Today, "yyyy-MM-dd".
     */
    public static String getNowDate() {
        return getNormalFormat("yyyy-MM-dd");
    }

    /**
     * Today, "yyyy-MM-dd" (first day the date picker offers).
     */
    public static String getY() {
        return getNowDate();
    }

    /**
     * The end of today, "yyyy-MM-dd 23:59".
     */
    public static String getNowDayNight() {
        return getNowDate() + " 23:59";
    }

    public static String getNowYear() {
        return String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
    }

    public static String getNowMonth() {
        return String.valueOf(Calendar.getInstance().get(Calendar.MONTH) + 1);
    }

    /**
     * Day of the month, two digits.
     */
    public static String getNowDay() {
        return getNormalFormat("dd");
    }

    /**
     * Milliseconds of date read in the pattern; 0 when it does not parse.
     */
    public static long transferStringDateToLong(String pattern, String date) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }
}
