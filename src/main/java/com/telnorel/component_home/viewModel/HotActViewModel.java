/*
 * Minimal view model: it hands the application and DataRepository to HttpBaseViewModel and returns
 * the base lifecycle provider from getProvider, adding no state or requests.
 */
package com.telnorel.component_home.viewModel;

import android.app.Application;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.telnorel.commonlibrary.base.HttpBaseViewModel;
import com.telnorel.component_home.data.DataRepository;

public class HotActViewModel extends HttpBaseViewModel<DataRepository> {

    public HotActViewModel(Application application, DataRepository repository) {
        super(application, repository);
    }

    @Override
    protected LifecycleProvider getProvider() {
        return getLifecycleProvider();
    }
}
