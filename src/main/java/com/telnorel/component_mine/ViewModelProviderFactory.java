/*
 * Creates this module's ViewModels, each built from the Application and one shared DataRepository.
 * getInstance lazily makes a single process-wide factory that uses DataRepository.getInstance() as
 * its repository. create picks the ViewModel by testing the requested class against each known
 * type in a fixed order, and throws for any class not listed. destroyInstance drops the cached
 * factory so that the next getInstance call builds a new one.
 */
package com.telnorel.component_mine;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import com.example.baselibrary.factory.BaseProviderFactory;
import com.telnorel.component_mine.data.DataRepository;
import com.telnorel.component_mine.viewmodel.BindMoreViewModel;
import com.telnorel.component_mine.viewmodel.CDKEYViewModel;
import com.telnorel.component_mine.viewmodel.EditChildInfoViewModel;
import com.telnorel.component_mine.viewmodel.EditNameViewModel;
import com.telnorel.component_mine.viewmodel.FeedbackViewModel;
import com.telnorel.component_mine.viewmodel.InivteViewModel;
import com.telnorel.component_mine.viewmodel.LearningViewModel;
import com.telnorel.component_mine.viewmodel.MineInfoViewModel;
import com.telnorel.component_mine.viewmodel.MsgViewModel;
import com.telnorel.component_mine.viewmodel.MyOpusViewModel;
import com.telnorel.component_mine.viewmodel.MyOrderFragmentModel;
import com.telnorel.component_mine.viewmodel.MyOrderViewModel;
import com.telnorel.component_mine.viewmodel.MyRewardViewModel;
import com.telnorel.component_mine.viewmodel.OpusDetailViewModel;
import com.telnorel.component_mine.viewmodel.OrderDetailViewModel;
import com.telnorel.component_mine.viewmodel.ReportViewModel;
import com.telnorel.component_mine.viewmodel.SettingViewModel;
import com.telnorel.component_mine.viewmodel.UpdatePwdViewModel;
import com.telnorel.component_mine.viewmodel.UsViewModel;
import com.telnorel.component_mine.viewmodel.VipInfoViewModel;

public class ViewModelProviderFactory extends BaseProviderFactory {
    /**
     * volatile so that a thread which sees a non-null reference outside the lock also sees a fully
     * constructed factory.
     */
    private static volatile ViewModelProviderFactory INSTANCE;

    /**
     * Double-checked locking: the unsynchronised check keeps later calls lock-free, and the check
     * inside the lock stops two threads that both saw null from each building a factory. The
     * application argument is used only on the first call that creates the instance; later calls
     * return the existing factory whatever they pass.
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
     * Clears only the cached reference. Factories already handed out keep working, and the next
     * getInstance call creates a new factory.
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }

    /**
     * Public, so callers can also build separate factories with their own repository, outside the
     * getInstance singleton.
     */
    public ViewModelProviderFactory(Application application, DataRepository repository) {
        super(application, repository);
    }

    /**
     * isAssignableFrom is true when modelClass is the listed type or one of its supertypes. So a
     * request for a shared parent, such as ViewModel itself, matches the first branch and yields a
     * SettingViewModel, which makes branch order matter for any request that is not an exact
     * class.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass.isAssignableFrom(SettingViewModel.class)){
            // application and repository are inherited from the base class and set by the
            // constructor; every branch passes the same repository, so all ViewModels made by one
            // factory share it.
            return (T) new SettingViewModel(application,(DataRepository)repository);
        }else if (modelClass.isAssignableFrom(MsgViewModel.class)){
            return (T) new MsgViewModel(application,(DataRepository)repository);
        }else if (modelClass.isAssignableFrom(FeedbackViewModel.class)){
            return (T) new FeedbackViewModel(application,(DataRepository)repository);
        }else if (modelClass.isAssignableFrom(UsViewModel.class)){
            return (T) new UsViewModel(application,(DataRepository)repository);
        }else if (modelClass.isAssignableFrom(MineInfoViewModel.class)){
            return (T) new MineInfoViewModel(application, (DataRepository)repository);
        }else if (modelClass.isAssignableFrom(EditNameViewModel.class)){
            return (T) new EditNameViewModel(application, (DataRepository)repository);
        } else if(modelClass.isAssignableFrom(BindMoreViewModel.class)){
            return (T) new BindMoreViewModel(application, (DataRepository)repository);
        } else if(modelClass.isAssignableFrom(InivteViewModel.class)){
            return (T) new InivteViewModel(application,(DataRepository)repository);
        }else if (modelClass.isAssignableFrom(UpdatePwdViewModel.class)){
            return (T) new UpdatePwdViewModel(application, (DataRepository)repository);
        }else if (modelClass.isAssignableFrom(VipInfoViewModel.class)){
            return (T) new VipInfoViewModel(application, (DataRepository) repository);
        }else if (modelClass.isAssignableFrom(CDKEYViewModel.class)){
            return (T) new CDKEYViewModel(application, (DataRepository) repository);
        }else if (modelClass.isAssignableFrom(LearningViewModel.class)){
            return (T) new LearningViewModel(application, (DataRepository) repository);
        }else if (modelClass.isAssignableFrom(MyOpusViewModel.class)){
            return (T) new MyOpusViewModel(application, (DataRepository) repository);
        }else if (modelClass.isAssignableFrom(MyOrderViewModel.class)){
            return (T) new MyOrderViewModel(application, (DataRepository) repository);
        }else if (modelClass.isAssignableFrom(MyOrderFragmentModel.class)){
            return (T) new MyOrderFragmentModel(application, (DataRepository) repository);
        }else if (modelClass.isAssignableFrom(MyRewardViewModel.class)){
            return (T) new MyRewardViewModel(application, (DataRepository) repository);
        }else if (modelClass.isAssignableFrom(OpusDetailViewModel.class)){
            return (T) new OpusDetailViewModel(application, (DataRepository) repository);
        }else if (modelClass.isAssignableFrom(OrderDetailViewModel.class)){
            return (T) new OrderDetailViewModel(application, (DataRepository) repository);
        }else if (modelClass.isAssignableFrom(ReportViewModel.class)){
            return (T) new ReportViewModel(application, (DataRepository) repository);
        }else if (modelClass.isAssignableFrom(EditChildInfoViewModel.class)){
            return (T) new EditChildInfoViewModel(application, (DataRepository) repository);
        }else {
            throw new IllegalArgumentException("Unknown ViewModel class: "+modelClass.getName());
        }
    }
}
