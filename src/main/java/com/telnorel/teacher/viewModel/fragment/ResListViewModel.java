/*
 * Loads book data for a resource list screen and tells the view through integer codes on
 * uc.requestEvent. getDefaultBook fetches a class's default book id and chains into getBookInfo,
 * which stores the book in bookInfoRt and posts 1. getTeacherUseBook stores the teacher's recently
 * used books and posts 2. A null response leaves the fields untouched and posts nothing, so the
 * view reads the public fields only after an event.
 */
package com.telnorel.teacher.viewModel.fragment;

import android.app.Application;

import com.example.baselibrary.binding.command.BindingCommand;
import com.example.baselibrary.bus.SingleLiveEvent;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.telnorel.commonlibrary.base.HttpBaseViewModel;
import com.telnorel.commonlibrary.interfaces.NextSuccessCallback;
import com.telnorel.teacher.bean.result.BookIdRt;
import com.telnorel.teacher.bean.result.BookInfoRt;
import com.telnorel.teacher.bean.result.TeacherUseBookRt;
import com.telnorel.teacher.data.DataRepository;
import com.telnorel.teacher.ui.CreateClassActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResListViewModel extends HttpBaseViewModel<DataRepository> {

    /**
     * Null until getBookInfo gets a non-null response.
     */
    public BookInfoRt bookInfoRt;

    /**
     * Replaced as a whole by getTeacherUseBook rather than appended to.
     */
    public List<TeacherUseBookRt> teacherUseBookRtList =new ArrayList<>();

    public UIChangeObservable uc = new UIChangeObservable();

    public BindingCommand createClass = new BindingCommand<>(() -> {
        startActivity(CreateClassActivity.class);
    });

    public ResListViewModel(Application application, DataRepository model) {
        super(application, model);
    }

    @Override
    protected LifecycleProvider getProvider() {
        return getLifecycleProvider();
    }

    /**
     * A non-null response chains into getBookInfo with the returned book id, so the event from
     * that call covers both requests.
     */
    public void getDefaultBook(int classId) {
        Map<String, Object> params = new HashMap<>();
        params.put("classesId", classId);
        postLoadingModel("teacher/teacher/getDefaultBook.json", params, BookIdRt.class, new NextSuccessCallback<BookIdRt>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(BookIdRt rt) {
                if (rt != null) {
                    getBookInfo(rt.bookId);
                }
            }
        });
    }

    public void getBookInfo(int bookId) {
        Map<String, Object> params = new HashMap<>();
        params.put("bookId", bookId);
        postLoadingModel("book/book/info.json", params, BookInfoRt.class, new NextSuccessCallback<BookInfoRt>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(BookInfoRt rt) {
                if (rt != null) {
                    bookInfoRt = rt;
                    uc.requestEvent.setValue(1);
                }
            }
        });
    }

    public void getTeacherUseBook() {
        Map<String, Object> params = new HashMap<>();
        postLoadingList("teacher/teacher/getTeacherLatelyUseBook.json", params, TeacherUseBookRt.class,  new NextSuccessCallback<List<TeacherUseBookRt>>(){
            @Override
            public void onComplete() {
            }
            @Override
            public void onNext(List<TeacherUseBookRt> rt) {
                if (rt != null) {
                    // The list object is swapped, so the view must read the field again after
                    // event 2.
                    teacherUseBookRtList = rt;
                    uc.requestEvent.setValue(2);
                }
            }
        });
    }

    /**
     * Code 1 means bookInfoRt was updated; code 2 means teacherUseBookRtList was updated.
     */
    public class UIChangeObservable {
        public SingleLiveEvent<Integer> requestEvent = new SingleLiveEvent<>();
    }


}
