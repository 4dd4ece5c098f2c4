/*
 * request wraps one blocking call in an Observable. buildRequest turns the builder into an OkHttp
 * Request, and parse turns the body into the listener's object. Every failure, whether an HTTP
 * status, a parse error, an I/O error or an exception thrown while building, is caught in the
 * emitter. It then reaches the listener as a ResponseThrowable from
 * NetWorkCodeException.handleException. All requests share one client and its timeouts, and
 * DownLoadManager uses the same client.
 */
package com.example.baselibrary.http;

import android.text.TextUtils;

import com.example.baselibrary.config.Config;
import com.example.baselibrary.data.prefs.PreferencesManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends a RequestBuilder's request with OkHttp on the io scheduler and hands the parsed answer to
 * its listener on the main thread. Answers of the app's server (paths below Config.BaseUrl) come
 * in the Config.MClASS envelope, whose data is mapped to the transform class; a full URL of
 * another service is answered with the transform class itself.
 */
public class RequestManager {
    /**
     * Connect times out after 15 s; reads and writes each time out after 30 s of inactivity.
     */
    static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    public DisposableObserver request(RequestBuilder builder) {
        Observable<Object> observable = Observable.create(emitter -> {
            try {
                Call call = CLIENT.newCall(buildRequest(builder));
                // Disposing, directly or through the lifecycle binding, cancels the HTTP call.
                emitter.setCancellable(call::cancel);
                try (Response response = call.execute()) {
                    if (!response.isSuccessful()) {
                        // The cause is null and code is the HTTP status, for example 404.
                        // handleException passes a ResponseThrowable through unchanged, so the
                        // listener sees that code.
                        throw new NetWorkCodeException.ResponseThrowable(null, response.code(), "网络错误(" + response.code() + ")");
                    }
                    // string() reads the whole body into memory before the response is closed.
                    emitter.onNext(parse(builder, response.body().string()));
                }
                emitter.onComplete();
            } catch (Throwable e) {
                // After disposal, errors such as the IOException of a cancelled call are dropped
                // instead of going to RxJava's global handler.
                emitter.tryOnError(e);
            }
        });
        observable = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        if (builder.lifecycle != null) {
            // The RxLifecycle transformer ends the stream at the provider's matching end event,
            // and that disposal cancels the call through setCancellable.
            observable = observable.compose(builder.lifecycle.bindToLifecycle());
        }
        // The returned observer can be passed to BaseViewModel.addSubscribe so it is disposed when
        // the ViewModel is cleared.
        return observable.subscribeWith(new DisposableObserver<Object>() {
            @Override
            public void onNext(Object o) {
                builder.listener.onNext(o);
            }

            @Override
            public void onError(Throwable e) {
                builder.listener.onError(NetWorkCodeException.handleException(e));
            }

            @Override
            public void onComplete() {
                builder.listener.onComplete();
            }
        });
    }

    private static boolean isFullUrl(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    private static Request buildRequest(RequestBuilder builder) {
        String url = builder.appendUrl == null ? "" : builder.appendUrl;
        Request.Builder request = new Request.Builder();
        if (!isFullUrl(url)) {
            String base = Config.BaseUrl;
            // Exactly one slash joins base and path: "x/" with "/y", "x/" with "y", "x" with "/y"
            // and "x" with "y" all give "x/y".
            url = base.endsWith("/") && url.startsWith("/") ? base + url.substring(1)
                    : base.endsWith("/") || url.startsWith("/") ? base + url : base + "/" + url;
            // The token header is added only for paths below Config.BaseUrl; full URLs of other
            // services never get it.
            String token = PreferencesManager.getInstance().getString("token");
            if (!TextUtils.isEmpty(token)) {
                request.header("token", token);
            }
        }
        Map<String, Object> params = builder.requestParam;
        switch (builder.httpType) {
            case DEFAULT_GET:
                // HttpUrl.get throws IllegalArgumentException for a malformed URL; it is caught in
                // request and reported as UNKNOWN.
                HttpUrl.Builder httpUrl = HttpUrl.get(url).newBuilder();
                if (params != null) {
                    for (Map.Entry<String, Object> e : params.entrySet()) {
                        // String.valueOf turns a null value into the text "null".
                        httpUrl.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
                    }
                }
                return request.url(httpUrl.build()).get().build();
            case ONE_MULTIPART_POST:
                MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
                if (params != null) {
                    for (Map.Entry<String, Object> e : params.entrySet()) {
                        multipart.addFormDataPart(e.getKey(), String.valueOf(e.getValue()));
                    }
                }
                if (builder.part != null) {
                    multipart.addPart(builder.part);
                }
                return request.url(url).post(multipart.build()).build();
            default:
                // An explicit body wins; otherwise the parameters are sent as JSON, and null
                // parameters as "{}".
                return request.url(url).post(builder.requestBody != null ? builder.requestBody
                        : ParamHelper.getOkHttpBody(params)).build();
        }
    }

    private static Object parse(RequestBuilder builder, String body) throws Exception {
        Class envelope = Config.MClASS;
        // With no envelope class set, or for another service's full URL, the body is returned as a
        // raw String when no transform class is given, or else parsed as that class.
        if (envelope == null || isFullUrl(builder.appendUrl)) {
            return builder.transformClass == null ? body : ParamHelper.GSON.fromJson(body, builder.transformClass);
        }
        // Malformed JSON throws a JsonSyntaxException, and a non-object root throws the
        // JsonParseException below; both are reported as PARSE_ERROR.
        JsonElement root = JsonParser.parseString(body);
        if (!root.isJsonObject()) {
            throw new JsonParseException("The answer is not a JSON object: " + body);
        }
        // The first pass fills the envelope's other fields; data is parsed again below with the
        // full generic type, which a Class alone cannot carry.
        Object result = ParamHelper.GSON.fromJson(root, envelope);
        JsonElement data = root.getAsJsonObject().get("data");
        if (builder.transformClass != null && data != null && !data.isJsonNull()) {
            Type type;
            // List mode takes precedence over clazzLevels. Transform class X in list mode gives
            // List<X>, and PageModel with clazzLevels DynamicInfo gives PageModel<DynamicInfo>.
            if (builder.reqType == RequestBuilder.ReqType.No_CACHE_LIST) {
                type = TypeToken.getParameterized(List.class, builder.transformClass).getType();
            } else if (builder.clazzLevels != null) {
                type = TypeToken.getParameterized(builder.transformClass, builder.clazzLevels).getType();
            } else {
                type = builder.transformClass;
            }
            // getField finds only public fields, so the envelope class needs a public field named
            // "data"; otherwise NoSuchFieldException reaches the listener as UNKNOWN.
            envelope.getField("data").set(result, ParamHelper.GSON.fromJson(data, type));
        }
        return result;
    }
}
