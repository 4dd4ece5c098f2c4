package com.telnorel.commonlibrary.utils;

import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;

/**
 * Shape backgrounds built in code: fill colour, corner radius and stroke width in dp, stroke
 * colour. A fill of -1 (white) or any other colour is used as given.
 */
public class ViewUtils {

    private static int px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static GradientDrawable createColorDrawable(int fillColor, float radiusDp, float strokeDp, int strokeColor) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.RECTANGLE);
        d.setColor(fillColor);
        d.setCornerRadius(px(radiusDp));
        d.setStroke(px(strokeDp), strokeColor);
        return d;
    }

    public static GradientDrawable createCircleColorDrawable(int fillColor, float radiusDp, float strokeDp, int strokeColor) {
        GradientDrawable d = createColorDrawable(fillColor, radiusDp, strokeDp, strokeColor);
        d.setShape(GradientDrawable.OVAL);
        d.setSize(px(radiusDp * 2), px(radiusDp * 2));
        return d;
    }

    public static GradientDrawable createRectColorDrawable(int fillColor, float radiusDp, float strokeDp, int strokeColor) {
        return createColorDrawable(fillColor, radiusDp, strokeDp, strokeColor);
    }
}
