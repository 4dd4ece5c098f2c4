package com.example.baselibrary.base;

import androidx.annotation.NonNull;

/**
 * View model of one list item; keeps the view model of the screen that holds the list.
 */
public class ItemViewModel<VM extends BaseViewModel<?>> {
    protected VM viewModel;

    public ItemViewModel(@NonNull VM viewModel) {
        this.viewModel = viewModel;
    }
}
