/*
 * Hands out one shared factory that builds the launch and welcome view models, each given the
 * application and the single DataRepository instance.
 */
package com.telnorel.langlangreading;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import com.example.baselibrary.factory.BaseProviderFactory;
import com.telnorel.langlangreading.data.DataRepository;
import com.telnorel.langlangreading.viewModel.LaunchViewModel;
import com.telnorel.langlangreading.viewModel.WelcomeViewModel;

/**
 * Builds the view models of the app module's screens.
 */
public class ViewModelProviderFactory extends BaseProviderFactory {
    /**
     * Declared volatile so that a thread which sees a non-null INSTANCE also sees it fully built
     * under the double-checked lock below.
     */
    private static volatile ViewModelProviderFactory INSTANCE;

    /**
     * Only the first call's application is used; later calls return the existing instance and
     * ignore their argument.
     */
    public static ViewModelProviderFactory getInstance(final Application application) {
        if (INSTANCE == null) {
            synchronized (ViewModelProviderFactory.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ViewModelProviderFactory(application, DataRepository.getInstance());
                }
            }
        }
        return INSTANCE;
    }

    private ViewModelProviderFactory(Application application, DataRepository repository) {
        super(application, repository);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom matches the requested class or any supertype of it. So asking for a
        // superclass of LaunchViewModel yields a LaunchViewModel, because this branch is tested
        // first.
        if (modelClass.isAssignableFrom(LaunchViewModel.class)) {
            return (T) new LaunchViewModel(application, (DataRepository) repository);
        } else if (modelClass.isAssignableFrom(WelcomeViewModel.class)) {
            return (T) new WelcomeViewModel(application, (DataRepository) repository);
        }
        // A class that matches neither branch fails here instead of returning null.
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
