/*
 * Draws a passage either as wrapped plain text or as words with pinyin above them, grouped into
 * timed paragraphs, and highlights and scrolls to the paragraph that matches a playback time.
 * setPinyinText or setText stores the content and requests layout; onMeasure then places each
 * word's pinyin and text rectangles, rebuilds paragraphMap from paragraph to rows to words and
 * centers each row, and onDraw paints that map shifted by mOffset. updateTime picks the paragraph
 * whose start time covers the given time and animates mOffset toward it. Touch gestures can enter
 * a timeline state in which the user drags or flings mOffset, and that state hides itself after a
 * delay. Offsets are computed lazily per paragraph from paragraph heights and stored on each
 * paragraph, so they depend on the map built while measuring.
 */
package com.telnorel.commonlibrary.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import com.example.baselibrary.utils.ValidatorUtils;
import com.telnorel.commonlibrary.R;
import com.telnorel.commonlibrary.bean.PYWord;
import com.telnorel.commonlibrary.bean.PyWordLineBean;
import com.telnorel.commonlibrary.bean.request.PyParagraphBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 拼音＋词语的自定义实现列表
 */
public class PinyinTextLrc extends View {
    /**
     * Duration in milliseconds used by adjustCenter when snapping to the nearest paragraph,
     * shorter than the regular mAnimationDuration.
     */
    private static final long ADJUST_DURATION = 100;
    /**
     * Delay in milliseconds after a finger lifts or a fling ends before hideTimelineRunnable
     * leaves the timeline state and scrolls back to the current paragraph.
     */
    private static final long TIMELINE_KEEP_TIME = 4000L;
    /**
     * Pinyin is sized from the word text size by this ratio, so a 20 px text size gives (int)(20 ×
     * 0.75) = 15 px pinyin in setTextSize.
     */
    private static final float PINYIN_TEXT_SIZE_RADIO = 0.75f;
    /**
     * Selects which measure and draw path runs; setText switches to this type and setPinyinText to
     * TYPE_PINYIN_AND_TEXT.
     */
    public static final int TYPE_PLAIN_TEXT = 1;
    public static final int TYPE_PINYIN_AND_TEXT = 2;
    private Object mFlag;
    /**
     * 歌词每行间距
     */
    private float mDividerHeight;
    /**
     * 歌词距边界距离
     */
    private float mLrcPadding;
    /**
     * Side of the square play drawable and the width of the strip it is centered in; see
     * initPlayDrawable.
     */
    private int mDrawableWidth;
    private int mTimeTextWidth;

    private TextPaint mLrcPaint = new TextPaint();
    private TextPaint mTimePaint = new TextPaint();
    private Paint.FontMetrics mTimeFontMetrics;
    private long mAnimationDuration;
    private int mNormalTextColor;
    private float mNormalTextSize;
    private int mCurrentTextColor;
    private float mCurrentTextSize;
    private int mTimelineTextColor, mTimelineColor;
    private String mDefaultLabel;
    /**
     * Vertical translation applied to the whole drawing; it is 0 or negative, since every value
     * from getOffset is, and dragging and flinging stay between the last paragraph's offset and 0.
     */
    private float mOffset;
    /**
     * Index of the highlighted paragraph, a key of paragraphMap rather than a display row;
     * updateTime changes it and drawPinyinAndText compares it with each paragraph key.
     */
    private int mCurrentLine;
    private GestureDetector mGestureDetector;
    /**
     * True while the user browses by drag or fling; updateTime then only redraws instead of
     * scrolling, and taps stop reaching the tap listener when a play listener is set.
     */
    private boolean isShowTimeline;
    private boolean isTouching;
    private boolean isFling;

    private int mTimeTextColor;
    private Scroller mScroller;
    private Drawable mPlayDrawable;
    private OnPlayClickListener mOnPlayClickListener;
    private OnTapListener mOnTapListener;

