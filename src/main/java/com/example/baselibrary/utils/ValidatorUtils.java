package com.example.baselibrary.utils;

import java.util.regex.Pattern;

public class ValidatorUtils {
    /**
     * Whether the text holds a line break.
     */
    public static boolean isContainBr(String text) {
        return text != null && (text.contains("\n") || text.contains("\r"));
    }

    /**
     * Whether the text holds a Chinese character or a digit.
     */
    public static boolean isContainCnNu(String text) {
        return text != null && Pattern.compile("[\u4e00-\u9fa50-9]").matcher(text).find();
    }

    /**
     * Only Chinese characters, letters and digits, at least one.
     */
    public static boolean isNickNameLegal(String name) {
        return name != null && name.matches("[\u4e00-\u9fa5a-zA-Z0-9]+");
    }

    /**
     * Only Chinese characters, at least one.
     */
    public static boolean isOnlyChinese(String text) {
        return text != null && text.matches("[\u4e00-\u9fa5]+");
    }

    /**
     * Only letters and digits, at least one (invitation codes).
     */
    public static boolean isOnlyLetter(String text) {
        return text != null && text.matches("[a-zA-Z0-9]+");
    }
}
