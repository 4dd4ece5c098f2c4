package com.telnorel.commonlibrary.widget.lrcview;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses a timed text, lines of the form "[mm:ss.xx]text", into LrcBeans. A line ends where the
 * next one starts; the last one runs to the end of the recording (Long.MAX_VALUE).
 */
public class LrcUtil {
    private static final Pattern LINE = Pattern.compile("\\[(\\d{1,2}):(\\d{1,2})(?:[.:](\\d{1,3}))?\\]([^\\[]*)");

    public static List<LrcBean> parseStr2List(String content) {
        List<long[]> times = new ArrayList<>();
        List<String> texts = new ArrayList<>();
        if (!TextUtils.isEmpty(content)) {
            Matcher m = LINE.matcher(content);
            while (m.find()) {
                long ms = Long.parseLong(m.group(1)) * 60000 + Long.parseLong(m.group(2)) * 1000;
                if (m.group(3) != null) {
                    String f = m.group(3);
                    ms += f.length() == 1 ? Long.parseLong(f) * 100 : f.length() == 2 ? Long.parseLong(f) * 10 : Long.parseLong(f);
                }
                times.add(new long[]{ms});
                texts.add(m.group(4).trim());
            }
        }
        List<LrcBean> result = new ArrayList<>();
        for (int i = 0; i < times.size(); i++) {
            long end = i + 1 < times.size() ? times.get(i + 1)[0] : Long.MAX_VALUE;
            result.add(new LrcBean(times.get(i)[0], end, texts.get(i)));
        }
        return result;
    }
}
