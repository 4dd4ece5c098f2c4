/*
 * Holds the search text bound two-way to a keyword input, starting empty, plus a clearHistory
 * command for the view to bind. Requests made through HttpBaseViewModel are tied to the base
 * lifecycle provider returned by getProvider.
 */
package com.telnorel.component_home.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.example.baselibrary.binding.command.BindingCommand;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.telnorel.commonlibrary.base.HttpBaseViewModel;
import com.telnorel.component_home.data.DataRepository;

public class SearchKeyViewModel extends HttpBaseViewModel<DataRepository> {

    public ObservableField<String> search = new ObservableField<>("");

    public SearchKeyViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    @Override
    protected LifecycleProvider getProvider() {
        return getLifecycleProvider();
    }

    public BindingCommand clearHistory = new BindingCommand(() -> {

    });


}
