package com.telnorel.commonlibrary.interfaces;

/**
 * Callback that receives the envelope's data only when its status is "200"; HttpBaseViewModel
 * handles the other statuses.
 */
public interface NextSuccessCallback<T> extends BaseNextCallback<T> {
}
