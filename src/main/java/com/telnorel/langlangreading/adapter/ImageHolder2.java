/*
 * Keeps the ImageView with id image from an item view, looked up once when the holder is created
 * so that binding can reuse it.
 */
package com.telnorel.langlangreading.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnorel.langlangreading.R;

/**
 * Holds one guide page of banner_image_2.
 */
public class ImageHolder2 extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public ImageHolder2(@NonNull View view) {
        super(view);
        this.imageView = view.findViewById(R.id.image);
    }
}
