/*
 * Holds the text of a feedback form and submits it under "contents" when the bound finish command
 * fires, showing a toast and closing the screen on success.
 */
package com.telnorel.component_mine.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.example.baselibrary.binding.command.BindingCommand;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.telnorel.commonlibrary.base.HttpBaseViewModel;
import com.telnorel.commonlibrary.interfaces.NextSuccessCallback;
import com.telnorel.component_mine.data.DataRepository;

import java.util.HashMap;
import java.util.Map;

public class MyOrderViewModel extends HttpBaseViewModel<DataRepository> {
    public int page = 1;
    public ObservableField<String> content = new ObservableField<>("");
    /**
     * Initial counter text for the form; nothing in this class updates it.
     */
    public ObservableField<String> num = new ObservableField<>("0/200");
    public BindingCommand finishCommand;

    public MyOrderViewModel(Application application, DataRepository model) {
        super(application, model);
        // Each trigger calls feedbackSubmit, which builds and sends a fresh request from the
        // current content.
        finishCommand = new BindingCommand<>(() -> {
            feedbackSubmit();
        });

    }

    @Override
    protected LifecycleProvider getProvider() {
        return getLifecycleProvider();
    }

    public void feedbackSubmit() {
        Map<String, Object> map = new HashMap<>();
        map.put("contents", content.get());
        // finish runs only inside the success callback, after the toast.
        postLoadingModel("feedback/feedback/submint", map, Boolean.class, (NextSuccessCallback<Boolean>) aBoolean -> {
            showToast("提交成功");
            finish();
        });
    }

}
