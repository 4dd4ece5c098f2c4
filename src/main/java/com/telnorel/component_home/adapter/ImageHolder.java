/*
 * View holder for banner pages whose root view is the ImageView itself. The constructor casts the
 * view, so any view that is not an ImageView throws ClassCastException.
 */
package com.telnorel.component_home.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public ImageHolder(@NonNull View view) {
        super(view);
        this.imageView = (ImageView) view;
    }
}
