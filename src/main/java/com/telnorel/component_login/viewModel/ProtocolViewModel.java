package com.telnorel.component_login.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.example.baselibrary.base.BaseModel;
import com.example.baselibrary.base.BaseViewModel;

/**
 * View model of ProtocolActivity; the page itself is shown by the web view, so it only carries the
 * base commands (onBack).
 */
public class ProtocolViewModel extends BaseViewModel<BaseModel> {
    public ProtocolViewModel(@NonNull Application application) {
        super(application);
    }
}
