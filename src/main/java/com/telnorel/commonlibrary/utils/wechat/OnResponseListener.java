package com.telnorel.commonlibrary.utils.wechat;

/**
 * Result of a WeChat login or share sent through WeChatUtils.
 */
public interface OnResponseListener {
    /**
     * @param state the state (login) or transaction (share) sent with the request
     * @param data  the login code, or the openId of a share
     */
    void onSuccess(String state, String data);

    /** Success of a request that carries no state. */
    void onSuccess(String data);

    void onCancel();

    void onFail(String msg);
}
