/*
 * Loads the activity ranking one page at a time for gradeId and accumulates the rows in
 * winterRankList. page starts at 1 and advances only after a successful response, so each further
 * getWinterActivityRank call appends the next page. Setting page back to 1 makes the next success
 * replace the list. Success, empty data and error all post "1" on uc.requestEvent. On failure
 * winterActivityRt is set to an empty WinterActivityRankRt, so the observer finds an object in
 * every case.
 */
package com.telnorel.component_home.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.example.baselibrary.bus.SingleLiveEvent;
import com.example.baselibrary.http.NetWorkCodeException;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.telnorel.commonlibrary.base.HttpBaseViewModel;
import com.telnorel.commonlibrary.bean.ApiResponse;
import com.telnorel.commonlibrary.interfaces.BaseNextCallback;
import com.telnorel.component_home.data.DataRepository;
import com.telnorel.component_home.data.WinterActivityRankRt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeacherReadRankViewModel extends HttpBaseViewModel<DataRepository> {

    public int page = 1;
    /**
     * gradeId is what the request sends as grade. The grade string is not part of the request.
     */
    public int gradeId = 1;
    public String grade;
    public List<WinterActivityRankRt.ListBean> winterRankList = new ArrayList<>();

    public WinterActivityRankRt winterActivityRt;

    public UIChangeObservable uc = new UIChangeObservable();

    @Override
    protected LifecycleProvider getProvider() {
        return getLifecycleProvider();
    }

    public class UIChangeObservable {
        public SingleLiveEvent<String> pSwitchEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> requestEvent = new SingleLiveEvent<>();
    }

    public TeacherReadRankViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    public void getWinterActivityRank(int activityId) {
        Map<String, Object> map = new HashMap<>();
        map.put("activityId", activityId);
        map.put("currentPage", page);
        map.put("pageSize", 10);
        map.put("grade", gradeId);
        postLoadingModel("winter/rank.json", map, WinterActivityRankRt.class, new BaseNextCallback<ApiResponse<WinterActivityRankRt>>() {

            @Override
            public void onNext(ApiResponse<WinterActivityRankRt>winterActivityRankRtApiResponse) {
                dismissDialogNow();
                if(winterActivityRankRtApiResponse.isSuccess() && winterActivityRankRtApiResponse.getData() != null){
                    winterActivityRt = winterActivityRankRtApiResponse.getData();
                    // On page 1 the list is cleared first, so a refresh replaces the rows instead
                    // of duplicating them.
                    if(page == 1){
                        winterRankList.clear();
                    }
                    winterRankList.addAll(winterActivityRt.list);
                    uc.requestEvent.setValue("1");
                    // page is incremented after the append, so it always holds the next page to
                    // request. For example, after pages 1 and 2 succeed, it is 3.
                    page++;
                }else{
                    // A failed or empty response leaves winterRankList and page unchanged, so the
                    // next call retries the same page.
                    winterActivityRt = new WinterActivityRankRt();
                    uc.requestEvent.setValue("1");
                }
            }

            @Override
            public void onError(NetWorkCodeException.ResponseThrowable responseThrowable) {
                dismissDialogNow();
                showToast("获取数据，请重试");
                winterActivityRt = new WinterActivityRankRt();
                uc.requestEvent.setValue("1");
            }

            @Override
            public void onComplete() {
            }
        });
    }



}
