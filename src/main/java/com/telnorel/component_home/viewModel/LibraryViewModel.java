/*
 * Backs a paged book search with category, grade and label filters. getCategory, getGrade and
 * getBookLabel load the filter lists and post "1", "3" and "2" on requestEvent. searchBook sends
 * the chosen filter ids with page and pageSize 10, then posts "4". The view sets categoryId,
 * gradeId, labelId and page. An id of 0 means no filter. Setting page back to 1 makes the next
 * search replace the results instead of appending to them.
 */
package com.telnorel.component_home.viewModel;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.example.baselibrary.binding.command.BindingCommand;
import com.example.baselibrary.bus.SingleLiveEvent;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.telnorel.commonlibrary.base.HttpBaseViewModel;
import com.telnorel.commonlibrary.interfaces.NextSuccessCallback;
import com.telnorel.component_home.data.BookCategoryRt;
import com.telnorel.component_home.data.BookLabelRt;
import com.telnorel.component_home.data.DataRepository;
import com.telnorel.component_home.data.GradeRt;
import com.telnorel.component_home.data.SearchBookRt;
import com.telnorel.readaloud.dblib.db.MyClassListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LibraryViewModel extends HttpBaseViewModel<DataRepository> {

    public String type;
    /**
     * Filled by getCategory. Each call appends a synthetic entry and the server's categories to
     * what is already there.
     */
    public List<BookCategoryRt> bookCategoryRts = new ArrayList<>();

    public List<BookLabelRt> bookLabelRts;
    public List<GradeRt> gradeRts;

    public List<SearchBookRt.ListBean> searchBookRts = new ArrayList<>();

    /**
     * Next page to request. Each successful searchBook increments it after use.
     */
    public int page = 1;
    /**
     * Each filter id of 0 is left out of the search request.
     */
    public int categoryId = 0;
    public int gradeId = 0;
    public int labelId = 0;

    /**
     * Shows the server's total, e.g. a totalRecords of 23 becomes "共23册".
     */
    public ObservableField<String> countText = new ObservableField<>("");


    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * Once grades are loaded, a click posts "selectGrade". Before that, the first click only calls
     * getGrade, which posts "3" on requestEvent instead.
     */
    public BindingCommand clickGrade = new BindingCommand<>(() -> {
        if (gradeRts != null) {
            uc.pSwitchEvent.setValue("selectGrade");
        } else {
            getGrade();
        }

    });
    public BindingCommand clickSearch = new BindingCommand<>(() -> {
        uc.pSwitchEvent.setValue("selectSearch");

    });


    public LibraryViewModel(Application application, DataRepository repository) {
        super(application, repository);
    }

    @Override
    protected LifecycleProvider getProvider() {
        return getLifecycleProvider();
    }


    public void getCategory() {
        Map<String, Object> params = new HashMap<>();
        postLoadingList("book/book/category.json", params, BookCategoryRt.class, (NextSuccessCallback<List<BookCategoryRt>>) data -> {
            // Synthetic first entry with id 0, preselected. It pairs with categoryId 0, which
            // sends no category filter.
            BookCategoryRt all = new BookCategoryRt();
            all.name = "全部";
            all.id = 0;
            all.isSelect = true;
            bookCategoryRts.add(all);
            bookCategoryRts.addAll(data);
            uc.requestEvent.setValue("1");
        });
    }

    public void getGrade() {
        Map<String, Object> params = new HashMap<>();
        postLoadingList("book/book/grade.json", params, GradeRt.class, new NextSuccessCallback<List<GradeRt>>() {
            @Override
            public void onNext(List<GradeRt> data) {
                gradeRts = data;
                uc.requestEvent.setValue("3");

            }
        });
    }

    /**
     * Sends no parameters. On success it posts "1", the same tag getCategory uses, without storing
     * the reply.
     */
    public void getBookInfo() {
        Map<String, Object> params = new HashMap<>();
        postLoadingList("book/book/info.json", params, MyClassListBean.class, new NextSuccessCallback<List<MyClassListBean>>() {
            @Override
            public void onNext(List<MyClassListBean> data) {

                uc.requestEvent.setValue("1");

            }

            @Override
            public void onComplete() {
            }
        });
    }


    public void getBookLabel() {
        Map<String, Object> params = new HashMap<>();
        postLoadingList("book/book/label.json", params, BookLabelRt.class, (NextSuccessCallback<List<BookLabelRt>>) data -> {
            bookLabelRts = data;
            uc.requestEvent.setValue("2");

        });
    }


    public void searchBook() {
        Map<String, Object> params = new HashMap<>();
        // Example: categoryId 5 with gradeId and labelId at 0 sends only categoryId=5, pageNum and
        // pageSize=10.
        if (categoryId > 0) {
            params.put("categoryId", categoryId);
        }
        if (gradeId > 0) {
            params.put("gradeId", gradeId);
        }
        if (labelId > 0) {
            params.put("labelId", labelId);
        }
        params.put("pageNum", page);
        params.put("pageSize", 10);
        postLoadingModel("book/book/search.json", params, SearchBookRt.class, new NextSuccessCallback<SearchBookRt>() {
            @Override
            public void onNext(SearchBookRt data) {
                countText.set("共" + data.totalRecords + "册");
                // On page 1 the old results are cleared first; later pages append. Example: the
                // first search loads 10 books and page becomes 2, and the next call adds page 2
                // below them.
                if (page == 1) {
                    searchBookRts.clear();
                }
                searchBookRts.addAll(data.list);
                page++;
                uc.requestEvent.setValue("4");
            }

            @Override
            public void onComplete() {
            }
        });
    }


    public class UIChangeObservable {
        //点击事件
        public SingleLiveEvent<String> pSwitchEvent = new SingleLiveEvent<String>();
        /**
         * Tags "1" to "4" tell the view which request finished.
         */
        public SingleLiveEvent<String> requestEvent = new SingleLiveEvent<String>();
    }
}
