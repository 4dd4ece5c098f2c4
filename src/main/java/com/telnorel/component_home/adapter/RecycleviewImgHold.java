/*
 * View holder whose root view must be a RecyclerView; the constructor casts it and keeps it as
 * recyclerView for onBindView to configure.
 */
package com.telnorel.component_home.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RecycleviewImgHold  extends RecyclerView.ViewHolder {
    public RecyclerView recyclerView;
    public RecycleviewImgHold(@NonNull View view) {
        super(view);
        this.recyclerView = (RecyclerView) view;
    }
}
