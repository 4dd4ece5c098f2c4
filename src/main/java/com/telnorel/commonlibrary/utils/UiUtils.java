/*
 * Static helpers for Android UI work: converting between Bitmap, Drawable and PNG bytes, building
 * colors, shapes, state selectors and tinted drawables, adjusting a view's size, margins, padding
 * and corner clipping, and cutting mixed Chinese/Latin text by a weighted length. The methods
 * share no state of their own and can be called in any order. The ones that take no Context read
 * GlobalConfig.context, so that field must be set before they run. Every layout helper reads the
 * view's current LayoutParams, changes them in place and sets them back, so the view must already
 * have params of the cast type.
 */
package com.telnorel.commonlibrary.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.telnorel.commonlibrary.GlobalConfig;

import java.io.ByteArrayOutputStream;

public class UiUtils {

    public static Drawable getDrawableRes(Context context, int resId) {
        return context.getResources().getDrawable(resId);
    }

    //Bitmap 转 Drawable
    public static Drawable bitmap2Drawable(Bitmap bitmap) {
        return new BitmapDrawable(bitmap);
    }

    //Drawable 转 Bitmap
    public static Bitmap drawable2Bitmap(Drawable drawable) {
        // The cast throws ClassCastException for any drawable that is not a BitmapDrawable;
        // drawableToBitmap below also handles other drawable kinds.
        return ((BitmapDrawable) drawable).getBitmap();
    }

    /**
     * bitmap转换为Bytes
     * @param bitmap
     * @return
     */
    public static byte[] getBytes(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect and the bytes round-trip exactly
        // through Bytes2Bimap.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * Bytes转换为Bitmap
     * @param buffer
     * @return
     */
    public static Bitmap Bytes2Bimap(byte[] buffer) {
        // An empty array gives null and a null array throws NullPointerException; decodeByteArray
        // itself also returns null when the bytes are not a decodable image.
        if (buffer.length != 0) {
            return BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
        } else {
            return null;
        }
    }

    public static int getHexColor(String hexValue) {
        // Accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws IllegalArgumentException for
        // strings it cannot parse.
        return Color.parseColor(hexValue);
    }

    public static int getRGBColor(int red, int green, int blue) {
        return Color.rgb(red, green, blue);
    }

    public static int getRGBColor(int alpha, int red, int green, int blue) {
        return Color.argb(alpha, red, green, blue);
    }

    /**
     * Sizes the ImageView to the largest box with the image's aspect ratio that fits the screen;
     * the view must already hold a drawable.
     */
    public static void resetImageviewParams(Context context, ImageView iv) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int w_screen = dm.widthPixels;
        int h_screen = dm.heightPixels;

        Drawable d = iv.getDrawable();
        int w_image = d.getIntrinsicWidth();
        int h_image = d.getIntrinsicHeight();

        float wsc = (float) w_screen / (float) h_screen;
        float wic = (float) w_image / (float) h_image;

        // Example: screen 1920x1080 (ratio 1.78), image 500x500 (ratio 1.0): the first branch
        // gives width 500*(1080/500)=1080, so the view becomes 1080x1080; on a 1080x1920 screen
        // the second branch gives height 500/(500/1080)=1080, also 1080x1080. Equal ratios keep
        // the full screen size.
        if (wsc > wic) {// 图片宽高比小于屏幕宽高比,以屏幕高为准
            w_screen = (int) (w_image * ((float) h_screen / (float) h_image));
        } else if (wsc < wic) {// 图片宽高比大于屏幕宽高比,以屏幕宽为准
            h_screen = (int) (h_image / ((float) w_image / (float) w_screen));
        }
        // New RelativeLayout params replace the old ones, so any margins or rules the view had are
        // dropped.
        RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(w_screen, h_screen);
        iv.setLayoutParams(rllp);
    }


    public static void setViewPadding(View view, int left, int top, int right, int bottom) {
        view.setPadding(left, top, right, bottom);
    }

