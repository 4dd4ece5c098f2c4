/*
 * Checks a nickname typed by the user and sends it back to the calling screen as the "name" extra
 * of the activity result. Empty input and input that fails the rules get a toast and go no
 * further.
 */
package com.telnorel.component_mine.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.example.baselibrary.base.BaseViewModel;
import com.example.baselibrary.binding.command.BindingCommand;
import com.example.baselibrary.utils.ValidatorUtils;
import com.telnorel.component_mine.data.DataRepository;

public class EditNameViewModel extends BaseViewModel<DataRepository> {
    public EditNameViewModel(Application application, DataRepository model) {
        super(application, model);
    }


    public ObservableField<String> input = new ObservableField<>("");

    public BindingCommand save = new BindingCommand(() -> {
        if (TextUtils.isEmpty(input.get())) {
            showToast("请输入内容！");
            return;
        }
        // Both rules must pass. An 11-character name is rejected even if every character is
        // allowed, because length counts UTF-16 chars.
        if (!ValidatorUtils.isNickNameLegal(input.get()) || input.get().length() > 10) {
            showToast("请输入10个以内汉字+字母+数字的组合！");
            return;
        }


        Intent intent = new Intent();
        intent.putExtra("name", input.get());
        // Returns the name to the caller instead of saving it here.
        setResultActivity(intent);

    });
}
