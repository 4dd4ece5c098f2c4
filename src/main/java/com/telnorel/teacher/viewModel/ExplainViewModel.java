/*
 * Holds an explanation text and returns it under the "explain" extra when the finish command runs.
 * The counter text starts at "0/50".
 */
package com.telnorel.teacher.viewModel;

import android.app.Application;
import android.content.Intent;

import androidx.databinding.ObservableField;

import com.example.baselibrary.base.BaseViewModel;
import com.example.baselibrary.binding.command.BindingCommand;
import com.example.baselibrary.bus.SingleLiveEvent;
import com.telnorel.teacher.data.DataRepository;

import org.apache.commons.lang3.StringUtils;

public class ExplainViewModel extends BaseViewModel<DataRepository> {

    public ObservableField<String> explain = new ObservableField<>("");
    public ObservableField<String> num = new ObservableField<>("0/50");
    public UIChangeObservable uc = new UIChangeObservable();

    public BindingCommand finish = new BindingCommand<>(() -> {
        // Null, empty or whitespace-only text returns silently, with no result and no toast.
        if (StringUtils.isBlank(explain.get()))return;
        Intent intent = new Intent();
        // The text is returned exactly as entered, without trimming.
        intent.putExtra("explain",explain.get());
        setResultActivity(intent);
    });

    public class UIChangeObservable {
        public SingleLiveEvent<String> pSwitchEvent = new SingleLiveEvent<>();
    }

    public ExplainViewModel(Application application, DataRepository repository) {
        super(application, repository);
    }


}
