package com.example.baselibrary.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideUtil {
    /**
     * Loads url into imageView; placeholderRes shows while loading and on failure.
     */
    public static void loadPicture(String url, ImageView imageView, int placeholderRes) {
        Glide.with(imageView).load(url).placeholder(placeholderRes).error(placeholderRes).into(imageView);
    }
}
