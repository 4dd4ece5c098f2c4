/*
 * Draws a list of PYWord cells as pairs of lines on a TextView, with the pinyin above and its text
 * below, and moves a cell to a new row when its width no longer fits. onMeasure fills indexList
 * with the index of each cell that starts a new row and works out a height from the row count.
 * onDraw reads indexList to pick a centred or left start for each row. Both measure cells through
 * getTextWidth, which also sets textPaint's size. scrollByUser and startScrolling move the
 * scrollView field, when it is non-null, only when the mark passed in differs from snotMark.
 */
package com.telnorel.commonlibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telnorel.commonlibrary.bean.PYWord;

import java.util.ArrayList;
import java.util.List;

public class PyTextView_bk extends TextView {

    // textView的设置
    private List<PYWord> pinyinList;// 拼音 数据
    private final int  fontSize = 72;// 字体大小
    private int color = Color.rgb(99,99,99);//字体颜色
    private int[] colors = new int[]{Color.rgb(61,177,105), Color.rgb(99 , 99 , 99)};
    private TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final int paddingTop = 20;//视图默认的paddingTop
    /**
     * Floor on the measured height in pixels; onMeasure never reports less than this.
     */
    private final int lestHeight = 141;//视图默认的最小高度
    private Paint.FontMetrics fontMetrics;
    private int snot = 0;// 当前的字的下标
    private ArrayList<String> dots = new ArrayList<String>();
    /**
     * Indices of cells that begin a new row; only onMeasure's UNSPECIFIED branch fills it, and
     * each measure pass empties it first.
     */
    private ArrayList<Integer> indexList = new ArrayList<>();
    private PYWord item;
    private ScrollView scrollView;
    /**
     * Current row, counted from 1 and reset in onDraw; row n puts the pinyin on baseline (2n − 1)
     * × font spacing and the text on 2n × font spacing.
     */
    int comlum = 1;
    /**
     * Last mark passed to scrollByUser or startScrolling; a scroll happens only when a different
     * mark arrives.
     */
    private int snotMark = 0;
    private float pinyinWidth = 0;
    public boolean isScrollEnable;

    public PyTextView_bk(Context context) {
        this(context, null);
    }

