/*
 * Subclasses get their model through the constructor, usually from BaseProviderFactory. UI
 * requests become values on the SingleLiveEvent fields of uc, and the observing screen acts on
 * them. Those methods call LiveData.setValue, which throws off the main thread, so they must be
 * called on the main thread. RequestManager delivers answers on that thread, so calling them from
 * its listeners works. The lifecycle provider is held weakly for RequestBuilder.setLifecycle.
 * Request disposables and pending handler messages are dropped in onCleared.
 */
package com.example.baselibrary.base;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.example.baselibrary.binding.command.BindingCommand;
import com.example.baselibrary.bus.SingleLiveEvent;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * ViewModel base. UI actions (loading dialog, toast, starting or finishing screens) are posted as
 * events in getUC(), which BaseActivity/BaseFragment/BaseTitleActivity observe. Observes the
 * lifecycle of its screen and forwards pause/stop/destroy to onPause/onStop/onDestroy.
 */
public class BaseViewModel<M extends BaseModel> extends AndroidViewModel implements LifecycleEventObserver {
    /**
     * Null when the one-argument constructor is used.
     */
    protected M model;
    private final UIChangeLiveData uc = new UIChangeLiveData();
    /**
     * Held weakly, so once the provider is collected getLifecycleProvider returns null and a
     * request built with it is not bound to any lifecycle.
     */
    private WeakReference<LifecycleProvider> lifecycle;
    /**
     * Filled by addSubscribe, for example with the DisposableObserver that RequestManager.request
     * returns, and cleared in onCleared so those requests are cancelled.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Message 0 dismisses the loading dialog; also used to post delayed work.
     */
    protected Handler dismissHandler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == 0) {
            uc.dismissDialogEvent.call();
        }
        return true;
    });
    /**
     * A layout can bind this to a back button; it fires finishEvent.
     */
    public BindingCommand onBack = new BindingCommand(this::finish);

    public BaseViewModel(@NonNull Application application) {
        this(application, null);
    }

    public BaseViewModel(@NonNull Application application, M model) {
        super(application);
        this.model = model;
    }

    public void injectLifecycleProvider(LifecycleProvider lifecycle) {
        // Replaces any provider injected earlier.
        this.lifecycle = new WeakReference<>(lifecycle);
    }

    public LifecycleProvider getLifecycleProvider() {
        return lifecycle == null ? null : lifecycle.get();
    }

    /**
     * Requests are disposed of when the ViewModel is cleared.
     */
    protected void addSubscribe(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    public UIChangeLiveData getUC() {
        return uc;
    }

    public void showDialog() {
        showDialog("请稍后...");
    }

    public void showDialog(String title) {
        Map<String, String> params = new HashMap<>();
        params.put("title", title);
        // Without a "force" key the dialog stays cancellable.
        uc.showDialogEvent.setValue(params);
    }

    /**
     * Loading dialog that neither back nor an outside touch closes.
     */
    public void showForceDialog(String title) {
        Map<String, String> params = new HashMap<>();
        params.put("title", title);
        params.put("force", "true");
        uc.showDialogEvent.setValue(params);
    }

    /**
     * Closes the loading dialog 300 ms later.
     */
    public void dismissDialog() {
        // Each call queues another message 0. A showDialog made within the 300 ms does not remove
        // the message, so the new dialog is closed too.
        dismissHandler.sendEmptyMessageDelayed(0, 300);
    }

    /**
     * Closes the loading dialog at once and cancels a pending delayed close.
     */
    public void dismissDialogNow() {
        // removeMessages drops every queued message 0, so a delay already started by dismissDialog
        // does not close a later dialog.
        dismissHandler.removeMessages(0);
        uc.dismissDialogEvent.call();
    }

    public void showToast(String message) {
        uc.showToastEvent.setValue(message);
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        // The bundle may be null and is stored as null under BUNDLE.
        uc.startActivityEvent.setValue(new Params().put(ParameterField.CLASS, clz).put(ParameterField.BUNDLE, bundle));
    }

    public void startActivityForResult(Class<?> clz, int requestCode) {
        startActivityForResult(clz, requestCode, null);
    }

    public void startActivityForResult(Class<?> clz, int requestCode, Bundle bundle) {
        // The request code is stored under the RESULT_CODE key.
        uc.startActivityForResultEvent.setValue(new Params().put(ParameterField.CLASS, clz)
                .put(ParameterField.RESULT_CODE, requestCode).put(ParameterField.BUNDLE, bundle));
    }

    /**
     * Sets RESULT_OK with the intent and closes the screen.
     */
    public void setResultActivity(Intent intent) {
        uc.setResultDataActivityEvent.setValue(intent);
    }

    public void finish() {
        uc.finishEvent.call();
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Only pause, stop and destroy are forwarded; create, start, resume and any other event
        // are ignored.
        if (event == Lifecycle.Event.ON_PAUSE) {
            onPause();
        } else if (event == Lifecycle.Event.ON_STOP) {
            onStop();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            onDestroy();
        }
    }

    /**
     * Empty hooks for subclasses, called from onStateChanged.
     */
    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Passing null removes every pending message and posted Runnable, so neither a delayed
        // dismiss nor delayed work runs after the ViewModel is cleared.
        dismissHandler.removeCallbacksAndMessages(null);
        // clear disposes every added request but leaves the container usable, unlike dispose.
        compositeDisposable.clear();
    }

    /**
     * UI events of a ViewModel, observed by the screen.
     */
    public static final class UIChangeLiveData {
        /**
         * Each event is a SingleLiveEvent, so a screen recreated after rotation and observing
         * again does not replay a dialog, toast or navigation it already handled.
         */
        private final SingleLiveEvent<Map<String, String>> showDialogEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Void> dismissDialogEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<String> showToastEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Void> dismissToastEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Params> startActivityEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Params> startActivityForResultEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Intent> setResultDataActivityEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Void> onBackPressedEvent = new SingleLiveEvent<>();

        /**
         * Payload keys: "title", and "force" (non-empty for a dialog that cannot be cancelled).
         */
        public SingleLiveEvent<Map<String, String>> getShowDialogEvent() {
            return showDialogEvent;
        }

        public SingleLiveEvent<Void> getDismissDialogEvent() {
            return dismissDialogEvent;
        }

        public SingleLiveEvent<String> getShowToastEvent() {
            return showToastEvent;
        }

        public SingleLiveEvent<Void> getDismissToastEvent() {
            return dismissToastEvent;
        }

        public SingleLiveEvent<Params> getStartActivityEvent() {
            return startActivityEvent;
        }

        public SingleLiveEvent<Params> startActivityForResult() {
            return startActivityForResultEvent;
        }

        public SingleLiveEvent<Intent> setResultDataActivity() {
            return setResultDataActivityEvent;
        }

        public SingleLiveEvent<Void> getFinishEvent() {
            return finishEvent;
        }

        public SingleLiveEvent<Void> getOnBackPressedEvent() {
            return onBackPressedEvent;
        }
    }

    /**
     * Key whose type fixes the type of its value in Params.
     */
    public static final class Key<T> {
    }

    /**
     * Keys of the start-activity payloads.
     */
    public static final class ParameterField {
        public static final Key<Class<?>> CLASS = new Key<>();
        public static final Key<Bundle> BUNDLE = new Key<>();
        public static final Key<Integer> RESULT_CODE = new Key<>();
    }

    /**
     * Start-activity payload; get returns the value typed by its key.
     */
    public static final class Params {
        /**
         * Key does not override equals, so lookups match by instance and only the ParameterField
         * constants find their values.
         */
        private final Map<Key<?>, Object> values = new HashMap<>();

        /**
         * Private, so only BaseViewModel can fill a Params; the Key<T> argument ties each stored
         * value to its key's type.
         */
        private <T> Params put(Key<T> key, T value) {
            values.put(key, value);
            return this;
        }

        @SuppressWarnings("unchecked")
        public <T> T get(Key<T> key) {
            // The cast holds because put stores only a T under a Key<T>. An absent key gives null,
            // and unboxing that null from RESULT_CODE into an int throws.
            return (T) values.get(key);
        }
    }
}
