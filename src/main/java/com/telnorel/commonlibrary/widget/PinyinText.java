/*
 * A custom View that draws either plain text through a StaticLayout or a list of PYWord items with
 * each item's pinyin above its characters, wrapped into rows that are centred horizontally.
 * setText and setPinyinText choose the mode and reset the content. onMeasure then lays the items
 * out and rebuilds pyMap with one PyWordLineBean per row. onDraw paints from the rectangles stored
 * during that measure, so drawing depends on the measure before it. A vertical offset, mOffset,
 * shifts everything drawn; a GestureDetector moves it on drags, a Scroller on flings and a
 * ValueAnimator on animated line changes, with each row's target offset cached in pyMap.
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
import android.text.format.DateUtils;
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

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One TextPaint, mPaint, is shared by measuring and drawing. Each helper changes its text size,
 * colour or typeface, so every step sets what it needs before it uses the paint.
 */
public class PinyinText extends View {
    /**
     * The two modes are compared with == against mDrawType, never tested as bits, so only one mode
     * is active at a time.
     */
    public static final int TYPE_PLAIN_TEXT = 1;
    public static final int TYPE_PINYIN_AND_TEXT = 1 << 1;

    /**
     * obtainStyledAttributes returns values in this array's order, so positions are indexes into
     * the result; init reads only index 0, the text size.
     */
    private static final int[] ATTRS = {
            android.R.attr.textSize,
            android.R.attr.textColor,
            android.R.attr.textColorHint,
            android.R.attr.horizontalSpacing,
            android.R.attr.verticalSpacing
    };
    /**
     * 拼音文字大小是普通文字的 75%
     */
    private static final float PINYIN_TEXT_SIZE_RADIO = 0.75f;
    /**
     * timeline 显示的时间
     */
    private static final long TIMELINE_KEEP_TIME = 4 * DateUtils.SECOND_IN_MILLIS;
    /**
     * 歌词调整动画时长
     */
    private static final long ADJUST_DURATION = 100;
    /**
     * 默认字体大小 14sp
     */
    private int mTextSize;
    /**
     * 普通文字画笔
     */
    private TextPaint mPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
    /**
     * 拼音文字大小 =mTextSize * PINYIN_TEXT_SIZE_RADIO
     */
    private int mPinyinTextSize;
    /**
     * 普通文字颜色 #ff333333
     */
    private int mTextColor;
    /**
     * 拼音文字颜色 #ff999999
     */
    private int mPinyinTextColor;
    /**
     * 横向间距 5dp
     */
    private int mHorizontalSpacing;
    /**
     * 竖向间距 5dp
     */
    private int mVerticalSpacing;
    /**
     * 普通文字的高度
     */
    private int mTextHeight;
    /**
     * 拼音文字的高度
     */
    private int mPinyinHeight;
    /**
     * 拼音文字的上下间距 /2
     */
    private int mPinyinTextSpacing;
    /**
     * Scratch rectangle reused by calTextHeight to receive text bounds, so no new Rect is made per
     * call.
     */
    private Rect mBounds = new Rect();
    /**
     * 标记是否有字体
     */
    private boolean isHasType = false;
    /**
     * 标记字体名称
     */
    private String textType = "";
    /**
     * 绘制类型 默认为普通文字
     */
    private int mDrawType = 1;
    /**
     * Holds the content width in pixels (spec size minus horizontal padding) from the last pinyin
     * measure, not an encoded MeasureSpec.
     */
    public int mWidthMeasureSpec;
    /**
     * 普通文字的内容
     */
    private String mTextString;
    /**
     * 拼音文字的内容
     */
    private String mPinyinString;
    /**
     * 拼音实体类的列表
     */
    private List<PYWord> mPinyinCompats = new ArrayList<>();

    /**
     * Built by measurePlainText at the content width and drawn by drawPlainText; it stays null
     * until the first plain-text measure, and drawPlainText skips drawing while it is null.
     */
    private StaticLayout mStaticLayout;

    // ======================================歌词======================================
    private TextPaint mLrcPaint = new TextPaint();
    /**
     * 时间轴画笔
     */
    private TextPaint mTimePaint = new TextPaint();
    /**
     * 歌词距离左右的距离
     */
    private float mLrcPadding;
    /**
     * 播放按钮的宽度
     */
    private int mDrawableWidth;

    /**
     * 两行文字之间的间距
     */
    private float mDividerHeight;

