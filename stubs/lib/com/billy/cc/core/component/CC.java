// Stand-in for com.billy.cc.core.component.CC of the CC component library (com.billy.android:cc), which
// is not served here. It keeps the calling shape the tree uses: CC.obtainBuilder(name)...build() and
// then call() / callAsync(...) / callAsyncCallbackOnMainThread(...); the component answers through
// CC.sendCCResult(callId, result). Components are the IComponent classes named in
// META-INF/services/com.billy.cc.core.component.IComponent, matched by getName().
package com.billy.cc.core.component;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class CC {

    private static final String TAG = "CC";
    private static final Map<String, CC> PENDING = new ConcurrentHashMap<>();
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private static final ExecutorService WORKER = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "CC-worker");
        thread.setDaemon(true);
        return thread;
    });
    private static Map<String, IComponent> components;
    private static volatile boolean debug;
    private static volatile boolean verboseLog;
    private static volatile boolean remoteCC;

    private final String componentName;
    private final String actionName;
    private final HashMap<String, Object> params;
    private final Context context;
    private final String callId;
    private IComponentCallback callback;
    private boolean callbackOnMainThread;
    private CCResult result;

    private CC(Builder builder) {
        componentName = builder.componentName;
        actionName = builder.actionName;
        params = builder.params;
        context = builder.context != null ? builder.context : currentApplication();
        callId = String.valueOf(NEXT_ID.incrementAndGet());
    }

    public static Builder obtainBuilder(String componentName) {
        return new Builder(componentName);
    }

    public static class Builder {
        private final String componentName;
        private String actionName;
        private final HashMap<String, Object> params = new HashMap<>();
        private Context context;

        private Builder(String componentName) {
            this.componentName = componentName;
        }

        public Builder setActionName(String actionName) {
            this.actionName = actionName;
            return this;
        }

        public Builder addParam(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public Builder addParams(Map<String, Object> params) {
            this.params.putAll(params);
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public CC build() {
            return new CC(this);
        }
    }

    public static void enableDebug(boolean enable) {
        debug = enable;
    }

    public static void enableVerboseLog(boolean enable) {
        verboseLog = enable;
    }

    /**
     * The flag is only stored and no code here reads it, so every call stays in this process. The
     * library uses it to reach components that run in other processes of the app.
     */
    public static void enableRemoteCC(boolean enable) {
        remoteCC = enable;
    }

    public String getActionName() {
        return actionName;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    @SuppressWarnings("unchecked")
    public <T> T getParamItem(String key) {
        return (T) params.get(key);
    }

    public String getCallId() {
        return callId;
    }

    /** The context given to the builder, or the application when none was given. */
    public Context getContext() {
        return context;
    }

    /**
     * Sync call: runs the component's onCall (on the main thread if the component asks for it,
     * otherwise on this thread) and, when onCall returned true, waits for sendCCResult.
     */
    public CCResult call() {
        IComponent component = start();
        if (component != null) {
            if (runsOnMainThread(component) && Looper.myLooper() != Looper.getMainLooper()) {
                new Handler(Looper.getMainLooper()).post(() -> invoke(component));
            } else {
                invoke(component);
            }
        }
        // The wait has no time limit, so a component that returns true from onCall and never calls
        // sendCCResult blocks this thread for good. The library's CC ends such a call with a
        // timeout error once the limit set through its builder's setTimeout passes.
        synchronized (this) {
            while (result == null) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return CCResult.error("interrupted");
                }
            }
            return result;
        }
    }

    public String callAsync() {
        return callAsync(null);
    }

    /** Async call; the callback runs on the thread that completes the call. */
    public String callAsync(IComponentCallback callback) {
        this.callback = callback;
        dispatch();
        return callId;
    }

    /** Async call; the callback is posted to the main looper. */
    public String callAsyncCallbackOnMainThread(IComponentCallback callback) {
        this.callback = callback;
        this.callbackOnMainThread = true;
        dispatch();
        return callId;
    }

    /** Completes the pending call with this id; ids that are unknown or already answered are ignored. */
    public static void sendCCResult(String callId, CCResult result) {
        CC cc = callId == null ? null : PENDING.get(callId);
        if (cc != null) {
            cc.complete(result);
        } else if (verboseLog) {
            Log.i(TAG, "no pending call " + callId);
        }
    }

    private void dispatch() {
        IComponent component = start();
        if (component == null) {
            return;
        }
        if (runsOnMainThread(component)) {
            new Handler(Looper.getMainLooper()).post(() -> invoke(component));
        } else {
            WORKER.execute(() -> invoke(component));
        }
    }

    private IComponent start() {
        if (verboseLog) {
            Log.i(TAG, "call " + callId + ": " + componentName + "/" + actionName + " " + params);
        }
        PENDING.put(callId, this);
        IComponent component = components().get(componentName);
        if (component == null) {
            complete(CCResult.error(CCResult.CODE_ERROR_NO_COMPONENT_FOUND, "component not found: " + componentName));
        }
        return component;
    }

    private boolean runsOnMainThread(IComponent component) {
        return component instanceof IMainThread
                && Boolean.TRUE.equals(((IMainThread) component).shouldActionRunOnMainThread(actionName, this));
    }

    private void invoke(IComponent component) {
        boolean resultLater = false;
        try {
            resultLater = component.onCall(this);
        } finally {
            if (!resultLater) {
                // onCall either sent its result already (then this is ignored) or sends none.
                complete(CCResult.error(CCResult.CODE_ERROR_CALLBACK_NOT_INVOKED, "no result sent by " + componentName));
            }
        }
    }

    private void complete(CCResult ccResult) {
        synchronized (this) {
            if (result != null) {
                return;
            }
            result = ccResult;
            notifyAll();
        }
        PENDING.remove(callId);
        if (verboseLog) {
            Log.i(TAG, "result " + callId + ": success=" + ccResult.isSuccess() + " code=" + ccResult.getCode());
        }
        IComponentCallback cb = callback;
        if (cb == null) {
            return;
        }
        if (callbackOnMainThread) {
            new Handler(Looper.getMainLooper()).post(() -> cb.onResult(this, ccResult));
        } else {
            cb.onResult(this, ccResult);
        }
    }

    private static synchronized Map<String, IComponent> components() {
        if (components == null) {
            components = new HashMap<>();
            for (IComponent component : ServiceLoader.load(IComponent.class, CC.class.getClassLoader())) {
                components.put(component.getName(), component);
            }
        }
        return components;
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
