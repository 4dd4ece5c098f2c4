/*
 * Checks the text typed in a generic edit screen and returns it to the caller under the "name"
 * extra. The type field selects extra rules.
 */
package com.telnorel.teacher.viewModel;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.example.baselibrary.base.BaseViewModel;
import com.example.baselibrary.binding.command.BindingCommand;
import com.example.baselibrary.utils.ValidatorUtils;
import com.telnorel.teacher.data.DataRepository;

public class EditTextViewModel extends BaseViewModel<DataRepository> {
    public ObservableField<String> input = new ObservableField<>("");
    public String type;
    public BindingCommand save = new BindingCommand<>(() -> {
        if (TextUtils.isEmpty(input.get())) {
            showToast("请输入内容！");
            return;
        }
        // For "input_nickname" the text must pass isNickNameLegal and be at most 10 characters
        // long, so an 11-character name is rejected.
        if (TextUtils.equals(type, "input_nickname")) {
            if (!ValidatorUtils.isNickNameLegal(input.get()) || input.get().length() > 10) {
                showToast("请输入10个以内汉字+字母+数字的组合！");
                return;
            }
        }
        // Reached by any non-empty input of another type, or by a nickname that passed its checks.
        Intent intent = new Intent();
        intent.putExtra("name", input.get());
        setResultActivity(intent);
    });

    public EditTextViewModel(Application application, DataRepository repository) {
        super(application, repository);
    }
}
