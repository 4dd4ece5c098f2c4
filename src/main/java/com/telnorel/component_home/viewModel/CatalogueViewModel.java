/*
 * Holds a type string for a catalogue screen and supplies the lifecycle provider that
 * HttpBaseViewModel requests are bound to.
 */
package com.telnorel.component_home.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.telnorel.commonlibrary.base.HttpBaseViewModel;
import com.telnorel.component_home.data.DataRepository;

import org.jetbrains.annotations.NotNull;

/**
 * @ClassName CatalogueViewModel
 */
public class CatalogueViewModel extends HttpBaseViewModel<DataRepository> {

    public String type;


    public CatalogueViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    @NotNull
    @Override
    protected LifecycleProvider getProvider() {
        // This returns the view model's own lifecycle provider, which the base class uses for its
        // requests.
        return getLifecycleProvider();
    }

}
