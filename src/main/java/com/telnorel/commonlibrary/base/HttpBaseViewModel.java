/*
 * Provides a view-model base that turns the network layer's RequestBuilder into callback-style
 * helpers. Every get and post helper passes into request with a fixed HTTP method, a list-or-model
 * request type and a loading-dialog switch. request decides how to unwrap the response from the
 * callback's type, and modelRequest fills the builder and hands it to model.requestManager. Each
 * returned observer is registered through addSubscribe, and each builder gets getProvider()'s
 * lifecycle. Uploads go through uploadFile and uploadFileRequest as a multipart POST with an
 * ApiResponse envelope. A status of "800001" deletes the stored login and class data, asks
 * AppManager to finish all activities, and calls the login component.
 */
package com.telnorel.commonlibrary.base;

import android.app.Application;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponentCallback;
import com.example.baselibrary.base.BaseModel;
import com.example.baselibrary.base.BaseViewModel;
import com.example.baselibrary.http.NetWorkCodeException;
import com.example.baselibrary.http.ParamHelper;
import com.example.baselibrary.http.RequestBuilder;
import com.example.baselibrary.http.rx.RxObservableListener;
import com.example.baselibrary.manager.AppManager;
import com.example.baselibrary.utils.ToastUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.telnorel.commonlibrary.ComponentCaller;
import com.telnorel.commonlibrary.bean.ApiResponse;
import com.telnorel.commonlibrary.interfaces.BaseNextCallback;
import com.telnorel.commonlibrary.interfaces.NextSuccessCallback;
import com.telnorel.commonlibrary.interfaces.NextSuccessCompleteCallback;
import com.telnorel.readaloud.dblib.SQLManager;
import com.telnorel.readaloud.dblib.db.MyClassListBean;
import com.telnorel.readaloud.dblib.db.UserLoginInfoBean;

import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.util.Map;

public abstract class HttpBaseViewModel<T extends BaseModel> extends BaseViewModel<T> {
    public HttpBaseViewModel(Application application, T model) {
        super(application, model);
    }

    /**
     * Subclasses supply the provider that modelRequest and uploadFileRequest pass to each builder
     * through setLifecycle.
     */
    protected abstract LifecycleProvider getProvider();

    /**
     * The GET helpers differ only in ReqType (model or list) and in whether a loading dialog is
     * shown; the Loading variants pass true.
     */
    protected <T> void getLoadingModel(String url, Map<String, Object> param, Class clazz, BaseNextCallback<T> callback) {
        request(url, param, clazz, null, RequestBuilder.HttpType.DEFAULT_GET, RequestBuilder.ReqType.NO_CACHE_MODEL, true, callback);
    }

    protected <T> void getLoadingList(String url, Map<String, Object> param, Class clazz, BaseNextCallback<T> callback) {
        request(url, param, clazz, null, RequestBuilder.HttpType.DEFAULT_GET, RequestBuilder.ReqType.No_CACHE_LIST, true, callback);
    }

    protected <T> void getModel(String url, Map<String, Object> param, Class clazz, BaseNextCallback<T> callback) {
        request(url, param, clazz, null, RequestBuilder.HttpType.DEFAULT_GET, RequestBuilder.ReqType.NO_CACHE_MODEL, false, callback);
    }

    protected <T> void getList(String url, Map<String, Object> param, Class clazz, BaseNextCallback<T> callback) {
        request(url, param, clazz, null, RequestBuilder.HttpType.DEFAULT_GET, RequestBuilder.ReqType.No_CACHE_LIST, false, callback);
    }

    protected <T> void postLoadingModel(String url, Map<String, Object> param, Class clazz, BaseNextCallback<T> callback) {
        request(url, param, clazz, null, RequestBuilder.HttpType.DEFAULT_POST, RequestBuilder.ReqType.NO_CACHE_MODEL, true, callback);
    }

    /**
     * The only helper that passes a second class; modelRequest passes it to setClazzLevels as the
     * type of T inside the envelope class.
     */
    protected <T> void postLoadingModel(String url, Map<String, Object> param, Class clazz, Class levelClazz, BaseNextCallback<T> callback) {
        request(url, param, clazz, levelClazz, RequestBuilder.HttpType.DEFAULT_POST, RequestBuilder.ReqType.NO_CACHE_MODEL, true, callback);
    }

    protected <T> void postLoadingList(String url, Map<String, Object> param, Class clazz, BaseNextCallback<T> callback) {
        request(url, param, clazz, null, RequestBuilder.HttpType.DEFAULT_POST, RequestBuilder.ReqType.No_CACHE_LIST, true, callback);
    }

