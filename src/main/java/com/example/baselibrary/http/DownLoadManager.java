/*
 * Each load builds an Observable that runs the call on the io scheduler through RequestManager's
 * shared client, has the callback save the body, and reports the File or error on the main thread.
 * The Disposable from subscribe is not kept, so a started download runs to the end.
 */
package com.example.baselibrary.http;

import com.example.baselibrary.http.download.ProgressCallBack;

import java.io.File;
import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a URL into the callback's file on the io scheduler; the callback hears on the main
 * thread.
 */
public class DownLoadManager {
    private static volatile DownLoadManager INSTANCE;

    /**
     * Double-checked creation; volatile makes the built instance visible to every thread.
     */
    public static DownLoadManager getInstance() {
        if (INSTANCE == null) {
            synchronized (DownLoadManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DownLoadManager();
                }
            }
        }
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public void load(String url, ProgressCallBack callBack) {
        Observable.<File>create(emitter -> {
            try {
                Call call = RequestManager.CLIENT.newCall(new Request.Builder().url(url).build());
                // Disposing the subscription cancels the HTTP call.
                emitter.setCancellable(call::cancel);
                // The response is closed when this block ends, so saveFile must finish reading the
                // body before it returns.
                try (Response response = call.execute()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " for " + url);
                    }
                    // If saveFile returns null, RxJava turns onNext(null) into a
                    // NullPointerException sent to onError.
                    emitter.onNext(callBack.saveFile(response.body()));
                }
                emitter.onComplete();
            } catch (Throwable e) {
                // tryOnError drops an error that arrives after disposal, such as one from a
                // cancelled call, instead of passing it to RxJava's global error handler.
                emitter.tryOnError(e);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack::onSuccess, callBack::onError);
    }
}
