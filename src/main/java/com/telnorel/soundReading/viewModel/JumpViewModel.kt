package com.telnorel.soundReading.viewModel

import android.app.Application
import com.example.baselibrary.base.BaseModel
import com.example.baselibrary.base.BaseViewModel

/**
 * ViewModel with no members of its own, built on BaseViewModel with BaseModel and the Application.
 */
class JumpViewModel(
    application: Application
) : BaseViewModel<BaseModel>(application) {
}
