/*
 * Holds no state or requests of its own; it is a view model over DataRepository that only supplies
 * the base class with the inherited lifecycle provider.
 */
package com.telnorel.component_home.viewModel;

import android.app.Application;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.telnorel.commonlibrary.base.HttpBaseViewModel;
import com.telnorel.component_home.data.DataRepository;

public class XueViewModel extends HttpBaseViewModel<DataRepository> {

    public XueViewModel(Application application, DataRepository dataRepository) {
        super(application, dataRepository);
    }

    @Override
    protected LifecycleProvider getProvider() {
        return getLifecycleProvider();
    }

}
