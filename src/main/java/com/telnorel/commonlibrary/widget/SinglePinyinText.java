/*
 * Draws one line of text, built by joining the text of each PYWord, with each word's pinyin drawn
 * small and centred above it. setPinyinText stores the words, adds top padding for the pinyin row
 * when any word has pinyin, and sets the joined text. onDraw walks the same list, using the
 * running character offset to find each word in the layout. So the list given to setPinyinText
 * must stay in step with the text shown.
 */
package com.telnorel.commonlibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.telnorel.commonlibrary.bean.PYWord;

import java.util.ArrayList;
import java.util.List;

/**
 * One line of characters with each character's pinyin drawn small above it.
 */
public class SinglePinyinText extends AppCompatTextView {
    /**
     * Centre alignment makes the x passed to drawText the middle of the pinyin, so it can be set
     * to the word's midpoint.
     */
    private final Paint pinyinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<PYWord> words = new ArrayList<>();

    public SinglePinyinText(Context context) {
        this(context, null);
    }

    public SinglePinyinText(Context context, AttributeSet attrs) {
        super(context, attrs);
        pinyinPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setPinyinText(List<PYWord> list) {
        words = list == null ? new ArrayList<>() : list;
        StringBuilder text = new StringBuilder();
        boolean hasPinyin = false;
        for (PYWord word : words) {
            text.append(word.text);
            hasPinyin |= word.pinyin != null && !word.pinyin.isEmpty();
        }
        // The pinyin row takes 0.8 of the text size above the text; for example, 40px text gives
        // 32px of top padding and 20px pinyin. With no pinyin at all, the top padding is set to 0,
        // replacing any earlier top padding.
        setPadding(getPaddingLeft(), hasPinyin ? (int) (getTextSize() * 0.8f) : 0, getPaddingRight(), getPaddingBottom());
        setText(text);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The layout is null until the first layout pass, and nothing can be placed before then.
        if (getLayout() == null) {
            return;
        }
        pinyinPaint.setTextSize(getTextSize() * 0.5f);
        pinyinPaint.setColor(getCurrentTextColor());
        // Start index of the current word in the joined text. For example, words "你" and "好" start
        // at 0 and 1.
        int offset = 0;
        for (PYWord word : words) {
            int end = offset + word.text.length();
            // The end check skips words that would run past the text, for example after setText
            // changed the text without setPinyinText.
            if (word.pinyin != null && !word.pinyin.isEmpty() && end <= getText().length()) {
                int line = getLayout().getLineForOffset(offset);
                float x = (getLayout().getPrimaryHorizontal(offset) + getLayout().getSecondaryHorizontal(end)) / 2;
                // The midpoint is between the word's start and the next character's start. The
                // last word instead runs to the right edge of its line.
                if (end < getText().length()) {
                    x = (getLayout().getPrimaryHorizontal(offset) + getLayout().getPrimaryHorizontal(end)) / 2;
                } else {
                    x = (getLayout().getPrimaryHorizontal(offset) + getLayout().getLineRight(line)) / 2;
                }
                // The pinyin baseline sits one descent above the line's top, inside the top
                // padding, so its descenders clear the characters.
                float y = getLayout().getLineTop(line) + getTotalPaddingTop() - pinyinPaint.descent();
                // Layout positions are relative to the text area, so the left padding is added.
                canvas.drawText(word.pinyin, x + getTotalPaddingLeft(), y, pinyinPaint);
            }
            offset = end;
        }
    }
}
