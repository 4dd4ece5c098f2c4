/*
 * Builds GradientDrawable backgrounds from colours and dp sizes, converting each size to pixels
 * with the system display density. The circle and rectangle variants both start from
 * createColorDrawable; only the circle changes the shape and sets a size.
 */
package com.telnorel.commonlibrary.utils;

import android.graphics.drawable.GradientDrawable;

import android.content.res.Resources;

/**
 * Backgrounds made in code: a filled shape with a stroke. Radius and stroke width are in dp.
 */
public class ViewUtils {

    public static GradientDrawable createColorDrawable(int fillColor, int radiusDp, int strokeDp, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fillColor);
        drawable.setCornerRadius(px(radiusDp));
        drawable.setStroke(px(strokeDp), strokeColor);
        return drawable;
    }

    public static GradientDrawable createCircleColorDrawable(int fillColor, int sizeDp, int strokeDp, int strokeColor) {
        // Half the size is passed as the corner radius; the OVAL shape set next does not use
        // corner radii.
        GradientDrawable drawable = createColorDrawable(fillColor, sizeDp / 2, strokeDp, strokeColor);
        drawable.setShape(GradientDrawable.OVAL);
        // The intrinsic size gives a sizeDp circle wherever the view does not stretch the
        // drawable.
        drawable.setSize(px(sizeDp), px(sizeDp));
        return drawable;
    }

    public static GradientDrawable createRectColorDrawable(int fillColor, int radiusDp, int strokeDp, int strokeColor) {
        return createColorDrawable(fillColor, radiusDp, strokeDp, strokeColor);
    }

    private static int px(int dp) {
        // Example: at density 2.75, 5dp becomes 13.75 and rounds to 14 pixels.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
