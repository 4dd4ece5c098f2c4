/*
 * Backs a book page with two tabs, a catalogue and an introduction. getBookInfo loads the book and
 * publishes its name. The tab commands record the active tab in activeName and report it through
 * uc.pSwitchEvent. The visibility fields are plain bindable ints and are not changed in this
 * class.
 */
package com.telnorel.component_home.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.example.baselibrary.binding.command.BindingCommand;
import com.example.baselibrary.bus.SingleLiveEvent;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.telnorel.commonlibrary.base.HttpBaseViewModel;
import com.telnorel.commonlibrary.interfaces.NextSuccessCallback;
import com.telnorel.component_home.data.BookInfoRt;
import com.telnorel.component_home.data.DataRepository;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName CourseCatalogueViewModel
 */
public class CourseCatalogueViewModel extends HttpBaseViewModel<DataRepository> {

    /**
     * This starts as an empty object rather than null, so reads before the response arrives do not
     * have to check for null.
     */
    public BookInfoRt bookInfoRt = new BookInfoRt();
    public ObservableField<String> bookName = new ObservableField<>("");

    /**
     * The value 1 is the catalogue tab and 2 the introduction tab; the same string is also sent
     * through pSwitchEvent.
     */
    public ObservableField<String> activeName = new ObservableField<>("1");
    public ObservableInt leftIconVisible = new ObservableInt(1);
    public ObservableInt rightIconVisible = new ObservableInt(4);
    public ObservableInt rlVisible = new ObservableInt(1);
    public ObservableInt ivVisible = new ObservableInt(4);

    public String type;

    public CourseCatalogueViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    @NotNull
    @Override
    protected LifecycleProvider getProvider() {
        return getLifecycleProvider();
    }

    public UIChangeObservable uc = new UIChangeObservable();

    public class UIChangeObservable {
        public SingleLiveEvent<String> pSwitchEvent = new SingleLiveEvent<>();//切换列表
        public SingleLiveEvent<String> requestEvent = new SingleLiveEvent<>();//请求数据
    }

    /**
     * Each tab command sets activeName before firing the event, so an observer reading activeName
     * on that event sees the new tab.
     */
    public BindingCommand clickCatalogue = new BindingCommand(() -> {
        activeName.set("1");
        uc.pSwitchEvent.setValue("1");
    });
    public BindingCommand clickIntroduction = new BindingCommand(() -> {
        activeName.set("2");
        uc.pSwitchEvent.setValue("2");
    });

    public void getBookInfo(int bookId) {
        Map<String, Object> map = new HashMap<>();
        map.put("bookId", bookId);
        // On success the loaded book replaces the field and its name is pushed to the binding.
        // requestEvent then tells the view the data is ready.
        postLoadingModel("book/book/info.json", map, BookInfoRt.class, (NextSuccessCallback<BookInfoRt>) bookInfoRt -> {
            this.bookInfoRt = bookInfoRt;
            bookName.set(bookInfoRt.bookName);
            uc.requestEvent.setValue("1");
        });
    }

}
