/*
 * Runs a paged book search by keyword or by grade, category or label filter, and loads a
 * hot-search list, reporting results through uc.requestEvent codes. onSearch builds a pending
 * history entry from the input and the locally stored login user, then calls search. search saves
 * that entry only after a non-empty page, removing older rows with the same word for the same user
 * first. After each page, search posts "1", then "200" when no pages remain or "100" when more can
 * be loaded, and advances page. clearInput resets the input and filters, and delHistory empties
 * the stored history table.
 */
package com.telnorel.component_home.viewModel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.example.baselibrary.binding.command.BindingCommand;
import com.example.baselibrary.bus.SingleLiveEvent;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.telnorel.commonlibrary.base.HttpBaseViewModel;
import com.telnorel.commonlibrary.interfaces.NextSuccessCallback;
import com.telnorel.component_home.data.DataRepository;
import com.telnorel.component_home.data.HotSearchRt;
import com.telnorel.component_home.data.SearchBookRt;
import com.telnorel.readaloud.dblib.SQLManager;
import com.telnorel.readaloud.dblib.db.SearchBookBean;
import com.telnorel.readaloud.dblib.db.UserLoginInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

public class SearchViewModel extends HttpBaseViewModel<DataRepository> {
    /**
     * 当前页
     */
    public int page = 1;
    /**
     * 搜索结果数据
     */
    public List<SearchBookRt.ListBean> searchBookRts = new ArrayList<>();
    /**
     * 热门搜索数据
     */
    public List<HotSearchRt> hotSearchRts = new ArrayList<>();
    /**
     * Not read by any method shown here; it is kept for the view to set and read.
     */
    public String type;

    //界面状态UI事件
    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * Keyword bound to the search box; it is sent as keywords only when no filter id is above 0.
     */
    public ObservableField<String> search = new ObservableField<>("");

    /**
     * Cleared by clearInput; the methods here do not read it otherwise.
     */
    public String hotSearch;
    /**
     * Filter ids start at 0, meaning unused; a value above 0 is sent and suppresses keywords.
     */
    public ObservableField<Integer> categoryId = new ObservableField<>(0);

    public ObservableField<Integer> gradeId = new ObservableField<>(0);

    public ObservableField<Integer> labelId = new ObservableField<>(0);

    /**
     * Builds a history entry for this user but does not save it yet; search() saves it only when
     * results come back. Older entries with the same word for this user are deleted when it is
     * saved, so the word is kept once with the new time.
     */
    public BindingCommand onSearch = new BindingCommand(() -> {
        // An empty or null input shows a toast and sends no request.
        if (!TextUtils.isEmpty(search.get())) {
            this.searchBookBean = new SearchBookBean();
            this.searchBookBean.userId = this.userLoginInfoBean.userId;
            this.searchBookBean.searchWord = search.get();
            this.searchBookBean.time = System.currentTimeMillis();
            // Reset so the new query's first page replaces the old results instead of being
            // appended.
            page = 1;
            search();
        } else {
            showToast("\u8bf7\u8f93\u5165\u641c\u7d22\u5185\u5bb9");
        }
    });

    public BindingCommand clearInput = new BindingCommand(() -> {
        // Resets the input and all three filters to their unused state and page to 1, and posts
        // "initState" so the view can return to its initial layout.
        hotSearch = "";
        uc.requestEvent.setValue("initState");
        search.set("");
        labelId.set(0);
        categoryId.set(0);
        gradeId.set(0);
        page = 1;
    });

    public BindingCommand clearHistory = new BindingCommand(() -> {
        // Only posts "delDialog"; the rows are removed when the view later calls delHistory.
        uc.requestEvent.setValue("delDialog");
    });

    public class UIChangeObservable {
        public SingleLiveEvent<String> requestEvent = new SingleLiveEvent<>();
    }

    /**
     * Pending history entry created by onSearch; it remains null until a search is typed, so
     * filter-only searches save nothing.
     */
    public SearchBookBean searchBookBean;

    public UserLoginInfoBean userLoginInfoBean;

    public SearchViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
        // The last stored login row supplies the userId that onSearch writes into each history
        // entry.
        userLoginInfoBean = LitePal.findLast(UserLoginInfoBean.class);
    }

    @Override
    protected LifecycleProvider getProvider() {
        return getLifecycleProvider();
    }

    /**
     * Example: keyword "cat", gradeId 3, others 0 gives {gradeId=3, pageNum=page, pageSize=10};
     * with all filters 0 it gives {keywords="cat", pageNum, pageSize=10}.
     */
    public void search() {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("keywords", search.get());
        if (gradeId.get() > 0) {
            paramMap.put("gradeId", gradeId.get());
            paramMap.remove("keywords");
        }
        if (categoryId.get() > 0) {
            paramMap.put("categoryId", categoryId.get());
            paramMap.remove("keywords");
        }
        if (labelId.get() > 0) {
            paramMap.put("labelId", labelId.get());
            paramMap.remove("keywords");
        }
        paramMap.put("pageNum", page);
        paramMap.put("pageSize", 10);
        postLoadingModel("book/book/search.json", paramMap, SearchBookRt.class, new NextSuccessCallback<SearchBookRt>() {
            @Override
            public void onNext(SearchBookRt rt) {
                // Page 1 replaces the results; later pages append to them.
                if (page == 1) {
                    searchBookRts.clear();
                }
                if (rt.list != null) {
                    searchBookRts.addAll(rt.list);
                }
                if (rt.list != null && rt.list.size() > 0) {
                    // Duplicates are removed only while the entry is still unsaved; once saved,
                    // later pages call save again, which updates that same row.
                    if (searchBookBean != null && !searchBookBean.isSaved()) {
                        List<SearchBookBean> list = LitePal.where("searchWord = ? and userId = ?", searchBookBean.searchWord, String.valueOf(searchBookBean.userId)).find(SearchBookBean.class);
                        if (list != null && list.size() != 0) {
                            for (int i = 0; i < list.size(); i++) {
                                list.get(i).delete();
                            }
                        }
                    }
                    if (searchBookBean != null) searchBookBean.save();
                }
                // "1" tells the view to refresh the list, then "200" or "100" reports whether more
                // pages remain. Example: totalPages 3 on page 3 gives "200", on page 2 gives
                // "100"; totalPages 0 on page 1 gives "200".
                uc.requestEvent.setValue("1");
                if (page >= rt.totalPages) {
                    uc.requestEvent.setValue("200");//没有更多数据
                } else {
                    uc.requestEvent.setValue("100");
                }
                // Incremented after the checks above, so those checks compare the page just
                // loaded.
                page++;
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Posts "2" on every successful response, even when the list is null and the previous one is
     * kept.
     */
    public void getHotSearch() {
        Map<String, Object> paramMap = new HashMap<>();
        postLoadingList("book/book/hotsearch.json", paramMap, HotSearchRt.class, new NextSuccessCallback<List<HotSearchRt>>() {
            @Override
            public void onNext(List<HotSearchRt> hotSearchRts1) {
                if (hotSearchRts1 != null) {
                    // Replaces the field reference instead of refilling the list, so a view must
                    // reread hotSearchRts after "2" rather than keep the old list.
                    hotSearchRts = hotSearchRts1;
                }
                uc.requestEvent.setValue("2");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Deletes every stored search-history row through SQLManager, with no filter by userId.
     */
    public void delHistory() {
        SQLManager.deleteAll(SearchBookBean.class);
    }
}
