/*
 * Lets the user edit a title and a content text and hands both back to the caller as an activity
 * result. The launch helper, initParam and the result intent all use the same two extra keys, so
 * the caller gets back the same keys it sent. Text watchers on both fields keep the finish
 * button's enabled state and tint in step with the input and refresh the content character
 * counter. A tap on finish with non-blank text sends the combined text to the view model, and only
 * when its checkWord live data emits does the activity set RESULT_OK and finish.
 */
package com.telnorel.component_home.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider

import com.example.baselibrary.base.BaseActivity
import com.example.baselibrary.utils.NotQuickerClickListener
import com.telnorel.commonlibrary.utils.SpannableStringUtils
import com.telnorel.component_home.BR
import com.telnorel.component_home.R
import com.telnorel.component_home.ViewModelProviderFactory
import com.telnorel.component_home.databinding.HMActivityInputMaterialBinding
import com.telnorel.component_home.viewModel.InputMaterialViewModel

class InputMaterialActivity : BaseActivity<HMActivityInputMaterialBinding, InputMaterialViewModel>() {

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.h_m_activity_input_material
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initParam() {
        // A missing extra leaves the field empty; these calls run before the watchers are
        // attached, so they don't trigger the watchers.
        binding.edtTitle.setText(intent?.getStringExtra("SET_RESULT_KEY_TITLE"), TextView.BufferType.NORMAL)
        binding.edtContent.setText(intent?.getStringExtra("SET_RESULT_KEY_CONTENT"), TextView.BufferType.NORMAL)
        binding.edtContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Runs after each content edit, so the button state and counter reflect the final
            // text, e.g. typing a fifth character shows "5/1000".
            override fun afterTextChanged(editable: Editable?) {
                judgeFinishEnable()
                showCurrTextCount(binding.edtContent.length())
            }
        })
        binding.edtTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Title edits only affect the button, because the counter tracks the content field
            // alone.
            override fun afterTextChanged(editable: Editable?) {
                judgeFinishEnable()
            }
        })
        binding.tvFinish.setOnClickListener(object : NotQuickerClickListener() {
            override fun forbidClick(view: View?) {
                val title = binding.edtTitle.text.toString()
                val content = binding.edtContent.text.toString()
                // The trimmed check also rejects whitespace-only input, which judgeFinishEnable
                // lets through because it only tests length; a title of two spaces enables the
                // button but still ends here with the toast.
                if (title.trim().isEmpty() || content.trim().isEmpty()) {
                    showToast("请输自定义文字")
                } else {
                    // Title and content are joined with no separator into one string, and the
                    // outcome arrives through the checkWord observer below, not as a return value.
                    viewModel.checkWord(title + content)
                }
            }
        })
        // Needed once up front because the prefilled text was set before the watchers existed, so
        // no watcher has run yet.
        showCurrTextCount(binding.edtContent.length())
        judgeFinishEnable()
        // The emitted value is ignored; the fields are read again at emission time, so any edit
        // made between the click and the response is what gets returned.
        viewModel.checkWord.observe(this) {
            val title = binding.edtTitle.text.toString()
            val content = binding.edtContent.text.toString()
            val intent = Intent()
            intent.putExtra("SET_RESULT_KEY_TITLE", title)
            intent.putExtra("SET_RESULT_KEY_CONTENT", content)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun initData() {}

    override fun initViewObservable() {}


    /**
     * The count is passed as the second argument and the colour is applied through addColor; the
     * 1000 only appears in the text and nothing in this file caps the length.
     */
    private fun showCurrTextCount(i: Int) {
        val utils = SpannableStringUtils(i.toString() + "/1000", i.toString())
        utils.addColor("#FF333333")
        binding.wordCountTv.text = utils.result
    }

    private fun judgeFinishEnable() {
        // Enabled only when both fields hold at least one character; the disabled state gets a
        // gray tint, and the enabled state clears the tint so the default background shows again.
        binding.tvFinish.isEnabled = binding.edtContent.length() > 0 && binding.edtTitle.length() > 0
        if (!binding.tvFinish.isEnabled) {
            ViewCompat.setBackgroundTintList(binding.tvFinish,
                    ColorStateList.valueOf(ContextCompat.getColor(this, R.color.gray_FFE5E5E5)))
        } else {
            ViewCompat.setBackgroundTintList(binding.tvFinish, null)
        }
    }

    override fun initFactory(): ViewModelProvider.Factory {
        return ViewModelProviderFactory.getInstance(application)
    }

    companion object {
        /**
         * 启动当前页
         *
         * @param context
         * @param title   title
         * @param content content
         */
        fun launch(context: Context?, title: String? = null, content: String? = null) {
            // A null context starts nothing.
            if (context != null) {
                val intent = Intent(context, InputMaterialActivity::class.java)
                intent.putExtra("SET_RESULT_KEY_TITLE", title)
                intent.putExtra("SET_RESULT_KEY_CONTENT", content)
                if (context !is Activity) {
                    // A non-activity context needs a new task to start an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                // An activity caller gets the entered text back in onActivityResult under
                // FreeReadingActivity.TEXT_FETCH.
                if (context is Activity) context.startActivityForResult(intent, FreeReadingActivity.TEXT_FETCH) else context.startActivity(intent)
            }
        }

    }
}
