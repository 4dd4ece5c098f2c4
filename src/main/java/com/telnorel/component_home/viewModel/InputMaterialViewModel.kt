/*
 * Asks the server whether entered material text holds sensitive words before the input screen
 * accepts it. checkWord posts the text with a loading dialog, which onComplete closes. A data
 * value of the string "false" fires the checkWord event, and any other reply shows the server's
 * message as a toast.
 */
package com.telnorel.component_home.viewModel

import android.app.Application

import com.example.baselibrary.bus.SingleLiveEvent
import com.example.baselibrary.http.NetWorkCodeException
import com.trello.rxlifecycle2.LifecycleProvider
import com.telnorel.commonlibrary.base.HttpBaseViewModel
import com.telnorel.commonlibrary.bean.ApiResponse
import com.telnorel.commonlibrary.interfaces.BaseNextCallback
import com.telnorel.component_home.data.DataRepository

class InputMaterialViewModel(application: Application,repository: DataRepository) : HttpBaseViewModel<DataRepository>(application,repository) {

    /**
     * Fires with no value when the text passes the check.
     */
    val checkWord = SingleLiveEvent<Boolean>()
    override fun getProvider(): LifecycleProvider<*> {
       return lifecycleProvider
    }

    fun checkWord(text: String) {
        showDialog()
        postModel("/sensitiveWords/checkBackTips.json", LinkedHashMap<String, Any>().apply {
            put("text", text)
        }, String::class.java,object: BaseNextCallback<ApiResponse<String>>{
            override fun onComplete() {
                dismissDialogNow()
            }

            override fun onError(e: NetWorkCodeException.ResponseThrowable?) {
            }

            override fun onNext(response: ApiResponse<String>?) {
                // The test compares against the string "false", so a null response or null data
                // goes to the toast branch.
                if (response?.data=="false") {
                    checkWord.call()
                } else {
                    showToast(response?.message)
                }
            }


        } )
    }
}
