/*
 * Collects a homework name and a custom reading text, checks them, and opens TaskActivity with the
 * task description packed as a map in the bundle under "map".
 */
package com.telnorel.teacher.viewModel;

import android.app.Application;
import android.os.Bundle;

import androidx.databinding.ObservableField;

import com.example.baselibrary.base.BaseViewModel;
import com.example.baselibrary.binding.command.BindingCommand;
import com.telnorel.teacher.data.DataRepository;
import com.telnorel.teacher.ui.TaskActivity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class MaterialViewModel extends BaseViewModel<DataRepository> {

    public ObservableField<String> content = new ObservableField<>("");
    public ObservableField<String> name = new ObservableField<>("");

    public BindingCommand finish = new BindingCommand<>(() -> {
        // Length is checked before trimming, so 19 letters plus two spaces (21 characters) fail.
        // Whitespace-only names count as blank.
        if (StringUtils.isBlank(name.get()) || (name.get().length() > 20)) {
            showToast("请输入不超过20个字的作业名称");
        } else {
            if (StringUtils.isBlank(content.get()))
                showToast("请输自定义文字");
            else {
                Bundle bundle = new Bundle();
                // Title, show and readContents carry trimmed text, while kind 2, showAssesFlag 0
                // and hwType "custom" are fixed values on this path.
                Map<String, Object> map = new HashMap<>();
                map.put("title", name.get().trim());
                map.put("readContents", content.get().trim());
                map.put("kind", 2);
                map.put("show", name.get().trim());
                map.put("showAssesFlag", 0);
                map.put("hwType","custom");
                // HashMap is Serializable, so the cast holds and the map can travel inside the
                // bundle.
                bundle.putSerializable("map", (Serializable) map);
                startActivity(TaskActivity.class, bundle);
            }
        }
    });

    public MaterialViewModel(Application application, DataRepository repository) {
        super(application, repository);
    }


}
