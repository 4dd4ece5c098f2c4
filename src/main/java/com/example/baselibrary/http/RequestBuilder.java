package com.example.baselibrary.http;

import com.example.baselibrary.http.rx.RxObservableListener;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * One request for RequestManager: where it goes, what it sends, how the answer is mapped and who
 * hears of it.
 */
public class RequestBuilder<T> {

    public enum HttpType {
        DEFAULT_GET, DEFAULT_POST, ONE_MULTIPART_POST
    }

    /**
     * NO_CACHE_MODEL maps the envelope's data to one transform-class object, No_CACHE_LIST to a
     * List of them.
     */
    public enum ReqType {
        NO_CACHE_MODEL, No_CACHE_LIST
    }

    final RxObservableListener<T> listener;
    String appendUrl;
    RequestBody requestBody;
    Map<String, Object> requestParam;
    MultipartBody.Part part;
    LifecycleProvider lifecycle;
    HttpType httpType = HttpType.DEFAULT_POST;
    ReqType reqType = ReqType.NO_CACHE_MODEL;
    Class transformClass;
    Class clazzLevels;

    public RequestBuilder(RxObservableListener<T> listener) {
        this.listener = listener;
    }

    /**
     * A path below Config.BaseUrl, or a full http(s) URL of another service.
     */
    public RequestBuilder<T> setAppendUrl(String appendUrl) {
        this.appendUrl = appendUrl;
        return this;
    }

    public RequestBuilder<T> setRequestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
        return this;
    }

    /**
     * Query parameters of a GET, form fields of a multipart POST.
     */
    public RequestBuilder<T> setRequestParam(Map<String, Object> requestParam) {
        this.requestParam = requestParam;
        return this;
    }

    public RequestBuilder<T> setPart(MultipartBody.Part part) {
        this.part = part;
        return this;
    }

    public RequestBuilder<T> setLifecycle(LifecycleProvider lifecycle) {
        this.lifecycle = lifecycle;
        return this;
    }

    public RequestBuilder<T> setHttpTypeAndReqType(HttpType httpType, ReqType reqType) {
        this.httpType = httpType;
        this.reqType = reqType;
        return this;
    }

    /**
     * The class the envelope's data is mapped to (the whole answer for a service without the
     * envelope).
     */
    public RequestBuilder<T> setTransformClass(Class transformClass) {
        this.transformClass = transformClass;
        return this;
    }

    /**
     * The type argument of a generic transform class, e.g. DynamicInfo for PageModel.
     */
    public RequestBuilder<T> setClazzLevels(Class clazzLevels) {
        this.clazzLevels = clazzLevels;
        return this;
    }
}
