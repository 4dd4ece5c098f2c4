/*
 * Builds the home component's ViewModels. create walks a fixed chain of isAssignableFrom checks
 * and constructs the first matching class, passing the application and repository fields inherited
 * from the base factory. One shared factory is kept in a volatile static and built lazily under a
 * class lock by getInstance, which takes its repository from DataRepository.getInstance().
 * destroyInstance empties that slot, so the next getInstance builds another factory. Every
 * ViewModel made by one factory receives the same repository object.
 */
package com.telnorel.component_home;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import com.example.baselibrary.factory.BaseProviderFactory;
import com.telnorel.component_home.data.DataRepository;
import com.telnorel.component_home.viewModel.AllSpecialListViewModel;
import com.telnorel.component_home.viewModel.CatalogueViewModel;
import com.telnorel.component_home.viewModel.CeViewModel;
import com.telnorel.component_home.viewModel.CourseCatalogueViewModel;
import com.telnorel.component_home.viewModel.DailyTaskModel;
import com.telnorel.component_home.viewModel.DiscoverFragmentViewModel;
import com.telnorel.component_home.viewModel.DiscoverNewFragmentViewModel;
import com.telnorel.component_home.viewModel.DiscoverTopFragmentViewModel;
import com.telnorel.component_home.viewModel.DuViewModel;
import com.telnorel.component_home.viewModel.EditVoiceCardViewModel;
import com.telnorel.component_home.viewModel.FreeReadingViewModel;
import com.telnorel.component_home.viewModel.GradeFragmentViewModel;
import com.telnorel.component_home.viewModel.GradeViewModel;
import com.telnorel.component_home.viewModel.HomeFragmentViewModel;
import com.telnorel.component_home.viewModel.HomeMainViewModel;
import com.telnorel.component_home.viewModel.HotActFragmentModel;
import com.telnorel.component_home.viewModel.HotActViewModel;
import com.telnorel.component_home.viewModel.InputMaterialViewModel;
import com.telnorel.component_home.viewModel.IntroductionViewModel;
import com.telnorel.component_home.viewModel.LearnFragmentViewModel;
import com.telnorel.component_home.viewModel.LianConstraninViewModel;
import com.telnorel.component_home.viewModel.LianGenDuViewModel;
import com.telnorel.component_home.viewModel.LianViewModel;
import com.telnorel.component_home.viewModel.LibraryViewModel;
import com.telnorel.component_home.viewModel.MineFragmentViewModel;
import com.telnorel.component_home.viewModel.MyOpusViewModel;
import com.telnorel.component_home.viewModel.OnlyTingViewModel;
import com.telnorel.component_home.viewModel.SearchKeyViewModel;
import com.telnorel.component_home.viewModel.SearchResViewModel;
import com.telnorel.component_home.viewModel.SearchViewModel;
import com.telnorel.component_home.viewModel.ShiViewModel;
import com.telnorel.component_home.viewModel.ShowImgViewModel;
import com.telnorel.component_home.viewModel.ShowImgViewModel2;
import com.telnorel.component_home.viewModel.SpecialListFragmentModel;
import com.telnorel.component_home.viewModel.SpecialListViewModel;
import com.telnorel.component_home.viewModel.TSXLDCViewModel;
import com.telnorel.component_home.viewModel.TeacherReadInfoViewModel;
import com.telnorel.component_home.viewModel.TeacherReadRankViewModel;
import com.telnorel.component_home.viewModel.TeacherReadSignupViewModel;
import com.telnorel.component_home.viewModel.TeacherReadSourceViewModel;
import com.telnorel.component_home.viewModel.TeacherReadViewModel;
import com.telnorel.component_home.viewModel.TingViewModel;
import com.telnorel.component_home.viewModel.VoiceCardInfoViewModel;
import com.telnorel.component_home.viewModel.VoiceCardViewModel;
import com.telnorel.component_home.viewModel.VoiceWallViewModel;
import com.telnorel.component_home.viewModel.XueViewModel;
import com.telnorel.component_home.viewModel.challenge.RankingViewModel;
import com.telnorel.component_home.viewModel.challenge.ReciteChallengeHomeViewModel;
import com.telnorel.component_home.viewModel.challenge.ReciteChallengeStartViewModel;

