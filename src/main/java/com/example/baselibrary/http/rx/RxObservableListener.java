package com.example.baselibrary.http.rx;

import com.example.baselibrary.http.NetWorkCodeException;

/**
 * Receives one request's result on the main thread: onNext with the parsed response, then
 * onComplete; or onError alone.
 */
public abstract class RxObservableListener<T> {

    public abstract void onNext(T t);

    public abstract void onError(NetWorkCodeException.ResponseThrowable e);

    public void onComplete() {
    }
}
