/*
 * Runs one recitation challenge round: the user picks a difficulty from 1 to 5, waits through a
 * five-second countdown, and records through the shared RecordManager while the raw audio is fed
 * into a ChivoxManager for scoring. The evaluation JSON is parsed into ChivoxRt. Its word scores
 * are spread over the lyric lines shown by LrcRowAdapter, and the overall score is compared with
 * the level's pass score to pick the pass or fail result view. The field recStatus holds the state
 * that the main button, lifecycle callbacks and dialogs consult: IDLE to COUNTING to RECORDING,
 * RECORDING and PAUSE back and forth, then IDLE on stop. Recorder and evaluator are set up only
 * after permissions are granted, and a passing take is uploaded through the view model, whose
 * submit event then reports the level as passed.
 */
package com.telnorel.component_home.ui.challenge

import android.Manifest
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.AudioFormat
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.example.baselibrary.base.BaseActivity
import com.example.baselibrary.base.BaseApplication
import com.example.baselibrary.data.prefs.PreferencesManager
import com.example.baselibrary.manager.PermissionManager
import com.example.baselibrary.utils.locallog.LocalLog
import com.telnorel.commonlibrary.utils.ImageUtils
import com.telnorel.commonlibrary.utils.MediaFileUtils
import com.telnorel.commonlibrary.utils.MediaPlayerSHIUtil
import com.telnorel.commonlibrary.utils.StringFormatUtil
import com.telnorel.commonlibrary.utils.StringUtil
import com.telnorel.commonlibrary.utils.TimeCounter
import com.telnorel.commonlibrary.utils.UiUtils
import com.telnorel.commonlibrary.utils.gone
import com.telnorel.commonlibrary.utils.visible
import com.telnorel.commonlibrary.widget.ShimmerLayout
import com.telnorel.component_home.BR
import com.telnorel.component_home.R
import com.telnorel.component_home.ViewModelProviderFactory
import com.telnorel.component_home.adapter.BallStarAdapter
import com.telnorel.component_home.adapter.LrcRowAdapter
import com.telnorel.component_home.data.challenge.ChallengeStartParam
import com.telnorel.component_home.data.challenge.DiffcultyBean
import com.telnorel.component_home.data.challenge.HonorCardParam
import com.telnorel.component_home.databinding.HMActivityReciteChallengeStartBinding
import com.telnorel.component_home.utils.SimpleMediaPlayer
import com.telnorel.component_home.viewModel.challenge.ReciteChallengeStartViewModel
import com.telnorel.component_home.widget.dialog.HonorCardDialog
import com.telnorel.component_home.widget.dialog.LevelResultFragmentDialog
import com.telnorel.component_home.widget.dialog.RecordAgainTipDialog
import com.telnorel.langlangreading.chivoxlibrary.bean.ChivoxRt
import com.telnorel.langlangreading.chivoxlibrary.bean.ChivoxRt.ResultBeanX.DetailsBeanX.WordsBean
import com.telnorel.langlangreading.chivoxlibrary.chivox.ChivoxManager
import com.telnorel.langlangreading.chivoxlibrary.chivox.MyResultListener
import com.telnorel.langlangreading.chivoxlibrary.chivox.record.FileUtil
import com.zlw.main.recorderlib.RecordManager
import com.zlw.main.recorderlib.recorder.RecordConfig
import com.zlw.main.recorderlib.recorder.RecordHelper
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener
import com.lcodecore.tkrefreshlayout.utils.LogUtil
import java.io.File
import kotlin.math.roundToInt

/**
 * 背诵挑战赛
 */
class ReciteChallengeStartActivity : BaseActivity<HMActivityReciteChallengeStartBinding, ReciteChallengeStartViewModel>(){
    /**
     * Levels whose guide voice has already played in this activity; onDifficultSelect plays the
     * voice only on a level's first selection and stops any guide voice on later ones.
     */
    private var hasSelectDifficultList = ArrayList<Int>()
    /**
     * Counts recorded seconds; it is paused, resumed and stopped together with the recorder. It is
     * created at the end of initData, so every use checks it for null.
     */
    private var timeCounter: TimeCounter? = null
    private var starAdapter: BallStarAdapter? = null
    //头像转动动画
    private var avatarRotationAnimator: ObjectAnimator? = null
    /**
     * The pre-recording countdown; it is cancelled before each new countdown, when the activity
     * pauses and when it is destroyed.
     */
    private var preparedCountDownTimer: CountDownTimer? = null
    /**
     * Requested in initData; if any is refused the app settings screen opens and the activity
     * finishes.
     */
    private val mPermissions = arrayOf(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    )

