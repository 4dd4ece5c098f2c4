/*
 * Turns course text into PyWordLineBean lines: parseLrc2 splits the text at line breaks, strips
 * and converts a leading time tag with the TIME pattern, and walks the rest one code point at a
 * time. Each character becomes a PYWord, and a bracketed pinyin right after it is attached to it,
 * with indexOfClose finding where that bracket ends.
 */
package com.telnorel.commonlibrary.widget.lrcview;

import android.text.TextUtils;

import com.telnorel.commonlibrary.bean.PYWord;
import com.telnorel.commonlibrary.bean.PyWordLineBean;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses course texts.
 */
public class LrcUtils {
    /**
     * Matches only at the start of a row. Minutes and seconds take one or two digits and the
     * fraction one to three. Seconds are not range-checked, so "[0:75]" gives 75000 ms.
     */
    private static final Pattern TIME = Pattern.compile("^\\[(\\d{1,2}):(\\d{1,2})(?:\\.(\\d{1,3}))?]");

    /**
     * Splits a text written as characters each optionally followed by its pinyin in brackets,
     * e.g. "春(chūn)天(tiān)", into lines (at line breaks) of words. A line may start with its
     * time in the recording, "[mm:ss.xx]", which becomes the line's time.
     */
    public static List<PyWordLineBean> parseLrc2(String content) {
        List<PyWordLineBean> lines = new ArrayList<>();
        if (TextUtils.isEmpty(content)) {
            return lines;
        }
        String[] rows = content.split("\\r?\\n");
        for (int r = 0; r < rows.length; r++) {
            String row = rows[r];
            long time = 0;
            Matcher tag = TIME.matcher(row);
            if (tag.find()) {
                // The fraction is padded to milliseconds: "[01:02.5]" gives 60000 + 2000 + 500 =
                // 62500, and "[01:02.05]" gives 62050.
                time = Long.parseLong(tag.group(1)) * 60000 + Long.parseLong(tag.group(2)) * 1000
                        + (tag.group(3) == null ? 0 : Long.parseLong((tag.group(3) + "00").substring(0, 3)));
                row = row.substring(tag.end());
            }
            List<PYWord> words = new ArrayList<>();
            int i = 0;
            while (i < row.length()) {
                // Working by code points keeps a character that Java stores as two chars together
                // as one word.
                int cp = row.codePointAt(i);
                i += Character.charCount(cp);
                PYWord word = new PYWord();
                word.text = new String(Character.toChars(cp));
                word.pinyin = "";
                word.line = lines.size();
                word.col = words.size();
                // An opening bracket with no closing one leaves the pinyin empty and i unmoved, so
                // the bracket becomes a word of its own. Either kind of closing bracket ends
                // either kind of opening one.
                if (i < row.length() && (row.charAt(i) == '(' || row.charAt(i) == '（')) {
                    int end = indexOfClose(row, i + 1);
                    if (end > 0) {
                        word.pinyin = row.substring(i + 1, end).trim();
                        i = end + 1;
                    }
                }
                words.add(word);
            }
            // A row that is empty after its tag adds no line, and because line numbers come from
            // lines.size(), the numbers stay consecutive.
            if (words.isEmpty()) {
                continue;
            }
            PyWordLineBean line = new PyWordLineBean();
            line.setLine(lines.size());
            line.time = time;
            line.setList(words);
            lines.add(line);
        }
        return lines;
    }

    private static int indexOfClose(String row, int from) {
        for (int i = from; i < row.length(); i++) {
            char c = row.charAt(i);
            if (c == ')' || c == '）') {
                return i;
            }
        }
        return -1;
    }
}
