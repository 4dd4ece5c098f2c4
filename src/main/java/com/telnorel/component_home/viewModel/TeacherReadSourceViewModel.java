/*
 * Loads pages of books from the search endpoint, with the category fixed to "6", into
 * searchBookRts. page starts at 1. Each response clears the list when page is 1, appends the new
 * rows, and posts "1". It then posts "200" when the last page has been reached or "100" when more
 * pages remain, and finally increments page. content and num are bound text fields, with num
 * starting at "0/200".
 */
package com.telnorel.component_home.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.example.baselibrary.binding.command.BindingCommand;
import com.example.baselibrary.bus.SingleLiveEvent;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.telnorel.commonlibrary.base.HttpBaseViewModel;
import com.telnorel.commonlibrary.interfaces.NextSuccessCallback;
import com.telnorel.component_home.data.DataRepository;
import com.telnorel.component_home.data.SearchBookRt;
import com.telnorel.readaloud.dblib.db.UserLoginInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

public class TeacherReadSourceViewModel extends HttpBaseViewModel<DataRepository> {
    public List<SearchBookRt.ListBean> searchBookRts = new ArrayList<>();
    public int page = 1;

    public int userId = 0;

    public UserLoginInfoBean userLoginInfoBean;

    public UIChangeObservable uc = new UIChangeObservable();

    @Override
    protected LifecycleProvider getProvider() {
        return getLifecycleProvider();
    }

    public class UIChangeObservable {
        public SingleLiveEvent<String> pSwitchEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> requestEvent = new SingleLiveEvent<>();
    }

    public ObservableField<String> content = new ObservableField<>("");

    public ObservableField<String> num = new ObservableField<>("0/200");

    public BindingCommand finishCommand = new BindingCommand(()->{

    });

    public TeacherReadSourceViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
        userLoginInfoBean = LitePal.findLast(UserLoginInfoBean.class);
    }


    public void search() {
        Map<String, Object> map = new HashMap<>();
        map.put("categoryId", "6");
        // This endpoint takes the page as pageNum, whereas the rank and course requests in this
        // package use currentPage.
        map.put("pageNum", page);
        map.put("pageSize", 10);
        postLoadingModel("book/book/search.json", map, SearchBookRt.class, new NextSuccessCallback<SearchBookRt>() {
            @Override
            public void onNext(SearchBookRt searchBookRt) {
                if (page == 1) {
                    searchBookRts.clear();
                }
                searchBookRts.addAll(searchBookRt.list);
                // Each response posts two values in sequence: "1" to refresh the list, then the
                // paging status.
                uc.requestEvent.setValue("1");
                // The check runs before page is incremented. With totalPages 3, pages 1 and 2 post
                // "100", page 3 posts "200", and page is left at 4.
                if (page >= searchBookRt.totalPages) {
                    uc.requestEvent.setValue("200");
                } else {
                    uc.requestEvent.setValue("100");
                }
                ++page;
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