    protected <T> void postModel(String url, Map<String, Object> param, Class clazz, BaseNextCallback<T> callback) {
        request(url, param, clazz, null, RequestBuilder.HttpType.DEFAULT_POST, RequestBuilder.ReqType.NO_CACHE_MODEL, false, callback);
    }

    /**
     * Sends the same arguments as the four-argument postLoadingModel.
     */
    protected <T> void postLoginModel(String url, Map<String, Object> param, Class clazz, BaseNextCallback<T> callback) {
        request(url, param, clazz, null, RequestBuilder.HttpType.DEFAULT_POST, RequestBuilder.ReqType.NO_CACHE_MODEL, true, callback);
    }

    protected <T> void postList(String url, Map<String, Object> param, Class clazz, BaseNextCallback<T> nextCallback) {
        request(url, param, clazz, null, RequestBuilder.HttpType.DEFAULT_POST, RequestBuilder.ReqType.No_CACHE_LIST, false, nextCallback);
    }

    /**
     * 文件上传
     *
     * @param filePath 本地文件路径
     * @param <T>
     */
    protected <T> void postUploadFileLoadingModel(String url, String filePath, final Map<String, Object> param, Class clazz, BaseNextCallback<T> callback) {
        // Uses ONE_MULTIPART_POST, so the file travels as a multipart part and not in a JSON body.
        uploadFile(url, filePath, param, clazz, RequestBuilder.HttpType.ONE_MULTIPART_POST, RequestBuilder.ReqType.NO_CACHE_MODEL, true, callback);
    }

    private <T> void request(String url, Map<String, Object> param, Class transformClazz, Class clazz, final RequestBuilder.HttpType httpType, RequestBuilder.ReqType reqType, final boolean isShowLoading, final BaseNextCallback<T> callback) {
        // A null callback returns before any dialog or request, so nothing is sent.
        if (callback == null) {
            return;
        }
        if (isShowLoading) {
            // The dialog is shown at once, but it is hidden through dismissHandler 300 ms after
            // completion or error.
            showDialog();
        }
        // The callback type chooses the unwrapping. These two kinds get the ApiResponse envelope
        // with its status checked; any other callback receives the parsed T directly.
        if (callback instanceof NextSuccessCallback || callback instanceof NextSuccessCompleteCallback) {
            addSubscribe(modelRequest(url, param, transformClazz, clazz, httpType, reqType, getProvider(), new RequestBuilder(new RxObservableListener<ApiResponse<T>>() {
                @Override
                public void onNext(ApiResponse<T> responseBean) {
                    // status is compared as a string; on "200" only the data field reaches
                    // callback.onNext.
                    if ("200".equals(responseBean.status)) {
                        callback.onNext(responseBean.data);
                    } else if ("800001".equals(responseBean.status)) {
                        ToastUtils.getInstant().showToast(responseBean.message);
                        //清除账号信息和原CodeList
                        SQLManager.deleteAll(UserLoginInfoBean.class);
                        SQLManager.deleteAll(MyClassListBean.class);
                        //关闭所有Activity
                        AppManager.getAppManager().finishAllActivity();
                        //跳转到登录页面
                        CC.obtainBuilder("ComponentLogin")
                                .setActionName("LogoutActivity")
                                .build()
                                .callAsyncCallbackOnMainThread(new IComponentCallback() {
                                    @Override
                                    public void onResult(CC cc, CCResult result) {
                                        // The home screen is opened only when the component call
                                        // reports success.
                                        if (result.isSuccess()) {
                                            ComponentCaller.Companion.skipHomeMainActivity("");
                                        }
                                    }
                                });
                    } else {
                        // Any other status shows the server message and calls onComplete without
                        // onNext, so the caller sees completion with no data.
                        ToastUtils.getInstant().showToast(responseBean.message);
                        callback.onComplete();
                    }
                }

                @Override
                public void onError(NetWorkCodeException.ResponseThrowable throwable) {
                    ToastUtils.getInstant().showToast(throwable.getMessage());
                    if (isShowLoading) {
                        // The 300 ms delay goes through dismissHandler instead of hiding the
                        // dialog directly.
                        dismissHandler.sendEmptyMessageDelayed(0, 300);
                    }
                    // onComplete runs before onError, so clean-up done in onComplete happens
                    // before the error is handled.
                    callback.onComplete();
                    callback.onError(throwable);
                }

                @Override
                public void onComplete() {
                    if (isShowLoading) {
                        dismissHandler.sendEmptyMessageDelayed(0, 300);
                    }
                    callback.onComplete();
                }
            })));
        } else {
            // The response is parsed straight into T, with no status check or logout handling.
            addSubscribe(modelRequest(url, param, transformClazz, clazz, httpType, reqType, getProvider(), new RequestBuilder(new RxObservableListener<T>() {

                @Override
                public void onNext(T t) {
                    callback.onNext(t);
                }

                @Override
                public void onError(NetWorkCodeException.ResponseThrowable throwable) {
                    if (callback instanceof BaseNextCallback) {
                        callback.onError(throwable);
                    } else {
                        ToastUtils.getInstant().showToast(throwable.getMessage());
                        callback.onError(throwable);
                    }
                }

                @Override
                public void onComplete() {
                    if (callback instanceof BaseNextCallback) {
                        // The dialog is hidden only if this request showed it.
                        if (isShowLoading) {
                            dismissHandler.sendEmptyMessageDelayed(0, 300);
                        }
                        callback.onComplete();
                    } else {
                        if (isShowLoading) {
                            dismissHandler.sendEmptyMessageDelayed(0, 300);
                        }
                        callback.onComplete();
                    }
                }

            })));
        }

    }

