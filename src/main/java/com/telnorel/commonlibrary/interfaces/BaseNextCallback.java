package com.telnorel.commonlibrary.interfaces;

import com.example.baselibrary.http.NetWorkCodeException;

/**
 * Result of a request made through HttpBaseViewModel.
 */
public interface BaseNextCallback<T> {
    void onNext(T t);

    default void onError(NetWorkCodeException.ResponseThrowable e) {
    }

    default void onComplete() {
    }
}