    companion object {
        val TAG = javaClass.simpleName
        // Values of recStatus; getRecordStartViewBg also takes them to choose the main button
        // image.
        const val IDLE = 0
        const val COUNTING = 1
        const val RECORDING = 2
        const val PAUSE = 3
        const val STOP = 4
        // Serves both as the countdown length in seconds and as the number and top value of
        // difficulty levels.
        const val PREPARED_SEC = 5
        // Seek bar maximum while recording; the timer stops the recording once the count passes
        // this many seconds.
        const val RECORD_MAX_SEC = 300;
        // The param goes in as a Serializable extra under "param", which initParam reads back.
        fun start(context: Context, param: ChallengeStartParam) {
            var intent = Intent(context, ReciteChallengeStartActivity::class.java)
            intent.putExtra("param", param)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.h_m_activity_recite_challenge_start
    }


    override fun initVariableId(): Int {
        return BR.viewModel
    }

    /**
     * If no extras arrived, bundleParam is left as the view model had it.
     */
    override fun initParam() {
        val extras = intent?.extras
        extras?.let {
            viewModel?.bundleParam = it.getSerializable("param") as ChallengeStartParam
        }
    }

    /**
     * Process-wide recorder instance; its listeners are set in initRecord and cleared in
     * recordEngineRelease.
     */
    private val recordManager = RecordManager.getInstance()
    override fun initData() {
        //检测权限
        askPermission(mPermissions, object : PermissionListener {
            // Recorder and evaluator exist only after every requested permission is granted;
            // before that chivoxManager stays null.
            override fun onSuccess() {
                initChivoxManager()
                initRecord()
            }

            override fun onFailure() {
                PermissionManager.startAppSettings(context)
                finish()
            }
        })

        lrcAdapter = LrcRowAdapter()
        lrcAdapter?.setOnItemChildClickListener { adapter, view, position -> }
        starAdapter = BallStarAdapter()
        // Position is zero-based, so position 2 selects difficulty 3. Taps are ignored during the
        // countdown; otherwise recordInitIdle redraws the idle view for the new level.
        starAdapter?.setOnItemClickListener { adapter, view, position ->
            binding?.let {
                if (recStatus == COUNTING) {
                    return@setOnItemClickListener
                }
                var difficulty = position + 1
                it.viewModel?.starCount = difficulty
                recordInitIdle()
            }
        }

        // Builds one entry per level, values 1 through 5.
        val difficyltList = ArrayList<DiffcultyBean>()
        for (i in 0 until PREPARED_SEC) {
            difficyltList.add(DiffcultyBean(i + 1))
        }

        starAdapter!!.setList(difficyltList)
        binding?.let {
            it.rcvLrc.adapter = lrcAdapter
            val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            it.rcvLrc.layoutManager = linearLayoutManager
            if (it.viewModel?.bundleParam != null) {
                var bundleParam = it.viewModel?.bundleParam!!
                it.tvRank.text = bundleParam.rankTag
                // Starts one level above the saved progress, capped at 5: saved 0 gives 1, saved 2
                // gives 3, saved 5 stays 5.
                it.viewModel?.starCount = if(bundleParam.startCount == 5) 5 else bundleParam.startCount + 1
                it.tvNickName.text = UiUtils.cutString(bundleParam.userName, 4, "...")
                // The saved score is shown only when it is nonzero and was earned at level 5 with
                // at least the level-5 pass score; startCount 5 with myScore 85 shows "85", with
                // 70 shows "--".
                var isLevelPass:Boolean = bundleParam.myScore != 0 && (it.viewModel?.bundleParam!!.startCount == 5 && it.viewModel?.bundleParam!!.myScore >= getPassScore(PREPARED_SEC))
                it.tvMyScore.text = if (isLevelPass) bundleParam.myScore.toString() else "--"
                it.tvMyScoreUnit.visibility = if (isLevelPass) View.VISIBLE else View.GONE
                // VIP users get the shimmer container, the VIP avatar view and a rotating ring;
                // others get the plain avatar and no animation.
                if (bundleParam.isVip) {
                    val mShimmerViewContainer = findViewById<ShimmerLayout>(R.id.shimmer_view_container)
                    visible(mShimmerViewContainer)
                    gone(it.ivHeaderImage)
                    ImageUtils.showImage(context, bundleParam.avatar, it.ivHeaderImageVip)
                    avatarRotationAnimator = startRotationAnim(it.vipAva)
                } else {
                    val mShimmerViewContainer = findViewById<ShimmerLayout>(R.id.shimmer_view_container)
                    gone(mShimmerViewContainer)
                    visible(it.ivHeaderImage)
                    ImageUtils.showImage(context, bundleParam.avatar, it.ivHeaderImage)
                }
                it.tvTitle.text = UiUtils.cutString(bundleParam.courseName, 15, "...")
                // Returning true consumes every touch, so the seek bar only displays progress and
                // cannot be dragged.
                it.sbRecord.setOnTouchListener { v, event -> true }
                recordInitIdle()
            }

            // IDLE resets the view and starts the countdown, RECORDING pauses and PAUSE resumes;
            // COUNTING has no branch, and the button is disabled during the countdown anyway.
            it.rlRecordStart.setOnClickListener { v ->
                Log.i("zzz","recStatus" + recStatus)
                when (recStatus) {
                    IDLE -> {
                        recordInitIdle()
                        startPreparedTimer()
                    }

                    RECORDING -> {
                        recordPause()
                    }

                    PAUSE -> {
                        recordResume()
                    }
                }
            }

            //重新录制
            it.llReRecordAgain.setOnClickListener { v ->
                stopGuiceVoce()
                showRecordAgainDialog(true)
            }

            //完成录制
            it.llRecordFinish.setOnClickListener { v -> if (recordDuration < 10) {
                showToast("录音时长多于10秒才可以提交")
            } else {
                recordStop()
            } }

            //重听一遍
            it.llPlayOpus.setOnClickListener { v ->
                stopGuiceVoce()
                playerControl()
            }
            it.ivPlayOpusPass.setOnClickListener { v ->
                stopGuiceVoce()
                playerControl()
            }

            //下一个难度
            it.llNextTask.setOnClickListener { v ->
                stopGuiceVoce()
                onNextLevel()
            }

            //再来一遍
            it.llChallengeAgain.setOnClickListener { v ->
                stopGuiceVoce()
                showRecordAgainDialog(false)
            }

            //我的得分
            it.llCurrentScore.setOnClickListener { v ->
                stopGuiceVoce()
                showLevelResultDialog(false)
            }

            //进入练习页
            it.ivPractice.setOnClickListener { v ->
                if (recStatus == IDLE) {
                    it.viewModel!!.startPraticePage()
                }
            }

            findViewById<LinearLayout>(R.id.ll_left).setOnClickListener { finish() }
        }

        binding?.let {
            it.rcvDifficulty.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            it.rcvDifficulty.adapter = starAdapter
        }

        // The response comes back as the "course/course/info.json" event in initViewObservable,
        // which fills the lyric list.
        viewModel?.requestCourseInfo(viewModel!!.bundleParam.courseId)

        timeCounter = TimeCounter()
    }

    /**
     * At level 5 the round is over and the activity closes; below that the level goes up by one
     * and the view returns to idle, which also plays the new level's guide voice.
     */
    private fun onNextLevel() {
        var viewModel = viewModel!!
        if (viewModel.starCount == 5) {
            //游戏通关
            finish()
        } else {
            viewModel.starCount = viewModel.starCount + 1
            recordInitIdle()
        }
    }

    /**
     * Set when the user confirms a re-record so the evaluation of the discarded take is dropped in
     * the result listener; recordStart clears it for the next take.
     */
    private var isRecordAgaginEnd = false
    private fun showRecordAgainDialog(needCtrl:Boolean) {
        // Pause an active recording while the confirm dialog is open. Cancel resumes it. From the
        // result view or while paused nothing is recording, so nothing is paused or resumed.
        val resumeOnCancel = needCtrl && recStatus == RECORDING
        if(resumeOnCancel) {
            recordPause()
        }
        RecordAgainTipDialog(object : RecordAgainTipDialog.StatusCallBack {
            override fun onConfirm() {//重新录制
                isRecordAgaginEnd = true
                recordStop()
                recordInitIdle()
            }

            override fun onCancel() {
                if(resumeOnCancel) {
                    recordResume()
                }
            }

        }).show(supportFragmentManager, "")
    }

    /**
     * needSound controls the follow-up guide voice: closing the dialog plays voice 12 on a pass
     * and 11 on a fail, and closing the honor card plays 12. Confirm builds the honor card from
     * the start param, the uploaded opusId, the level and the overall score.
     */
    private fun showLevelResultDialog(needSound :Boolean = true) {
        LevelResultFragmentDialog(viewModel!!.isLevelPass, viewModel!!.starCount, viewModel?.chivoxRt, object : LevelResultFragmentDialog.StatusCallBack {
            override fun onConfirm() {
                viewModel?.let{
                    var param: HonorCardParam = HonorCardParam(
                            it.bundleParam.avatar, it.opusId, it.bundleParam.userName, it.bundleParam.rankTag, it.bundleParam.activitiesName, it.bundleParam.courseName, viewModel!!.starCount, it.chivoxRt.result.overall
                            , it.bundleParam.hurdleIndex
                    )
                    val honorCardDialog = HonorCardDialog(param, object : HonorCardDialog.StatusCallBack {
                        override fun onClose() {
                            if (needSound)
                                playGuiceVoice(12)
                        }
                    })
                    honorCardDialog.show(supportFragmentManager, "")
                }
            }

            override fun onCancel() {
                if (needSound)
                    playGuiceVoice(if (viewModel!!.isLevelPass) 12 else 11)
            }
        }).show(supportFragmentManager,"")
    }

    /**
     * Levels run from 1 to 5, so the result dialog is posted 1500 ms later; if the activity is
     * finishing by then nothing is shown. The view then switches to result mode, and the pass and
     * fail branches show different action buttons.
     */
    private fun showEvaResultView() {
        var duration:Int = viewModel!!.starCount
        if (duration > 0) {
            Handler().postDelayed({
                if (!isFinishing && !isDestroyed) {
                    // A dialog can't be shown once the state is saved; onResume shows it.
                    if (supportFragmentManager.isStateSaved) pendingResultDialog = true else showLevelResultDialog()
                }
            }, 1500)
        } else {
            showLevelResultDialog()
        }
        binding?.let {
            it.llPassScore.visibility = View.INVISIBLE
            it.llRecordFinish.visibility = View.GONE
            it.llCurrentScore.visibility = View.VISIBLE
            visible(it.cslDifficulty)
            it.ivHill.setImageResource(R.mipmap.task_img_down)
            val score = it.viewModel!!.chivoxRt.result.overall
            it.tvCurrentScore.text = score.toString()
            // The duration is treated as whole seconds; the seek bar max is in milliseconds to
            // match the playback callback, so a 42-second take gives max 42000 and a label from 42
            // seconds.
            val duration = MediaFileUtils.getDuration(File(it.viewModel!!.mp3FilePath)).toInt()
            it.sbRecord.progress = 0
            it.sbRecord.max = duration * 1000
            it.tvRecordCurrent.text = "00:00"
            it.tvRecordMax.text = StringFormatUtil.stringForTime2(duration)
            gone(it.ivPractice)
            it.rcvLrc?.scrollToPosition(0);
            if (it.viewModel!!.isLevelPass) {
                it.llCurrentScore.setBackgroundResource(getMyScoreViewBg(1))
                visible(it.llNextTask)
                visible(it.ivPlayOpusPass)
                gone(it.ivRecordStart)
                visible(it.llReRecordAgain)
                // Below level 5 the button offers the next difficulty; at level 5 it completes the
                // task on the last stage and otherwise moves to the next stage.
                it.tvNextTask.text = if(it.viewModel!!.starCount != 5) "下个难度" else if(it.viewModel!!.bundleParam!!.isLastLevel) "完成任务" else "挑战下一关"
            } else {
                it.llCurrentScore.setBackgroundResource(getMyScoreViewBg(0))
                it.llPlayOpus.visibility = View.VISIBLE
                visible(it.llChallengeAgain)
                it.rlRecordStart.visibility = View.GONE
                it.llReRecordAgain.visibility = View.GONE
            }
        }
        if (viewModel!!.starCount > 1) {
            lrcAdapter?.showEffection(true)
        }
    }

    private var lrcAdapter: LrcRowAdapter? = null

    /**
     * Two request names are handled: the course info fills the lyric list, and a finished upload
     * of a passing take asks the view model to record the pass, flagged as the last task only on
     * the last stage with a pass.
     */
    override fun initViewObservable() {
        //监听数据回调
        viewModel!!.uc.requestEvent.observe(this , Observer{ requestName->
            if ("course/course/info.json" == requestName) {
                lrcAdapter!!.setList(viewModel?.pyWordLineList)
            } else if ("winter/submitopus.json" == requestName) {
                viewModel?.let {
                    var isLastTask = it.bundleParam.isLastLevel && it.isLevelPass
                    it.requestPassLevel(isLastTask)
                }
            }
        })
    }
    override fun initFactory(): ViewModelProvider.Factory? {
        return ViewModelProviderFactory.getInstance(application)
    }

    /**
     * Restarts the VIP avatar animation that onStop ended; it stays null for non-VIP users.
     */
    override fun onStart() {
        super.onStart()
        avatarRotationAnimator?.let { if (!it.isStarted) it.start() }
    }

    override fun onStop() {
        super.onStop()
        stopAnimator( avatarRotationAnimator)
    }

    /**
     * Set when leaving the screen pauses a recording; onResume does not resume it, so the take
     * waits in PAUSE for the user's tap.
     */
    private var byBackgroundPause = false
    /**
     * Set when leaving cancels the countdown; onResume starts a fresh five-second countdown.
     */
    private var byBackgroundCounting = false
    /**
     * Set when the delayed result dialog came due after the state was saved; onResume shows it.
     */
    private var pendingResultDialog = false
    /**
     * Stops take playback and the guide voice, then pauses a recording or cancels a countdown,
     * remembering which so the matching flag is set.
     */
    override fun onPause() {
        super.onPause()
        stopMediaPlay()
        stopGuiceVoce()
        if (recStatus == RECORDING) {
            recordPause()
            byBackgroundPause = true
        } else if (recStatus == COUNTING) {
            stopCountDownTimer(preparedCountDownTimer)
            byBackgroundCounting = true
        }
    }

    override fun onResume() {
        super.onResume()
        if (byBackgroundCounting) {
            byBackgroundCounting = false
            startPreparedTimer()
        }
        if (pendingResultDialog) {
            pendingResultDialog = false
            showLevelResultDialog()
        }
    }

    /**
     * Cancels the countdown, releases the evaluator, and clears the recorder's listeners before
     * stopping it, so the stop result of the shared recorder is not delivered to this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopCountDownTimer(preparedCountDownTimer)
        releaseChivoxManager()
        recordEngineRelease()
    }

    /**
     * Only on the last stage at level 5: stores true under "isFirstGameClear" when this take
     * passed and the saved record had not already cleared level 5. Saved startCount 5 with myScore
     * 78 and a passing take gives true; saved 85 gives false.
     */
    private fun checkGameClear() {
        viewModel?.let {
            if (it.bundleParam.isLastLevel && it.starCount == 5) {
                var isCleard: Boolean = it.bundleParam.startCount == PREPARED_SEC && it.bundleParam.myScore >= getPassScore(
                    PREPARED_SEC
                )
                PreferencesManager.getInstance().put("isFirstGameClear", it.isLevelPass && !isCleard)
            }
        }
    }



    /**
     * 0 selects the failed score background, 1 the passed one, and any other value the plain
     * record background.
     */
    private fun getMyScoreViewBg(status: Int):Int {
        return when (status) {
            0 -> {//挑战失败了
                R.mipmap.task_img_bg_fenshu_03
            }
            1 -> {//挑战成功
                R.mipmap.task_img_bg_fenshu_02
            }
            else ->   R.mipmap.task_img_bg_jilu
        }
    }

    /**
     * Starts at IDLE; the record methods and the countdown change it, while recordInitIdle only
     * redraws and leaves it as set.
     */
    private var recStatus = 0
    /**
     * Shows the level's pass score, plays its guide voice once, shows the subtitle only at level 1
     * and the saved score only at level 5, sets the lyric hide mode and highlights the star at
     * index difficulty - 1, clamped at 0.
     */
    private fun onDifficultSelect(difficulty:Int) {
        binding?.let {
            it.tvPassScore.text = getPassScore(difficulty).toString()
            if (!hasSelectDifficultList.contains(difficulty)) {
                hasSelectDifficultList.add(difficulty)
                playGuiceVoice(difficulty)
            } else {
                stopGuiceVoce()
            }
            it.tvGuiceSubTitle.visibility = if (difficulty == 1) View.VISIBLE else View.GONE
            it.llMyScore.visibility = if (difficulty == PREPARED_SEC) View.VISIBLE else View.GONE
            lrcAdapter?.setHideMode(difficulty)
            starAdapter!!.setSelectPosition(if (difficulty - 1 >= 0) difficulty - 1 else 0)
        }
    }

    /**
     * Puts every control back to its idle look with an empty 300-second seek bar and reapplies the
     * current level. It changes only the views, word scores and player, not recStatus or the
     * recorder.
     */
    private fun recordInitIdle() {
        binding?.let {
            if (it.viewModel?.bundleParam != null) {
                it.ivPractice.visibility = View.VISIBLE
                gone(it.llCurrentScore)
                visible(it.llPassScore)
                visible(it.rlRecordStart)

                it.sbRecord.max = RECORD_MAX_SEC
                it.sbRecord.progress = 0
                it.tvRecordMax.text = StringFormatUtil.stringForTime2(RECORD_MAX_SEC)
                it.tvRecordCurrent.text = "00:00"

                gone(it.llPlayOpus)
                gone(it.llChallengeAgain)
                gone(it.llReRecordAgain)
                gone(it.llRecordFinish)
                visible(it.cslDifficulty)
                gone(it.llColorDesc)
                gone(it.llNextTask)

                it.ivHill.setImageResource(R.mipmap.task_img_down)
                it.ivRecordStart.setImageResource(getRecordStartViewBg(IDLE))
                gone(it.ivPlayOpusPass)
                visible(it.ivRecordStart)

                // A score of -1 marks a word as unscored, so the colouring from the previous take
                // disappears before the next one.
                if (it.viewModel != null && !it.viewModel!!.pyWordLineList.isEmpty()) {
                    for (wordLine in it.viewModel!!.pyWordLineList) {
                        for (word in wordLine.list) {
                            word.score = -1
                        }
                    }

                    lrcAdapter?.setList(it.viewModel!!.pyWordLineList)
                    lrcAdapter?.notifyDataSetChanged()
                    it.rcvLrc?.scrollToPosition(0)
                }
                //重置难度状态
                onDifficultSelect(it.viewModel!!.starCount)
            }
        }
        // Stops playback of the previous take, also a paused one, when the view returns to idle.
        MediaPlayerSHIUtil.getInstance().stop()
    }

    /**
     * Seconds recorded so far, written on each timer tick; finishing needs at least 10.
     */
    private var recordDuration = 0;
    /**
     * Called when the countdown ends. It hides difficulty and practice, shows the colour legend,
     * re-record and finish buttons, and from level 2 reapplies the lyric hide mode before starting
     * the recorder and the evaluator feed.
     */
    private fun recordStart() {
        recStatus = RECORDING
        isRecordAgaginEnd = false
        //录音-主按钮切换
        binding?.let {
            it.ivRecordStart?.setImageResource(getRecordStartViewBg(recStatus))
            it.llColorDesc.visibility = View.VISIBLE
            it.llReRecordAgain.visibility = View.VISIBLE
            it.llRecordFinish.visibility = View.VISIBLE
            it.ivPractice.visibility = View.GONE
            it.cslDifficulty.visibility = View.GONE
            it.tvRecordStart.visibility = View.GONE
            it.ivHill.setImageResource(R.mipmap.bg_hill_tall)
            if (it.viewModel!!.starCount > 1) {
                lrcAdapter?.setHideMode(it.viewModel!!.starCount)
            }
        }
        recordEngineStart()
    }

    /**
     * The recorder and counter pause without producing a file; recordResume continues the same
     * take.
     */
    private fun recordPause() {
        recStatus = PAUSE
        if (timeCounter != null) {
            timeCounter!!.pause()
        }
        binding?.let {
            it.ivRecordStart.setImageResource(getRecordStartViewBg(recStatus))
            it.llReRecordAgain.visibility = View.VISIBLE
        }
        recordEnginePause()
    }

    private fun recordResume() {
        recStatus = RECORDING
        binding?.let { it.ivRecordStart.setImageResource(getRecordStartViewBg(recStatus)) }
        if (timeCounter != null) {
            timeCounter!!.onResume()
        }
        recordEngineResume()
    }

    /**
     * Stopping makes the recorder deliver its file to the result listener set in initRecord.
     */
    private fun recordStop() {
        recStatus = IDLE
        if (timeCounter != null) {
            timeCounter!!.stop()
        }
        recordEngineStop()
    }

    /**
     * Records MP3 at 16000 Hz, 16-bit PCM into the directory from FileUtil. Each raw buffer is
     * also forwarded to the evaluator while it exists, so scoring runs alongside recording.
     */
    private fun initRecord() {
        var outputPath = FileUtil.getMp3FileAbsolutePath()

        //配置
        recordManager.init(BaseApplication.application, true)
        recordManager.changeFormat(RecordConfig.RecordFormat.MP3)
        recordManager.changeRecordConfig(recordManager.recordConfig.setSampleRate(16000))
        recordManager.changeRecordConfig(recordManager.recordConfig.setEncodingConfig(AudioFormat.ENCODING_PCM_16BIT))

        recordManager.changeRecordDir(outputPath)

        //录音状态回调
        recordManager.setRecordStateListener(object : RecordStateListener {
            override fun onStateChange(state: RecordHelper.RecordState?) {
                when (state) {
                    RecordHelper.RecordState.IDLE -> {
                    }
                    RecordHelper.RecordState.STOP -> {
                    }
                    RecordHelper.RecordState.PAUSE -> {
                    }
                    RecordHelper.RecordState.RECORDING -> {
                    }
                    RecordHelper.RecordState.FINISH -> {
                    }
                    null -> {}
                }
            }

            override fun onError(error: String?) {
                LogUtil.i("initRecord->onError:$$error")
            }
        })

        //录音文件
        recordManager.setRecordResultListener { result ->
            viewModel?.mp3FilePath = result.absolutePath
            if (chivoxManager != null) {
                chivoxManager!!.stopFeedAudioSrc()
            }
            Log.i(TAG,"录音文件： " + viewModel?.mp3FilePath)
        }

        //原始数据
        recordManager.setRecordDataListener { bs -> if(chivoxManager != null)chivoxManager!!.feedAudioSrc(bs) }
    }

    /**
     * The evaluator feed starts with the view model's refText as the reference text for the take.
     */
    private fun recordEngineStart() {
        recordManager.start()

        //给评测SDK录音数据源
        if (chivoxManager != null) {
            chivoxManager!!.startFeedAudioSrc(viewModel?.refText, "")
        }
    }

    private fun recordEngineStop() {
        recordManager.stop()
    }

    private fun recordEnginePause() {
        recordManager.pause()
    }

    private fun recordEngineResume() {
        recordManager.resume()
    }

    private fun recordEngineRelease() {
        recordManager.setRecordResultListener(null)
        recordManager.setRecordDataListener(null)
        recordManager.stop()
    }

    /**
     * Null until permissions are granted, so every use checks it.
     */
    private var chivoxManager: ChivoxManager? = null

    private fun releaseChivoxManager() {
        if (chivoxManager != null) {
            chivoxManager!!.onDestory()
        }
    }

    /**
     * The evaluator's callbacks may arrive off the main thread, so each one posts its UI work
     * through the manager's context cast to an Activity. A result that cannot be converted to
     * ChivoxRt is only logged and no result view appears.
     */
    private fun initChivoxManager() {
        //初始化Chivox评测
        chivoxManager = ChivoxManager()
        chivoxManager?.let {
            it.init(context)
            it.initAiRecorder()
            it.setMyResultListener(object : MyResultListener {
                override fun onEvalError(p0: String?, p1: String?) {
                    var activity: Activity = it.context as Activity
                    activity.runOnUiThread(Runnable {
                        showToast("评测异常,请重试")
                    })
                }

                override fun onEvalResult(localFile: String?, destFile: String?, evalResult: JSONObject?) {
                    if (isRecordAgaginEnd) return
                    evalResult?.let { _ ->
                        LocalLog.writeInfo("onEvalResult:", JSON.toJSONString(evalResult))
                        try {
                            viewModel?.chivoxRt = evalResult.toJavaObject(ChivoxRt::class.java)
                            var activity: Activity = it.context as Activity
                            activity.runOnUiThread(Runnable {
                                onEvalResult()
                            })
                        } catch (e: Exception) {
                            Log.e("veb", e.message!!)
                        }
                    }
                }

            })
        }
    }

    /**
     * Flattens the evaluator's words from all details in order, then walks the lyric words and
     * hands the next evaluator word to each Chinese word only, skipping punctuation and other
     * text. For lyric [A, "，", B] and evaluator scores [80, 55], A gets 80 and B gets 55.
     */
    private fun onEvalResult() {
        if (viewModel?.chivoxRt != null) {
            var words: MutableList<WordsBean> = ArrayList()
            for (item in viewModel!!.chivoxRt.result.details) {
                for (w in item.words) {
                    words.add(w)
                }
            }

            var wordIndex = 0
            for (wordLineIndex in 0 until viewModel!!.pyWordLineList.size) {
                var wordLine = viewModel!!.pyWordLineList[wordLineIndex]
                for (wordIndx in 0 until wordLine.list.size) {
                    var pyWord = wordLine.list[wordIndx]
                    if (StringUtil.isChineseWord(pyWord.text)) {
                        wordIndex++
                        if ((wordIndex - 1) >= 0 && (wordIndex - 1) < words.size) {
                            pyWord.score = words[wordIndex - 1].score
                        }
                    }
                }
            }
            lrcAdapter?.setList(viewModel!!.pyWordLineList)
            lrcAdapter?.notifyDataSetChanged()
            viewModel?.let {
                // Compared with the current level's threshold: level 3 with overall 72 passes
                // because its pass score is 70.
                it.isLevelPass = it.chivoxRt.result.overall >= getPassScore(viewModel!!.starCount)
            }
            if (viewModel!!.isLevelPass) {
                //上传此条录音
                viewModel?.uploadWinterFile(viewModel?.mp3FilePath)
            }
            checkGameClear()
            showEvaResultView()
        } else {
            showToast("数据有误,请重试")
        }
    }

    /**
     * The counter reports whole seconds, posted to the UI thread. The seek bar counts seconds
     * while recording but milliseconds during playback. At tick 301 the recording is stopped
     * instead of drawn.
     */
    private fun startRecordTimer() {
        binding!!.sbRecord.max = RECORD_MAX_SEC
        if (timeCounter != null) {
            timeCounter!!.start { time ->
                var activity: Activity = context as Activity
                activity.runOnUiThread(Runnable {
                    recordDuration = time
                    if (time > RECORD_MAX_SEC) {
                        recordStop()
                    } else {
                        binding?.let {
                            var curSec = time
                            it.sbRecord.progress = curSec
                            it.tvRecordCurrent.text = StringFormatUtil.stringForTime2(curSec)
                        }
                    }
                })
            }
        }
    }

    /**
     * Runs for 5000 ms ticking every 1000 ms; the button is disabled until it finishes and
     * recording starts.
     */
    private fun startPreparedTimer() {
        stopCountDownTimer(preparedCountDownTimer)
        binding!!.rlRecordStart.isEnabled = false
        recStatus = COUNTING
        preparedCountDownTimer = object : CountDownTimer((PREPARED_SEC * 1000).toLong(), 1000) {
            override fun onTick(l: Long) {
                binding?.let {
                    // The first tick comes right away with about 5000 ms left. Rounded seconds 5,
                    // 4 and 3 show "3", "2" and "1". Second 5 also plays the bell, and at second 2
                    // the text is hidden and the recording image is shown for the final two
                    // seconds.
                    var second = (l.toFloat() / 1000).roundToInt()
                    it.tvRecordStart.text = (second - 2).toString()
                    when (second) {
                        2 -> {
                            it.tvRecordStart.visibility = View.GONE
                            it.ivRecordStart.setImageResource(getRecordStartViewBg(RECORDING))
                        }
                        5 -> {
                            SimpleMediaPlayer.play(context, R.raw.ding_ding_ding, null)
                            it.ivRecordStart.setImageResource(getRecordStartViewBg(recStatus))
                            it.tvRecordStart.visibility = View.VISIBLE
                        }
                    }
                }
            }

            override fun onFinish() {
                binding!!.rlRecordStart.isEnabled = true
                startRecordTimer()
                recordStart()
            }
        }
        preparedCountDownTimer?.start()
    }

    private fun stopCountDownTimer(countDownTimer: CountDownTimer?) {
        if (countDownTimer != null) {
            countDownTimer.cancel()
        }
    }

    /**
     * IDLE and any unknown state share the same image.
     */
    private fun getRecordStartViewBg(status: Int):Int {
        return when (status) {
            IDLE -> {R.mipmap.task_but_pause}
            PAUSE -> {R.mipmap.bg_record_green_pause}
            RECORDING -> {R.mipmap.bg_record_green_ing}
            COUNTING -> {R.mipmap.bg_record_green_empty}
            else ->  R.mipmap.task_but_pause
        }
    }

    /**************************播放音频************************************/
    private fun playerControl() {
        //控制播放
        var playerManager = MediaPlayerSHIUtil.getInstance()
        // The pause branch leaves the player in its paused state, which the next call resumes
        // instead of restarting the file.
        if (playerManager.isBackgroundMusicPlaying()) {
            playerManager.pauseBackgroundMusic()
        } else if (playerManager.isPaused()) {
            playerManager.resumeBackgroundMusic()
        } else {
            initPlayer()
        }
    }

    /**
     * Only a playing take is stopped; a paused one is left for recordInitIdle to stop.
     */
    private fun stopMediaPlay() {
        var playerManager = MediaPlayerSHIUtil.getInstance()
        if (playerManager.isBackgroundMusicPlaying()) {
            playerManager.stop()
        }
    }

    /**
     * Does nothing when the recorded file is absent. Its callbacks keep isPlaying in step and move
     * the seek bar in milliseconds, resetting it to zero on completion.
     */
    private fun initPlayer() {
        var file = File(viewModel?.mp3FilePath)
        if (!file.exists()) return

        var playerManager = MediaPlayerSHIUtil.getInstance()
        playerManager.play(viewModel?.mp3FilePath, object: MediaPlayerSHIUtil.PlayStatusCallBack{
            override fun onStart() {
                binding?.let {
                    it.viewModel!!.isPlaying.set(true)
                }
            }

            override fun onPlaying(current: Int, durationg: Int) {
                binding?.let{
                    it.sbRecord.progress = current
                    it.tvRecordCurrent.text = StringFormatUtil.stringForTime2(current / 1000)
                }
            }

            override fun onPause() {
                viewModel!!.isPlaying.set(false)
            }

            override fun onResume() {
                viewModel!!.isPlaying.set(true)
            }

            override fun onStop() {
                viewModel!!.isPlaying.set(false)
            }

            override fun onComplete() {
                viewModel!!.isPlaying.set(false)
                binding?.let{
                    it.tvRecordCurrent.text = "00:00"
                    it.sbRecord.progress = 0
                }
            }

        })
    }

    /*********************************头像动画******************************************/
    //停止头像背景动画
    private fun stopAnimator(animator:ObjectAnimator?) {
        // Both are called so the infinite rotation stops in every case.
        if (animator != null) {
            animator.end()
            animator.cancel()
        }
    }

    //开始转动动画
    private fun startRotationAnim(view: View) :ObjectAnimator{
        // One full turn every 4000 ms, repeated forever, with a linear interpolator for constant
        // speed; it starts at once and is returned so onStop and onStart can control it.
        val animator = ObjectAnimator.ofFloat(
            view,
            "rotation",
            0f, 360f
        ).setDuration(4000)
        animator.repeatCount = ValueAnimator.INFINITE
        animator.interpolator = LinearInterpolator()
        animator.start()
        return animator
    }

    /**指引语音*/
    private fun stopGuiceVoce() {
        // Stops the guide clip and hides its bubble, for use before any other sound or dialog.
        SimpleMediaPlayer.stop()
        showGuiceView(false)
    }

    private fun showGuiceView(show:Boolean) {
        var visible = if(show) View.VISIBLE else View.GONE
        binding?.let {
            it.llGuice.visibility = visible
            it.ivGuice.visibility = visible
        }
    }
    /**
     * Types 1 to 5 are the level introductions, 11 follows a failed take and 12 a passed one. Any
     * running clip is stopped first, and each clip hides the bubble when it ends.
     */
    public fun playGuiceVoice(guiceType:Int) {
        SimpleMediaPlayer.stop()
        showGuiceView(true)
        binding!!.tvGuiceTitle.text = getGuideTitle(guiceType)
        when(guiceType) {
            1 -> {
                SimpleMediaPlayer.play(context, R.raw.xianlai_langdu_yibian_ba) { showGuiceView(false) }
            }
            2 -> {
                SimpleMediaPlayer.play(context, R.raw.geini_zengjia_dian_nandu) { showGuiceView(false) }
            }
            3 -> {
                SimpleMediaPlayer.play(context, R.raw.zai_geini_zengjia_dian_nandu) { showGuiceView(false) }
            }
            4 -> {
                SimpleMediaPlayer.play(context, R.raw.zheci_renwu_youdian_nan_o) { showGuiceView(false) }
            }
            5 -> {
                SimpleMediaPlayer.play(context, R.raw.jiayou_qikaidesheng_madaogongcheng) { showGuiceView(false) }
            }
            11 -> {
                SimpleMediaPlayer.play(context, R.raw.bie_huixin_jixu_nvli_ba) { showGuiceView(false) }
            }
            12 -> {
                SimpleMediaPlayer.play(context, R.raw.ni_zenme_zheme_lihai) { showGuiceView(false) }
            }
        }

    }

    /**
     * Keyed by the same type numbers as playGuiceVoice; unknown values fall back to the level-1
     * title.
     */
    private fun getGuideTitle(starCount:Int):String {
        return when(starCount) {
            1 -> {"先来朗读一遍吧~~"}
            2 -> {"给你增加点难度~~"}
            3 -> {"再给你增加些点难度~~"}
            4 -> {"这次任务有点难哦~~"}
            5 -> {"加油！旗开得胜，马到成功~~"}
            11 -> {"别灰心，继续努力吧~~~"}
            12 -> {"你怎么这么厉害！顶呱呱~~~"}
            else -> {"先来朗读一遍吧~~"}
        }
    }

    /**
     * 60 at level 1 rising by 5 per level to 80 at level 5, so level 4 needs 75; values outside 1
     * to 5 need 60.
     */
    private fun getPassScore(starCount:Int):Int {
        return when(starCount) {
            1 -> {60}
            2 -> {65}
            3 -> {70}
            4 -> {75}
            5 -> {80}
            else -> {60}
        }
    }


}
