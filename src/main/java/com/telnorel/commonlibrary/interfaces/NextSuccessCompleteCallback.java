package com.telnorel.commonlibrary.interfaces;

/**
 * As NextSuccessCallback; onComplete also follows a failed status.
 */
public interface NextSuccessCompleteCallback<T> extends BaseNextCallback<T> {
}
