package com.telnorel.commonlibrary.bean;

import java.io.Serializable;

/**
 * The envelope of every answer of the app's server: status "200" is success, message a text to
 * show, data the payload (mapped by RequestManager to the requested bean or list of beans).
 */
public class ApiResponse<T> implements Serializable {
    public String status;
    public String message;
    public T data;

    public boolean isSuccess() {
        return "200".equals(status);
    }

    public boolean isSuccessAndData() {
        return isSuccess() && data != null;
    }

    public T getData() {
        return data;
    }
}