    /**
     * These attributes are read by position, so index 0 in init is android:textSize; reordering
     * the array changes which value init gets.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.textSize,
            android.R.attr.textColor,
            android.R.attr.textColorHint,
            android.R.attr.horizontalSpacing,
            android.R.attr.verticalSpacing
    };
    /**
     * Shared by measuring (getTextWidth, calTextHeight, the StaticLayout) and drawing, so its text
     * size and typeface are set again before each use.
     */
    private TextPaint mPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG
            | Paint.LINEAR_TEXT_FLAG);
    /**
     * Scratch rectangle filled by getTextBounds in calTextHeight.
     */
    private Rect mBounds = new Rect();
    private StaticLayout mStaticLayout;
    /**
     * In pinyin mode this holds all word texts joined, used only to measure one common text
     * height; in plain mode it is the text laid out by mStaticLayout.
     */
    private String mTextString;
    private String mPinyinString;
    private int mTextSize;
    private int mPinyinTextSize;
    private int mTextColor;
    private int mPinyinTextColor;
    private int mHorizontalSpacing, mVerticalSpacing;
    /**
     * Heights shared by every word row, set by calTextHeight; mPinyinTextSpacing is the gap
     * between a word's pinyin and its text.
     */
    private int mTextHeight, mPinyinHeight, mPinyinTextSpacing;
    /**
     * When true, textType is an asset path passed to Typeface.createFromAsset on every draw.
     */
    private boolean isHasType = false;
    private String textType = "";
    private int mDrawType = TYPE_PLAIN_TEXT;
    /**
     * Holds the same word objects as pinyinList, in the same order, once setPinyinText has run;
     * measurePinyinText writes their rectangles and reads pinyinList by the same index.
     */
    private List<PYWord> mPinyinCompats = new ArrayList<>();
    private ValueAnimator mAnimator;
    /**
     * Despite its name this stores the content width in pixels (spec size minus horizontal
     * padding) from the last pinyin measure, not a MeasureSpec.
     */
    public int mWidthMeasureSpec;
    /**
     * The caller's list as passed to setPinyinText; hasLrc looks only at it, and reset clears it.
     */
    private List<PYWord> pinyinList;

    /**
     * 段落序号到段落数据的映射
     */
    public Map<Integer, PyParagraphBean> paragraphMap = new LinkedHashMap<>();

    /**
     * Every constructor funnels into init, which reads the LrcView style attributes even when
     * attrs is null.
     */
    public PinyinTextLrc(Context context) {
        super(context);
        init(context, null);
    }

    public PinyinTextLrc(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PinyinTextLrc(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        // With null attrs each read below falls back to the default resource passed with it.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.LrcView);
        // 当前歌词大小
        mCurrentTextSize = ta.getDimension(R.styleable.LrcView_lrcTextSize,
                getResources().getDimension(R.dimen.text_size_16sp));
        // 普通歌词大小
        mNormalTextSize = ta.getDimension(R.styleable.LrcView_lrcNormalTextSize,
                getResources().getDimension(R.dimen.text_size_16sp));
        // A zero normal size falls back to the current size.
        if (mNormalTextSize == 0) {
            mNormalTextSize = mCurrentTextSize;
        }
        // 歌词间距
        mDividerHeight = ta.getDimension(R.styleable.LrcView_lrcDividerHeight,
                getResources().getDimension(R.dimen.dimen_13dp));
        // 动画时间
        mAnimationDuration = ta.getInt(R.styleable.LrcView_lrcAnimationDuration, 1000);
        // 避免出现负数
        mAnimationDuration = mAnimationDuration < 0 ? 1000 : mAnimationDuration;
        // 普通歌词颜色
        mNormalTextColor = ta.getColor(R.styleable.LrcView_lrcNormalTextColor, getResources().getColor(R.color.black));
        // 当前歌词颜色
        mCurrentTextColor = ta.getColor(R.styleable.LrcView_lrcCurrentTextColor,
                getResources().getColor(R.color.app_main_color));
        // 时间轴文字颜色
        mTimelineTextColor = ta.getColor(R.styleable.LrcView_lrcTimelineTextColor,
                getResources().getColor(R.color.color_1affa900));
        // 默认提示语
        mDefaultLabel = ta.getString(R.styleable.LrcView_lrcLabel);
        if (TextUtils.isEmpty(mDefaultLabel)) {
            mDefaultLabel = "暂无内容";
        }
        // 歌词距边界距离
        mLrcPadding = ta.getDimension(R.styleable.LrcView_lrcPadding, 0);

        // Timeline and time-text settings end up on mTimePaint below.
        mTimelineColor = ta.getColor(R.styleable.LrcView_lrcTimelineColor, getResources().getColor(R.color.app_color_line));
        float timelineHeight = ta.getDimension(R.styleable.LrcView_lrcTimelineHeight, getResources().getDimension(R.dimen.dimen_1dp));
        mPlayDrawable = ta.getDrawable(R.styleable.LrcView_lrcPlayDrawable);
        // A missing play drawable falls back to the bundled lrc_play mipmap.
        if (mPlayDrawable == null) {
            mPlayDrawable = getResources().getDrawable(R.mipmap.lrc_play);
        }
        mTimeTextColor = ta.getColor(R.styleable.LrcView_lrcTimeTextColor, getResources().getColor(R.color.color_1affa900));
        float timeTextSize = ta.getDimension(R.styleable.LrcView_lrcTimeTextSize, getResources().getDimension(R.dimen.text_size_12sp));

        // The typed array must not be read after recycling, so this comes after the last attribute
        // read.
        ta.recycle();
        mDrawableWidth = (int) getResources().getDimension(R.dimen.dimen_30dp);
        mTimeTextWidth = (int) getResources().getDimension(R.dimen.dimen_40dp);

        mLrcPaint.setAntiAlias(true);
        mLrcPaint.setTextSize(mCurrentTextSize);
        mLrcPaint.setTextAlign(Paint.Align.LEFT);
        mTimePaint.setAntiAlias(true);
        mTimePaint.setTextSize(timeTextSize);
        mTimePaint.setTextAlign(Paint.Align.CENTER);
        mTimePaint.setStrokeWidth(timelineHeight);
        mTimePaint.setStrokeCap(Paint.Cap.ROUND);

        mTimeFontMetrics = mTimePaint.getFontMetrics();


        // Long press is disabled so a held finger ends as a scroll or a tap in the listener below.
        mGestureDetector = new GestureDetector(getContext(), mSimpleOnGestureListener);
        mGestureDetector.setIsLongpressEnabled(false);

        mScroller = new Scroller(getContext());

        mOffset = 0;

        // In the layout editor init stops here, before initDefault, so sizes and colours keep
        // their Java defaults in previews; onDraw returns early there too.
        if (isInEditMode()) {
            return;
        }
        // initDefault runs before the android:textSize read because its 14 sp mTextSize is the
        // fallback passed to getDimensionPixelSize.
        initDefault();
        // Without XML attributes init ends here, keeping the initDefault sizes and the spacing of
        // half the horizontal gap.
        if (attrs == null) {
            return;
        }
        TypedArray array = context.obtainStyledAttributes(attrs, ATTRS);
        mTextSize = array.getDimensionPixelSize(0, mTextSize);
        array.recycle();
        // From here the pinyin-to-text gap derives from the vertical gap, matching
        // setVerticalSpacing.
        mPinyinTextSpacing = mVerticalSpacing / 2;
        // setTextSize also derives the pinyin size, e.g. 28 px text gives 21 px pinyin, and throws
        // for sizes below 2 px.
        setTextSize(mTextSize);
    }

    /**
     * 初始化默认值
     */
    private void initDefault() {
        // Without a context the system resources supply display metrics, so the sp and dp
        // conversions still work.
        Context context = getContext();
        Resources resources;
        if (context == null) {
            resources = Resources.getSystem();
        } else {
            resources = context.getResources();
        }
        DisplayMetrics metrics = resources.getDisplayMetrics();
        mTextSize = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 14, metrics);
        mPinyinTextSize = (int) (mTextSize * PINYIN_TEXT_SIZE_RADIO);
        mVerticalSpacing = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 5, metrics);
        mHorizontalSpacing = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 5, metrics);
        mPinyinTextSpacing = mHorizontalSpacing / 2;
        // Opaque dark gray for text and lighter gray for pinyin, as ARGB values.
        mTextColor = 0xff333333;
        mPinyinTextColor = 0xff999999;
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Switches to plain mode and wipes pinyin state; the text is laid out into a StaticLayout on
     * the next measurePlainText.
     */
    public void setText(String text) {
        mDrawType = TYPE_PLAIN_TEXT;
        clearAll();
        mTextString = text;
        requestLayout();
        invalidate();
    }

    public void setText(String text, String textType) {
        // Called first because setText's clearAll resets isHasType and textType, which would lose
        // values set before it; a null or empty type keeps the default typeface.
        setText(text);
        isHasType = false;
        this.textType = "";
        if (textType != null && !textType.equals("")) {
            isHasType = true;
            this.textType = textType;
        }
    }

    public void setTextSize(int size) {
        // Sizes of 0 or 1 px are rejected before any state changes.
        if (size < 2) {
            throw new IllegalArgumentException("Text size must larger than 2px");
        }
        mTextSize = size;
        setPinyinTextSize((int) (mTextSize * PINYIN_TEXT_SIZE_RADIO));
    }

    public void setPinyinTextSize(int size) {
        mPinyinTextSize = size;
        if (mPinyinTextSize <= 0) {
            throw new IllegalArgumentException("Pinyin text size must larger than 1px");
        }
        // Row height feeds every word rectangle, so heights are recomputed and the view
        // remeasured.
        calTextHeight();
        requestLayout();
        invalidate();
    }

    /**
     * Measures the tight bounds of the whole joined string, so each row gets the height of the
     * tallest glyph in the passage; an empty or null string gives 0.
     */
    private void calTextHeight() {
        if (!TextUtils.isEmpty(mTextString)) {
            mPaint.setTextSize(mTextSize);
            mPaint.getTextBounds(mTextString, 0, mTextString.length(), mBounds);
            mTextHeight = mBounds.height();
        } else {
            mTextHeight = 0;
        }
        if (!TextUtils.isEmpty(mPinyinString)) {
            mPaint.setTextSize(mPinyinTextSize);
            mPaint.getTextBounds(mPinyinString, 0, mPinyinString.length(), mBounds);
            mPinyinHeight = mBounds.height();
        } else {
            mPinyinHeight = 0;
        }
    }

    public void setTextColor(int color) {
        // Colour does not affect measuring, so only a redraw is requested.
        mTextColor = color;
        invalidate();
    }

    public void setPinyinTextColor(int color) {
        mPinyinTextColor = color;
        invalidate();
    }

    public void setLineSpacing(int px) {
        setVerticalSpacing(px);
    }

    /**
     * The gap changes word placement, so a remeasure is requested as well as a redraw.
     */
    public void setHorizontalSpacing(int px) {
        mHorizontalSpacing = px;
        requestLayout();
        invalidate();
    }

    public void setVerticalSpacing(int px) {
        mVerticalSpacing = px;
        // Half the vertical gap separates pinyin from text.
        mPinyinTextSpacing = mVerticalSpacing / 2;
        requestLayout();
        invalidate();
    }

    /**
     * Empties the word list and both joined strings and drops any typeface; paragraphMap is
     * rebuilt only by the next pinyin measure.
     */
    private void clearAll() {
        mPinyinCompats.clear();
        mTextString = null;
        mPinyinString = null;
        mTextHeight = 0;
        mPinyinHeight = 0;
        isHasType = false;
        textType = "";
    }

    public void setPinyinText(List<PYWord> list) {
        pinyinList = list;
        // New words start at their first paragraph; the old index may be past their last.
        mCurrentLine = 0;
        // clearAll runs before filling, so words from an earlier call never mix with these.
        mDrawType = TYPE_PINYIN_AND_TEXT;
        clearAll();
        final StringBuilder textBuilder = new StringBuilder();
        final StringBuilder pinyinBuilder = new StringBuilder();

        for (PYWord compat : list) {
            // Null text or pinyin becomes "" in the caller's objects, so joining and width
            // measuring never see null.
            if (compat.text == null) {
                compat.text = "";
            }
            if (compat.pinyin == null) {
                compat.pinyin = "";
            }
            textBuilder.append(compat.text);
            pinyinBuilder.append(compat.pinyin);
            // Fresh rectangles for every word; measurePinyinText writes absolute positions into
            // them on each pass.
            compat.textRect = new Rect();
            compat.pinyinRect = new Rect();
            mPinyinCompats.add(compat);
        }

        // The joined strings only feed calTextHeight.
        mTextString = textBuilder.toString();
        mPinyinString = pinyinBuilder.toString();
        calTextHeight();
        requestLayout();
        invalidate();
    }

    /**
     * Pinyin mode needs at least one word and plain mode non-empty text; otherwise measureDefault
     * sizes the view to its padding or the exact spec.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mDrawType == TYPE_PINYIN_AND_TEXT && !mPinyinCompats.isEmpty()) {
            measurePinyinText(widthMeasureSpec, heightMeasureSpec);
        } else if (mDrawType == TYPE_PLAIN_TEXT && !TextUtils.isEmpty(mTextString)) {
            measurePlainText(widthMeasureSpec, heightMeasureSpec);
        } else {
            measureDefault(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * paragraphMap is rebuilt from scratch on every pass and each rectangle is set from x again,
     * so the centering below never accumulates across passes.
     */
    private void measurePinyinText(int widthMeasureSpec, int heightMeasureSpec) {
        paragraphMap.clear();
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        // Content width after padding; words wrap when they would pass it.
        int width = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight;
        int height = MeasureSpec.getSize(heightMeasureSpec) - paddingTop - paddingBottom;
        mWidthMeasureSpec = width;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Only an exact width is used as is; otherwise the width grows with the widest row, and
        // any row break makes it the full available width.
        int measureWidth = widthMode == MeasureSpec.EXACTLY ? width : 0;
        int measureHeight = 0;
        // x is the right edge of the last placed word on the current row; line counts rows, col
        // counts words on the row, paragraph counts paragraphs.
        int x = 0;
        int line = 0;
        int col = 0;
        boolean isNewLine = false;
        int paragraph = 0;
        // Start time of the paragraph being built, taken from the word that opened it; paragraph 0
        // keeps 0 unless the first word opens it.
        long paraTime = 0;
        for (int i = 0; i < mPinyinCompats.size(); i++) {
            int textWidth = getTextWidth(mPinyinCompats.get(i).text, mTextSize);
            int pinyinWidth = getTextWidth(mPinyinCompats.get(i).pinyin, mPinyinTextSize);
            // Each word slot is as wide as the wider of its text and pinyin, e.g. text 40 px and
            // pinyin 52 px give 52 px.
            int compatWidth = Math.max(textWidth, pinyinWidth);
            int spacing = col == 0 ? 0 : mHorizontalSpacing;
            if (isNewLine) {
                isNewLine = false;
            }
            // A word whose text ValidatorUtils.isContainBr accepts opens a new row and a new
            // paragraph; the word itself becomes the row's first slot, so x equals its width.
            if (ValidatorUtils.isContainBr(mPinyinCompats.get(i).text)) {
                // One row is pinyin height plus gap plus text height plus the vertical gap, e.g.
                // 15 + 2 + 20 + 5 = 42 px; measureHeight is the top of the current row.
                measureHeight += mTextHeight + mPinyinHeight + mPinyinTextSpacing + mVerticalSpacing;
                if (widthMode != MeasureSpec.EXACTLY) {
                    measureWidth = width;
                }
                x = compatWidth;
                col = 0;
                line++;
                isNewLine = true;
                paraTime = mPinyinCompats.get(i).time;
                // A passage's first word opens paragraph 0 itself, so the keys still start at 0.
                if (i > 0) {
                    paragraph++;
                }
            } else {
                // A "#" word breaks the line inside the same paragraph. It keeps its text, so each
                // measure pass breaks there, and drawPinyinAndText draws nothing for it.
                if (TextUtils.equals(mPinyinCompats.get(i).text, "#")) {
                    measureHeight += mTextHeight + mPinyinHeight + mPinyinTextSpacing + mVerticalSpacing;
                    if (widthMode != MeasureSpec.EXACTLY) {
                        measureWidth = width;
                    }

                    x = compatWidth;
                    col = 0;
                    line++;
                    isNewLine = true;
                } else if (x + compatWidth + spacing > width) {
                    measureHeight += mTextHeight + mPinyinHeight + mPinyinTextSpacing + mVerticalSpacing;
                    x = compatWidth;
                    col = 0;
                    line++;
                    isNewLine = true;
                    if (widthMode != MeasureSpec.EXACTLY) {
                        measureWidth = width;
                    }
                } else {
                    // The gap goes before every word placed here except the very first one on row
                    // 0.
                    if (col != 0 || line != 0) {
                        x += mHorizontalSpacing;
                    }
                    x += compatWidth;
                    col++;

                    // measureWidth tracks the widest row so far, never above width.
                    if (widthMode != MeasureSpec.EXACTLY) {
                        if (measureWidth < x) {
                            measureWidth = x > width ? width : x;
                        }
                    }
                }
            }
            // Rectangles are relative to the content area, padding is added when drawing; the
            // pinyin sits at the row top and the text below it after mPinyinTextSpacing.
            mPinyinCompats.get(i).col = col;
            mPinyinCompats.get(i).line = line;
            mPinyinCompats.get(i).height = mPinyinHeight + mTextHeight;
            mPinyinCompats.get(i).pinyinRect.left = x - compatWidth;
            mPinyinCompats.get(i).pinyinRect.right =
                    mPinyinCompats.get(i).pinyinRect.left + compatWidth;
            mPinyinCompats.get(i).pinyinRect.top = measureHeight;
            mPinyinCompats.get(i).pinyinRect.bottom =
                    mPinyinCompats.get(i).pinyinRect.top + mPinyinHeight;
            mPinyinCompats.get(i).textRect.left = x - compatWidth;
            mPinyinCompats.get(i).textRect.right =
                    mPinyinCompats.get(i).textRect.left + compatWidth;
            mPinyinCompats.get(i).textRect.top =
                    mPinyinCompats.get(i).pinyinRect.bottom + mPinyinTextSpacing;
            mPinyinCompats.get(i).textRect.bottom =
                    mPinyinCompats.get(i).textRect.top + mTextHeight;

            // The first word of a paragraph creates its entry with a first row, start time and
            // index; later words join an existing row or add a new one.
            if (paragraphMap.get(paragraph) == null) {
                PyParagraphBean paragraphBean = new PyParagraphBean();
                PyWordLineBean wordLineBean = new PyWordLineBean();
                wordLineBean.setLine(line);
                wordLineBean.setWidth(x);
                wordLineBean.setHeight(mPinyinCompats.get(i).height);
                List<PYWord> list1 = new ArrayList<>();
                // pinyinList.get(i) is the same object as mPinyinCompats.get(i), so the paragraph
                // entry refers to the rectangles just set.
                list1.add(pinyinList.get(i));
                wordLineBean.setList(list1);
                LinkedHashMap<Integer, PyWordLineBean> linkedHashMap = new LinkedHashMap<>();
                linkedHashMap.put(line, wordLineBean);
                paragraphBean.setPyWordLineBeanLinkedMap(linkedHashMap);
                paragraphBean.setTime(paraTime);
                paragraphBean.setLine(paragraph);
                paragraphBean.setHeight(wordLineBean.height);
                paragraphMap.put(paragraph, paragraphBean);
            } else {
                PyParagraphBean bean = paragraphMap.get(paragraph);
                if (bean.getPyWordLineBeanLinkedMap().get(line) != null) {
                    PyWordLineBean wordLineBean = bean.getPyWordLineBeanLinkedMap().get(line);
                    // A row's width is the right edge of its last non-break word, which the
                    // centering step uses.
                    if (!ValidatorUtils.isContainBr(mPinyinCompats.get(i).text)) {
                        wordLineBean.setWidth(x);
                    }
                    wordLineBean.setLine(line);
                    wordLineBean.getList().add(pinyinList.get(i));
                    if (wordLineBean.getHeight() < mPinyinCompats.get(i).height) {
                        wordLineBean.setHeight(mPinyinCompats.get(i).height);
                    }
                } else {
                    PyWordLineBean wordLineBean = new PyWordLineBean();
                    if (!ValidatorUtils.isContainBr(mPinyinCompats.get(i).text)) {
                        wordLineBean.setWidth(x);
                    }
                    wordLineBean.setHeight(mPinyinCompats.get(i).height);
                    wordLineBean.setLine(line);
                    List<PYWord> list1 = new ArrayList<>();
                    list1.add(pinyinList.get(i));
                    wordLineBean.setList(list1);
                    bean.getPyWordLineBeanLinkedMap().put(line, wordLineBean);
                    // Each new row adds one word height (pinyin plus text, no gaps) to the
                    // paragraph height that getOffset reads.
                    bean.setHeight(bean.getHeight() + mPinyinCompats.get(i).height);
                }
                paragraphMap.put(paragraph, bean);
            }
        }

        // 每行居中
        for (Map.Entry<Integer, PyParagraphBean> entry : paragraphMap.entrySet()) {
            // Every word in a row shifts by half the spare width, e.g. content width 300 and row
            // width 200 move it right by 300/2 − 200/2 = 50 px; a row wider than the content
            // shifts left.
            PyParagraphBean bean = entry.getValue();
            for (Map.Entry<Integer, PyWordLineBean> entry1 : bean.getPyWordLineBeanLinkedMap().entrySet()) {
                for (int i = 0; i < entry1.getValue().getList().size(); i++) {
                    PYWord word = entry1.getValue().getList().get(i);
                    word.getTextRect().left = width / 2 - entry1.getValue().getWidth() / 2 + word.getTextRect().left;
                    word.getTextRect().right = width / 2 - entry1.getValue().getWidth() / 2 + word.getTextRect().right;
                    word.getPinyinRect().right = width / 2 - entry1.getValue().getWidth() / 2 + word.getPinyinRect().right;
                    word.getPinyinRect().left = width / 2 - entry1.getValue().getWidth() / 2 + word.getPinyinRect().left;
                }
            }
        }

        // Without an exact height, the last row's pinyin, gap and text are added, plus a quarter
        // of the text height below, and the total is capped at the available height.
        if (heightMode != MeasureSpec.EXACTLY) {
            measureHeight += mPinyinHeight + mPinyinTextSpacing;
            measureHeight += mTextHeight;
            measureHeight += (mTextHeight / 4);
            measureHeight = measureHeight > height ? height : measureHeight;
        } else {
            measureHeight = height;
        }
        // A fixed 14 px of width and 6 px of height are added on top of padding, the same as in
        // measurePlainText.
        setMeasuredDimension(measureWidth + paddingLeft + paddingRight + 14,
                measureHeight + paddingTop + paddingBottom + 6);
    }

    /**
     * The whole pass returns early in the layout editor, since init skipped setup there.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isInEditMode()) {
            return;
        }
        int centerY = getHeight() / 2;
        // hasLrc looks only at pinyinList, so plain text is checked on its own. With neither, the
        // label is shown centered.
        if (!hasLrc() && (mDrawType != TYPE_PLAIN_TEXT || TextUtils.isEmpty(mTextString))) {
            mLrcPaint.setColor(mCurrentTextColor);
            // The label layout is built on each draw, wrapped to the width inside mLrcPadding and
            // centred on each line.
            StaticLayout staticLayout = new StaticLayout(mDefaultLabel, mLrcPaint, (int) getLrcWidth(), Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
            drawText(canvas, staticLayout, centerY);
            return;
        }

        // The returned index is not kept; the call walks getOffset for every paragraph, which
        // computes and stores any offset still missing.
        getCenterLine();
        // A negative mOffset moves every paragraph up, so the drawing methods below need no scroll
        // logic of their own.
        canvas.translate(0, mOffset);
        if (mDrawType == TYPE_PINYIN_AND_TEXT) {
            drawPinyinAndText(canvas);
        } else if (mDrawType == TYPE_PLAIN_TEXT) {
            drawPlainText(canvas);
        }
    }

    /**
     * Words are drawn paragraph by paragraph and row by row in map order; the highlighted
     * paragraph uses mCurrentTextColor for both its text and its pinyin.
     */
    private void drawPinyinAndText(Canvas canvas) {
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        for (Map.Entry<Integer, PyParagraphBean> entry : paragraphMap.entrySet()) {
            PyParagraphBean bean = entry.getValue();
            for (Map.Entry<Integer, PyWordLineBean> entry1 : bean.getPyWordLineBeanLinkedMap().entrySet()) {
                for (int i = 0; i < entry1.getValue().getList().size(); i++) {
                    PYWord word = entry1.getValue().getList().get(i);
                    if (mCurrentLine == entry.getKey()) {
                        mPaint.setColor(mCurrentTextColor);
                        mPaint.setTextSize(mCurrentTextSize);
                    } else {
                        mPaint.setColor(mTextColor);
                        mPaint.setTextSize(mTextSize);
                    }
                    // Text is drawn without the asset typeface, which is set only for pinyin
                    // further down.
                    mPaint.setTypeface(null);
                    // Centers the text in its slot: a 52 px slot holding 40 px text gives (52 −
                    // 40) >> 1 = 6 px inset; getTextWidth also sets mPaint to mTextSize.
                    int diff = (word.textRect.width() - getTextWidth(word.text, mTextSize)) >> 1;
                    if (!TextUtils.equals(word.text, "#")) {
                        // The y passed is the baseline, so glyphs sit on the bottom of the
                        // rectangle.
                        canvas.drawText(word.text, paddingLeft + word.textRect.left + diff,
                                paddingTop + word.textRect.bottom, mPaint);
                    }
                    if (mCurrentLine == entry.getKey()) {
                        mPaint.setColor(mCurrentTextColor);
                        mPaint.setTextSize(mPinyinTextSize);
                    } else {
                        mPaint.setColor(mPinyinTextColor);
                        mPaint.setTextSize(mPinyinTextSize);
                    }
                    // A Typeface is created from the asset path for each word on every draw.
                    if (isHasType) {
                        Typeface typeFace = Typeface.createFromAsset(getContext()
                                .getAssets(), textType);
                        mPaint.setTypeface(typeFace);
                    }
                    diff = (word.pinyinRect.width() - getTextWidth(word.pinyin, mPinyinTextSize)) >> 1;
                    canvas.drawText(word.pinyin, paddingLeft + word.pinyinRect.left + diff,
                            paddingTop + word.pinyinRect.bottom, mPaint);
                }
            }
        }
    }

    /**
     * Builds the layout at the full content width and keeps it for drawPlainText; when the width
     * is not exact, the measured width shrinks to the text's single-line width if that is
     * narrower.
     */
    private void measurePlainText(int widthMeasureSpec, int heightMeasureSpec) {
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        int width = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight;
        int height = MeasureSpec.getSize(heightMeasureSpec) - paddingTop - paddingBottom;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        mPaint.setTextSize(mTextSize);
        mStaticLayout = new StaticLayout(mTextString, mPaint, width, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
        int measureWidth = widthMode == MeasureSpec.EXACTLY ? width : Math.min(width,
                (int) Math.ceil(StaticLayout.getDesiredWidth(mTextString, mPaint)));
        // Without an exact height the view is as tall as the laid-out lines.
        int measureHeight = heightMode == MeasureSpec.EXACTLY ? height
                : mStaticLayout.getHeight();
        setMeasuredDimension(measureWidth + paddingLeft + paddingRight + 14,
                measureHeight + paddingTop + paddingBottom + 6);
    }

    /**
     * Empty content takes no room beyond padding unless the parent fixes a size.
     */
    private void measureDefault(int widthMeasureSpec, int heightMeasureSpec) {
        int measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        int measureHeight = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        measureWidth = widthMode == MeasureSpec.EXACTLY ? measureWidth : getPaddingLeft()
                + getPaddingRight();
        measureHeight = heightMode == MeasureSpec.EXACTLY ? measureHeight : getPaddingTop()
                + getPaddingBottom();
        setMeasuredDimension(measureWidth, measureHeight);
    }

    private void drawPlainText(Canvas canvas) {
        // Nothing is drawn until a plain measure has built mStaticLayout; this translation stacks
        // on the mOffset shift from onDraw.
        if (mStaticLayout != null) {
            canvas.translate(getPaddingLeft(), getPaddingTop());
            mPaint.setColor(mTextColor);
            if (isHasType) {
                Typeface typeFace = Typeface.createFromAsset(getContext()
                        .getAssets(), textType);
                mPaint.setTypeface(typeFace);
            }
            mStaticLayout.draw(canvas);
        }
    }

    private void drawText(Canvas canvas, StaticLayout staticLayout, float centerY) {
        // save and restore keep the translation from reaching later drawing; the layout is
        // centered on centerY by half its height.
        canvas.save();
        canvas.translate(mLrcPadding, centerY - (staticLayout.getHeight() >> 1));
        staticLayout.draw(canvas);
        canvas.restore();
    }

    /**
     * Rounds the single-line width up, so 39.2 px counts as 40 px; mPaint is left at textSize
     * afterwards.
     */
    private int getTextWidth(String text, int textSize) {
        mPaint.setTextSize(textSize);
        return (int) Math.ceil(StaticLayout.getDesiredWidth(text, mPaint));
    }

    private void initPlayDrawable() {
        // With a 40 dp strip and a 30 dp drawable, left is 5 dp; top centers the icon on the
        // current height, so onLayout runs this again when the size changes.
        int left = (mTimeTextWidth - mDrawableWidth) / 2;
        int top = getHeight() / 2 - mDrawableWidth / 2;
        mPlayDrawable.setBounds(left, top, left + mDrawableWidth, top + mDrawableWidth);
    }

    /**
     * @param isDraggable         当前调用控件传过来的最新的状态，区别noLrc
     * @param onPlayClickListener 点击播放回调
     */
    public void setDraggable(boolean isDraggable, OnPlayClickListener onPlayClickListener) {
        // A play listener is what enables drag and fling in the gesture listener; false removes it
        // and with it dragging.
        if (isDraggable) {
            if (onPlayClickListener == null) {
                throw new IllegalArgumentException("if draggable == true, onPlayClickListener must not be null");
            }
            mOnPlayClickListener = onPlayClickListener;
        } else {
            mOnPlayClickListener = null;
        }
    }

    /**
     * @deprecated use {@link #setDraggable(boolean, OnPlayClickListener)} instead.
     */
    @Deprecated
    public void setOnPlayClickListener(OnPlayClickListener onPlayClickListener) {
        // Unlike setDraggable, null is accepted here and turns dragging off.
        mOnPlayClickListener = onPlayClickListener;
    }

    public void setOnTapListener(OnTapListener onTapListener) {
        mOnTapListener = onTapListener;
    }


    public void setLabel(final String label) {
        // runOnUi lets any thread change the empty-state label.
        runOnUi(() -> {
            mDefaultLabel = label;
            invalidate();
        });
    }

    public void updateTime(final long time) {
        // The body always runs on the main thread; the view scrolls only when the paragraph found
        // by start time changes.
        runOnUi(() -> {
            // The paragraphs exist only once the words have been measured.
            if (!hasLrc() || paragraphMap.isEmpty()) {
                return;
            }

            int line = findShowLine(time);
            if (line != mCurrentLine) {
                mCurrentLine = line;
                // While the user browses the timeline, the highlight moves but the position the
                // user dragged to is kept.
                if (!isShowTimeline) {
                    smoothScrollTo(line);
                } else {
                    invalidate();
                }
            }
        });
    }

    /**
     * 拖动歌词回调
     *
     * @param progress 拖动进度
     * @deprecated use {@link #updateTime(long)} instead.
     */
    @Deprecated
    public void onDrag(long progress) {
        updateTime(progress);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // After a size change the play icon is re-centered and the view jumps from offset 0 to the
        // current paragraph with zero duration.
        if (changed) {
            initPlayDrawable();
            mOffset = 0;
            if (hasLrc()) {
                smoothScrollTo(mCurrentLine, 0);
            }
        }
    }

    private void reset() {
        // Every scroll source and pending hide stops before the words are cleared, so no animation
        // or fling writes mOffset afterwards; the caller's list itself is emptied.
        endAnimation();
        mScroller.forceFinished(true);
        isShowTimeline = false;
        isTouching = false;
        isFling = false;
        removeCallbacks(hideTimelineRunnable);

        pinyinList.clear();
        mOffset = 0;
        mCurrentLine = 0;

        invalidate();
    }

    /**
     * Drag and fling apply only while words exist and a play listener is set; otherwise gestures
     * reduce to forwarding taps.
     */
    private GestureDetector.SimpleOnGestureListener mSimpleOnGestureListener = new GestureDetector.SimpleOnGestureListener() {
        // Marks a touch that stopped a running fling, so that touch is not reported as a tap.
        private boolean isTouchForStopFling = false;

        @Override
        public boolean onDown(MotionEvent e) {
            // onDown returning true makes the detector deliver later events, so without words the
            // view takes touches only when it has a tap listener.
            if (!hasLrc()) {
                return mOnTapListener != null;
            }
            isTouching = true;
            // A new touch cancels any scheduled hide, keeping the timeline state while the finger
            // is down.
            removeCallbacks(hideTimelineRunnable);
            if (isFling) {
                isTouchForStopFling = true;
                mScroller.forceFinished(true);
            } else {
                isTouchForStopFling = false;
            }
            return mOnPlayClickListener != null || mOnTapListener != null;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // 未处于拖动时间轴状态时，将点击交给点击回调
            if ((!hasLrc() || mOnPlayClickListener == null || !isShowTimeline)
                    && mOnTapListener != null && !isTouchForStopFling) {
                mOnTapListener.onTap(PinyinTextLrc.this, e.getX(), e.getY());
            }
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (hasLrc() && mOnPlayClickListener != null) {
                // The first scroll event only enters the timeline state; movement starts with the
                // next one.
                if (!isShowTimeline) {
                    isShowTimeline = true;
                } else {
                    // Dragging down (negative distanceY) raises mOffset; it stays between the last
                    // paragraph's offset and getOffset(0), which is 0.
                    mOffset += -distanceY;
                    mOffset = Math.min(mOffset, getOffset(0));
                    mOffset = Math.max(mOffset, getOffset(paragraphMap.size() - 1));
                }
                invalidate();
                return true;
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (!hasLrc() || mOnPlayClickListener == null) {
                return super.onFling(e1, e2, velocityX, velocityY);
            }
            // Flings before the timeline state is on pass through untouched.
            if (!isShowTimeline) {
                return super.onFling(e1, e2, velocityX, velocityY);
            }
            isFling = true;
            removeCallbacks(hideTimelineRunnable);
            // The Scroller animates y from mOffset at the fling speed, bounded by the same offsets
            // as dragging; computeScroll copies each step into mOffset.
            mScroller.fling(0,
                    (int) mOffset,
                    0,
                    (int) velocityY,
                    0,
                    0,
                    (int) getOffset(paragraphMap.size() - 1),
                    (int) getOffset(0));

            return true;
        }
    };

    /**
     * Posted after touch up or after a fling ends; it returns to the playing paragraph only if the
     * timeline state is still on.
     */
    private Runnable hideTimelineRunnable = new Runnable() {
        @Override
        public void run() {
            Log.d("veb", "hideTimelineRunnable run");
            if (hasLrc() && isShowTimeline) {
                isShowTimeline = false;
                smoothScrollTo(mCurrentLine);
            }
        }
    };

    private void adjustCenter() {
        // Snaps to the paragraph whose offset is nearest the current one.
        smoothScrollTo(getCenterLine(), ADJUST_DURATION);
    }

    public void smoothScrollTo(int line) {
        // Uses the configured animation length, 1000 ms unless set.
        smoothScrollTo(line, mAnimationDuration);
    }

    private void smoothScrollTo(int line, long duration) {
        // The target is read first; ending the previous animation then jumps mOffset to that
        // animation's end, and the new linear animation starts from there.
        float offset = getOffset(line);
        endAnimation();
        mAnimator = ValueAnimator.ofFloat(mOffset, offset);
        mAnimator.setDuration(duration);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(animation -> {
            mOffset = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    private void endAnimation() {
        if (mAnimator != null && mAnimator.isRunning()) {
            // end() rather than cancel() lands an interrupted scroll on its target before a new
            // one starts.
            mAnimator.end();
        }
    }

    /**
     * Binary search for the paragraph with start ≤ time < next start: for starts 0, 3000 and 7000,
     * time 5000 stops at middle 1 since 5000 < 7000, and 8000 moves right and returns 2; a time
     * before every start returns 0.
     */
    private int findShowLine(long time) {
        int left = 0;
        int right = paragraphMap.size();
        while (left <= right) {
            int middle = (left + right) / 2;
            if (time < paragraphMap.get(middle).getTime()) {
                right = middle - 1;
            } else if (middle + 1 >= paragraphMap.size() || time < paragraphMap.get(middle + 1).getTime()) {
                return middle;
            } else {
                left = middle + 1;
            }
        }
        return 0;
    }

    private int getCenterLine() {
        // Linear scan; on equal distances the earlier paragraph wins because the comparison is
        // strict.
        int centerLine = 0;
        float minDetalY = Float.MAX_VALUE;
        for (int i = 0; i < paragraphMap.size(); i++) {
            if (Math.abs(mOffset - getOffset(i)) < minDetalY) {
                minDetalY = Math.abs(mOffset - getOffset(i));
                centerLine = i;
            }
        }
        return centerLine;
    }

    private float getOffset(int line) {
        // 偏移量尚未计算时计算并缓存
        if (paragraphMap.get(line).getOffset() == Float.MIN_VALUE) {
            // Adds, for each paragraph up to line, half its height and half its predecessor's plus
            // the divider; heights 40 and 60 with a 13 px divider give −(50 + 13) = −63 for
            // paragraph 1.
            float offset = 0;
            for (int i = 1; i <= line; i++) {
                offset -= (paragraphMap.get(i - 1).getHeight()
                        + paragraphMap.get(i).getHeight()) / 2
                        + mDividerHeight;
            }
            // Only a distance beyond the view height is kept, moved down by half the height; with
            // a 500 px view −63 becomes 0, with a 50 px view it becomes −63 + 25 = −38.
            if (-offset > getHeight()) {
                offset += getHeight() / 2;
            } else {
                offset = 0;
            }
            paragraphMap.get(line).setOffset(offset);
        }
        return paragraphMap.get(line).getOffset();
    }

    private void runOnUi(Runnable r) {
        // Runs at once on the main thread, otherwise posts to the view's queue, so the body always
        // runs on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            post(r);
        }
    }

    private Object getFlag() {
        return mFlag;
    }

    private void setFlag(Object flag) {
        this.mFlag = flag;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // isTouching is cleared and the timeline's hiding is scheduled before the event reaches the
        // detector, on cancel as well as up. A fling on this up removes it again until it finishes.
        if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {
            isTouching = false;
            postDelayed(hideTimelineRunnable, TIMELINE_KEEP_TIME);
        }
        return mGestureDetector.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        // The framework calls this while drawing; each call advances an active fling by one step.
        if (mScroller.computeScrollOffset()) {
            mOffset = mScroller.getCurrY();
            invalidate();
        }

        // Once the fling stops, the hide delay starts only if no finger is down; otherwise touch
        // up schedules it.
        if (isFling && mScroller.isFinished()) {
            Log.d("veb", "fling finish");
            isFling = false;
            if (!isTouching) {
                postDelayed(hideTimelineRunnable, TIMELINE_KEEP_TIME);
            }
        }
    }

    private float getLrcWidth() {
        // Width minus mLrcPadding on both sides, e.g. 360 px with 16 px padding gives 328 px.
        return getWidth() - mLrcPadding * 2;
    }

    public boolean hasLrc() {
        // Only pinyin words count; plain text alone gives false, which onDraw checks separately.
        return pinyinList != null && !pinyinList.isEmpty();
    }


    /**
     * Setting it through setDraggable enables dragging and flinging in the gesture listener.
     */
    public interface OnPlayClickListener {
        /**
         * 播放事件回调
         *
         * @param view                调用控件
         * @param clickPlayStartTime：点击播放的时间
         */
        boolean onPlayClick(View view, long clickPlayStartTime);
    }

    public interface OnTapListener {
        /**
         * Receives taps made outside the timeline state, with view-relative coordinates from the
         * MotionEvent.
         */
        void onTap(View view, float x, float y);
    }


}