    /**
     * Duration used by smoothScrollTo(int); init falls back to 1000 ms when the attribute is
     * negative.
     */
    private long mAnimationDuration;
    /**
     * 普通模式歌词字体颜色
     */
    private int mNormalTextColor;
    /**
     * 普通模式歌词字体大小
     */
    private float mNormalTextSize;
    /**
     * 当前模式歌词字体颜色
     */
    private int mCurrentTextColor;
    /**
     * 当前模式歌词字体大小
     */
    private float mCurrentTextSize;
    /**
     * 时间轴和播放按钮颜色
     */
    private int mTimelineColor;
    /**
     * 时间文字颜色
     */
    private int mTimeTextColor;
    /**
     * 拖动时当前行歌词颜色
     */
    private int mTimelineTextColor;
    /**
     * 没有歌词时显示的文字
     */
    private String mDefaultLabel;
    /**
     * 时间显示宽度
     */
    private int mTimeTextWidth;
    private Drawable mPlayDrawable;
    /**
     * True from a gesture's down until its up or cancel in onTouchEvent; computeScroll reads it so
     * the timeline is not hidden while a finger is down.
     */
    private boolean isTouching;
    /**
     * Set when a fling starts and cleared in computeScroll once the Scroller reports it has
     * finished.
     */
    private boolean isFling;
    /**
     * Turned on by the first scroll event of a drag and off by hideTimelineRunnable; while it is
     * on, updateTime only redraws instead of scrolling.
     */
    private boolean isShowTimeline;
    private int mCurrentLine;
    private Object mFlag;
    /**
     * The caller's list, held by reference; hasLrc tests it. measurePinyinText reads it by the
     * same index as mPinyinCompats, which setPinyinText fills from the same list in the same
     * order.
     */
    private List<PYWord> pinyinList;
    private OnPlayClickListener mOnPlayClickListener;
    /**
     * 歌词总偏移量
     */
    private float mOffset;
    private Scroller mScroller;
    private GestureDetector mGestureDetector;
    private Paint.FontMetrics mTimeFontMetrics;
    private ValueAnimator mAnimator;
    private GestureDetector.SimpleOnGestureListener mSimpleOnGestureListener
            = new GestureDetector.SimpleOnGestureListener() {
        // Records whether the current down stopped a running fling, so the tap that follows is not
        // reported to the OnTapListener.
        private boolean isTouchForStopFling = false;

        @Override
        public boolean onDown(MotionEvent e) {
            Log.e("veb", "OnGesture onDown isTouching");
            // Without a word list there is nothing to drag. The detector only keeps delivering
            // this gesture if onDown returns true, so a tap listener alone still gets taps.
            if (!hasLrc()) {
                return mOnTapListener != null;
            }
            isTouching = true;
            removeCallbacks(hideTimelineRunnable);
            // A touch during a fling stops the Scroller at once, leaving mOffset where
            // computeScroll last put it.
            if (isFling) {
                isTouchForStopFling = true;
                mScroller.forceFinished(true);
            } else {
                isTouchForStopFling = false;
            }
            // Returning false when no listener is set lets the touch pass to parent views.
            return mOnPlayClickListener != null ||
                    mOnTapListener != null;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (!hasLrc() || mOnPlayClickListener == null) {
                return super.onScroll(e1, e2, distanceX, distanceY);
            }
            // The first scroll event of a drag only shows the timeline; the content starts moving
            // from the second event on.
            if (!isShowTimeline) {
                isShowTimeline = true;
            } else {
                // distanceY is positive when the finger moves up, so subtracting it makes mOffset
                // more negative and moves the content up with the finger.
                mOffset += -distanceY;
                // The clamp keeps mOffset between the last row's offset, the most negative value,
                // and row 0's offset, which getOffset always makes 0.
                mOffset = Math.min(mOffset, getOffset(0));
                mOffset = Math.max(mOffset, getOffset(pyMap.size() - 1));
            }
            invalidate();
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (!hasLrc() || mOnPlayClickListener == null) {
                return super.onFling(e1, e2, velocityX, velocityY);
            }

            // A fling only continues a drag that has already shown the timeline; the hide callback
            // is dropped so the timeline stays visible while the fling runs.
            if (isShowTimeline) {
                isFling = true;
                removeCallbacks(hideTimelineRunnable);
                // The fling runs on the y axis only, starting at mOffset and bounded by the same
                // limits as onScroll; computeScroll copies each fling position into mOffset.
                mScroller.fling(0, (int) mOffset, 0, (int) velocityY, 0, 0
                        , (int) getOffset(pyMap.size() - 1), (int) getOffset(0));
                return true;
            }
            return super.onFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // A tap is reported only when drag mode is not active (no word list, no play listener,
            // or the timeline hidden), a tap listener is set, and the down did not stop a fling.
            if ((!hasLrc() || mOnPlayClickListener == null || !isShowTimeline)
                    && mOnTapListener != null
                    && !isTouchForStopFling) {
                mOnTapListener.onTap(PinyinText.this, e.getX(), e.getY());
            }
            return super.onSingleTapConfirmed(e);
        }
    };
    private OnTapListener mOnTapListener;
    private Runnable hideTimelineRunnable = new Runnable() {
        @Override
        public void run() {
            Log.d("veb", "hideTimelineRunnable run");
            // After the delay, a visible timeline is hidden and the view animates back to
            // mCurrentLine, undoing any manual drag.
            if (hasLrc() && isShowTimeline) {
                isShowTimeline = false;
                smoothScrollTo(mCurrentLine);
            }
        }
    };
    /**
     * 当前所有行的信息
     */
    public Map<Integer, PyWordLineBean> pyMap = new LinkedHashMap<Integer, PyWordLineBean>();

    public PinyinText(Context context) {
        super(context);
        init(context, null);
    }

    public PinyinText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PinyinText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * The lyric-style attributes come from the LrcView styleable, each with a resource default;
     * those read here set up the lyric paint, the time paint, the play drawable and the default
     * label.
     */
    private void init(Context context, AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.LrcView);
        mCurrentTextSize = a.getDimension(R.styleable.LrcView_lrcTextSize, getResources().getDimension(R.dimen.text_size_16sp));
        mNormalTextSize = a.getDimension(R.styleable.LrcView_lrcNormalTextSize, getResources().getDimension(R.dimen.text_size_16sp));
        // An explicit 0 for the normal size falls back to the current-line size.
        if (mNormalTextSize == 0) {
            mNormalTextSize = mCurrentTextSize;
        }
        mDividerHeight = a.getDimension(R.styleable.LrcView_lrcDividerHeight, getResources().getDimension(R.dimen.dimen_13dp));
        mAnimationDuration = a.getInt(R.styleable.LrcView_lrcAnimationDuration, 1000);
        // A negative duration from the layout is replaced by 1000 ms, so ValueAnimator never gets
        // a negative duration.
        mAnimationDuration = (mAnimationDuration < 0) ? 1000 : mAnimationDuration;

