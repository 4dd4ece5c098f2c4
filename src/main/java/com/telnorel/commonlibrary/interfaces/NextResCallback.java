package com.telnorel.commonlibrary.interfaces;

/**
 * Callback of a file upload (receives the uploaded file's address).
 */
public interface NextResCallback<T> extends BaseNextCallback<T> {
}
