/*
 * A custom View that draws a passage one character at a time, with pinyin readings above marked
 * characters and a bitmap icon in the left indent slot. setPassagesContent strips the
 * parenthesized readings and records them in mSpellIndex by character position, then requests
 * layout. onMeasure caches per-character and per-reading bounds and estimates the line count;
 * onDraw wraps the characters itself and counts the real lines. isPreDraw and mLines are shared
 * between measuring and drawing, so a wrong estimate is corrected by one extra layout pass.
 * Touches are accepted only inside the icon slot.
 */
package com.telnorel.module_teacher.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet
import android.util.SparseArray
import android.view.MotionEvent
import android.view.View

import com.privifen.component_student.R

import java.util.regex.Pattern

class PassagesView : View {
    companion object {
        const val MiniClick = 96f
        const val staticText = "这是一首简(jian)单(dan)的小情(qing)歌(ge)，唱着我们心头的白鸽，我想我很适合，当一个歌(ge)颂(song)者(zhe),青春在风中飘着。你知道就算大雨让整座城市颠(dian)倒(dao)，我会给你怀抱。受不了 看见你背影来到，写下我，度秒如年难挨的离(li)骚(sao)。"

        /**
         * Returns the text with every "(...)" group removed. Unlike handleContent, it records no
         * positions and keeps readings that contain Chinese characters.
         */
        fun getContent(content: String): String {
            val list = arrayListOf<ChineseWithSpell>()
            // The lookbehind matches the text inside each pair of parentheses without the opening
            // parenthesis, so "简(jian)" yields "jian".
            val pattern = Pattern.compile("(?<=\\()[^)]+")
            var index = 0
            var last = 0
            pattern.matcher(content).run {
                while (find()) {
                    val spell = group()
                    last = content.indexOf(spell, last, true)
                    // The reading starts two characters after the annotated character, skipping it
                    // and "(". For "简(jian)" the match is at index 2, so index 0 gives '简'.
                    val word = content[last - 2]
                    list += ChineseWithSpell(word, spell)
                }
            }
            val result = content.replace("(\\([^\\)]*\\))".toRegex(), "")
            list.forEach {
                if (index < result.length) {
                    val target = it.chinese
                    index = 1 + result.indexOf(target, startIndex = index, ignoreCase = true)
                }
            }
            return result
        }
    }

    /**
     * Maps positions in the stripped text to the reading drawn above that character.
     */
    private val mSpellIndex = SparseArray<String>()
    private val mTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mSpellTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mTextSize = 32f
    private var mSpellTextSize = 24f
    /**
     * Horizontal gap in pixels added after every character, both when drawing and when estimating
     * width.
     */
    private var mCharLeftSpace = 20
    /**
     * Extra height added to each line. It leaves room for readings and sets the top of the icon.
     */
    private var mLineSpace = 36
    /**
     * Right edge of the icon slot; text starts here. The slot spans [indent - MiniClick, indent].
     */
    private var indent = MiniClick.toInt()
    /**
     * Character bounds keyed by position. They are filled in measureWidth and must exist before
     * onDraw indexes them.
     */
    private val mSingleCharWidth = SparseArray<Rect>()
    private val mSingleSpellWidth = SparseArray<Rect>()
    var enableSubPlay: Boolean = true
        set(value) {
            field = value
            invalidate()
        }
    var highLightColor: Int = Color.RED
        set(value) {
            field = value
            invalidate()
        }
    var mTextColor: Int = Color.BLACK
        set(value) {
            field = value
            invalidate()
        }
    var mSpellTextColor: Int = Color.WHITE
        set(value) {
            field = value
            invalidate()
        }

    private var isPreDraw: Boolean = false
    private var mLineHeight: Int = 0
    private var sWidth: Int = 0
    private var sHeight: Int = 0
    private var mLines: Int = 0
    private val mIconClickRect = RectF()
    private var showContent: String = ""
    val drawRect = RectF()
    var isDrawSpell: Boolean = true
        set(value) {
            field = value
            invalidate()
        }

    private val mPlayingBitmap: Bitmap? = getBitmap(context, R.mipmap.read_but_play)
    private val mMuteBitmap: Bitmap? = getBitmap(context, R.mipmap.read_but_play)

    var mSizeListener: PassageSizeListener? = null

    private fun initPaint() {
        mTextPaint.color = mTextColor
        mTextPaint.textSize = mTextSize
        mSpellTextPaint.color = mSpellTextColor
        mSpellTextPaint.textSize = mSpellTextSize
    }

    init {
        initPaint()
    }

    /**
     * Values below MiniClick are ignored. setIndent(100) stores 196, so the icon slot spans 100 to
     * 196 and text starts at 196.
     */
    fun setIndent(indent: Int) {
        if (indent < MiniClick) {
            return
        }
        this.indent = indent + MiniClick.toInt()
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Touches outside the icon slot on the first line are refused, as are all touches when
        // enableSubPlay is false. Accepted ones go to the default View handling.
        mIconClickRect.set(indent - MiniClick, 0f, indent.toFloat(), mLineHeight.toFloat())
        if (event == null || !mIconClickRect.contains(event.x, event.y) || !enableSubPlay) {
            return false
        }
        return super.onTouchEvent(event)
    }

