/*
 * Submits user feedback. The finish command calls feedbackSubmit, which rejects blank content and
 * otherwise posts it to the feedback endpoint. On success it shows a toast and closes the screen.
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

import org.apache.commons.lang3.StringUtils;

public class FeedbackViewModel extends HttpBaseViewModel<DataRepository> {
    public FeedbackViewModel(Application application, DataRepository model) {
        super(application, model);
    }

    @Override
    protected LifecycleProvider getProvider() {
        return getLifecycleProvider();
    }


    public ObservableField<String> content = new ObservableField<>("");
    /**
     * Counter text shown next to the input, starting at "0/200". It is not updated anywhere in
     * this class.
     */
    public ObservableField<String> num = new ObservableField<>("0/200");

    public BindingCommand finishCommand = new BindingCommand(() -> {
        feedbackSubmit();
    });

    public void feedbackSubmit() {
        // isBlank also rejects null and whitespace-only text, so "   " gets the prompt and no
        // request is sent.
        if (StringUtils.isBlank(content.get())) {
            showToast("请输入你的意见或反馈");
            return;
        }

        Map params = new HashMap();
        params.put("contents", content.get());

        postLoadingModel("feedback/feedback/submint", params, Boolean.class, new NextSuccessCallback<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                showToast("提交成功");
                // The screen closes only after a successful submit; errors leave the user on the
                // form.
                finish();
            }
        });
    }
}
