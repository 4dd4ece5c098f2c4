/*
 * Backs a learning page that shows a book name and switches between two tabs.
 * getUserCourseStatistPage fetches the first page of course statistics and chains into getBookInfo
 * with the first course id, or 52 when the list is empty. getBookInfo then sets bookName and posts
 * "1". getLearnHistory stores history and posts "2" only when courseKinds is non-empty, then posts
 * "200" from onComplete. The two tab commands set activeName and post the same tag on
 * pSwitchEvent.
 */
package com.telnorel.component_home.viewModel;

import android.app.Application;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.example.baselibrary.binding.command.BindingCommand;
import com.example.baselibrary.bus.SingleLiveEvent;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.telnorel.commonlibrary.base.HttpBaseViewModel;
import com.telnorel.commonlibrary.interfaces.NextSuccessCallback;
import com.telnorel.commonlibrary.interfaces.NextSuccessCompleteCallback;
import com.telnorel.component_home.data.BookInfoRt;
import com.telnorel.component_home.data.CourseStatistPageRt;
import com.telnorel.component_home.data.DataRepository;
import com.telnorel.component_home.data.LearnHistoryRt;

import java.util.HashMap;
import java.util.Map;

public class LearnFragmentViewModel extends HttpBaseViewModel<DataRepository> {

    public ObservableField<String> bookName = new ObservableField<>("");
    /**
     * Starts as "1". clickCatalogue sets "1" and clickIntroduction sets "2", matching the value
     * each posts on pSwitchEvent.
     */
    public ObservableField<String> activeName = new ObservableField<>("1");
    public ObservableInt leftIconVisible = new ObservableInt(1);
    public ObservableInt rightIconVisible = new ObservableInt(4);
    public ObservableInt rlVisible = new ObservableInt(1);
    public ObservableInt ivVisible = new ObservableInt(4);
    public UIChangeObservable uc = new UIChangeObservable();
    public LearnHistoryRt learnHistoryRt;

    public BindingCommand clickCatalogue = new BindingCommand<>(() -> {
        activeName.set("1");
        uc.pSwitchEvent.setValue("1");
    });

    public BindingCommand clickIntroduction = new BindingCommand<>(() -> {
        activeName.set("2");
        uc.pSwitchEvent.setValue("2");
    });

    public LearnFragmentViewModel(Application application, DataRepository repository) {
        super(application, repository);
    }

    @Override
    protected LifecycleProvider getProvider() {
        return getLifecycleProvider();
    }

    /**
     * The courseId argument is sent under the "bookId" key.
     */
    public void getBookInfo(int courseId) {
        Map<String, Object> params = new HashMap<>();
        params.put("bookId", courseId);

        postLoadingModel("book/book/info.json", params, BookInfoRt.class, (NextSuccessCallback<BookInfoRt>) rt -> {
            bookName.set(rt.bookName);
            uc.requestEvent.setValue("1");
        });
    }


    /**
     * Requests only page 1 with 10 entries. Only the first entry's courseId is used.
     */
    public void getUserCourseStatistPage() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", 1);
        params.put("pageSize", 10);

        postLoadingModel("userc/user-c/userCourseStatistPage.json", params,
                CourseStatistPageRt.class, (NextSuccessCallback<CourseStatistPageRt>) rt -> {
                    // A non-null rt is expected to carry a non-null list. A null rt or an empty
                    // list falls back to 52.
                    if (rt!=null&&rt.list.size() > 0) {
                        getBookInfo(rt.list.get(0).courseId);
                    } else {
                        getBookInfo(52);
                    }
                });
    }

    public void getLearnHistory() {
//获取学习历史
        Map<String, Object> params = new HashMap<>();

        postLoadingModel("book/book/learnhistory.json", params,
                LearnHistoryRt.class, new NextSuccessCompleteCallback<LearnHistoryRt>() {
                    @Override
                    public void onNext(LearnHistoryRt data) {
                        // Empty history leaves learnHistoryRt unchanged and posts no "2".
                        if (data!=null&&data.courseKinds.size()>0){
                            learnHistoryRt=data;
                            uc.requestEvent.setValue("2");
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Posted whether or not onNext stored anything, so observers get a
                        // finishing signal each time onComplete runs.
                        uc.requestEvent.setValue("200");

                    }
                });
    }


    public class UIChangeObservable {
        //切换事件
        public SingleLiveEvent<String> pSwitchEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> requestEvent=new SingleLiveEvent<String>();
    }
}