    /**
     * Playing also turns on highlighting of all text and readings.
     */
    var isPlaying = false
        set(value) {
            field = value
            mIsHighLight = value
            invalidate()
        }

    var mIsHighLight = false
        set(value) {
            // Redraws only on a real change, so repeated identical values cause no invalidate.
            if (value != field) {
                field = value
                invalidate()
            }
        }

    private fun drawIcon(canvas: Canvas) {}

    override fun onDraw(canvas: Canvas?) {
        if (canvas == null) {
            return
        }
        if (showContent.isEmpty() || sWidth <= 0 || sHeight <= 0) {
            return
        }
        val content = showContent.toCharArray()
        val fontMetrics = mTextPaint.fontMetrics
        mTextPaint.color = Color.RED
        mIconClickRect.set(indent - MiniClick, 0f, indent.toFloat(), mLineHeight.toFloat())
        // drawRect is recomputed only while enableSubPlay is on. It keeps its last value
        // otherwise. With indent 96 the slot is 0..96; inset by a quarter it becomes 24..72, the
        // top moves to mLineSpace, and then every side shrinks by a sixth.
        if (enableSubPlay) {
            drawRect.set(mIconClickRect)
            drawRect.inset(drawRect.width() / 4, 0f)
            drawRect.set(drawRect.left, mLineSpace.toFloat(), drawRect.right, drawRect.bottom)
            drawRect.inset(drawRect.width() / 6, drawRect.height() / 6)
        }

        val bitmap = if (isPlaying) mPlayingBitmap else mMuteBitmap

        bitmap?.run { canvas.drawBitmap(this, null, drawRect, mTextPaint) }
        // The first baseline sits the font's descent above the line bottom. The mLineSpace at the
        // top of each line is left free for readings.
        var top = mLineHeight - fontMetrics.bottom.toInt()
        var left = indent.toFloat()
        var lines = 1
        content.forEachIndexed { index, c ->
            val char = c.toString()
            mTextPaint.color = if (mIsHighLight) highLightColor else mTextColor
            mTextPaint.typeface = Typeface.DEFAULT_BOLD
            canvas.drawText(char, left, top.toFloat(), mTextPaint)
            val charWidth = mSingleCharWidth[index].width()
            if (mSpellIndex.indexOfKey(index) >= 0 && isDrawSpell) {
                val spell = mSpellIndex[index]
                // The reading is centered over its character using integer widths, and its
                // baseline is raised by one full text height.
                canvas.drawText(
                        spell, (left - (mSingleSpellWidth[index].width() - charWidth) / 2),
                        top.toFloat() - (fontMetrics.bottom - fontMetrics.top), mSpellTextPaint.apply {
                    color = if (mIsHighLight) highLightColor else mSpellTextColor
                })
            }
            left += (charWidth + mCharLeftSpace)
            val nextCharWidth = if (index + 1 < content.size) mSingleCharWidth[index + 1].width() else 0
            // Wraps before the next character if it plus a MiniClick margin would pass the
            // measured width. So the right margin matches the icon slot width.
            if (left + nextCharWidth + MiniClick > sWidth) {
                left = indent.toFloat()
                top += mLineHeight
                lines++
            }
        }
        // The first draw after a size or content change counts the real wrapped lines. If they
        // differ from the estimate made in measureWidth, the layout is requested again. isPreDraw
        // keeps that estimate from overwriting the count and stops a relayout loop.
        if (!isPreDraw) {
            isPreDraw = true
            if (lines != mLines) {
                mLines = lines
                requestLayout()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // It is reset so that empty content leaves it at 0, because measureHeight then returns
        // early.
        mLineHeight = 0
        // Width must be measured first, since it sets mLines, which measureHeight uses when the
        // height is not exact.
        sWidth = measureWidth(widthMeasureSpec)
        sHeight = measureHeight(heightMeasureSpec)
        setMeasuredDimension(sWidth, sHeight)

        if (sWidth > 0 && sHeight > 0) {
            getAllSpellWidth()
        }
    }

    /**
     * Caches the text bounds of each reading under the same position key as mSpellIndex. onDraw
     * uses them to center readings.
     */
    private fun getAllSpellWidth() {
        mSingleSpellWidth.clear()
        if (mSpellIndex.size() == 0) {
            return
        }
        for (i in 0 until mSpellIndex.size()) {
            val key = mSpellIndex.keyAt(i)
            val value = mSpellIndex.valueAt(i)
            var r = Rect()
            mSpellTextPaint.getTextBounds(value, 0, value.length, r)
            mSingleSpellWidth.put(key, r)
        }
    }

    /**
     * Sums the tight glyph widths of all characters. Gaps and the icon slot are added by the
     * caller.
     */
    private fun getAllWordWidth(): Int {
        mSingleCharWidth.clear()
        val content = showContent.toCharArray()
        var allWidth = 0
        for (i in content.indices) {
            val c = content[i].toString()
            var r = Rect()
            mTextPaint.getTextBounds(c, 0, c.length, r)
            allWidth += r.width()
            mSingleCharWidth.put(i, r)
        }
        return allWidth
    }

    private fun measureHeight(heightMeasureSpec: Int): Int {
        if (showContent.isEmpty()) {
            return 0
        }
        val size = MeasureSpec.getSize(heightMeasureSpec)
        val mode = MeasureSpec.getMode(heightMeasureSpec)
        //字体高度
        val metrics = mTextPaint.fontMetrics
        // Line height is the full font height plus mLineSpace.
        mLineHeight = (metrics.bottom - metrics.top).toInt() + mLineSpace
        return if (mode == MeasureSpec.EXACTLY) {
            size
        } else {
            mLines * mLineHeight
        }
    }

    private fun measureWidth(widthMeasureSpec: Int): Int {
        if (showContent.isEmpty()) {
            return 0
        }
        var size = MeasureSpec.getSize(widthMeasureSpec)
        val mode = MeasureSpec.getMode(widthMeasureSpec)
        val allWidth = getAllWordWidth()
        val content = showContent.toCharArray()
        // Needed single-line width is glyphs plus one gap between each pair plus the icon slot.
        // For example, 20 characters of 600px give 600 + 19*20 + 96 = 1076.
        val measureSize = allWidth + (content.size - 1) * mCharLeftSpace + MiniClick.toInt()

        mSizeListener?.run {
            // Reports the view id, the offered size and the needed width on every measure pass.
            onSizeChange(id, size, measureSize)
        }

        return when (mode) {
            MeasureSpec.EXACTLY -> {
                if (!isPreDraw) {
                    // Line estimate: with 1076 needed and 500 offered, 1076/500 = 2, and (1076 -
                    // 2*20) % 500 = 36 is not 0, so 3 lines. After the first draw, isPreDraw keeps
                    // the counted value instead.
                    mLines = measureSize / size
                    if ((measureSize - mLines * mCharLeftSpace) % size != 0) {
                        mLines++
                    }
                }
                size
            }
            else -> {
                if (size > 0 && measureSize >= size) {
                    if (!isPreDraw) {
                        mLines = measureSize / size
                        if ((measureSize - mLines * mCharLeftSpace) % size != 0) {
                            mLines++
                        }
                    }
                } else {
                    // When the text fits, or the offered size is 0 as in UNSPECIFIED, it takes
                    // exactly its needed width on one line.
                    mLines = 1
                    size = measureSize
                }
                return size
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A new size invalidates the drawn line count, so the next draw recounts it.
        isPreDraw = false
    }

    fun setPassagesContent(content: String): PassagesView {
        showContent = handleContent(content)
        isPreDraw = false
        requestLayout()
        return this
    }

    /**
     * 转译内容，获取拼音对应的字符位置
     */
    private fun handleContent(content: String): String {
        // Positions are rebuilt from scratch for each new content.
        mSpellIndex.clear()
        val list = arrayListOf<ChineseWithSpell>()
        val pattern = Pattern.compile("(?<=\\()[^)]+")
        var index = 0
        var last = 0
        pattern.matcher(content).run {
            while (find()) {
                val spell = group()
                val matchCn = Pattern.compile("[\\u4e00-\\u9fa5]").matcher(spell)
                if (matchCn.find()) {
                    continue
                }
                last = content.indexOf(spell, last, true)
                val word = content[last - 2]
                // The next reading is searched past this one, even when it repeats this reading.
                last += spell.length
                list += ChineseWithSpell(word, spell)
            }
        }
        val result = content.replace("(\\([^\\)]*\\))".toRegex(), "")
        // Each reading's character is searched in the stripped text from just past the previous
        // match. So readings attach in order to successive occurrences of their characters.
        list.forEach {
            if (index < result.length) {
                val target = it.chinese
                val position = result.indexOf(target, startIndex = index, ignoreCase = true)
                index = position + 1
                mSpellIndex.put(position, it.spell)
            }
        }
        return result
    }

    private fun getBitmap(context: Context, vectorDrawableId: Int): Bitmap? {
        // Above Lollipop, the drawable is rendered into an ARGB_8888 bitmap at its intrinsic size.
        // Otherwise the resource is decoded directly.
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            val vectorDrawable = context.getDrawable(vectorDrawableId)!!
            val bitmap = Bitmap.createBitmap(
                    vectorDrawable.intrinsicWidth,
                    vectorDrawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            vectorDrawable.setBounds(0, 0, canvas.width, canvas.height)
            vectorDrawable.draw(canvas)
            bitmap
        } else {
            BitmapFactory.decodeResource(context.resources, vectorDrawableId)
        }
    }

    private val mSize = Point()

    interface PassageSizeListener {

        // id is the view's id, size is the width offered by the parent, and measureSize is the
        // width needed for one line.
        fun onSizeChange(id: Int, size: Int, measureSize: Int)

    }

    private class ChineseWithSpell(val chinese: Char, val spell: String)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
