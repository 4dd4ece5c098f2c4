/*
 * Runs a free read-aloud session, from a four-second countdown through MP3 recording to homework
 * submission. A record tap checks RecordingState to choose start, pause or resume. Starting plays
 * a countdown sound while a timer updates countDownText, then starts the recorder and a per-second
 * timer capped at TOTAL_RECORD_TIME. Finishing stops the recorder, whose onResult callback uploads
 * the file. The returned URL is posted as homework, and title and content are also saved as a
 * personal material when both are set. Each state change reaches the UI through
 * recordStateLiveData and recordProgress.
 */
package com.telnorel.component_home.viewModel

import android.app.Application
import android.media.AudioFormat
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.example.baselibrary.binding.command.BindingCommand
import com.example.baselibrary.bus.SingleLiveEvent
import com.example.baselibrary.http.NetWorkCodeException
import com.trello.rxlifecycle2.LifecycleProvider
import com.telnorel.commonlibrary.ComponentCaller
import com.telnorel.commonlibrary.base.HttpBaseViewModel
import com.telnorel.commonlibrary.interfaces.BaseNextCallback
import com.telnorel.commonlibrary.interfaces.NextSuccessCallback
import com.telnorel.component_home.data.DataRepository
import com.telnorel.component_home.ui.InputMaterialActivity
import com.telnorel.langlangreading.chivoxlibrary.chivox.record.FileUtil
import com.telnorel.readaloud.dblib.db.UserLoginInfoBean
import com.zlw.main.recorderlib.RecordManager
import com.zlw.main.recorderlib.recorder.RecordConfig
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener

import org.litepal.LitePal

import java.io.File
import java.io.IOException

