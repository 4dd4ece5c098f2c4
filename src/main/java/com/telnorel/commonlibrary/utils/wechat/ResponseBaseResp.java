package com.telnorel.commonlibrary.utils.wechat;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.Serializable;

/**
 * Serializable copy of a WeChat BaseResp, sent from WXEntryActivity to WeChatUtils in a broadcast.
 */
public class ResponseBaseResp implements Serializable {
    public int type;
    public int errCode;
    public String errStr;
    public String transaction;
    public String openId;
    /** login only */
    public String code;
    /** login only */
    public String state;

    public ResponseBaseResp(BaseResp resp) {
        type = resp.getType();
        errCode = resp.errCode;
        errStr = resp.errStr;
        transaction = resp.transaction;
        openId = resp.openId;
        if (resp instanceof SendAuth.Resp) {
            code = ((SendAuth.Resp) resp).code;
            state = ((SendAuth.Resp) resp).state;
        }
    }
}
