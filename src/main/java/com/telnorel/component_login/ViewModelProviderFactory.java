/*
 * Creates the login module's view models, passing each one the Application and the DataRepository
 * stored by BaseProviderFactory. getInstance lazily builds one factory and returns it until
 * destroyInstance clears it; the next call then builds a new one around
 * DataRepository.getInstance(). create chooses the class by assignability and throws for any class
 * it does not know.
 */
package com.telnorel.component_login;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import com.example.baselibrary.factory.BaseProviderFactory;
import com.telnorel.component_login.data.DataRepository;
import com.telnorel.component_login.viewModel.BindPhoneViewModel;
import com.telnorel.component_login.viewModel.ForgetPwdViewModel;
import com.telnorel.component_login.viewModel.LoginView2Model;
import com.telnorel.component_login.viewModel.LoginViewModel;
import com.telnorel.component_login.viewModel.RegisterViewModel;

/**
 * Builds every view model of this module that takes the DataRepository.
 */
public class ViewModelProviderFactory extends BaseProviderFactory {
    /**
     * volatile, so the double-checked lock in getInstance never hands another thread a half-built
     * factory.
     */
    private static volatile ViewModelProviderFactory INSTANCE;

    public static ViewModelProviderFactory getInstance(final Application application){
        if (INSTANCE==null){
            synchronized (ViewModelProviderFactory.class){
                if (INSTANCE==null){
                    // The Application from the first call is kept; the arguments of later calls
                    // are ignored until destroyInstance.
                    INSTANCE=new ViewModelProviderFactory(application, DataRepository.getInstance());
                }
            }
        }

        return INSTANCE;
    }

    public static void destroyInstance() {
        // After this, the next getInstance builds a fresh factory from the Application passed to
        // that call.
        INSTANCE = null;
    }

    public ViewModelProviderFactory(Application application, DataRepository repository) {
        super(application, repository);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom is true when modelClass is the listed class or a supertype of it.
        // Asking for a shared base class therefore gets the first match, LoginViewModel.
        if (modelClass.isAssignableFrom(LoginViewModel.class)){
            // Unchecked cast to T; repository comes from the base class and is cast back to
            // DataRepository for each constructor.
            return (T) new LoginViewModel(application,(DataRepository)repository);
        }else if (modelClass.isAssignableFrom(LoginView2Model.class)){
            return (T) new LoginView2Model(application,(DataRepository)repository);
        }else if (modelClass.isAssignableFrom(RegisterViewModel.class)){
            return (T) new RegisterViewModel(application,(DataRepository)repository);
        }else if (modelClass.isAssignableFrom(ForgetPwdViewModel.class)){
            return (T) new ForgetPwdViewModel(application,(DataRepository)repository);
        }else if (modelClass.isAssignableFrom(BindPhoneViewModel.class)){
            return (T) new BindPhoneViewModel(application,(DataRepository)repository);
        }else {
            throw new IllegalArgumentException("Unknown ViewModel class: "+modelClass.getName());
        }
    }
}
