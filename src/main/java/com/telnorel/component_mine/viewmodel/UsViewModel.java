/*
 * Plain view model for its screen: it only passes the application and DataRepository to
 * BaseViewModel and adds no state or behaviour.
 */
package com.telnorel.component_mine.viewmodel;

import android.app.Application;

import com.example.baselibrary.base.BaseViewModel;
import com.telnorel.component_mine.data.DataRepository;

public class UsViewModel extends BaseViewModel<DataRepository> {

    public UsViewModel(Application application, DataRepository repository) {
        super(application, repository);
    }
}
