/*
 * Holds only the fixed title text for the teacher reading activity info screen; it loads no data.
 */
package com.telnorel.component_home.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.example.baselibrary.base.BaseViewModel;
import com.telnorel.component_home.data.DataRepository;

public class TeacherReadInfoViewModel extends BaseViewModel<DataRepository> {

 public TeacherReadInfoViewModel(@NonNull Application application, DataRepository repository) {
    super(application, repository);
}


    public String title = "教师领读活动";

}
