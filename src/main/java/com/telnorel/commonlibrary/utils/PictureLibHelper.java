/*
 * Builds one PictureSelector style object whose fields set colours and drawables for the album
 * picker, the preview and the external preview screens. The helper keeps a Context only to resolve
 * colour resources, and each call builds a new style, so a caller may change the returned object
 * without affecting later ones.
 */
package com.telnorel.commonlibrary.utils;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.luck.picture.lib.R;
import com.luck.picture.lib.style.PictureParameterStyle;

/**
 * Album styles for PictureSelector that match the app's screens.
 */
public class PictureLibHelper {

    /**
     * Used only by ContextCompat.getColor, which resolves each colour resource against this
     * context.
     */
    private final Context context;

    public PictureLibHelper(Context context) {
        this.context = context;
    }

    /**
     * White title bar with dark texts and arrows, white album and bottom bar.
     */
    public PictureParameterStyle getWhiteStyle() {
        PictureParameterStyle style = new PictureParameterStyle();
        // The status bar is white, so its icons and text are switched to a dark colour to stay
        // readable.
        style.isChangeStatusBarFontColor = true;
        // Numbered badges are turned off both on the complete button and on each checkbox.
        style.isOpenCompletedNumStyle = false;
        style.isOpenCheckNumStyle = false;
        style.pictureStatusBarColor = Color.WHITE;
        style.pictureTitleBarBackgroundColor = Color.WHITE;
        style.pictureContainerBackgroundColor = Color.WHITE;
        // The title arrows and the checked-folder dot use the orange drawables, matching the
        // orange preview and complete texts below.
        style.pictureTitleUpResId = R.drawable.picture_icon_orange_arrow_up;
        style.pictureTitleDownResId = R.drawable.picture_icon_orange_arrow_down;
        style.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        style.pictureLeftBackIcon = R.drawable.picture_icon_back_arrow;
        style.pictureTitleTextColor = ContextCompat.getColor(context, R.color.picture_color_black);
        style.pictureCancelTextColor = ContextCompat.getColor(context, R.color.picture_color_black);
        style.pictureCheckedStyle = R.drawable.picture_checkbox_selector;
        style.pictureBottomBgColor = ContextCompat.getColor(context, R.color.picture_color_fa);
        style.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        // The colours without "Un" are used when the action is available; the "Un" variants give
        // the grey picture_color_9b when it is not.
        style.picturePreviewTextColor = ContextCompat.getColor(context, R.color.picture_color_fa632d);
        style.pictureUnPreviewTextColor = ContextCompat.getColor(context, R.color.picture_color_9b);
        style.pictureCompleteTextColor = ContextCompat.getColor(context, R.color.picture_color_fa632d);
        style.pictureUnCompleteTextColor = ContextCompat.getColor(context, R.color.picture_color_9b);
        style.picturePreviewBottomBgColor = ContextCompat.getColor(context, R.color.picture_color_fa);
        style.pictureOriginalControlStyle = R.drawable.picture_original_checkbox;
        style.pictureOriginalFontColor = ContextCompat.getColor(context, R.color.picture_color_53575e);
        style.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_black_delete;
        // The navigation bar matches the white container, so the bottom of the screen has no
        // contrasting strip.
        style.pictureNavBarColor = Color.WHITE;
        return style;
    }
}
