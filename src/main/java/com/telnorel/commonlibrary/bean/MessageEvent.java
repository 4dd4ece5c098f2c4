package com.telnorel.commonlibrary.bean;

/**
 * EventBus message: a type name and its data.
 */
public class MessageEvent {
    private String type;
    private Object data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
