/*
 * Static text helpers for displaying lesson content: shortening strings, reformatting compact date
 * and second counts, turning integers of up to five digits into Chinese numerals, and stripping
 * inline markup tokens such as "@isPara=N" or "textAlign=...". The PYWord builders and the lyric
 * parser first run content through one of the markup strippers. They then walk it one character at
 * a time, attaching to each Chinese character the group that getOneSpell takes from the
 * parentheses after it, and skipping the parenthesised text itself. Paragraph selection splits on
 * "@isPara=1" and picks pieces by 1-based index. The TextView helpers paint text with a horizontal
 * LinearGradient.
 */
package com.telnorel.commonlibrary.utils;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextUtils;
import android.widget.TextView;

import com.example.baselibrary.utils.ValidatorUtils;
import com.telnorel.commonlibrary.bean.PYWord;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public class StringUtil {

    /**
     * Looked up at index digit-1, so a digit of 1 reads slot 0 and a digit of 9 reads slot 8; a
     * digit of 0 is never looked up.
     */
    private static char[] cnArr = new char[]{};
    /**
     * Compiled once and shared by every parseLine call; group 1 must hold the time tags and group
     * 3 the text.
     */
    private static final Pattern PATTERN_LINE = Pattern.compile("");
    /**
     * Applied repeatedly to the time-tag part of a line; groups 1, 2 and 3 must be the numeric
     * minutes, seconds and fraction.
     */
    private static final Pattern PATTERN_TIME = Pattern.compile("");

    /**
     * Null or empty text gives ""; text no longer than textLength is returned as is, otherwise the
     * first textLength characters plus a fixed suffix. textLength must not be negative, or
     * substring throws.
     */
    public static String formatMaxLengthText(String text, int textLength) {
        if (TextUtils.isEmpty(text)) {
            return "";
        } else if (text.length() > textLength) {
            return text.substring(0, textLength) + "";
        } else {
            return text;
        }
    }

    /**
     * Reads fixed offsets of a compact yyyyMMddHHmm string, so input must have at least 12
     * characters or substring throws; characters after the twelfth are dropped.
     */
    public static String formatDateStr(String content) {
        if (StringUtils.isBlank(content)) {
            return "";
        } else {
            return content.substring(0, 4) + "-" + content.substring(4, 6) + "-" + content.substring(6, 8) + " " + content.substring(8, 10) + ":" + content.substring(10, 12);
        }
    }

    /**
     * 将秒转化为分秒格式(mm:ss)
     */
    public static String getTimeBySecondFormatMS(int second) {
        // Each part is zero-padded to two digits: 125 gives min "2" and sec "5", so the result is
        // "02:05". Minutes are not capped, so 6000 gives "100:00".
        String min = String.valueOf(second / 60);
        String sec = String.valueOf(second % 60);
        if (Integer.valueOf(sec) < 10) {
            sec = "0" + sec;
        }
        if (Integer.valueOf(min) < 10) {
            min = "0" + min;
        }
        return min + ":" + sec;
    }

    /**
     * 数字转化为中文数字
     */
    public static String arabicNumToChineseNum(int num) {
        // Dispatches on the digit count (1 to 5) and recurses on the remainder below the leading
        // digit; numbers of six or more digits match no branch and return "".
        String strNum = String.valueOf(num);
        String result = "";
        if (strNum.length() == 1) {
            if (num == 0) {
                return "";
            } else {
                result += cnArr[num - 1];
            }
        } else if (strNum.length() == 2) {
            // A two-digit number starting with 1 writes only the tens marker, without a digit, and
            // an exact ten such as 10 stops there.
            if ((strNum.substring(0, 1)).equals("1")) {
                result += "";
                if (num % 10 == 0) {
                    return result;
                }
            } else {
                result += cnArr[num / 10 - 1] + "";
            }
            result += arabicNumToChineseNum(num % 10);
        } else if (strNum.length() == 3) {
            result += cnArr[num / 100 - 1] + "";
            int i = num % 100;
            String str = String.valueOf(i);
            // A remainder shorter than its place needs (105 leaves 5, one digit instead of two)
            // gets a gap marker before the recursive part; a zero remainder such as 100 returns
            // straight away.
            if (str.length() < 2 && i != 0) {
                result += "";
            }
            if (str.length() < 2 && i == 0) {
                return result;
            }
            result += arabicNumToChineseNum(i);
        } else if (strNum.length() == 4) {
            result += cnArr[num / 1000 - 1] + "";
            int i = num % 1000;
            String str = String.valueOf(i);
            if (str.length() < 3 && i != 0) {
                result += "";
            }
            if (str.length() < 3 && i == 0) {
                return result;
            }
            result += arabicNumToChineseNum(i);
        } else if (strNum.length() == 5) {
            result += cnArr[num / 10000 - 1] + "";
            int i = num % 10000;
            String str = String.valueOf(i);
            if (str.length() < 4 && i != 0) {
                result += "";
            }
            if (str.length() < 4 && i == 0) {
                return result;
            }
            result += arabicNumToChineseNum(i);
        }
        return result;
    }

    /**
     * Java日期转换 yyyy-MM-dd HH:mm
     */
    public static String dateConvertion(String postDate) {
        if (TextUtils.isEmpty(postDate)) {
            return "";
        } else {
            // On a ParseException the exception is swallowed and null is returned, while empty
            // input returns "", so callers must handle both.
            String formatDate = null;
            try {
                SimpleDateFormat format = new SimpleDateFormat("");
                Date date = format.parse(postDate);
                format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                formatDate = format.format(date);
            } catch (ParseException e) {

            }
            return formatDate;
        }
    }

    /**
     * Java日期转换 yyyy-MM-dd HH:mm:ss
     */
    public static String dateConvertionYMDHMS(String postDate) {
        if (TextUtils.isEmpty(postDate)) {
            return "";
        } else {
            // Same parse-then-reformat flow as dateConvertion with seconds in the output;
            // unparseable input yields null.
            String formatDate = null;
            try {
                SimpleDateFormat format = new SimpleDateFormat("");
                Date date = format.parse(postDate);
                format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                formatDate = format.format(date);
            } catch (ParseException e) {

            }
            return formatDate;
        }
    }

    /**
     * Java日期转换 yyyy-MM-dd
     */
    public static String dateConvertionYMD(String postDate) {
        if (TextUtils.isEmpty(postDate)) {
            return "";
        } else {
            // Same parse-then-reformat flow, keeping only the date part; unparseable input yields
            // null.
            String formatDate = null;
            try {
                SimpleDateFormat format = new SimpleDateFormat("");
                Date date = format.parse(postDate);
                format = new SimpleDateFormat("yyyy-MM-dd");
                formatDate = format.format(date);
            } catch (ParseException e) {

            }
            return formatDate;
        }

    }

    /**
     * Java日期转换 yyyy.MM.dd
     */
    public static String dateConvertionYMDByPoint(String postDate) {
        if (TextUtils.isEmpty(postDate)) {
            return "";
        } else {
            // Same parse-then-reformat flow with dot separators; unparseable input yields null.
            String formatDate = null;
            try {
                SimpleDateFormat format = new SimpleDateFormat("");
                Date date = format.parse(postDate);
                format = new SimpleDateFormat("yyyy.MM.dd");
                formatDate = format.format(date);
            } catch (ParseException e) {

            }
            return formatDate;
        }

    }

    public static String delSpell(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        } else {
            return content.trim().replaceAll("", "").replaceAll("", "")
                    .replaceAll("", "").replaceAll("", "").
                            replaceAll("@isPara=[0-9]{1}", "").replaceAll("", "\n");
        }
    }

    /**
     * 将括号内拼音的声调转化为数字形式
     */
    public static String convertWithPinyinToneNumber(String exam) {
        // Scans the original characters, collecting text between '(' and ')'; at each ')' the
        // collected text is converted by convertWithToneNumber and every "(text)" in exam is
        // rewritten with String.replace. A repeated group is therefore rewritten on its first
        // sighting, and its later match finds nothing left to replace.
        char[] chars = exam.toCharArray();
        StringBuilder pinyin = new StringBuilder();
        boolean isExists = false;
        boolean isNeedReplace = false;
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] == '(') {
                isExists = true;
                isNeedReplace = false;
            } else {
                if (chars[i] == ')') {
                    isExists = false;
                    isNeedReplace = true;
                }
                if (isExists && !isNeedReplace) {
                    pinyin.append(chars[i]);
                }
                if (isNeedReplace && !TextUtils.isEmpty(pinyin)) {
                    String strPinyin = pinyin.toString();
                    String strPinyinWithNumber = StringUtil.convertWithToneNumber(strPinyin);
                    exam = exam.replace("(" + strPinyin + ")", "(" + strPinyinWithNumber + ")");
                    pinyin.setLength(0);
                }
            }
        }
        return exam;
    }

    /**
     * Removes the broadest set of markup tokens, including the paragraph marker, and inserts no
     * newlines.
     */
    public static String delAllWithContent(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        } else {
            return content.replaceAll("", "").replaceAll("", "")
                    .replaceAll("", "").replaceAll("", "")
                    .replaceAll("@isPara=[0-9]{1}", "").replaceAll("", "")
                    .replaceAll("", "");
        }
    }

    public static String delOtherWithTime4Xue(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        } else {
            return content.replaceAll("", "").replaceAll("", "")
                    .replaceAll("", "").replaceAll("@isPara=[0-9]{1}", "");
        }
    }

    /**
     * Only maps a token to a newline; empty input gives "".
     */
    public static String fixBr(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        } else {
            return content.replaceAll("", "\n");
        }
    }

    /**
     * Removes layout attributes led by '@', ';' or a full-width '；':
     * "abc@rowHeight=20;textIndent=2" becomes "abc". Only left and right textAlign values are
     * removed, and "$symType=N" is removed without a leader.
     */
    public static String delNotUseContent(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        } else {
            String text = "";
            text = content.replaceAll("(@|;|；)emptyRow=[0-9]+", "");
            text = text.replaceAll("(@|;|；)rowHeight=[0-9]+", "");
            text = text.replaceAll("\\$symType=[0-9]+", "");
            text = text.replaceAll("(@|;|；)textAlign=left", "");
            text = text.replaceAll("(@|;|；)textAlign=right", "");
            text = text.replaceAll("(@|;|；)textIndent=[0-9]+", "");
            return text;
        }
    }

    /**
     * Removes markup tokens and an "isPara" flag led by '@', ';' or '；', then maps a token to a
     * newline; both convertPyWordList variants clean their input with it.
     */
    public static String delTimeAndOther(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        } else {
            return content.replaceAll("", "").replaceAll("", "")
                    .replaceAll("", "").replaceAll("(@|;|；)isPara=[0-9]{1}", "")
                    .replaceAll("", "\n");
        }
    }

    /**
     * Like delTimeAndOther, but the token becomes "#" and all ASCII spaces are removed, so the
     * lyric text parseLine walks has no spaces.
     */
    public static String delTimeAndOtherWithJ(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        } else {
            return content.replaceAll("", "").replaceAll("", "")
                    .replaceAll("", "").replaceAll("(@|;|；)isPara=[0-9]{1}", "")
                    .replaceAll("", "#").replaceAll(" ", "");
        }
    }

    /**
     * The arithmetic in convertWithToneNumber requires this table and the marked one to share an
     * order, with four toned forms per base vowel.
     */
    private static final String ALL_UNMARKED_VOWEL = "";
    private static final String ALL_MARKED_VOWEL = "";

    /**
     * [zhōng]以中文加音调的汉语拼音显示，小括号内的文字即为中文加音调的汉语拼音。
     * [zhong1]以数字加字母形式显示，小括号内的文字即为数字加字母形式的汉语拼音。
     * [zhong] 以拼音的形式显示，小括号内的文字即为拼音。
     */
    public static String convertWithToneNumber(String pinyin) {
        // Walks from the end to the last character outside a-z and finds it in ALL_MARKED_VOWEL;
        // index % 4 is the tone minus one and (index - level) / 4 the base vowel. For index 9:
        // level 1, base slot 2, suffix "2". Every copy of that character is replaced by the base
        // vowel. A string with no such character gets "5".
        String content = pinyin.replace("", "");
        String tempContent = "";
        int length = content.length();
        for (int i = length - 1; i >= 0; i--) {
            char aChar = content.charAt(i);
            if (aChar < 'a' || aChar > 'z') {
                int index = ALL_MARKED_VOWEL.indexOf(aChar);
                int level = index % 4;
                char c = ALL_UNMARKED_VOWEL.charAt((index - level) / 4);
                tempContent = content.replace(String.valueOf(aChar), String.valueOf(c));
                pinyin = tempContent + (level + 1);
                break;
            }
        }
        if (tempContent == null || tempContent.isEmpty()) {
            pinyin = content + "5";
        }
        return pinyin;
    }

    /**
     * 返回第一个匹配的分组
     */
    public static String getOneSpell(String text) {
        // Returns group 1 of the first match, or "" when text is empty or nothing matches.
        String content = "";
        if (TextUtils.isEmpty(text)) {
            return content;
        } else {
            Pattern pattern = Pattern.compile("");
            Matcher matcher = pattern.matcher(text);
            if (matcher.find()) {
                content = matcher.group(1);
            }
        }

        return content;
    }

    /**
     * 返回所有匹配的分组
     */
    public static List<String> getAllSpell(String text) {
        // Collects group 1 of each successive match in order; empty input gives an empty list.
        List<String> allList = new ArrayList<>();
        if (TextUtils.isEmpty(text)) {
            return allList;
        } else {
            Pattern pattern = Pattern.compile("");
            Matcher matcher = pattern.matcher(text);
            while (matcher.find()) {
                String content = matcher.group(1);
                allList.add(content);
            }
        }

        return allList;
    }

    /**
     * Checks isOnlyChinese before the pyStart skip, so a Chinese character inside parentheses is
     * still emitted. Outside that, "(" turns skipping on until ")". For "中(x)b" the result is 中
     * with the getOneSpell result, then b with empty pinyin; "(x)" is not emitted. The index + 1
     * bound check is always true here, since the last index is excluded.
     */
    public static List<PYWord> convertPyWordList(String content) {
        List<PYWord> pyWordList = new ArrayList<>();
        if (TextUtils.isEmpty(content)) {
            return pyWordList;
        }

        content = delTimeAndOther(content).trim();
        boolean pyStart = false;
        for (int index = 0; index < content.length(); index++) {
            PYWord pyWord = new PYWord();
            String word = String.valueOf(content.charAt(index));
            if (ValidatorUtils.isOnlyChinese(word)) {
                if (index != content.length() - 1) {
                    String afterWord = String.valueOf(content.charAt(index + 1));
                    if (index + 1 < content.length()) {
                        if (TextUtils.equals(afterWord, "(")) {
                            pyWord.pinyin = getOneSpell(content.substring(index));
                            pyWord.text = word;

                        } else {
                            pyWord.pinyin = "";
                            pyWord.text = word;
                        }
                    } else {
                        pyWord.pinyin = "";
                        pyWord.text = word;
                    }
                } else {
                    pyWord.pinyin = "";
                    pyWord.text = word;
                }
                pyWordList.add(pyWord);
            } else {
                if (pyStart) {
                    if (TextUtils.equals(")", word)) {
                        pyStart = false;
                    }
                } else {
                    if (TextUtils.equals("(", word)) {
                        pyStart = true;
                    } else {
                        pyWord.pinyin = "";
                        pyWord.text = word;
                        pyWordList.add(pyWord);
                    }
                }
            }
        }

        return pyWordList;
    }

    /**
     * Differs from convertPyWordList: the input is not trimmed, a Chinese character with no "("
     * after it gets the literal pinyin "null", and a Chinese character in the last position is
     * added with text and pinyin left at PYWord's defaults.
     */
    public static List<PYWord> convertPyWordList2(String content) {
        List<PYWord> pyWordList = new ArrayList<>();
        if (TextUtils.isEmpty(content)) {
            return pyWordList;
        }

        content = delTimeAndOther(content);
        boolean pyStart = false;
        for (int index = 0; index < content.length(); index++) {
            PYWord pyWord = new PYWord();
            String word = String.valueOf(content.charAt(index));
            if (ValidatorUtils.isOnlyChinese(word)) {
                if (index != content.length() - 1) {
                    String afterWord = String.valueOf(content.charAt(index + 1));
                    if (index + 1 < content.length()) {
                        if (TextUtils.equals(afterWord, "(")) {
                            pyWord.pinyin = getOneSpell(content.substring(index));
                            pyWord.text = word;

                        } else {
                            pyWord.pinyin = "null";
                            pyWord.text = word;
                        }
                    } else {
                        pyWord.pinyin = "";
                        pyWord.text = word;
                    }
                }
                pyWordList.add(pyWord);
            } else {
                if (pyStart) {
                    if (TextUtils.equals(")", word)) {
                        pyStart = false;
                    }
                } else {
                    if (TextUtils.equals("(", word)) {
                        pyStart = true;
                    } else {
                        pyWord.pinyin = "";
                        pyWord.text = word;
                        pyWordList.add(pyWord);
                    }
                }
            }
        }

        return pyWordList;
    }

    /**
     * 设置用户 vip
     */
    public static void setVipTextViewStyles(TextView textView) {
        // The gradient spans text size times character count, an estimate of the text width: size
        // 40 with 5 characters gives 200 px. CLAMP repeats the end colours beyond it. The shader
        // stays on the paint until another one replaces it, and invalidate forces the redraw.
        Shader textShader = new LinearGradient(0, 0, textView.getPaint().getTextSize() * textView.getText().length(), 0,
                Color.parseColor(""),
                Color.parseColor(""),
                Shader.TileMode.CLAMP);
        textView.getPaint().setShader(textShader);
        textView.invalidate();
    }

    /**
     * 设置用户
     */
    public static void setUserTextViewStyles(TextView textView) {
        // Replaces any earlier shader with a solid black gradient, undoing setVipTextViewStyles on
        // a reused view.
        Shader textShader = new LinearGradient(0, 0, textView.getPaint().getTextSize() * textView.getText().length(), 0,
                Color.BLACK,
                Color.BLACK,
                Shader.TileMode.CLAMP);
        textView.getPaint().setShader(textShader);
        textView.invalidate();
    }

    /**
     * 设置白色文字
     */
    public static void setTextViewWhiteStyles(TextView firstTextView) {
        // Replaces any earlier shader with a solid white gradient, the same way as
        // setUserTextViewStyles.
        Shader textShader = new LinearGradient(0, 0, firstTextView.getPaint().getTextSize() * firstTextView.getText().length(), 0,
                Color.WHITE,
                Color.WHITE,
                Shader.TileMode.CLAMP);
        firstTextView.getPaint().setShader(textShader);
        firstTextView.invalidate();
    }

    /**
     * 根据段落获取文章的段落
     */
    public static String getContentBySection(String content, String section) {
        // Splits on "@isPara=1" and counts the text before the first marker as paragraph 1.
        // Section is one 1-based index or a comma list, used in the given order; out-of-range
        // indexes are ignored, duplicates repeat, and a non-numeric entry throws
        // NumberFormatException. For "A@isPara=1B@isPara=1C" with "2,3" the result is
        // delSpell("B") + delSpell("C"). Content without the marker gives "".
        if (TextUtils.isEmpty(section) || TextUtils.isEmpty(content)) {
            return "";
        } else {
            StringBuilder sb = new StringBuilder();
            List<String> paraList = new ArrayList<>();
            if (content.contains("@isPara=1")) {
                String[] paras = content.split("@isPara=1");
                for (int i = 0; i < paras.length; i++) {
                    paraList.add(delSpell(paras[i]));
                }
            }
            if (paraList.size() > 0) {
                if (section.contains(",")) {
                    String[] index = section.split(",");
                    for (String str : index) {
                        int i = Integer.parseInt(str);
                        if (i > 0 && i < paraList.size() + 1) {
                            sb.append(paraList.get(i - 1));
                        }
                    }
                } else {
                    int i = Integer.parseInt(section);
                    if (i > 0 && i < paraList.size() + 1) {
                        sb.append(paraList.get(i - 1));
                    }
                }
            }
            return sb.toString();
        }
    }

    /**
     * 根据段落获取文章的段落(有拼音)
     */
    public static String getContentBySectionWithSpell(String content, String section) {
        // Same selection without delSpell, so pinyin markup stays. Content lacking "@isPara=1"
        // comes back whole, after the first replacement, rather than as "".
        if (TextUtils.isEmpty(section) || TextUtils.isEmpty(content)) {
            return "";
        } else {
            StringBuilder sb = new StringBuilder();
            List<String> paraList = new ArrayList<>();
            content = content.replaceAll("", "");

            if (content.contains("@isPara=1")) {
                String[] paras = content.split("@isPara=1");
                for (int i = 0; i < paras.length; i++) {
                    paraList.add(paras[i]);
                }
                if (paraList.size() > 0) {
                    if (section.contains(",")) {
                        String[] index = section.split(",");
                        for (String str : index) {
                            int i = Integer.parseInt(str);
                            if (i > 0 && i < paraList.size() + 1) {
                                sb.append(paraList.get(i - 1));
                            }
                        }
                    } else {
                        int i = Integer.parseInt(section);
                        if (i > 0 && i < paraList.size() + 1) {
                            sb.append(paraList.get(i - 1));
                        }
                    }
                }
                content = sb.toString();
            }
            return content;
        }
    }

    /**
     * Returns null for empty input but an empty list when no line parses. A leading token is
     * removed before the text is split into lines, and lines that parseLine rejects are skipped.
     */
    public static List<PYWord> parseLrc(String item) {
        if (TextUtils.isEmpty(item)) {
            return null;
        }
        if (item.startsWith("")) {
            item = item.replace("", "");
        }
        List<PYWord> result = new ArrayList<>();
        String[] split = item.split("");
        for (int i = 0; i < split.length; i++) {
            List<PYWord> line;
            if (i == split.length - 1) {
                line = parseLine(split[i], true);
            } else {
                line = parseLine(split[i], false);
            }
            if (line == null || line.isEmpty()) {
                continue;
            }
            result.addAll(line);
        }
        return result;
    }

    private static List<PYWord> parseLine(String line, boolean isLast) {
        if (TextUtils.isEmpty(line)) {
            return null;
        }

        // The trimmed line must match PATTERN_LINE in full, or it contributes nothing.
        line = line.trim();
        Matcher matcher = PATTERN_LINE.matcher(line);
        if (!matcher.matches()) {
            return null;
        }
        String times = matcher.group(1);
        String text = matcher.group(3);

        List<PYWord> times_words = new ArrayList<>();
        Matcher timeMatcher = PATTERN_TIME.matcher(times);
        while (timeMatcher.find()) {
            long min = Long.parseLong(timeMatcher.group(1));
            long sec = Long.parseLong(timeMatcher.group(2));
            String milString = timeMatcher.group(3);
            long mil = Long.parseLong(milString);
            // A two-digit fraction is in hundredths, so it is scaled to milliseconds: min 1, sec
            // 2, "50" gives 60000 + 2000 + 500 = 62500.
            if (milString.length() == 2) {
                mil = mil * 10;
            }

            long time = min * 60 * 1000 + sec * 1000 + mil;

            // The character walk runs once per time tag, so a line with several tags repeats its
            // words. Each pass ends with a "\n" PYWord, and only that entry carries the time.
            text = delTimeAndOtherWithJ(text);
            boolean pyStart = false;
            for (int index = 0; index < text.length(); index++) {
                PYWord pyWord = new PYWord();
                String word = String.valueOf(text.charAt(index));
                if (ValidatorUtils.isOnlyChinese(word)) {
                    if (index != text.length() - 1) {
                        String afterWord = String.valueOf(text.charAt(index + 1));
                        if (index + 1 < text.length()) {
                            if (TextUtils.equals(afterWord, "(")) {
                                pyWord.pinyin = getOneSpell(text.substring(index));
                                pyWord.text = word;

                            } else {
                                pyWord.pinyin = "";
                                pyWord.text = word;
                            }
                        } else {
                            pyWord.pinyin = "";
                            pyWord.text = word;
                        }
                    } else {
                        pyWord.pinyin = "";
                        pyWord.text = word;
                    }
                    times_words.add(pyWord);
                } else {
                    if (pyStart) {
                        if (TextUtils.equals(")", word)) {
                            pyStart = false;
                        }
                    } else {
                        if (TextUtils.equals("(", word)) {
                            pyStart = true;
                        } else {
                            pyWord.pinyin = "";
                            pyWord.text = word;
                            times_words.add(pyWord);
                        }
                    }
                }
            }
            PYWord pyWord = new PYWord();
            pyWord.text = "\n";
            pyWord.time = time;
            times_words.add(pyWord);
        }
        return times_words;
    }

    /**
     * For strings longer than one character only the first character is tested; single characters
     * go to containsChineseWords.
     */
    public static boolean isChineseWord(String str) {
        if (!TextUtils.isEmpty(str)) {
            if (str.length() > 1) {
                char[] chars = new char[]{str.charAt(0)};
                String reg = "";
                Pattern p = Pattern.compile(reg);
                Matcher m = p.matcher(new String(chars));
                return m.find();
            } else {
                return containsChineseWords(str);
            }
        } else {
            return false;
        }
    }

    /**
     * Compiles the pattern on every call and is true if any part of str matches.
     */
    public static boolean containsChineseWords(String str) {
        String reg = "";
        Pattern p = Pattern.compile(reg);
        Matcher m = p.matcher(str);
        return m.find();
    }

    /**
     * 根据星期来获取
     */
    public static String getDayOfWeekByNum(int week) {
        // Values 1 to 7 each pick their own label; any other value falls through to the last
        // default.
        return 1 == week ? ""
                : 2 == week ? ""
                : 3 == week ? ""
                : 4 == week ? ""
                : 5 == week ? ""
                : 6 == week ? ""
                : 7 == week ? "" : "";
    }

    /**
     * 根据分数获取
     */
    public static String getOverall(int score) {
        // Bands are [60,75), [75,90) and [90,100]; scores below 60 or above 100 get the default.
        return (60 <= score && score < 75) ? ""
                : (75 <= score && score < 90) ? ""
                : (90 <= score && score <= 100) ? "" : "";
    }

    /**
     * 根据家人关系获取
     */
    public static String getRelationByNum(int relation) {
        // Values 1 to 7 map to relatives and anything else to the default; 5 and 7 map to strings
        // of their own.
        return 1 == relation ? "爸爸"
                : 2 == relation ? "妈妈"
                : 3 == relation ? "爷爷"
                : 4 == relation ? "奶奶"
                : 5 == relation ? ""
                : 6 == relation ? "姥姥"
                : 7 == relation ? "" : "";
    }
}
