package com.telnorel.commonlibrary.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Checks of user input and texts.
 */
public class VerificationUtil {
    /** A mainland mobile number: 11 digits, 1 then 3-9. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern LETTER = Pattern.compile("[a-zA-Z]");
    private static final Pattern DIGIT = Pattern.compile("\\d");
    /** An LRC time tag such as [00:12.34]. */
    private static final Pattern LRC_TIME = Pattern.compile("\\[\\d{1,2}:\\d{1,2}(\\.\\d{1,3})?]");

    public static boolean isMobile(String mobile) {
        return !TextUtils.isEmpty(mobile) && MOBILE.matcher(mobile).matches();
    }

    /**
     * True when the text holds at least one letter and at least one digit.
     */
    public static boolean hasNumberAndChar(String text) {
        return !TextUtils.isEmpty(text) && LETTER.matcher(text).find() && DIGIT.matcher(text).find();
    }

    /**
     * True when the text carries LRC time tags.
     */
    public static boolean isContainLrcTime(String text) {
        return !TextUtils.isEmpty(text) && LRC_TIME.matcher(text).find();
    }
}
