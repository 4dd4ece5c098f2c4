package com.example.baselibrary.binding.viewadapter.image;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Binding adapters for ImageView, called by the generated BindingImpl classes.
 */
public class ViewAdapter {
    /**
     * Loads url with Glide; placeholderRes (0 = none) is shown while loading and on failure.
     */
    public static void setImageUri(ImageView imageView, String url, int placeholderRes) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(placeholderRes);
            return;
        }
        RequestOptions options = placeholderRes == 0 ? new RequestOptions() : new RequestOptions().placeholder(placeholderRes).error(placeholderRes);
        Glide.with(imageView).load(url).apply(options).into(imageView);
    }
}
