/*
 * Loads the newest-works list page by page and, separately, a ranking list, keeping both in public
 * fields that the view reads after uc.requestEvent posts "1". A response for page 1 replaces
 * newOpusList, and later pages are appended. page advances only after a non-null response, so the
 * next call asks for the following page. To reload from the start, a caller sets page back to 1
 * before calling getOpusNewList.
 */
package com.telnorel.component_home.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.example.baselibrary.bus.SingleLiveEvent;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.telnorel.commonlibrary.base.HttpBaseViewModel;
import com.telnorel.commonlibrary.interfaces.NextSuccessCallback;
import com.telnorel.component_home.data.CommonMultiEntity;
import com.telnorel.component_home.data.DataRepository;
import com.telnorel.component_home.data.OpusNewListRt;
import com.telnorel.component_home.data.RankOpusListRt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiscoverNewFragmentViewModel extends HttpBaseViewModel<DataRepository> {

    public DiscoverNewFragmentViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    public List<RankOpusListRt> rankOpusListRts;

    public int page = 1;
    public List<CommonMultiEntity> newOpusList = new ArrayList<>();

    public UIChangeObservable uc = new UIChangeObservable();

    public class UIChangeObservable {
        public SingleLiveEvent<String> pSwitchEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> requestEvent = new SingleLiveEvent<>();
    }

    @Override
    protected LifecycleProvider getProvider() {
        return getLifecycleProvider();
    }

    /**
     * Requests the ranking list with no parameters and stores it whole. It posts the same code "1"
     * as the new list, so the code alone does not tell the two apart.
     */
    public void getOpusLikeOne() {
        postLoadingList("ranking/ranking/opus/list.json", new HashMap<>(), RankOpusListRt.class, new NextSuccessCallback<List<RankOpusListRt>>() {
            @Override
            public void onNext(List<RankOpusListRt> rankOpusListRts) {
                DiscoverNewFragmentViewModel.this.rankOpusListRts = rankOpusListRts;
                uc.requestEvent.setValue("1");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends pageNum from page and a fixed pageSize of 10. E.g. with page 1 the list is cleared,
     * each item is wrapped as a CommonMultiEntity with mainStyleType 0, and page becomes 2.
     */
    public void getOpusNewList() {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pageNum", page);
        paramMap.put("pageSize", 10);
        postLoadingModel("opus/opus/newOpusList.json", paramMap, OpusNewListRt.class, new NextSuccessCallback<OpusNewListRt>() {
            @Override
            public void onNext(OpusNewListRt rt) {
                // page is checked when the response arrives; a null response posts no event and
                // leaves page unchanged.
                if (page == 1) newOpusList.clear();
                if (rt != null) {
                    for (OpusNewListRt.ListDTO listDTO : rt.list) {
                        CommonMultiEntity commonMultiEntity = new CommonMultiEntity();
                        commonMultiEntity.mainStyleType = 0;
                        commonMultiEntity.data = listDTO;
                        newOpusList.add(commonMultiEntity);
                    }
                    page++;
                    uc.requestEvent.setValue("1");
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
