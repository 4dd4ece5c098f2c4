/*
 * Gives a screen the shared HTTP view model base over DataRepository, with no state or requests of
 * its own. getProvider returns getLifecycleProvider(), the same as the other HttpBaseViewModel
 * subclasses in this package.
 */
package com.telnorel.component_home.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.telnorel.commonlibrary.base.HttpBaseViewModel;
import com.telnorel.component_home.data.DataRepository;

public class TingViewModel extends HttpBaseViewModel<DataRepository> {

    public TingViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    @Override
    protected LifecycleProvider getProvider() {
        return getLifecycleProvider();
    }
}
