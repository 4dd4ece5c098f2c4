package com.telnorel.commonlibrary.widget.lrcview;

import android.text.TextUtils;

import com.telnorel.commonlibrary.bean.PYWord;
import com.telnorel.commonlibrary.bean.PyWordLineBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses course texts.
 */
public class LrcUtils {

    /**
     * Splits a text written as characters each optionally followed by its pinyin in brackets,
     * e.g. "春(chūn)天(tiān)", into lines (at line breaks) of words.
     */
    public static List<PyWordLineBean> parseLrc2(String content) {
        List<PyWordLineBean> lines = new ArrayList<>();
        if (TextUtils.isEmpty(content)) {
            return lines;
        }
        String[] rows = content.split("\\r?\\n");
        for (int r = 0; r < rows.length; r++) {
            String row = rows[r];
            List<PYWord> words = new ArrayList<>();
            int i = 0;
            while (i < row.length()) {
                int cp = row.codePointAt(i);
                i += Character.charCount(cp);
                PYWord word = new PYWord();
                word.text = new String(Character.toChars(cp));
                word.pinyin = "";
                word.line = r;
                word.col = words.size();
                if (i < row.length() && (row.charAt(i) == '(' || row.charAt(i) == '（')) {
                    int end = indexOfClose(row, i + 1);
                    if (end > 0) {
                        word.pinyin = row.substring(i + 1, end).trim();
                        i = end + 1;
                    }
                }
                words.add(word);
            }
            if (words.isEmpty()) {
                continue;
            }
            PyWordLineBean line = new PyWordLineBean();
            line.setLine(lines.size());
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
