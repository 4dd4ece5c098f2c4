/*
 * Pages through the user's prizes ten at a time into listBeans and also submits feedback text from
 * content. Each successful prize load advances page and posts "1" on uc.requestEvent; page 1
 * clears the list first. Submitting feedback shows a toast and closes the screen on success.
 */
package com.telnorel.component_mine.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.example.baselibrary.binding.command.BindingCommand;
import com.example.baselibrary.bus.SingleLiveEvent;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.telnorel.commonlibrary.base.HttpBaseViewModel;
import com.telnorel.commonlibrary.interfaces.NextSuccessCallback;
import com.telnorel.component_mine.bean.MyPrizesRt;
import com.telnorel.component_mine.data.DataRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyRewardViewModel extends HttpBaseViewModel<DataRepository> {
    /**
     * Next prize page to request; reset it to 1 before getPrizes to reload from the top.
     */
    public int page = 1;
    public List<MyPrizesRt.ListBean> listBeans = new ArrayList<>();
    public UIChangeObservable uc;
    public ObservableField<String> content = new ObservableField<>("");
    public ObservableField<String> num = new ObservableField<>("0/200");
    public BindingCommand finishCommand;

    public MyRewardViewModel(Application application, DataRepository model) {
        super(application, model);
        uc = new UIChangeObservable();
        // The finish command submits feedback, not anything from the prize list.
        finishCommand = new BindingCommand<>(() -> {
            feedbackSubmit();
        });

    }

    @Override
    protected LifecycleProvider getProvider() {
        return getLifecycleProvider();
    }

    public void getPrizes() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", page);
        map.put("pageSize", 10);
        // page is read when the map is built and again in the callback, so changing it between the
        // call and the response makes the two disagree.
        postLoadingModel("userc/user-c/myprizes.json", map, MyPrizesRt.class, (NextSuccessCallback<MyPrizesRt>) rt -> {
            // E.g. on a fresh model the call sends pageNum 1, replaces the list, and leaves page
            // at 2.
            if(page==1){
                listBeans.clear();
            }
            listBeans.addAll(rt.list);
            page++;
            uc.requestEvent.setValue("1");
        });
    }
    /**
     * Same request as the other feedback forms; finish runs only inside the success callback.
     */
    public void feedbackSubmit() {
        Map<String, Object> map = new HashMap<>();
        map.put("contents", content.get());
        postLoadingModel("feedback/feedback/submint", map, Boolean.class, (NextSuccessCallback<Boolean>) aBoolean -> {
            showToast("提交成功");
            finish();
        });
    }
    /**
     * requestEvent carries "1" after each prize page.
     */
    public class UIChangeObservable {
        public SingleLiveEvent<String> pSwitchEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> requestEvent = new SingleLiveEvent<>();
    }

}
