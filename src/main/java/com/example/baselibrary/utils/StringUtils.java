package com.example.baselibrary.utils;

import androidx.core.content.ContextCompat;

import com.example.baselibrary.base.BaseApplication;

public class StringUtils {
    /**
     * Full-width characters to half-width (e.g. "ＡＢ，１" to "AB,1", the ideographic space to a space).
     */
    public static String ToDBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == '\u3000') {
                c[i] = ' ';
            } else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }

    public static int getResColor(int resId) {
        return ContextCompat.getColor(BaseApplication.application, resId);
    }

    /**
     * str is a format pattern, e.g. strFormat("%d篇", 3) gives "3篇".
     */
    public static String strFormat(String str, int num) {
        return String.format(str, num);
    }
}
