package com.example.baselibrary.factory;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;

import com.example.baselibrary.base.BaseModel;

/**
 * Factory base of the modules' ViewModelProviderFactory: subclasses build their view models in
 * create() from application and repository.
 */
public class BaseProviderFactory extends ViewModelProvider.NewInstanceFactory {
    protected final Application application;
    protected final BaseModel repository;

    public BaseProviderFactory(Application application, BaseModel repository) {
        this.application = application;
        this.repository = repository;
    }
}