        mNormalTextColor = a.getColor(R.styleable.LrcView_lrcNormalTextColor, getResources().getColor(R.color.black));
        mCurrentTextColor = a.getColor(R.styleable.LrcView_lrcCurrentTextColor, getResources().getColor(R.color.app_main_color));
        mTimelineTextColor = a.getColor(R.styleable.LrcView_lrcTimelineTextColor, getResources().getColor(R.color.color_1affa900));
        mDefaultLabel = a.getString(R.styleable.LrcView_lrcLabel);
        mDefaultLabel = TextUtils.isEmpty(mDefaultLabel) ? "暂无内容" : mDefaultLabel;
        mLrcPadding = a.getDimension(R.styleable.LrcView_lrcPadding, 0f);
        mTimelineColor = a.getColor(R.styleable.LrcView_lrcTimelineColor, getResources().getColor(R.color.app_color_line));
        float mTimelineHeight = a.getDimension(R.styleable.LrcView_lrcTimelineHeight, getResources().getDimension(R.dimen.dimen_1dp));
        mPlayDrawable = a.getDrawable(R.styleable.LrcView_lrcPlayDrawable);
        // A missing play drawable falls back to the bundled lrc_play image.
        mPlayDrawable = (mPlayDrawable == null) ? getResources().getDrawable(R.mipmap.lrc_play) : mPlayDrawable;
        mTimeTextColor = a.getColor(R.styleable.LrcView_lrcTimeTextColor, getResources().getColor(R.color.color_1affa900));
        float mTimeTextSize = a.getDimension(R.styleable.LrcView_lrcTimeTextSize, getResources().getDimension(R.dimen.text_size_12sp));
        a.recycle();

        mDrawableWidth = (int) getResources().getDimension(R.dimen.dimen_30dp);
        mTimeTextWidth = (int) getResources().getDimension(R.dimen.dimen_40dp);
        //初始化歌词画笔
        mLrcPaint.setAntiAlias(true);
        mLrcPaint.setTextSize(mCurrentTextSize);
        mLrcPaint.setTextAlign(Paint.Align.LEFT);
        //初始化时间画笔
        mTimePaint.setAntiAlias(true);
        mTimePaint.setTextSize(mTimeTextSize);
        mTimePaint.setTextAlign(Paint.Align.CENTER);
        mTimePaint.setStrokeWidth(mTimelineHeight);
        mTimePaint.setStrokeCap(Paint.Cap.ROUND);
        mTimeFontMetrics = mTimePaint.getFontMetrics();

        mGestureDetector = new GestureDetector(getContext(), mSimpleOnGestureListener);
        mGestureDetector.setIsLongpressEnabled(false);
        mScroller = new Scroller(getContext());
        mOffset = 0;
        //在IDE中可视化编辑状态下不需要初始化
        if (isInEditMode()) {
            return;
        }

        // initDefault must come first, because the attribute read below uses mTextSize as its
        // fallback.
        initDefault();
        // Without attributes the defaults stand as set, and mPinyinTextSpacing stays at half the
        // horizontal spacing from initDefault.
        if (attrs == null) {
            return;
        }