    public PyTextView_bk(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PyTextView_bk(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Replaces the grey field default before the paint is configured for the first time.
        this.color = Color.BLACK;
        initTextPaint();
    }

    /**
     * Text size is set to 16dp only once an item is present, so the fontMetrics read here
     * otherwise reflect the paint's default size; density is cached for onMeasure's row spacing.
     */
    public void initTextPaint() {
        textPaint.setColor(color);
        textPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        if (item != null) {
            textPaint.setTextSize(16 * getResources().getDisplayMetrics().density);
        }
        fontMetrics = textPaint.getFontMetrics();
        density = getResources().getDisplayMetrics().density;
    }

    public void setTemplateItem(PYWord item){
        this.item = item;
        if(item!=null) {
            initTextPaint();
        }
    }


    /**
     * Height depends on the number of cells, so a new measure is requested as well as a redraw.
     */
    public void settext(List<PYWord> pinyin) {
        this.pinyinList = pinyin;
        requestLayout();
        invalidate();
    }


    /**
     * Only the paint is recoloured here, and snot returns to 0; the new colour appears at the next
     * draw.
     */
    public void setColor(int color) {
        this.color = color;
        snot = 0;
        if (textPaint != null) {
            textPaint.setColor(color);
        }
    }

    public void setScrollEnable(boolean isScrollEnable){
        Log.e("jacky" , "isScrollEnable == "+isScrollEnable);
        this.isScrollEnable = isScrollEnable;
        if(isScrollEnable){
            // ScrollingMovementMethod lets the TextView scroll its own content, and null removes
            // that ability.
            setMovementMethod(ScrollingMovementMethod.getInstance());
        }else{
            setMovementMethod(null);
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Emptied first so that row breaks from an earlier pass do not reach onDraw.
        indexList.clear();
        int width = 0;
        int height = 0;
        int widthSizeMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSizeMode = MeasureSpec.getMode(heightMeasureSpec);

        if (widthSizeMode == MeasureSpec.EXACTLY) {
            width = MeasureSpec.getSize(widthMeasureSpec);

        } else {
            // An UNSPECIFIED width gives 0.
            width = widthSizeMode == MeasureSpec.AT_MOST ? MeasureSpec.getSize(widthMeasureSpec) : 0;
        }

        if (heightSizeMode == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);

        } else if (heightSizeMode == MeasureSpec.AT_MOST) {
            // Rough estimate of 10 cells per row; for example, 25 cells give 25/10 + 1 = 3 rows,
            // so the height is 6 × (bottom − top) + 20.
            if (textPaint != null && pinyinList != null && pinyinList.size() != 0) {
                // 按每行10个字估算行数，每行占拼音和汉字两行高度
                height = (int) ((2 * (pinyinList.size() / 10 + 1))* (fontMetrics.bottom - fontMetrics.top) + paddingTop);
                //+1表示至少一行
            } else {
                height = 0;
            }
        } else {
            if (textPaint != null && pinyinList != null && pinyinList.size() != 0) {
                int rows = 1;
                float pyWidth = 0;
                for(int i = 0 ; i < pinyinList.size() ;i++){
                    float cellWidth = Math.max(getTextWidth(pinyinList.get(i).text, (int) textPaint.getTextSize()), getTextWidth(pinyinList.get(i).pinyin, (int) textPaint.getTextSize()));
                    pyWidth += cellWidth;
                    // The cell that overflows opens a new row, and the running width restarts at
                    // its own width; with width 300 and cells of 120, 120 and 120, the third makes
                    // 360 > 300, so index 2 is recorded and rows becomes 2.
                    if(pyWidth > width){
                        indexList.add(i);
                        rows+=1;
                        pyWidth = cellWidth;
                    }
                }

                // 根据超出宽度的次数求得行数，然后乘以行距。
                height = (int)Math.ceil((rows * 2) *  (textPaint.getFontSpacing() + (1 * density)));
            } else {
                height = 0;
            }
        }
        // Heights below lestHeight are raised to it.
        setMeasuredDimension(width, height < lestHeight ? lestHeight : height);
    }

    /**
     * Display density set by initTextPaint; onMeasure adds one density unit to each line's
     * spacing.
     */
    float density;

    /**
     * 标记变化且未结束时，向下滚动一行（拼音和汉字两行高度）。
     */
    private void scrollByUser(int point,boolean finished) {
        if (snotMark != point) {
            if (scrollView != null && !finished) {

                // Scrolls one pinyin-and-text pair of lines plus 10 pixels, measured from
                // fontMetrics.
                scrollView.smoothScrollBy(0, (int) ((2 * (fontMetrics.bottom - fontMetrics.top)) + 10));

                dots.clear();
            }
        }
        // The mark is stored even when no scroll happens, so repeating the same point does
        // nothing.
        snotMark = point;
    }

    /**
     * 标记变化时滚动回顶部并重置标记。
     */
    public void startScrolling(int point){
        if (snotMark != point) {
            if (scrollView != null ) {
                scrollView.smoothScrollTo(0,0);
                dots.clear();
                // After scrolling back to the top, the mark is stored as 0; a later call with the
                // original point therefore scrolls again, but a call with 0 does not.
                point = 0;
            }
        }
        snotMark = point;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        float widthMesure = 0;
        // indexList is empty when measure took the EXACTLY or AT_MOST branch or no cell
        // overflowed; the row then starts at half the leftover width, for example (400 − 300) / 2
        // = 50, and never below 0.
        if(indexList.isEmpty() && pinyinList != null && pinyinList.size() > 0){
            int widthSizeMode = 0;
            for(int i =0 ; i < pinyinList.size(); i++){
                widthSizeMode += Math.max(getTextWidth(pinyinList.get(i).text,(int) textPaint.getTextSize()), getTextWidth(pinyinList.get(i).pinyin, (int) textPaint.getTextSize()));
            }
            widthMesure = Math.max(0, (getWidth() - widthSizeMode)/2);
            Log.e("jacky" , "widthMesure1 === "+widthMesure);
        }
        pinyinWidth = 0;
        comlum = 1;

        if(pinyinList != null && pinyinList.size() > 0){
            for (int i = 0; i < pinyinList.size(); i++) {// 画字
                float pyWidth = 0;
                pyWidth = Math.max(getTextWidth(pinyinList.get(i).text,(int) textPaint.getTextSize()), getTextWidth(pinyinList.get(i).pinyin, (int) textPaint.getTextSize()));
                // Checks only whether this cell, placed at the current x, passes the right edge.
                pinyinWidth = widthMesure + pyWidth;
                //通过判断长度是否大于整个view宽度来换行
                if (pinyinWidth > getWidth()) {
                    comlum +=1;
                    //判断是第几行的最后一个数据,如果是修改从这个字开始的左右位置
                    if(indexList.size() >1 ){
                        if(indexList.get(indexList.size()-1) == i){
                            widthMesure = (getWidth() - textPaint.measureText(combinePinEnd(i,pinyinList.size())))/2 ;
                        }else{
                            widthMesure = 0 ;
                        }
                    }else{
                        widthMesure = 0 ;
                    }

                }

                Log.e("jacky" , "widthmeasure2 === "+widthMesure);
                canvas.drawText(pinyinList.get(i).pinyin, widthMesure, (comlum * 2 - 1) * textPaint.getFontSpacing(), textPaint );
                // The text is centred under its pinyin by half their width difference, then moved
                // left by moveHalfIfNeed.
                canvas.drawText(pinyinList.get(i).text,  widthMesure + ((textPaint.measureText(pinyinList.get(i).pinyin) - textPaint.measureText(pinyinList.get(i).text)) / 2) - moveHalfIfNeed(pinyinList.get(i).pinyin, textPaint), comlum * 2 * textPaint.getFontSpacing(), textPaint );
                // Advances by the cell width, the larger of the text and pinyin widths, which
                // matches the width used in onMeasure.
                widthMesure += Math.max(getTextWidth(pinyinList.get(i).text,(int) textPaint.getTextSize()), getTextWidth(pinyinList.get(i).pinyin, (int) textPaint.getTextSize()));

            }
        }
        // The TextView's own text is drawn after the cells, so it paints over them.
        super.onDraw(canvas);
    }

    //拼音去掉首尾空格后长度为偶数时，汉字向左补偿 1/2 个空格的宽度。
    private float moveHalfIfNeed(String pinyin, TextPaint textPaint) {
        String trim = pinyin.trim();
        int length = trim.length();
        // For example, "ma" has length 2, so the text is moved left by half a space's width.
        if (length % 2 == 0) {
            return textPaint.measureText(" ") / 2;
        }
        return 0;
    }

    /**
     * Joins the pinyin of cells from start up to end − 1, which gives the width of the final row
     * in onDraw.
     */
    private String combinePinEnd(int start,int end){
        StringBuilder pin = new StringBuilder();
        for(int i = start ; i < end ; i++){
            pin.append(pinyinList.get(i).pinyin);
        }
        return pin.toString();
    }

    private String combineHanziEnd(int start,int end){
        StringBuilder pin = new StringBuilder();
        for(int i = start ; i < end ; i++){
            pin.append(pinyinList.get(start).text);
        }
        return pin.toString();
    }

    /**
     * Sets textPaint's size as a side effect, and the int argument drops any fractional size; the
     * returned width is rounded up to whole pixels.
     */
    private int getTextWidth(String text, int textSize) {
        textPaint.setTextSize(textSize);
        return (int) Math.ceil(Layout.getDesiredWidth(text, textPaint));
    }

}
