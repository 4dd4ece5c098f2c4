/*
 * Serves two kinds of screen: paged lists of works, either the user's own or another user's, and a
 * feedback form whose text is in content. Both list loaders share page and opusList, so switching
 * between them needs page reset to 1 first, or the second request continues from the first one's
 * page count. Submitting feedback shows a toast and closes the screen on success.
 */
package com.telnorel.component_mine.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.example.baselibrary.binding.command.BindingCommand;
import com.example.baselibrary.bus.SingleLiveEvent;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.telnorel.commonlibrary.base.HttpBaseViewModel;
import com.telnorel.commonlibrary.interfaces.NextSuccessCallback;
import com.telnorel.component_mine.bean.OpusListRt;
import com.telnorel.component_mine.data.DataRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyOpusViewModel extends HttpBaseViewModel<DataRepository> {
    public UIChangeObservable uc;
    /**
     * Next page number for either list loader; each successful response advances it by one.
     */
    public int page = 1;
    public List<OpusListRt.ListBean> opusList = new ArrayList<>();
    public ObservableField<String> content = new ObservableField<>("");
    /**
     * Initial counter text for the feedback field; nothing in this class updates it.
     */
    public ObservableField<String> num = new ObservableField<>("0/200");
    public BindingCommand finishCommand;

    public MyOpusViewModel(Application application, DataRepository model) {
        super(application, model);
        uc = new UIChangeObservable();
        // Bound to the form's finish action, which submits the feedback.
        finishCommand = new BindingCommand<>(() -> {
            feedbackSubmit();
        });

    }

    @Override
    protected LifecycleProvider getProvider() {
        return getLifecycleProvider();
    }

    public void getOpusList() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", page);
        map.put("pageSize", 10);
        postLoadingModel("opus/opus/mylist.json", map, OpusListRt.class, (NextSuccessCallback<OpusListRt>) opusListRt -> {
            // Page 1 replaces the list; later pages append, e.g. page 3 adds up to ten more rows
            // after the twenty already shown.
            if (page == 1) {
                opusList.clear();
            }
            opusList.addAll(opusListRt.list);
            page++;
            uc.requestEvent.setValue("1");
        });
    }

    public void getTAOpusList(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", page);
        map.put("pageSize", 10);
        // Same request shape as getOpusList, plus the other user's id under "userId".
        map.put("userId", id);
        postLoadingModel("opus/opus/otheropuslist.json", map, OpusListRt.class, (NextSuccessCallback<OpusListRt>) opusListRt -> {
            if (page == 1) {
                opusList.clear();
            }
            opusList.addAll(opusListRt.list);
            page++;
            uc.requestEvent.setValue("1");
        });
    }


    public void feedbackSubmit() {
        Map<String, Object> map = new HashMap<>();
        // The text is sent as is under "contents", including when empty.
        map.put("contents", content.get());
        postLoadingModel("feedback/feedback/submint", map, Boolean.class, (NextSuccessCallback<Boolean>) aBoolean -> {
            showToast("提交成功");
            finish();
        });
    }


    public class UIChangeObservable {
        public SingleLiveEvent<String> pSwitchEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> requestEvent = new SingleLiveEvent<>();
    }

}