    public static <T extends ViewGroup.MarginLayoutParams> void setViewMargin(View v, int margin) {
        // T erases to MarginLayoutParams, so this throws ClassCastException if the parent's params
        // have no margins, and NullPointerException if the view has no params yet.
        T params = (T) v.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        v.setLayoutParams(params);
    }

    public static <T extends ViewGroup.MarginLayoutParams> void setViewMargin(View v, int left, int top, int right, int bottom) {
        T params = (T) v.getLayoutParams();
        params.setMargins(left, top, right, bottom);
        v.setLayoutParams(params);
    }

    public static void setRelativeLayoutParams(View v, int verb, int left, int top, int right, int bottom) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) v.getLayoutParams();
        params.setMargins(left, top, right, bottom);
        // addRule(verb) adds a rule with no anchor view, such as aligning to a parent edge; rules
        // already on the params stay in place.
        params.addRule(verb);
        v.setLayoutParams(params);
    }

    public static <T extends ViewGroup.MarginLayoutParams> void setViewMargin(View v, int w, int h, int left, int top, int right, int bottom) {
        T params = (T) v.getLayoutParams();
        params.width = w;
        params.height = h;
        params.setMargins(left, top, right, bottom);
        v.setLayoutParams(params);
    }

    public static <T extends ViewGroup.MarginLayoutParams> void setViewMarginStart(View v, int start) {
        T params = (T) v.getLayoutParams();
        params.setMarginStart(start);
        v.setLayoutParams(params);
    }

    /**
     * Takes height before width, the reverse of setViewMargin's w, h order.
     */
    public static <T extends ViewGroup.MarginLayoutParams> void setViewMarginStart(View v, int height, int width, int start) {
        T params = (T) v.getLayoutParams();
        params.width = width;
        params.height = height;
        params.setMarginStart(start);
        v.setLayoutParams(params);
    }

    public static void setViewWH(View view, int w, int h) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = w;
        params.height = h;
        view.setLayoutParams(params);
    }

    public static <T extends ViewGroup.MarginLayoutParams> void setViewWH(View view, int wh) {
        T params = (T) view.getLayoutParams();
        // One value sets both sides, so the view becomes square.
        params.width = wh;
        params.height = wh;
        view.setLayoutParams(params);
    }

    /**
     * Dialog所关联的Activity存活
     */
    public static boolean isActivityAlive(Dialog dialog) {
        // A null dialog counts as not alive.
        if (dialog != null) {
            // Context通常只是进行强制转换
            try {
                // Only one ContextWrapper level is unwrapped. A dialog context that is not a
                // ContextWrapper makes the cast throw, which is caught as false; a base context
                // that is not an Activity is treated as alive.
                Object baseContext = ((ContextWrapper) dialog.getContext()).getBaseContext();
                if (baseContext instanceof Activity) {
                    return !((Activity) baseContext).isFinishing() && !((Activity) baseContext).isDestroyed();
                }
                return true;
            } catch (Exception e) {
                return false;
            }

        }

        return false;
    }

    public static void setTextGravity(String rule, TextView tv_content) {
        // The literal is the receiver, so a null rule is allowed and, like any unknown value,
        // falls back to center.
        if ("center".equalsIgnoreCase(rule)) {
            tv_content.setGravity(Gravity.CENTER);
        } else if ("left".equalsIgnoreCase(rule)) {
            tv_content.setGravity(Gravity.LEFT);
        } else if ("right".equalsIgnoreCase(rule)) {
            tv_content.setGravity(Gravity.RIGHT);
        } else {
            tv_content.setGravity(Gravity.CENTER);
        }
    }

    public static ColorStateList createSelectedColorSelector(int defaultColor, int pressedColor) {
        // ColorStateList takes the first entry whose states match: unselected gives defaultColor,
        // selected gives pressedColor, and the empty set is the catch-all.
        int[] colors = new int[]{defaultColor, pressedColor, defaultColor};
        int[][] states = new int[3][];
        states[0] = new int[]{-android.R.attr.state_selected};
        states[1] = new int[]{android.R.attr.state_selected};
        states[2] = new int[]{};
        ColorStateList colorList = new ColorStateList(states, colors);
        return colorList;
    }

    /**
     * 创建一个Shape
     *
     * @param color
     * @param cornerRadius
     * @return
     */
    public static GradientDrawable createShapeDrawable(int color, int cornerRadius) {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setCornerRadius(cornerRadius);
        gd.setColor(color);
        return gd;
    }

    public static GradientDrawable createShapeDrawable(int color, int cornerRadius, int strokeWidth, int strokeColor) {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setCornerRadius(cornerRadius);
        gd.setColor(color);
        gd.setStroke(strokeWidth, strokeColor);
        return gd;
    }

    /**
     * 根据正常状态下和点击状态下的Drawable来创建一个StateListDrawable。
     *
     * @param normalDrawable
     * @param selectedDrawable
     * @return
     */
    public static StateListDrawable createShapeSelector(Drawable normalDrawable, Drawable selectedDrawable) {
        StateListDrawable sa = new StateListDrawable();
        // Entries are checked in order: selectedDrawable shows only when the view is both pressed
        // and selected; a disabled unselected view, and every other case including
        // selected-but-not-pressed, gets normalDrawable.
        sa.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_selected}, selectedDrawable);
        sa.addState(new int[]{-android.R.attr.state_enabled, -android.R.attr.state_selected}, normalDrawable);
        sa.addState(new int[]{}, normalDrawable);
        return sa;
    }

    /**
     * 调整一个Drawable的大小
     *
     * @param drawable
     * @param width
     * @param height
     * @return
     */
    public static Drawable resizeDrawable(Drawable drawable, int width, int height) {
        // Opaque drawables use RGB_565 (2 bytes per pixel) instead of ARGB_8888 (4), halving
        // memory; width and height must be at least 1 or createBitmap throws.
        Bitmap b = Bitmap.createBitmap(width, height,
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                        : Bitmap.Config.RGB_565);
        Canvas c = new Canvas(b);
        // This changes the bounds of the caller's drawable as a side effect.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(c);

        return new BitmapDrawable(b);
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size report -1 here, which createBitmap rejects with
        // IllegalArgumentException.
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                        : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }


    /**
     * 绘制bitmap
     *
     * @param width
     * @param height
     * @return
     */
    public static Bitmap drawBitmap(int width, int height) {
        // The bitmap starts fully transparent; width and height only size the canvas.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        //创建画笔
        Paint paint = new Paint();
        //去锯齿
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        //绘制圆形
        canvas.drawCircle(25, 25, 25, paint);

        return bitmap;
    }

    public static Drawable createCornerDrawable(int w, int color) {
        // All four corners get the same rounded size w, in pixels, and setTint below supplies the
        // fill color.
        ShapeAppearanceModel shapeAppearanceModel =
                ShapeAppearanceModel.builder()
                        .setAllCorners(new RoundedCornerTreatment())
                        .setAllCornerSizes(w)
                        .build();

        MaterialShapeDrawable materialShapeDrawable =
                new MaterialShapeDrawable(shapeAppearanceModel);
        //设置颜色
        materialShapeDrawable.setTint(color);
        materialShapeDrawable.setPaintStyle(Paint.Style.FILL);
        return materialShapeDrawable;
    }

    /*view设置圆角*/
    public static void setViewCorner(View funView, final float radius) {
        //设置控件View的圆角
        if (funView == null) return;
        // Outline clipping exists from API 21 only; on older versions the view is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            funView.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // The outline is taken from the view's current width and height each time it
                    // is requested, so the rounded rect follows later size changes.
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                }
            });
            funView.setClipToOutline(true);
        }
    }

    public static int getResDimenPixelSize(int id) {

        // Any failure, for example a missing resource or an unset GlobalConfig.context, makes this
        // return 0.
        float value = 0;
        try {
            value = GlobalConfig.context.getResources().getDimensionPixelSize(id);
        } catch (Exception e) {
        }

        return (int) value;
    }


    public static int getColors(int colorId) {
        return ContextCompat.getColor(GlobalConfig.context, colorId);
    }

    public static Drawable getDraw(int idRes) {
        return ContextCompat.getDrawable(GlobalConfig.context, idRes);
    }


    public static Drawable setColorFilter(int resId, int colorId) {
        Drawable drawable = getDraw(resId);
        // API 29 and above use BlendModeColorFilter; older versions use the PorterDuff form. With
        // SRC_ATOP, both paint the color only over the drawable's existing pixels and keep its
        // alpha.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            drawable.setColorFilter(new BlendModeColorFilter(getColors(colorId), BlendMode.SRC_ATOP));
        } else {
            drawable.setColorFilter(getColors(colorId), PorterDuff.Mode.SRC_ATOP);
        }

        return drawable;
    }

    public static Drawable setVectorDrawable(int resId, int tintColor) {
        // mutate() gives this drawable its own state, so the tint does not spread to other
        // drawables loaded from the same resource.
        Drawable vectorDrawable = ContextCompat.getDrawable(GlobalConfig.context, resId).mutate();
        DrawableCompat.setTint(DrawableCompat.wrap(vectorDrawable), tintColor);
        return vectorDrawable;
    }

    /**
     * 用于控制中英文混排 ：originStr—要截取的原始字符串
     * <p>
     * substrLength—截取长度
     * <p>
     * appendStr--截取后添加的字符串
     */
    public static String cutString(String originStr, int substrLength, String appendStr) {
        // Null or empty input returns "".
        if (!TextUtils.isEmpty(originStr)) {
            char[] charArray = originStr.toCharArray();
            float length = 0;
            // Each char outside 0x00-0xff, such as a Chinese character, counts 1 and any other
            // char counts 0.5. Chars are UTF-16 units, so a character outside the basic plane
            // counts as two full units.
            for (int i = 0; i < charArray.length; i++) {
                String charStr = String.valueOf(charArray[i]);
                /*[^\x00-\xff]匹配双字节字符(包括汉字在内)*/
                if (charStr.matches("[^\\x00-\\xff]")) {
                    length++;
                } else {
                    length += 0.5;
                }
                // Example: "ab中文" with substrLength 2 runs 0.5, 1.0, 2.0, 3.0; it first exceeds 2
                // at index 3, so the result is "ab中" plus appendStr. Text that never exceeds the
                // limit is returned unchanged, without appendStr.
                if (length > substrLength) {
                    originStr = originStr.substring(0, i) + (TextUtils.isEmpty(appendStr) ? "" : appendStr);
                    break;
                }
            }
        } else
            originStr = "";
        return originStr;
    }

    /**
     * 用于控制中英文混排 ：originStr—要截取的原始字符串
     * <p>
     * substrLength—截取长度
     * <p>
     * appendStr--截取后添加的字符串
     * <p>
     * mainStr--未截取时添加的字符串
     */
    public static String cutString(String originStr, int substrLength, String appendStr,String mainStr) {
        // Same weighting as the three-argument cutString, with one difference: when no cut
        // happens, mainStr is appended.
        if (TextUtils.isEmpty(originStr)) {
            return "";
        }
        float length = 0;
        char[] charArray = originStr.toCharArray();
        for (int i = 0; i < charArray.length; i++) {
            String charStr = String.valueOf(charArray[i]);
            /*[^\x00-\xff]匹配双字节字符(包括汉字在内)*/
            if (charStr.matches("[^\\x00-\\xff]")) {
                length++;
            } else {
                length += 0.5;
            }
            if (length > substrLength) {

                // The character that pushed the count past substrLength is excluded, and appendStr
                // is added only when it is non-empty.
                return originStr.substring(0, i) + (TextUtils.isEmpty(appendStr) ? "" : appendStr);
            }
        }

        // Example: "abc" with limit 2 reaches only 1.5, so mainStr "!" gives "abc!". A null
        // mainStr is appended as the text "null" by string concatenation.
        return originStr+mainStr;
    }
}
