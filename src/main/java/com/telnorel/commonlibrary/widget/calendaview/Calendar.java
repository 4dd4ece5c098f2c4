/*
 * Holds one date as three final ints, year, month and day, set only by the constructor, so an
 * instance never changes after it is made.
 */
package com.telnorel.commonlibrary.widget.calendaview;

import java.io.Serializable;

/**
 * One day of the calendar view (month 1-12).
 */
public class Calendar implements Serializable {
    private final int year;
    private final int month;
    private final int day;

    public Calendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
