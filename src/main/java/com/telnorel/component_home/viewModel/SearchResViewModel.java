/*
 * Screen view model without state or requests of its own; it forwards construction to
 * HttpBaseViewModel and returns the base lifecycle provider for request binding.
 */
package com.telnorel.component_home.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.telnorel.commonlibrary.base.HttpBaseViewModel;
import com.telnorel.component_home.data.DataRepository;

public class SearchResViewModel extends HttpBaseViewModel<DataRepository> {
    public SearchResViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    @Override
    protected LifecycleProvider getProvider() {
        return getLifecycleProvider();
    }
}