    /**
     * ======================================================================
     * modelRequest 发起具体请求
     * Class transformClazz 映射的 对应的bean 例如 ApiResponse<T>.class
     * Class clazz，transformClazz 映射的 带泛型T 的bean 例如 ApiResponse<T>.class 里面T 对应的bean
     * <p>
     * =======================================================================
     */
    private DisposableObserver modelRequest(String url, Map<String, Object> param, Class transformClazz, Class clazz, RequestBuilder.HttpType httpType, RequestBuilder.ReqType reqType, LifecycleProvider provider, RequestBuilder builder) {
        // Parameters become the request body through ParamHelper.getOkHttpBody; the URL is
        // appended by the builder.
        builder.setAppendUrl(url)
                .setRequestBody(ParamHelper.getOkHttpBody(param))
                .setLifecycle(provider)
                .setHttpTypeAndReqType(httpType, reqType);
        //映射带泛型T的bean时，再设置T对应的类
        if (transformClazz != null) {
            builder.setTransformClass(transformClazz);
            // setClazzLevels is applied only together with a transform class; a level class given
            // without one is dropped.
            if (clazz != null) {
                builder.setClazzLevels(clazz);
            }
        }

        // The returned observer is what request passes to addSubscribe.
        return model.requestManager.request(builder);
    }

    private DisposableObserver uploadFileRequest(String url, String filePath, Map<String, Object> param, Class transformClazz, RequestBuilder.HttpType httpType, RequestBuilder.ReqType reqType, LifecycleProvider provider, RequestBuilder builder) {
        // The File is built from the path as given; this method does not check that it exists.
        File file = new File(filePath);

        builder.setAppendUrl(url)
                .setRequestParam(ParamHelper.addCommonParams(param))
                .setLifecycle(provider)
                .setHttpTypeAndReqType(httpType, reqType)
                .setPart(ParamHelper.getOkHttpFile(file));
        if (transformClazz != null) {
            builder.setTransformClass(transformClazz);
        }
        return model.requestManager.request(builder);
    }

    private <T> void uploadFile(String url, String filePath, Map<String, Object> param, Class transformClazz, RequestBuilder.HttpType httpType, RequestBuilder.ReqType reqType, final boolean isShowLoading, final BaseNextCallback<T> callback) {
        // Any open dialog is closed first, so the forced upload dialog does not stack on top of
        // it.
        dismissDialogNow();
        if (isShowLoading) {
            showForceDialog("上传中");
        }
        addSubscribe(uploadFileRequest(url, filePath, param, transformClazz, httpType, reqType, getProvider(), new RequestBuilder(new RxObservableListener<ApiResponse<T>>() {
            @Override
            public void onNext(ApiResponse<T> responseBean) {
                if ("200".equals(responseBean.status)) {
                    callback.onNext(responseBean.data);
                } else {
                    ToastUtils.getInstant().showToast(responseBean.message);
                }
            }

            @Override
            public void onError(NetWorkCodeException.ResponseThrowable throwable) {
                // The dialog is hidden at once here, unlike the 300 ms delay in request. onError
                // does not call onComplete on this path.
                if (isShowLoading) {
                    dismissDialogNow();
                }
                ToastUtils.getInstant().showToast(throwable.getMessage());
                callback.onError(throwable);
            }

            @Override
            public void onComplete() {
                if (isShowLoading) {
                    dismissDialogNow();
                }
                callback.onComplete();
            }
        })));
    }
}
