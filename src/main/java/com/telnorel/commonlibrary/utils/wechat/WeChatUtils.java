/*
 * Sends login and share requests to WeChat through the open SDK and turns the responses into
 * OnResponseListener calls. Requests go out through send, which calls onFail at once when the SDK
 * does not send. Answers arrive later in a broadcast that register must have set up, and dispatch
 * sorts each one into success, cancel or failure. A caller sets the listener and calls register
 * before making requests, then calls unregister when done so the receiver on the application
 * context is released. Share thumbnails are shrunk to a fixed-size JPEG by toThumb.
 */
package com.telnorel.commonlibrary.utils.wechat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * WeChat login and sharing. register() registers the app with WeChat and listens for the
 * "action_wx_response" broadcast that WXEntryActivity sends with the response as extra "result";
 * the response is handed to the listener.
 */
public class WeChatUtils {
    /** The app id the project's WeChat calls use. */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /** ComponentConfig.ACTION_SHARE_RESPONSE, sent by WXEntryActivity */
    private static final String ACTION_RESPONSE = "action_wx_response";
    /**
     * Side length in pixels of share thumbnails, used both for the Glide download and for the
     * scaled JPEG.
     */
    private static final int THUMB_SIZE = 150;

    private final Context context;
    private final IWXAPI api;
    private OnResponseListener listener;
    private BroadcastReceiver receiver;

    public WeChatUtils(Context context) {
        // The application context keeps the receiver and the SDK object from holding an activity;
        // the given context is the fallback when there is none.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.api = WXAPIFactory.createWXAPI(this.context, APP_ID, true);
    }

    public IWXAPI getApi() {
        return api;
    }

    public void setListener(OnResponseListener listener) {
        this.listener = listener;
    }

    public void register() {
        // registerApp runs on every call, but the receiver is created only once; a second register
        // keeps the first receiver.
        api.registerApp(APP_ID);
        if (receiver != null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                Object extra = intent.getSerializableExtra("result");
                if (extra instanceof ResponseBaseResp) {
                    dispatch((ResponseBaseResp) extra);
                }
            }
        };
        IntentFilter filter = new IntentFilter(ACTION_RESPONSE);
        // From API 33 the flag form is used; RECEIVER_NOT_EXPORTED accepts broadcasts only from
        // this app.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            // The app's own signature permission (manifest) keeps other apps' broadcasts out.
            context.registerReceiver(receiver, filter,
                    context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
    }

    public void unregister() {
        if (receiver != null) {
            try {
                // unregisterReceiver throws IllegalArgumentException for a receiver that is not
                // registered; that case is ignored and the field is still cleared so that register
                // can start over.
                context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException ignored) {
            }
            receiver = null;
        }
    }

    private void dispatch(ResponseBaseResp resp) {
        if (listener == null) {
            return;
        }
        // A non-null code marks a login response, answered with its state. Otherwise a transaction
        // marks a share, answered with that transaction and the openId. A response with neither
        // passes only the openId.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                if (resp.code != null) {
                    listener.onSuccess(resp.state, resp.code);
                } else if (resp.transaction != null) {
                    listener.onSuccess(resp.transaction, resp.openId);
                } else {
                    listener.onSuccess(resp.openId);
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                listener.onCancel();
                break;
            default:
                // Any other error code fails with the SDK's errStr, or with a fixed message
                // followed by the code when errStr is null.
                listener.onFail(resp.errStr == null ? "微信返回错误" + resp.errCode : resp.errStr);
                break;
        }
    }

    /** Asks WeChat for a login code; the answer comes back with the same state. */
    public void authorizedLogin(String state) {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state comes back in the response and reaches onSuccess(state, code), so the caller
        // can match the answer to this request.
        req.state = state;
        send(req);
    }

    /** Shares a web page; thumb is a drawable resource. */
    public void shareUrl(boolean timeline, String state, String title, String desc, int thumbRes, String url) {
        Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), thumbRes);
        sendUrl(timeline, state, title, desc, thumb, url);
    }

    /** Shares a web page; the thumb is loaded from thumbUrl first (without it if that fails). */
    public void shareUrl(boolean timeline, String state, String title, String desc, String thumbUrl, String url) {
        // Glide's submit().get() blocks, so the download runs on a new thread and the send is
        // posted back to the main looper.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Bitmap thumb = null;
            try {
                thumb = Glide.with(context).asBitmap().load(thumbUrl).submit(THUMB_SIZE, THUMB_SIZE).get();
            } catch (Exception ignored) {
            }
            // An effectively final copy lets the lambda capture it; a failed load leaves it null
            // and the page is sent without a thumbnail.
            Bitmap t = thumb;
            main.post(() -> sendUrl(timeline, state, title, desc, t, url));
        }).start();
    }

    /** Shares the picture file at path. */
    public void sharePicture(boolean timeline, String state, String path) {
        // Decoding checks that the file is a readable image and provides the thumbnail; WeChat
        // reads the picture itself from imagePath.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            if (listener != null) {
                listener.onFail("图片不存在");
            }
            return;
        }
        WXImageObject imageObject = new WXImageObject();
        imageObject.imagePath = path;
        WXMediaMessage msg = new WXMediaMessage(imageObject);
        msg.thumbData = toThumb(bitmap);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The state goes out as the transaction, which dispatch hands back as the first argument
        // of onSuccess.
        req.transaction = state;
        req.message = msg;
        req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        send(req);
    }

    private void sendUrl(boolean timeline, String state, String title, String desc, Bitmap thumb, String url) {
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(page);
        msg.title = title;
        msg.description = desc;
        if (thumb != null) {
            msg.thumbData = toThumb(thumb);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = state;
        req.message = msg;
        req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        send(req);
    }

    private void send(com.tencent.mm.opensdk.modelbase.BaseReq req) {
        // sendReq returns false when the request could not be handed to WeChat, and that is
        // reported at once; true only means it was sent, and the result comes later as a
        // broadcast.
        if (!api.sendReq(req) && listener != null) {
            listener.onFail("无法打开微信");
        }
    }

    private static byte[] toThumb(Bitmap bitmap) {
        // The bitmap is stretched to a 150 x 150 square whatever its aspect ratio, then stored as
        // a JPEG at quality 85.
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        scaled.compress(Bitmap.CompressFormat.JPEG, 85, out);
        return out.toByteArray();
    }
}
