/*
 * Builds every screen's ViewModel for the teacher module from one shared Application and data
 * repository. getInstance lazily creates a single process-wide factory with
 * DataRepository.getInstance(). create() then matches the requested class against a fixed chain of
 * known ViewModel types and passes the inherited application and repository fields to the matched
 * constructor. destroyInstance only clears the static reference, so the next getInstance call
 * builds a new factory while code already holding the old one keeps using it. A requested class
 * that matches no entry in the chain ends in an IllegalArgumentException.
 */
package com.telnorel.teacher;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import com.example.baselibrary.factory.BaseProviderFactory;
import com.telnorel.teacher.data.DataRepository;
import com.telnorel.teacher.viewModel.ActivitiesDetailVM;
import com.telnorel.teacher.viewModel.CreateClassViewModel;
import com.telnorel.teacher.viewModel.EditClassViewModel;
import com.telnorel.teacher.viewModel.EditTextViewModel;
import com.telnorel.teacher.viewModel.ExplainViewModel;
import com.telnorel.teacher.viewModel.JoinClassViewModel;
import com.telnorel.teacher.viewModel.MaterialViewModel;
import com.telnorel.teacher.viewModel.SearchSchoolViewModel;
import com.telnorel.teacher.viewModel.SelectGradeViewModel;
import com.telnorel.teacher.viewModel.SelectHomeworkResViewModel;
import com.telnorel.teacher.viewModel.TaskDetailViewModel;
import com.telnorel.teacher.viewModel.TaskViewModel;
import com.telnorel.teacher.viewModel.TeacherMainViewModel;
import com.telnorel.teacher.viewModel.TeacherOpusViewModel;
import com.telnorel.teacher.viewModel.fragment.ClassesDynamicViewModel;
import com.telnorel.teacher.viewModel.fragment.CompletionEntryLevelVM;
import com.telnorel.teacher.viewModel.fragment.GradeClassViewModel;
import com.telnorel.teacher.viewModel.fragment.HomeWorkViewModel;
import com.telnorel.teacher.viewModel.fragment.ResListViewModel;
import com.telnorel.teacher.viewModel.fragment.TaskDetailFinishViewModel;
import com.telnorel.teacher.viewModel.fragment.TaskDetailUnFinishViewModel;

/**
 * 自定义ViewModelProvider的创建工厂
 * create()方法中是用于创建器ViewModel
 */
public class ViewModelProviderFactory extends BaseProviderFactory {

    /**
     * volatile makes a fully constructed factory visible to other threads once it is written,
     * which the unlocked first check in getInstance depends on.
     */
    private static volatile ViewModelProviderFactory INSTANCE = null;

    /**
     * 使用单例模式
     */
    public static ViewModelProviderFactory getInstance(Application application) {
        // The first check runs without the lock to keep the common path cheap; the second check
        // inside the lock stops two threads that both saw null from building two factories. The
        // application argument is used only on the call that creates the instance, and later calls
        // ignore it.
        if (INSTANCE == null) {
            synchronized (ViewModelProviderFactory.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ViewModelProviderFactory(application, DataRepository.getInstance());
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Clearing the reference does not touch the old factory or anything it created; the next
     * getInstance call makes a fresh one with the Application passed at that time.
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }

    /**
     * Public, so callers can build extra factories with any repository alongside the shared one
     * from getInstance.
     */
    public ViewModelProviderFactory(Application application, DataRepository mDataRepository) {
        super(application, mDataRepository);
    }

    /**
     * Each cast to T holds because a branch is taken only when modelClass.isAssignableFrom the
     * created type, so the new object is an instance of modelClass.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Branches are tried top to bottom and the first match wins. A branch matches when the
        // requested class is the listed type or one of its supertypes, so asking for ViewModel
        // itself returns a TeacherMainViewModel, the earliest entry. Every constructor gets the
        // same application and the inherited repository cast to DataRepository.
        if (modelClass.isAssignableFrom(TeacherMainViewModel.class)) {
            return (T) new TeacherMainViewModel(application, (DataRepository) repository);
        } else if (modelClass.isAssignableFrom(CreateClassViewModel.class)) {
            return (T) new CreateClassViewModel(application, (DataRepository) repository);
        } else if (modelClass.isAssignableFrom(SelectGradeViewModel.class)) {
            return (T) new SelectGradeViewModel(application, (DataRepository) repository);
        } else if (modelClass.isAssignableFrom(SearchSchoolViewModel.class)) {
            return (T) new SearchSchoolViewModel(application, (DataRepository) repository);
        } else if (modelClass.isAssignableFrom(EditTextViewModel.class)) {
            return (T) new EditTextViewModel(application, (DataRepository) repository);
        } else if (modelClass.isAssignableFrom(HomeWorkViewModel.class)) {
            return (T) new HomeWorkViewModel(application, (DataRepository) repository);
        } else if (modelClass.isAssignableFrom(GradeClassViewModel.class)) {
            return (T) new GradeClassViewModel(application, (DataRepository) repository);
        } else if (modelClass.isAssignableFrom(SelectHomeworkResViewModel.class)) {
            return (T) new SelectHomeworkResViewModel(application, (DataRepository) repository);
        } else if (modelClass.isAssignableFrom(TaskViewModel.class)) {
            return (T) new TaskViewModel(application, (DataRepository) repository);
        } else if (modelClass.isAssignableFrom(ResListViewModel.class)) {
            return (T) new ResListViewModel(application, (DataRepository) repository);
        } else if (modelClass.isAssignableFrom(ExplainViewModel.class)) {
            return (T) new ExplainViewModel(application, (DataRepository) repository);
        } else if (modelClass.isAssignableFrom(MaterialViewModel.class)) {
            return (T) new MaterialViewModel(application, (DataRepository) repository);
        } else if (modelClass.isAssignableFrom(TaskDetailViewModel.class)) {
            return (T) new TaskDetailViewModel(application, (DataRepository) repository);
        } else if (modelClass.isAssignableFrom(JoinClassViewModel.class)) {
            return (T) new JoinClassViewModel(application, (DataRepository) repository);
        } else if (modelClass.isAssignableFrom(EditClassViewModel.class)) {
            return (T) new EditClassViewModel(application, (DataRepository) repository);
        } else if (modelClass.isAssignableFrom(TaskDetailFinishViewModel.class)) {
            return (T) new TaskDetailFinishViewModel(application, (DataRepository) repository);
        } else if (modelClass.isAssignableFrom(TaskDetailUnFinishViewModel.class)) {
            return (T) new TaskDetailUnFinishViewModel(application, (DataRepository) repository);
        } else if (modelClass.isAssignableFrom(ActivitiesDetailVM.class)) {
            return (T) new ActivitiesDetailVM(application, (DataRepository) repository);
        } else if (modelClass.isAssignableFrom(CompletionEntryLevelVM.class)) {
            return (T) new CompletionEntryLevelVM(application, (DataRepository) repository);
        } else if (modelClass.isAssignableFrom(TeacherOpusViewModel.class)) {
            return (T) new TeacherOpusViewModel(application, (DataRepository) repository);
        } else if (modelClass.isAssignableFrom(ClassesDynamicViewModel.class)) {
            return (T) new ClassesDynamicViewModel(application, (DataRepository) repository);
        }
        else {
            // Reached for any class that is neither a listed type nor a supertype of one,
            // including subclasses of listed types; a new teacher ViewModel needs its own branch
            // above.
            throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
        }
    }

}