class FreeReadingViewModel(
    application: Application,
    repository: DataRepository
) : HttpBaseViewModel<DataRepository>(application, repository), RecordResultListener {

    /**
     * The pre-recording countdown; it is cancelled and replaced on every start and cleared in
     * onStop.
     */
    private var mCountDownTimer: CountDownTimer? = null

    /**
     * The recorder is configured on first use for MP3 at 16 kHz with 16-bit PCM, writing into
     * FileUtil's MP3 directory.
     */
    private val recordManager by lazy {
        with(RecordManager.getInstance()) {
            changeFormat(RecordConfig.RecordFormat.MP3)
            changeRecordConfig(recordConfig.setSampleRate(16000))
            changeRecordConfig(recordConfig.setEncodingConfig(AudioFormat.ENCODING_PCM_16BIT))
            changeRecordDir(FileUtil.getMp3FileAbsolutePath())
            init(application, false)
            this
        }
    }


    private val recordState = RecordingState().apply { reset() }
    val recordStateLiveData = SingleLiveEvent<RecordState>()
    /**
     * Seconds recorded so far; it survives pause so a resumed timer only covers the remaining
     * budget, and onFinishClick requires at least 10 of them.
     */
    private var recordTimingCount = 0
    private var mRecordingTimer: CountDownTimer? = null


    private var mMediaPlayer: MediaPlayer? = null


    val countDownText = MutableLiveData<String>()
    val countDownFinish = SingleLiveEvent<Void>()
    var title: String? = null
    var content: String? = null
    /**
     * Remote URL of the uploaded recording; once set, finishing posts it again without uploading.
     */
    private var yunMp3Url: String? = null

    /**
     * Local file from the last recorder result; if its upload failed, finishing retries the upload
     * instead of stopping the recorder.
     */
    private var mp3Path: String? = null
    /**
     * Must be set true by the UI layer before a tap can record; otherwise permissionCall asks for
     * the permission.
     */
    var permissionGranted = false

    var recordProgress = MutableLiveData<Int>().apply { value = 0 }
    /**
     * Reads the last stored login row from LitePal on first access only.
     */
    val author by lazy { MutableLiveData<String>().apply {
        value = "朗读者：${LitePal.findLast(UserLoginInfoBean::class.java).nickName}" } }

    val permissionCall = SingleLiveEvent<Void>()
    val onRecordClick =
            BindingCommand<Any>{
                if (!permissionGranted) {
                    showToast("没有录音权限")
                    permissionCall.call()
                } else { recordControl() }
            }
    val onFinishClick =
            BindingCommand<Any>{
                // The 10-second minimum is skipped once a URL exists, because resetRecord zeroes
                // the count after a successful upload.
                if (recordTimingCount < 10 && yunMp3Url == null) {
                   showToast("录音时长不足10秒，不可以提交哦~")
                } else {
                    showDialog()
                    if (yunMp3Url != null) {
                        postHomework(yunMp3Url!!)
                    } else {
                        // With no local file yet, stopping the recorder delivers the file to
                        // onResult, which uploads it.
                        if (mp3Path != null)
                            uploadFile3(mp3Path!!)
                        else
                            recordManager.stop()
                    }
                }
            }
    val uploadMaterialClick =
            BindingCommand<Any> {
                    // Request code 16; the current title and content are passed along with it.
                    startActivityForResult(InputMaterialActivity::class.java, 16, Bundle().apply {
                        putString("SET_RESULT_KEY_TITLE", title)
                        putString("SET_RESULT_KEY_CONTENT", content)
                    })
                }


    /**
     * One button cycles the session: not started starts it, started and running pauses it, and
     * paused resumes it.
     */
    private fun recordControl() {
        if (!recordState.isStarted()) {
            startRecord()
        } else if (recordState.isShouldPause()) {
            pause()
        } else {
            resume()
        }
    }

    private fun startRecord() {
        recordState.setStart(true)
        recordStateLiveData.value = RecordState.START
        startCountDownAndTipsAudio()
    }

    fun resume() {
        recordStateLiveData.value = RecordState.RESUME
        recordState.setPause(false)
        recordManager.resume()
        // The timer restarts from the saved count, so the cap stays fixed: a pause at 40 s gives a
        // resumed timer of 260 s.
        startRecordingTiming(recordTimingCount)
    }

    private fun startCountDownAndTipsAudio() {

        try {
            // AssetManager.openFd only opens assets stored uncompressed; on any IOException the
            // player is dropped and the countdown runs silently.
            val fd = getApplication<Application>().assets!!.openFd("countdown.mp3")
            mMediaPlayer = MediaPlayer()
            try {
                mMediaPlayer?.setDataSource(fd.fileDescriptor, fd.startOffset, fd.length)
                mMediaPlayer?.prepare()
            } finally {
                // The descriptor is closed once prepare has run, whether or not setDataSource or
                // prepare succeeded.
                fd.close()
            }
            mMediaPlayer?.start()
        } catch (e: IOException) {
            mMediaPlayer?.release()
            mMediaPlayer = null
            e.printStackTrace()
        }

        mCountDownTimer?.cancel()
        mCountDownTimer = object : CountDownTimer(4000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division floors the remaining time, so a tick at 3999 ms shows 3 and any
                // tick under 1000 ms shows GO.
                var time: String = "" + millisUntilFinished / 1000
                if (time == "0") {
                    time = "GO"
                }
                countDownText.value = time
            }

            override fun onFinish() {
                mMediaPlayer?.stop()
                mMediaPlayer?.release()
                countDownFinish.call()

                // The recorder starts 800 ms after the countdown ends, and the listener is
                // attached just before start because onStop and resetRecord detach it.
                dismissHandler.postDelayed({
                        recordManager.setRecordResultListener(this@FreeReadingViewModel)
                        recordManager.start()
                        startRecordingTiming(recordTimingCount)
                }, 800)

            }
        }.start()
    }

    private fun startRecordingTiming(recordedCount: Int) {
        mRecordingTimer?.cancel()
        // recordedCount is in seconds, the timer runs in milliseconds
        mRecordingTimer = object : CountDownTimer((TOTAL_RECORD_TIME - recordedCount) * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // The count grows by one per tick rather than from elapsed time, and each value is
                // mirrored to recordProgress.
                recordTimingCount++
                recordProgress.value = recordTimingCount
            }

            override fun onFinish() {
                // Reaching the cap only publishes FINISH.
                recordStateLiveData.value = RecordState.FINISH
            }
        }.start()
    }

    /**
     * The server response is the remote URL. It is kept so later finish taps skip the upload, then
     * the homework is posted and the recording state is reset.
     */
    private fun uploadFile3(file: String) {
        postUploadFileLoadingModel("file/privateUpload.json",file,HashMap(),
                String::class.java,object: BaseNextCallback<String>{
            override fun onComplete() {
            }

            override fun onError(e: NetWorkCodeException.ResponseThrowable) {
                // mp3Path is left set, so the next finish tap retries this upload.
                dismissDialogNow()
                showToast("上传失败，请重试")
            }

            override fun onNext(response: String?) {
                if (response == null) return
                yunMp3Url = response
                postHomework(response)
                if (title != null && content != null) {
                    addMyMaterial(title!!, content!!)
                }
                resetRecord()
            }
        })
    }

    private fun addMyMaterial(title: String, content: String) {
        postModel("userResource/addMyResource.json",with(HashMap<String,Any>()){
            put("content",content)
            put("resName",title)
            this
        },Int::class.java,object: NextSuccessCallback<Int>{
            override fun onNext(model: Int?) {
                Log.wtf(javaClass.simpleName,"upload my material success")
            }
        })
    }

    private fun postHomework(url: String) {
        postModel("opus/opus/submithomework.json",with(HashMap<String,Any?>()){
            // Filling in the default here also changes the title field, so fetchContent sees the
            // same title.
            if (title == null) {
                title = "自定义作品"
            }
            put("kind",   2             )
            put("courseId",0             )
            put("homeworkId",0             )
            put("title",  title             )
            put("voiceUrl",url             )
            put("readContents",fetchContent()       )
            this
        },String::class.java,object: NextSuccessCallback<String>{
            override fun onNext(model: String?) {
                dismissDialogNow()
                showToast("提交成功")
                // The response is parsed as an integer id for the detail screen before this screen
                // finishes.
                ComponentCaller.skipMineOpusDetailActivity(model?.toInt()!!,HashMap<String,Any>().apply {
                    put("from","home")
                })
                finish()
            }

            override fun onError(e: NetWorkCodeException.ResponseThrowable) {
                super.onError(e)

            }

            override fun onComplete() {
                super.onComplete()
                dismissDialogNow()
            }


        })

    }

    /**
     * Example: title "Spring" and content "abc" give "《Spring》", a line separator, then "abc";
     * with no content, only the bracketed title is returned.
     */
    private fun fetchContent(): String {
        val sb=StringBuilder()
        with (sb) {
            if (title != null) {
                append("《").append(title).append("》")
            } else {
                append("《").append("自定义作品").append("》")
            }
            if (content != null) {
                append(System.lineSeparator())
                append(content)
            }
        }
        return sb.toString()
    }

    /**
     * Cancelling the timer freezes recordTimingCount, which resume continues from.
     */
    fun pause() {
        recordStateLiveData.value = RecordState.PAUSE
        recordState.setPause(true)
        mRecordingTimer?.cancel()
        recordManager.pause()
    }

    override fun getProvider(): LifecycleProvider<*> {
        return lifecycleProvider
    }

    override fun onStop() {
        super.onStop()
        mCountDownTimer?.cancel()
        mCountDownTimer = null
        // The listener is detached before stop, so stopping here does not send a file to onResult
        // and start an upload.
        recordManager.setRecordResultListener(null)
        recordManager.stop()
        mRecordingTimer?.cancel()
        mRecordingTimer = null
    }


    override fun onDestroy() {
        super.onDestroy()
        mMediaPlayer?.release()
    }

    companion object {
        /**
         * Five minutes, in seconds.
         */
        const val TOTAL_RECORD_TIME = 60 * 5
    }

    /**
     * A null result is ignored and nothing is uploaded.
     */
    override fun onResult(result: File?) {
        if (result != null) {
            mp3Path = result.absolutePath
            uploadFile3(result.absolutePath)
        }
    }

    fun resetRecord() {
        recordTimingCount = 0
        recordProgress.value = 0
        // Detaching first keeps this stop from delivering another file; the cleared flags make the
        // next tap start fresh with the countdown.
        recordManager.setRecordResultListener(null)
        recordManager.stop()
        recordState.setPause(false)
        recordState.setStart(false)
    }

}