/**
 * ViewModel工厂类
 */
public class ViewModelProviderFactory extends BaseProviderFactory {

    /**
     * Holds the singleton. volatile ensures that threads reading it outside the lock in
     * getInstance see a fully constructed factory, which double-checked locking depends on. It is
     * null before the first getInstance call and again after destroyInstance.
     */
    private static volatile ViewModelProviderFactory INSTANCE = null;

    /**
     * The application argument is used only on the call that creates the instance. Later calls
     * return the cached factory and ignore the argument, even when a different Application is
     * passed. After destroyInstance, the next call builds a new factory, while holders of the old
     * one keep using the old one.
     */
    public static ViewModelProviderFactory getInstance(Application application) {
        // Fast path without locking: once the instance exists, each call returns it after a single
        // volatile read.
        if (INSTANCE == null) {
            // Locking on the class object makes threads that all saw null enter one at a time, so
            // only the first of them constructs the factory.
            synchronized (ViewModelProviderFactory.class) {
                // Second check under the lock: a thread that waited while another built the
                // instance finds it set and reuses it rather than building a second factory.
                if (INSTANCE == null) {
                    // Only this path fetches the repository itself, from
                    // DataRepository.getInstance(); code that calls the public constructor
                    // directly chooses its own repository.
                    INSTANCE = new ViewModelProviderFactory(application, DataRepository.getInstance());
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Resets the slot to null without touching factories or ViewModels already handed out. The
     * next getInstance then builds a factory with whatever DataRepository.getInstance() returns at
     * that time.
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }

    /**
     * Public, so callers can build factories apart from the singleton, for example with another
     * repository; each such factory is independent of INSTANCE.
     */
    public ViewModelProviderFactory(Application application, DataRepository repository) {
        // create later reads the inherited application and repository fields and casts repository
        // to DataRepository. That cast holds as long as the base keeps the repository given here.
        super(application, repository);
    }

    /**
     * Returns a new instance on every call; nothing is cached here. Every branch passes the same
     * two arguments, so any ViewModel added to the chain needs a constructor taking Application
     * and DataRepository, plus its own import and branch. The unchecked cast to T holds because
     * the isAssignableFrom check that selected the branch proves the constructed class is
     * assignable to modelClass.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass.isAssignableFrom(X.class) is true when modelClass is X or a supertype of X,
        // so the first matching branch wins. A request for HomeMainViewModel gets a
        // HomeMainViewModel. A request for any supertype it shares with later classes also gets a
        // HomeMainViewModel, because this branch is checked first. For the same reason, a subclass
        // listed before its superclass would capture requests for that superclass.
        if (modelClass.isAssignableFrom(HomeMainViewModel.class)) {
            //noinspection unchecked
            return (T) new HomeMainViewModel(application, (DataRepository) repository);
        }  else if (modelClass.isAssignableFrom(HomeFragmentViewModel.class)) {
            //noinspection unchecked
            return (T) new HomeFragmentViewModel(application, (DataRepository) repository);
        }  else if (modelClass.isAssignableFrom(GradeFragmentViewModel.class)) {
            //noinspection unchecked
            return (T) new GradeFragmentViewModel(application, (DataRepository) repository);
        }  else if (modelClass.isAssignableFrom(LearnFragmentViewModel.class)) {
            //noinspection unchecked
            return (T) new LearnFragmentViewModel(application, (DataRepository) repository);
        }  else if (modelClass.isAssignableFrom(DiscoverFragmentViewModel.class)) {
            //noinspection unchecked
            return (T) new DiscoverFragmentViewModel(application, (DataRepository) repository);
        }  else if (modelClass.isAssignableFrom(MineFragmentViewModel.class)) {
            //noinspection unchecked
            return (T) new MineFragmentViewModel(application, (DataRepository) repository);
        } else if (modelClass.isAssignableFrom(SearchViewModel.class)) {
            //noinspection unchecked
            return (T) new SearchViewModel(application, (DataRepository) repository);
        }else if (modelClass.isAssignableFrom(SearchKeyViewModel.class)) {
            //noinspection unchecked
            return (T) new SearchKeyViewModel(application, (DataRepository) repository);
        }else if (modelClass.isAssignableFrom(SearchResViewModel.class)) {
            //noinspection unchecked
            return (T) new SearchResViewModel(application, (DataRepository) repository);
        }else if (modelClass.isAssignableFrom(HotActViewModel.class)) {
            //noinspection unchecked
            return (T) new HotActViewModel(application, (DataRepository) repository);
        }else if (modelClass.isAssignableFrom(HotActFragmentModel.class)) {
            //noinspection unchecked
            return (T) new HotActFragmentModel(application, (DataRepository) repository);
        }else if (modelClass.isAssignableFrom(VoiceWallViewModel.class)) {
            //noinspection unchecked
            return (T) new VoiceWallViewModel(application, (DataRepository) repository);
        }else if (modelClass.isAssignableFrom(VoiceCardViewModel.class)) {
            //noinspection unchecked
            return (T) new VoiceCardViewModel(application, (DataRepository) repository);
        }else if (modelClass.isAssignableFrom(VoiceCardInfoViewModel.class)) {
            //noinspection unchecked
            return (T) new VoiceCardInfoViewModel(application, (DataRepository) repository);
        }else if (modelClass.isAssignableFrom(EditVoiceCardViewModel.class)) {
            //noinspection unchecked
            return (T) new EditVoiceCardViewModel(application, (DataRepository) repository);
        }else if (modelClass.isAssignableFrom(TSXLDCViewModel.class)) {
            //noinspection unchecked
            return (T) new TSXLDCViewModel(application, (DataRepository) repository);
        }else if (modelClass.isAssignableFrom(TingViewModel.class)) {
            //noinspection unchecked
            return (T) new TingViewModel(application, (DataRepository) repository);
        }else if (modelClass.isAssignableFrom(OnlyTingViewModel.class)) {
            //noinspection unchecked
            return (T) new OnlyTingViewModel(application, (DataRepository) repository);
        }else if (modelClass.isAssignableFrom(ShiViewModel.class)) {
            //noinspection unchecked
            return (T) new ShiViewModel(application, (DataRepository) repository);
        }else if (modelClass.isAssignableFrom(XueViewModel.class)) {
            //noinspection unchecked
            return (T) new XueViewModel(application, (DataRepository) repository);
        }else if (modelClass.isAssignableFrom(LianViewModel.class)) {
            //noinspection unchecked
            return (T) new LianViewModel(application, (DataRepository) repository);
        }else if (modelClass.isAssignableFrom(DuViewModel.class)) {
            //noinspection unchecked
            return (T) new DuViewModel(application, (DataRepository) repository);
        }else if (modelClass.isAssignableFrom(CeViewModel.class)) {
            //noinspection unchecked
            return (T) new CeViewModel(application, (DataRepository) repository);
        }else if (modelClass.isAssignableFrom(LibraryViewModel.class)) {
            //noinspection unchecked
            return (T) new LibraryViewModel(application, (DataRepository) repository);
        }else if (modelClass.isAssignableFrom(DailyTaskModel.class)) {
            //noinspection unchecked
            return (T) new DailyTaskModel(application, (DataRepository) repository);
        }else if (modelClass.isAssignableFrom(CourseCatalogueViewModel.class)) {
            //noinspection unchecked
            return (T) new CourseCatalogueViewModel(application, (DataRepository) repository);
        }else if (modelClass.isAssignableFrom(CatalogueViewModel.class)) {
            //noinspection unchecked
            return (T) new CatalogueViewModel(application, (DataRepository) repository);
        }else if (modelClass.isAssignableFrom(IntroductionViewModel.class)) {
            //noinspection unchecked
            return (T) new IntroductionViewModel(application, (DataRepository) repository);
        }else if (modelClass.isAssignableFrom(AllSpecialListViewModel.class)) {
            //noinspection unchecked
            return (T) new AllSpecialListViewModel(application, (DataRepository) repository);
        }else if (modelClass.isAssignableFrom(SpecialListViewModel.class)) {
            //noinspection unchecked
            return (T) new SpecialListViewModel(application, (DataRepository) repository);
        }else if (modelClass.isAssignableFrom(LianGenDuViewModel.class)) {
            //noinspection unchecked
            return (T) new LianGenDuViewModel(application, (DataRepository) repository);
        }else if (modelClass.isAssignableFrom(LianConstraninViewModel.class)) {
            //noinspection unchecked
            return (T) new LianConstraninViewModel(application, (DataRepository) repository);
        }else if (modelClass.isAssignableFrom(DiscoverTopFragmentViewModel.class)) {
            //noinspection unchecked
            return (T) new DiscoverTopFragmentViewModel(application, (DataRepository) repository);
        }else if (modelClass.isAssignableFrom(DiscoverNewFragmentViewModel.class)) {
            //noinspection unchecked
            return (T) new DiscoverNewFragmentViewModel(application, (DataRepository) repository);
        }else if (modelClass.isAssignableFrom(MyOpusViewModel.class)) {
            //noinspection unchecked
            return (T) new MyOpusViewModel(application, (DataRepository) repository);
        }else if (modelClass.isAssignableFrom(ShowImgViewModel.class)) {
            //noinspection unchecked
            return (T) new ShowImgViewModel(application, (DataRepository) repository);
        }else if (modelClass.isAssignableFrom(ShowImgViewModel2.class)) {
            //noinspection unchecked
            return (T) new ShowImgViewModel2(application, (DataRepository) repository);
        }else if (modelClass.isAssignableFrom(SpecialListFragmentModel.class)) {
            //noinspection unchecked
            return (T) new SpecialListFragmentModel(application, (DataRepository) repository);
        }else if (modelClass.isAssignableFrom(GradeViewModel.class)) {
            //noinspection unchecked
            return (T) new GradeViewModel(application, (DataRepository) repository);
        }else if (modelClass.isAssignableFrom(ReciteChallengeHomeViewModel.class)) {
            //noinspection unchecked
            return (T) new ReciteChallengeHomeViewModel(application, (DataRepository) repository);
        }else if (modelClass.isAssignableFrom(RankingViewModel.class)) {
            //noinspection unchecked
            return (T) new RankingViewModel(application, (DataRepository) repository);
        }else if (modelClass.isAssignableFrom(ReciteChallengeStartViewModel.class)) {
            //noinspection unchecked
            return (T) new ReciteChallengeStartViewModel(application, (DataRepository) repository);
        }else if (modelClass.isAssignableFrom(TeacherReadViewModel.class)) {
            //noinspection unchecked
            return (T) new TeacherReadViewModel(application, (DataRepository) repository);
        }else if (modelClass.isAssignableFrom(TeacherReadInfoViewModel.class)) {
            //noinspection unchecked
            return (T) new TeacherReadInfoViewModel(application, (DataRepository) repository);
        }else if (modelClass.isAssignableFrom(TeacherReadSignupViewModel.class)) {
            //noinspection unchecked
            return (T) new TeacherReadSignupViewModel(application, (DataRepository) repository);
        }else if (modelClass.isAssignableFrom(TeacherReadRankViewModel.class)) {
            //noinspection unchecked
            return (T) new TeacherReadRankViewModel(application, (DataRepository) repository);
        }else if (modelClass.isAssignableFrom(TeacherReadSourceViewModel.class)) {
            //noinspection unchecked
            return (T) new TeacherReadSourceViewModel(application, (DataRepository) repository);
        }else if (modelClass.isAssignableFrom(ReciteChallengeHomeViewModel.class)) {
            //noinspection unchecked
            return (T) new ReciteChallengeHomeViewModel(application, (DataRepository) repository);
        }else if (modelClass.isAssignableFrom(RankingViewModel.class)) {
            //noinspection unchecked
            return (T) new RankingViewModel(application, (DataRepository) repository);
        }else if (modelClass.isAssignableFrom(ReciteChallengeStartViewModel.class)) {
            //noinspection unchecked
            return (T) new ReciteChallengeStartViewModel(application, (DataRepository) repository);
        }else if (modelClass.isAssignableFrom(FreeReadingViewModel.class)) {
            //noinspection unchecked
            return (T) new FreeReadingViewModel(application, (DataRepository) repository);
        }else if (modelClass.isAssignableFrom(InputMaterialViewModel.class)) {
            //noinspection unchecked
            return (T) new InputMaterialViewModel(application, (DataRepository) repository);
        }
        // Reached when no branch accepts modelClass, such as a ViewModel class that is not
        // imported and listed above. The message carries its fully qualified name from getName().
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
