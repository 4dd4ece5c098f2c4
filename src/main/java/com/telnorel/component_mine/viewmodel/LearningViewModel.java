/*
 * Pages through the user's course statistics and also offers a feedback form. Each
 * getUserCourseStatistPage call requests page number page with 10 rows. On success it appends the
 * rows to listBeans, advances page and posts "1". The page-1 response clears the list first, so
 * setting page back to 1 gives a refresh. feedbackSubmit sends content to the feedback endpoint
 * and closes the screen on success.
 */
package com.telnorel.component_mine.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.example.baselibrary.binding.command.BindingCommand;
import com.example.baselibrary.bus.SingleLiveEvent;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.telnorel.commonlibrary.base.HttpBaseViewModel;
import com.telnorel.commonlibrary.interfaces.NextSuccessCallback;
import com.telnorel.component_mine.bean.CourseStatistPageRt;
import com.telnorel.component_mine.data.DataRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LearningViewModel extends HttpBaseViewModel<DataRepository> {
    /**
     * Number of the next page to request. It starts at 1 and moves up only after a successful
     * response.
     */
    public int page = 1;

    public class UIChangeObservable {
        public SingleLiveEvent<String> pSwitchEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> requestEvent = new SingleLiveEvent<>();
    }

    public List<CourseStatistPageRt.ListBean> listBeans = new ArrayList<>();
    public UIChangeObservable uc = new UIChangeObservable();

    public LearningViewModel(Application application, DataRepository model) {
        super(application, model);
    }

    @Override
    protected LifecycleProvider getProvider() {
        return getLifecycleProvider();
    }

    public void getUserCourseStatistPage() {
        Map map = new HashMap();
        map.put("pageNum", page);
        map.put("pageSize", 10);
        postLoadingModel("userc/user-c/userCourseStatistPage.json", map, CourseStatistPageRt.class, new NextSuccessCallback<CourseStatistPageRt>() {
            @Override
            public void onNext(CourseStatistPageRt o) {
                // First call: page 1 clears the list, adds up to 10 rows and moves page to 2. The
                // next call appends page 2 to those rows.
                if (page == 1) {
                    listBeans.clear();
                }
                listBeans.addAll(o.list);
                page++;
                // "1" tells the view that listBeans has new rows.
                uc.requestEvent.setValue("1");
            }
        });
    }

    public ObservableField<String> content = new ObservableField<>("");
    public ObservableField<String> num = new ObservableField<>("0/200");

    public BindingCommand finishCommand = new BindingCommand(() -> {
        feedbackSubmit();
    });

    public void feedbackSubmit() {
        Map params = new HashMap();
        // Content is sent as-is, without a blank check.
        params.put("contents", content.get());

        postLoadingModel("feedback/feedback/submint", params, Boolean.class, new NextSuccessCallback<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                showToast("提交成功");
                // Closes the screen only when the submit succeeds.
                finish();
            }
        });
    }

}