        // Only android:textSize is read; any value under 2 px makes setTextSize below throw
        // IllegalArgumentException.
        TypedArray decoder = context.obtainStyledAttributes(attrs, ATTRS);
        mTextSize = decoder.getDimensionPixelSize(0, mTextSize);
        decoder.recycle();
        // With attributes, the gap between pinyin and text becomes half the vertical spacing,
        // replacing the horizontal-based value from initDefault.
        mPinyinTextSpacing = mVerticalSpacing / 2;
        setTextSize(mTextSize);
    }

    private void initDefault() {
        final Context context = getContext();
        final Resources resources = context == null ? Resources.getSystem() : context.getResources();
        final DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // 14sp is converted with the display metrics. At density 2 this gives text 28 px, pinyin
        // 21 px (28 × 0.75), spacings 10 px and a pinyin gap of 5 px.
        mTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, displayMetrics);
        mPinyinTextSize = (int) (mTextSize * PINYIN_TEXT_SIZE_RADIO);
        mVerticalSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, displayMetrics);
        mHorizontalSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, displayMetrics);
        mPinyinTextSpacing = mHorizontalSpacing / 2;
        mTextColor = 0xff333333;
        mPinyinTextColor = 0xff999999;
        mPaint.setStyle(Paint.Style.FILL);
    }

    // =================================普通显示与拼音显示=================================

    public void setText(String txt) {
        mDrawType = TYPE_PLAIN_TEXT;
        // Clearing before storing the string also drops any pinyin words and any custom typeface
        // from the earlier content.
        clearAll();

        mTextString = txt;
        requestLayout();
        invalidate();
    }

    public void setText(String txt, String type) {
        // setText's clearAll resets the typeface flags, so they must be set again after it. The
        // type is an asset path that the draw methods pass to Typeface.createFromAsset.
        setText(txt);
        isHasType = false;
        textType = "";
        if (type != null && !type.equals("")) {
            isHasType = true;
            textType = type;
        }
    }

    public void setTextSize(int textSize) {
        // Sizes below 2 px are rejected with IllegalArgumentException before anything changes.
        if (textSize < 2) {
            throw new IllegalArgumentException("Text size must larger than 2px");
        }
        mTextSize = textSize;
        // The pinyin size is derived by truncation: a text size of 30 gives (int) 22.5 = 22.
        setPinyinTextSize((int) (mTextSize * PINYIN_TEXT_SIZE_RADIO));
    }

    public void setPinyinTextSize(int pinyinTextSize) {
        mPinyinTextSize = pinyinTextSize;
        if (mPinyinTextSize <= 0) {
            throw new IllegalArgumentException("Pinyin text size must larger than 1px");
        }
        // Heights are measured again at the new sizes before layout is requested, because
        // measurePinyinText builds its row height from them.
        calTextHeight();
        requestLayout();
        invalidate();
    }

    private void calTextHeight() {
        // mTextHeight is the ink-bounds height of the whole concatenated string at mTextSize, so
        // one tall glyph anywhere raises every row. An empty or null string gives 0.
        if (!TextUtils.isEmpty(mTextString)) {
            mPaint.setTextSize(mTextSize);
            mPaint.getTextBounds(mTextString, 0, mTextString.length(), mBounds);
            mTextHeight = mBounds.height();
        } else {
            mTextHeight = 0;
        }
        // This leaves mPaint at the pinyin size; callers set the size again before they draw.
        if (!TextUtils.isEmpty(mPinyinString)) {
            mPaint.setTextSize(mPinyinTextSize);
            mPaint.getTextBounds(mPinyinString, 0, mPinyinString.length(), mBounds);
            mPinyinHeight = mBounds.height();
        } else {
            mPinyinHeight = 0;
        }
    }

    public void setTextColor(int textColor) {
        mTextColor = textColor;
        invalidate();
    }

    public void setPinyinTextColor(int pinyinTextColor) {
        mPinyinTextColor = pinyinTextColor;
        invalidate();
    }

    public void setLineSpacing(int lineSpacing) {
        setVerticalSpacing(lineSpacing);
    }

    public void setHorizontalSpacing(int horizontalSpacing) {
        mHorizontalSpacing = horizontalSpacing;
        requestLayout();
        invalidate();
    }

    public void setVerticalSpacing(int verticalSpacing) {
        mVerticalSpacing = verticalSpacing;
        // The gap between pinyin and text is always kept at half the vertical spacing, using
        // integer division (5 gives 2).
        mPinyinTextSpacing = mVerticalSpacing / 2;
        requestLayout();
        invalidate();
    }

    public void setPinyinText(List<PYWord> list) {
        // The list must not be null. Its PYWord objects are changed in place: null text and pinyin
        // become empty strings, and each gets fresh rectangles that measurePinyinText fills.
        this.pinyinList = list;
        mDrawType = TYPE_PINYIN_AND_TEXT;
        clearAll();
        StringBuilder hanziBuilder = new StringBuilder();
        StringBuilder pinyinBuilder = new StringBuilder();
        for (PYWord pinyinCompat : list) {
            if (pinyinCompat.text == null) {
                pinyinCompat.text = "";
            }

            if (pinyinCompat.pinyin == null) {
                pinyinCompat.pinyin = "";
            }

            hanziBuilder.append(pinyinCompat.text);
            pinyinBuilder.append(pinyinCompat.pinyin);

            pinyinCompat.textRect = new Rect();
            pinyinCompat.pinyinRect = new Rect();
            // mPinyinCompats holds the same objects as the caller's list, at the same indexes, so
            // positions written during measure are visible through pinyinList and pyMap.
            mPinyinCompats.add(pinyinCompat);
        }
        // The joined strings are kept only so calTextHeight can measure one common height for all
        // characters and one for all pinyin.
        mTextString = hanziBuilder.toString();
        mPinyinString = pinyinBuilder.toString();
        calTextHeight();
        requestLayout();
        invalidate();
    }

    /**
     * Called before new content is stored. The typeface flags are reset too, so the two-argument
     * setters must set them afterwards.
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

    public void setPinyinText(List<PYWord> list, String type) {
        // The typeface is applied after the one-argument call, because that call clears it through
        // clearAll.
        setPinyinText(list);
        isHasType = false;
        textType = "";
        if (type != null && !type.equals("")) {
            isHasType = true;
            textType = type;
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Pinyin mode needs at least one word and plain mode needs non-empty text. Anything else
        // measures to padding only.
        if (mDrawType == TYPE_PINYIN_AND_TEXT && !mPinyinCompats.isEmpty()) {
            measurePinyinText(widthMeasureSpec, heightMeasureSpec);
        } else if (mDrawType == TYPE_PLAIN_TEXT && !TextUtils.isEmpty(mTextString)) {
            measurePlainText(widthMeasureSpec, heightMeasureSpec);
        } else {
            measureDefault(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //在IDE中可视化编辑状态下不执行绘制
        if (isInEditMode()) {
            return;
        }

        final int centerY = getHeight() / 2;
        // hasLrc only checks pinyinList, so plain text is checked on its own. With neither words
        // nor plain text, the default label is centered vertically.
        if (!hasLrc() && (mDrawType != TYPE_PLAIN_TEXT || TextUtils.isEmpty(mTextString))) {
            mLrcPaint.setColor(mCurrentTextColor);
            StaticLayout staticLayout = new StaticLayout(mDefaultLabel, mLrcPaint, (int) getLrcWidth(), Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
            drawText(canvas, staticLayout, centerY);
            return;
        }

        getCenterLine();
        canvas.translate(0f, mOffset);
        if (mDrawType == TYPE_PINYIN_AND_TEXT) {
            drawPinyinAndText(canvas);
        } else if (mDrawType == TYPE_PLAIN_TEXT) {
            drawPlainText(canvas);
        }
    }

    private void measurePinyinText(final int widthMeasureSpec, final int heightMeasureSpec) {

        // Rows are rebuilt on every measure, so each PyWordLineBean, and any offset cached in it,
        // lasts only until the next measure.
        pyMap.clear();
        int targetWidth = 0;
        int targetHeight = 0;
        final int elementSpacing = mHorizontalSpacing;
        // Height from one row's pinyin top to the next row's pinyin top: pinyin, gap, text and
        // vertical spacing.
        final int rowSpacing = mVerticalSpacing + mPinyinHeight + mPinyinTextSpacing
                + mTextHeight;
        final int paddingLeft = getPaddingLeft();
        final int paddingRight = getPaddingRight();
        final int paddingTop = getPaddingTop();
        final int paddingBottom = getPaddingBottom();

        int contentWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight;
        int contentHeight = MeasureSpec.getSize(heightMeasureSpec) - paddingTop - paddingBottom;
        // Stored for outside use; it is the available width in pixels, not a MeasureSpec.
        mWidthMeasureSpec = contentWidth;
        final int wMode = MeasureSpec.getMode(widthMeasureSpec);
        final int hMode = MeasureSpec.getMode(heightMeasureSpec);

        final int rowAvailableWidth = contentWidth;
        final int colAvailableWidth = contentHeight;
        // With an exact width the row limit and the measured width are both the content width;
        // otherwise the width grows to the widest row below.
        targetWidth = wMode == MeasureSpec.EXACTLY ? rowAvailableWidth : targetWidth;

        boolean newline = false;
        int rowFillWidth = 0;
        int col = 0;
        int row = 0;
        for (int i = 0; i < mPinyinCompats.size(); i++) {
            // The first value is the character text measured at mTextSize and the second is the
            // pinyin measured at mPinyinTextSize; the wider of the two is the element's cell
            // width.
            final int pinyinTextureWidth = getTextWidth(mPinyinCompats.get(i).text,
                    mTextSize);
            final int hanziTextureWidth = getTextWidth(mPinyinCompats.get(i).pinyin,
                    mPinyinTextSize);
            final int elementWidth = Math.max(pinyinTextureWidth, hanziTextureWidth);
            if (newline) {
                newline = false;
            }
            // 控制换行
            final boolean isWrap = ValidatorUtils.isContainBr(mPinyinCompats.get(i).text);
            if (isWrap) {
                newline = true;
                row++;
                targetHeight += rowSpacing;
                rowFillWidth = elementWidth;
                col = 0;
                targetWidth = wMode != MeasureSpec.EXACTLY ? rowAvailableWidth : targetWidth;
            } else {
                // Spacing is counted only after the first column. With width 100, cells 30 and
                // spacing 5: fills 30, 65, 100, then the fourth item needs 135 and starts row 1.
                final int futureWidth = rowFillWidth + elementWidth + (col == 0 ? 0 : elementSpacing);
                if (futureWidth <= rowAvailableWidth) {
                    // On rows after the first, the item that starts the row has col 0. The next
                    // item's fit check leaves out the spacing, but the spacing is still added
                    // here, so row 1 above fills 30, then 65.
                    if (col != 0 || row != 0) {
                        rowFillWidth += elementSpacing;
                    }
                    rowFillWidth += elementWidth;
                    if (wMode != MeasureSpec.EXACTLY && targetWidth < rowFillWidth) {
                        targetWidth = rowFillWidth > rowAvailableWidth ? rowAvailableWidth : rowFillWidth;
                    }
                    col++;
                } else {
                    newline = true;
                    // The item that overflowed becomes the first cell of the new row, so its left
                    // edge is 0.
                    rowFillWidth = elementWidth;
                    row++;
                    col = 0;
                    targetHeight += rowSpacing;
                    targetWidth = wMode != MeasureSpec.EXACTLY ? rowAvailableWidth : targetWidth;
                }

            }

            // col and line are stored before the rectangles are placed. Every item gets the same
            // height, the pinyin height plus the text height.
            mPinyinCompats.get(i).col = col;
            mPinyinCompats.get(i).line = row;
            mPinyinCompats.get(i).height = mPinyinHeight + mTextHeight;


            // Cells are placed from the left edge of the row before centring: the left edge is the
            // filled width minus this cell's width.
            mPinyinCompats.get(i).pinyinRect.left = rowFillWidth - elementWidth;
            mPinyinCompats.get(i).pinyinRect.right = mPinyinCompats.get(i).pinyinRect.left + elementWidth;
            // targetHeight is the sum of rowSpacing for each row started so far, so row n's pinyin
            // starts at n × rowSpacing.
            mPinyinCompats.get(i).pinyinRect.top = targetHeight;
            mPinyinCompats.get(i).pinyinRect.bottom = mPinyinCompats.get(i).pinyinRect.top + mPinyinHeight;
            mPinyinCompats.get(i).textRect.left = rowFillWidth - elementWidth;
            mPinyinCompats.get(i).textRect.right = mPinyinCompats.get(i).textRect.left + elementWidth;
            // The character line sits below the pinyin, separated by mPinyinTextSpacing.
            mPinyinCompats.get(i).textRect.top = mPinyinCompats.get(i).pinyinRect.bottom + mPinyinTextSpacing;
            mPinyinCompats.get(i).textRect.bottom = mPinyinCompats.get(i).textRect.top + mTextHeight;
            // A row's bean is created by its first item. Later items update its width to the
            // running fill, so after the loop the width is the row's total width.
            PyWordLineBean pyWordLineBean = pyMap.get(row);
            if (pyWordLineBean != null) {
                if (!isWrap) {
                    pyWordLineBean.setWidth(rowFillWidth);
                }
                pyWordLineBean.setLine(row);
                // Items are taken from pinyinList by index. These are the same objects as in
                // mPinyinCompats, so centring below moves the rectangles that drawing uses.
                pyWordLineBean.getList().add(pinyinList.get(i));
                if (pyWordLineBean.getHeight() < mPinyinCompats.get(i).height) {
                    pyWordLineBean.setHeight(mPinyinCompats.get(i).height);
                }

            } else {
                pyWordLineBean = new PyWordLineBean();
                pyWordLineBean.setLine(row);
                pyWordLineBean.setWidth(rowFillWidth);
                pyWordLineBean.setHeight(mPinyinCompats.get(i).height);
                List<PYWord> target = new ArrayList<>();
                target.add(pinyinList.get(i));
                pyWordLineBean.setList(target);
                pyMap.put(row, pyWordLineBean);
            }

        }
        // 每一行居中
        Set<Map.Entry<Integer, PyWordLineBean>> entries = pyMap.entrySet();
        for (Map.Entry<Integer, PyWordLineBean> entry : entries) {
            PyWordLineBean value = entry.getValue();
            for (int i = 0; i < value.getList().size(); i++) {
                PYWord compat = value.getList().get(i);
                // Each row is shifted right by half the spare width. With content width 100 and
                // row width 65 the shift is 100/2 − 65/2 = 50 − 32 = 18, so cells keep their
                // spacing. Tops and bottoms are unchanged.
                compat.getTextRect().left = contentWidth / 2 - value.getWidth() / 2 + compat.getTextRect().left;
                compat.getTextRect().right = contentWidth / 2 - value.getWidth() / 2 + compat.getTextRect().right;
                compat.getPinyinRect().right = contentWidth / 2 - value.getWidth() / 2 + compat.getPinyinRect().right;
                compat.getPinyinRect().left = contentWidth / 2 - value.getWidth() / 2 + compat.getPinyinRect().left;
            }
        }


        // When the height is not exact, the last row's own pinyin, gap and text plus a quarter of
        // the text height are added. The total is then capped at the spec size minus padding, so a
        // spec size of 0 caps it at 0.
        if (hMode != MeasureSpec.EXACTLY) {
            targetHeight = targetHeight + mPinyinHeight + mPinyinTextSpacing + mTextHeight + mTextHeight / 4;
            targetHeight = targetHeight > contentHeight ? contentHeight : targetHeight;
        } else {
            targetHeight = colAvailableWidth;
        }
        int v = 2 * 7;
        // A fixed 14 px is added to the width and 6 px to the height on top of content and
        // padding; measurePlainText adds the same amounts.
        setMeasuredDimension(targetWidth + paddingLeft + paddingRight + v, targetHeight + paddingTop + paddingBottom + 6);
    }

    private void measurePlainText(final int widthMeasureSpec, final int heightMeasureSpec) {
        final int paddingLeft = getPaddingLeft();
        final int paddingRight = getPaddingRight();
        final int paddingTop = getPaddingTop();
        final int paddingBottom = getPaddingBottom();

        int contentWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight;
        int contentHeight = MeasureSpec.getSize(heightMeasureSpec) - paddingTop - paddingBottom;
        final int wMode = MeasureSpec.getMode(widthMeasureSpec);
        final int hMode = MeasureSpec.getMode(heightMeasureSpec);
        // With an exact width the full content width is used; otherwise the text's single-line
        // width, capped at the content width.
        int desired = contentWidth;
        mPaint.setTextSize(mTextSize);
        if (wMode != MeasureSpec.EXACTLY) {
            desired = (int) Math.ceil(Layout.getDesiredWidth(mTextString, mPaint));
            desired = Math.min(contentWidth, desired);
        }

        // The layout always wraps at the full content width, even when the measured width is
        // narrower, and drawPlainText draws this layout as built.
        mStaticLayout = new StaticLayout(mTextString, mPaint, contentWidth,
                Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        // Height is the exact spec size or the layout's height, plus padding and the same fixed 6
        // px as the pinyin measure.
        setMeasuredDimension(desired + paddingLeft + paddingRight + 7 * 2, (hMode == MeasureSpec.EXACTLY ?
                contentHeight : mStaticLayout.getHeight()) + paddingTop + paddingBottom + 6);


    }

    private void measureDefault(final int widthMeasureSpec, final int heightMeasureSpec) {
        int desiredWidth = 0;
        int desiredHeight = 0;
        final int wMode = MeasureSpec.getMode(widthMeasureSpec);
        final int hMode = MeasureSpec.getMode(heightMeasureSpec);
        // With an exact spec the given size is used; otherwise the size is padding only.
        desiredWidth = wMode == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(widthMeasureSpec) : desiredWidth;
        desiredHeight = hMode == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : desiredHeight;
        if (wMode != MeasureSpec.EXACTLY) {
            desiredWidth = getPaddingLeft() + getPaddingRight();
        }
        if (hMode != MeasureSpec.EXACTLY) {
            desiredHeight = getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(desiredWidth, desiredHeight);
    }

    private void drawPinyinAndText(Canvas canvas) {
        final int paddingLeft = getPaddingLeft();
        final int paddingTop = getPaddingTop();
        Set<Map.Entry<Integer, PyWordLineBean>> entries = pyMap.entrySet();
        for (Map.Entry<Integer, PyWordLineBean> entry : entries) {
            PyWordLineBean value = entry.getValue();
            for (int i = 0; i < value.getList().size(); i++) {
                PYWord e = value.getList().get(i);
                // 绘制普通文字
                mPaint.setColor(mTextColor);
                mPaint.setTextSize(mTextSize);
                mPaint.setTypeface(null);
                // Subtraction binds tighter than >>, so this is half the spare width in the cell.
                // A cell of 40 with text 28 wide gives 6, which centres the text.
                int textWidth = e.textRect.width() - getTextWidth(e.text, mTextSize) >> 1;
                // drawText takes a baseline, so the rectangle's bottom is used as the baseline,
                // offset by the padding.
                canvas.drawText(e.text, paddingLeft + e.textRect.left + textWidth,
                        paddingTop + e.textRect.bottom, mPaint);

                // 绘制拼音
                mPaint.setColor(mPinyinTextColor);
                mPaint.setTextSize(mPinyinTextSize);
                //如果格式里面带了字体
                if (isHasType) {
                    Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), textType);
                    mPaint.setTypeface(typeface);
                }
                // Pinyin is centred in its cell the same way as the text, using widths at the
                // pinyin size.
                int pinyinWidth = e.pinyinRect.width() - getTextWidth(e.pinyin, mPinyinTextSize) >> 1;
                canvas.drawText(e.pinyin, paddingLeft + e.pinyinRect.left + pinyinWidth,
                        paddingTop + e.pinyinRect.bottom, mPaint);
            }

        }

    }

    private void drawPlainText(Canvas canvas) {
        if (mStaticLayout != null) {
            // The StaticLayout draws with mPaint, so the colour and typeface set here apply to it.
            // This translation adds to the mOffset translation already applied in onDraw.
            canvas.translate(getPaddingLeft(), getPaddingTop());
            mPaint.setColor(mTextColor);
            if (isHasType) {
                Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), textType);
                mPaint.setTypeface(typeface);
            }

            mStaticLayout.draw(canvas);
        }
    }


    private void drawText(Canvas canvas, StaticLayout staticLayout, float offsetY) {
        canvas.save();
        // Vertically centres the layout on offsetY: a layout 60 px tall drawn at offsetY 200
        // starts at 170. save and restore keep the translation from leaking into later drawing.
        canvas.translate(mLrcPadding, offsetY - (staticLayout.getHeight() >> 1));
        staticLayout.draw(canvas);
        canvas.restore();
    }

    private int getTextWidth(String text, int textSize) {
        // This changes mPaint's text size as a side effect, so callers must set the size again
        // before drawing.
        mPaint.setTextSize(textSize);
        return (int) Math.ceil(Layout.getDesiredWidth(text, mPaint));
    }

    private void initPlayDrawable() {
        // Centres the square drawable within the time-text width horizontally and on the view's
        // vertical middle; it is recalculated on layout changes because it depends on getHeight.
        int l = (mTimeTextWidth - mDrawableWidth) / 2;
        int t = getHeight() / 2 - mDrawableWidth / 2;
        mPlayDrawable.setBounds(l, t, l + mDrawableWidth, t + mDrawableWidth);
    }

    // ======================================歌词======================================

    /**
     * 设置是否支持拖拽，歌词视图默认拖拽监听器
     */
    public void setDraggable(boolean draggable, OnPlayClickListener listener) {
        // Enabling dragging requires a listener, because onScroll and onFling do nothing while
        // mOnPlayClickListener is null.
        if (draggable) {
            if (listener == null) {
                throw new IllegalArgumentException("if draggable == true, onPlayClickListener must not be null");
            }
            mOnPlayClickListener = listener;
        } else {
            mOnPlayClickListener = null;
        }
    }

    /**
     * 设置 拖拽监听器
     * <p>
     * #see setDraggable(boolean draggable, OnPlayClickListener listener)
     */
    @Deprecated
    public void setOnPlayClickListener(OnPlayClickListener onPlayClickListener) {
        mOnPlayClickListener = onPlayClickListener;
    }

    public void setOnTapListener(OnTapListener onTapListener) {
        mOnTapListener = onTapListener;
    }

    /**
     * 设置当没有歌词时屏幕中央显示的文字
     */
    public void setLabel(final String label) {
        // runOnUi applies the label at once on the main thread and posts it otherwise, so this
        // setter may be called from any thread.
        runOnUi(new Runnable() {
            @Override
            public void run() {
                mDefaultLabel = label;
                invalidate();
            }
        });
    }

    /**
     * 改变 当前进度
     */
    public void updateTime(final long time) {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                if (!hasLrc()) {
                    return;
                }
                // The scroll happens only when the line changes. A visible timeline means the user
                // is dragging, so the view just redraws instead of moving away from the drag.
                int line = findShowLine(time);
                if (line != mCurrentLine) {
                    mCurrentLine = line;
                    if (!isShowTimeline) {
                        smoothScrollTo(line);
                    } else {
                        invalidate();
                    }
                }
            }
        });
    }

    /**
     * 用于拖拽时 歌词高亮当前时间歌词
     */
    @Deprecated
    public void onDrag(long time) {
        updateTime(time);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Only a real size or position change resets the offset. The jump with duration 0 then
        // lands on the current line at once, because row offsets depend on getHeight.
        if (changed) {
            initPlayDrawable();
            mOffset = 0;
            if (hasLrc()) {
                smoothScrollTo(mCurrentLine, 0);
            }
        }
    }

    private void reset() {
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
     * 调整歌词位置，使其高亮歌词居中
     */
    private void adjustCenter() {
        smoothScrollTo(getCenterLine(), ADJUST_DURATION);
    }

    /**
     * 平滑的滚动到某一行
     */
    public void smoothScrollTo(int line) {
        smoothScrollTo(line, mAnimationDuration);
    }

    /**
     * 滚动到某一行
     */
    private void smoothScrollTo(int line, long duration) {
        // The target is read before the old animator is ended. Ending it snaps mOffset to that
        // animator's end value, so the new animation starts from there.
        final float offset = getOffset(line);
        endAnimation();
        mAnimator = ValueAnimator.ofFloat(mOffset, offset);
        mAnimator.setDuration(duration);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mOffset = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    private void endAnimation() {
        // end() rather than cancel() runs the last update, so mOffset always lands on the target
        // of the interrupted animation.
        if (mAnimator != null && mAnimator.isRunning()) {
            mAnimator.end();
        }
    }

    private int getCenterLine() {
        int centerLine = 0;
        float minDistance = Float.MAX_VALUE;
        // Finds the row whose cached offset is nearest mOffset; because the comparison is strict,
        // a tie keeps the lower row. This assumes pyMap keys run from 0 to size − 1.
        for (int i = 0; i < pyMap.size(); i++) {
            if (Math.abs(mOffset - getOffset(i)) < minDistance) {
                minDistance = Math.abs(mOffset - getOffset(i));
                centerLine = i;
            }
        }
        return centerLine;
    }

    private float getOffset(int line) {
        // A stored offset equal to Float.MIN_VALUE is treated as not yet computed. Each key from 1
        // to line, and line itself, must be in pyMap.
        if (pyMap.get(line).getOffset() == Float.MIN_VALUE) {
            float offset = 0;
            // The offset adds up, as negatives, the height plus divider of each row after row 0 up
            // to this row.
            for (int i = 1; i <= line; i++) {
                offset -= pyMap.get(i).getHeight() + mDividerHeight;
            }
            // Rows whose total stays within the view height get offset 0. Beyond it, the view
            // height is added back. Heights 40, divider 13, view 100: row 1 gives −53 → 0; row 3
            // gives −159 → −59.
            if (-offset > getHeight()) {
                offset += getHeight();
            } else {
                offset = 0;
            }
            pyMap.get(line).setOffset(offset);
        }
        return pyMap.get(line).getOffset();
    }

    private void runOnUi(Runnable r) {
        // Runs at once on the main thread; from any other thread the work is posted to this view's
        // message queue.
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
        mFlag = flag;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // SimpleOnGestureListener has no up callback, so isTouching is cleared and the timeline's
        // hiding is scheduled here. A fling on this up removes it again until the fling finishes.
        if ((event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL)) {
            isTouching = false;
            postDelayed(hideTimelineRunnable, TIMELINE_KEEP_TIME);
        }
        return mGestureDetector.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        // While a fling runs, each frame copies the Scroller's y into mOffset and redraws, which
        // makes computeScroll run again until the fling ends.
        if (mScroller.computeScrollOffset()) {
            mOffset = mScroller.getCurrY();
            invalidate();
        }

        // When the fling ends with no finger down, hiding is scheduled here, because the up
        // event's scheduled hide was removed when the fling began.
        if (isFling && mScroller.isFinished()) {
            Log.d("veb", "fling finish");
            isFling = false;
            if (!isTouching) {
                postDelayed(hideTimelineRunnable, TIMELINE_KEEP_TIME);
            }
        }
    }

    private float getLrcWidth() {
        // Width left for the default label after mLrcPadding on both sides; drawText also shifts
        // right by mLrcPadding.
        return getWidth() - mLrcPadding * 2;
    }

    public boolean hasLrc() {
        // Only the pinyin word list is checked, so plain text set through setText does not count
        // as content for scrolling.
        return pinyinList != null && !pinyinList.isEmpty();
    }

    private int findShowLine(long time) {

        return 0;
    }

    // ==========================================================================================
    // INNER CLASS
    // ==========================================================================================

    public interface OnPlayClickListener {
        /**
         * 当用户拖动歌词,并且点击了播放按钮的时候回调
         *
         * @return 是否消费该事件
         */
        boolean onPlayClick(View view, long time);
    }

    public interface OnTapListener {
        /**
         * 当用户点击除播放按钮之外的区域的时候会回调
         */
        void onTap(View view, float x, float y);
    }


}
