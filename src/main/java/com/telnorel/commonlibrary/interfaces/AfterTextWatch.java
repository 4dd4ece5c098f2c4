/*
 * Gives empty defaults to the two earlier TextWatcher callbacks, so an implementer or lambda
 * writes only afterTextChanged.
 */
package com.telnorel.commonlibrary.interfaces;

import android.text.TextWatcher;

/**
 * TextWatcher that only needs afterTextChanged.
 */
public interface AfterTextWatch extends TextWatcher {
    @Override
    default void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    default void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
