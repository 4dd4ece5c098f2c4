/*
 * Fetches a class's ranking for a challenge activity ten entries per page and collects them in
 * opusList. Callers set activityId and classesId, then call requestOpusList repeatedly. Each
 * successful response advances page, and a response for the first page replaces the list. The view
 * observes uc.requestEvent, which fires with the endpoint path once the list has been updated.
 */
package com.telnorel.component_home.viewModel.challenge;

import android.app.Application;

import com.example.baselibrary.bus.SingleLiveEvent;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.telnorel.commonlibrary.base.HttpBaseViewModel;
import com.telnorel.commonlibrary.bean.base.PageModel;
import com.telnorel.commonlibrary.interfaces.NextSuccessCallback;
import com.telnorel.component_home.data.DataRepository;
import com.telnorel.component_home.data.challenge.ScoreInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public  class RankingViewModel extends HttpBaseViewModel<DataRepository> {
    public UIChangeObservable uc = new UIChangeObservable();
    public List<ScoreInfo> opusList = new ArrayList<>();
    /**
     * Next page to request, starting at 1. Resetting it to 1 reloads from the top, and the next
     * success then clears opusList before adding the new entries.
     */
    public int page = 1;
    public int classesId;
    public int activityId;

    public RankingViewModel(Application application, DataRepository dataRepository) {
        super(application, dataRepository);
    }

    @Override
    protected LifecycleProvider getProvider() {
        return getLifecycleProvider();
    }

    // 请求赛场排行列表
    public void requestOpusList() {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("activityId", activityId);
        parameters.put("classesId", classesId);
        parameters.put("currentPage", page);
        parameters.put("pageSize", 10);
        postLoadingModel("/hurdle/hurdle/classesrank.json", parameters, PageModel.class, ScoreInfo.class, new NextSuccessCallback<PageModel>() {
            @Override
            public void onNext(PageModel o) {
                if(page == 1) {
                    opusList.clear();
                }
                opusList.addAll(o.getList());
                // Incremented only inside the success callback, so a failed request leaves page
                // unchanged and the next call asks for the same page again.
                page++;

                uc.requestEvent.setValue("/hurdle/hurdle/classesrank.json");
            }
        });
    }

    public class UIChangeObservable {
        // 请求赛场排行列表
        public SingleLiveEvent<String> requestEvent = new SingleLiveEvent<>();
    }
}
