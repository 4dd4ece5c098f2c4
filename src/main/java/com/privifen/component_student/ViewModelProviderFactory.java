/*
 * Maps a requested view model class to a new instance built from the shared application and the
 * DataRepository singleton. It checks the candidates in a fixed order and throws for any class it
 * does not know. One factory is kept per process through getInstance.
 */
package com.privifen.component_student;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import com.example.baselibrary.factory.BaseProviderFactory;
import com.privifen.component_student.data.DataRepository;
import com.privifen.component_student.viewmodel.EvalResultViewModel;
import com.privifen.component_student.viewmodel.JoinClassViewModel;
import com.privifen.component_student.viewmodel.MyClassViewModel;
import com.privifen.component_student.viewmodel.ReadingViewModel;
import com.privifen.component_student.viewmodel.ReciteViewModel;

/**
 * Builds every view model of this module that takes the DataRepository.
 */
public class ViewModelProviderFactory extends BaseProviderFactory {
    /**
     * volatile, so a thread that skips the lock still sees a fully built factory.
     */
    private static volatile ViewModelProviderFactory INSTANCE;

    /**
     * Only the first call's application is used; later calls return the same factory whatever they
     * pass.
     */
    public static ViewModelProviderFactory getInstance(final Application application){
        if (INSTANCE==null){
            synchronized (ViewModelProviderFactory.class){
                if (INSTANCE==null){
                    INSTANCE=new ViewModelProviderFactory(application, DataRepository.getInstance());
                }
            }
        }

        return INSTANCE;
    }

    /**
     * Public, so a direct caller gets a separate factory that is not the singleton.
     */
    public ViewModelProviderFactory(Application application, DataRepository repository) {
        super(application, repository);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom matches the named class or any supertype of it, so a request for
        // ViewModel.class itself takes this first branch and yields a JoinClassViewModel. The
        // order of the branches decides such shared-supertype cases.
        if (modelClass.isAssignableFrom(JoinClassViewModel.class)){
            return (T) new JoinClassViewModel(application,(DataRepository)repository);
        }else if (modelClass.isAssignableFrom(MyClassViewModel.class)){
            return (T) new MyClassViewModel(application,(DataRepository)repository);
        }else if (modelClass.isAssignableFrom(ReadingViewModel.class)){
            return (T) new ReadingViewModel(application,(DataRepository)repository);
        }else if (modelClass.isAssignableFrom(ReciteViewModel.class)){
            return (T) new ReciteViewModel(application,(DataRepository)repository);
        }else if (modelClass.isAssignableFrom(EvalResultViewModel.class)){
            return (T) new EvalResultViewModel(application,(DataRepository)repository);
        }else {
            throw new IllegalArgumentException("Unknown ViewModel class: "+modelClass.getName());
        }
    }
}
