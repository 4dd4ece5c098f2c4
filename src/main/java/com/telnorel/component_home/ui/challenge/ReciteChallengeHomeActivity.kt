/*
 * Runs the challenge home screen, which shows a reversed list of levels, a vertical notice banner
 * that advances every five seconds, a background-music toggle and rotating avatar and music icons.
 * Views and listeners are set up in initData. Each onResume asks the view model for the activity
 * and user data. Replies come back through uc.requestEvent, keyed by request path, and each path
 * refreshes one part of the screen. The handler drives the banner by queuing its own next step;
 * onStop clears the handler, stops music and animators, and onDestroy releases the player.
 */
package com.telnorel.component_home.ui.challenge

import android.annotation.SuppressLint
import android.animation.ObjectAnimator
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.baselibrary.base.BaseActivity
import com.example.baselibrary.data.prefs.PreferencesManager
import com.telnorel.commonlibrary.utils.ImageUtils
import com.telnorel.commonlibrary.utils.UiUtils
import com.telnorel.commonlibrary.utils.dp
import com.telnorel.commonlibrary.widget.rcv.BannerLayoutManager
import com.telnorel.component_home.BR
import com.telnorel.component_home.R
import com.telnorel.component_home.ViewModelProviderFactory
import com.telnorel.component_home.adapter.ChallengeLevelComplexAdapter
import com.telnorel.component_home.adapter.ChallengeNoticeAdapter
import com.telnorel.component_home.data.challenge.ChallengeLevel
import com.telnorel.component_home.data.challenge.ChallengeStartParam
import com.telnorel.component_home.databinding.ActivityReciteChallengeHomeBinding
import com.telnorel.component_home.utils.SimpleMediaPlayer
import com.telnorel.component_home.viewModel.challenge.ReciteChallengeHomeViewModel
import com.telnorel.component_home.widget.dialog.ChallengeRulesDialog
import com.telnorel.component_home.widget.dialog.HonorCertificateDialog
import java.io.IOException

class ReciteChallengeHomeActivity :
    BaseActivity<ActivityReciteChallengeHomeBinding, ReciteChallengeHomeViewModel>() {

    private var noticeAdapter = ChallengeNoticeAdapter()
    private var levelComplexAdapter: ChallengeLevelComplexAdapter? = null
    /**
     * Banner index the handler expects to be showing. It is wrapped to 0 once it passes the last
     * notice index.
     */
    private var currentNoticePosition = 0
    /**
     * Created once in initData and reused by every playControl call; released only in onDestroy.
     */
    var tipPlay: MediaPlayer? = null
    /**
     * The level reply arrives after every onResume, so this keeps the first scroll and the scroll
     * listener to a single run.
     */
    private var scrolled = false
    private var avatarRotationAnimator: ObjectAnimator? = null
    private var bgmRotationAnimator: ObjectAnimator? = null

    companion object {
        const val WHAT_AUTO_PLAY = 1
        const val autoPlayDuration = 5 * 1000L
    }

    private val mHandler = @SuppressLint("HandlerLeak") object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == WHAT_AUTO_PLAY) {
                // With three notices, a position of 3 wraps back to 0 before it is compared with
                // the banner.
                currentNoticePosition =
                    if (currentNoticePosition > viewModel!!.noticeList.size - 1) 0 else currentNoticePosition
                // Only advance when the banner has actually reached the expected position
                if (currentNoticePosition == (binding!!.rcvNotice.layoutManager as BannerLayoutManager).currentPosition) {
                    // If the banner is not at the expected position, no new message is queued.
                    // Looping then waits until a new notice list or another start call.
                    currentNoticePosition++
                    startNoticeLooping(true)
                }
            }
        }
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_recite_challenge_home

    override fun initVariableId(): Int = BR.viewModel

    /**
     * Stores the name and avatar so that level start parameters and the certificate dialog can use
     * them later.
     */
    override fun initParam() {
        intent?.extras?.let {
            viewModel?.userName = it.getString("userName")
            viewModel?.avatar = it.getString("avatar")
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        tipPlay = MediaPlayer()
        levelComplexAdapter = ChallengeLevelComplexAdapter()
        levelComplexAdapter!!.setOnItemClickListener(object :
            ChallengeLevelComplexAdapter.OnItemClickListener {
            override fun onClick(data: ChallengeLevel) {
                // Only status 1 opens a level. Statuses 0 and 2 show a toast, and a null or other
                // status does nothing.
                when (viewModel!!.activitiesInfo?.status) {
                    2 -> showToast("活动已结束")
                    0 -> showToast("活动未开始")
                    1 -> onLevelSelect(data)
                }
            }
        })
        binding?.let {
            it.rcvLevel?.let { rcv ->
                it.rcvLevel.layoutManager = LinearLayoutManager(rcv.context, LinearLayoutManager.VERTICAL, true)
                it.rcvLevel.adapter = levelComplexAdapter
                rcv.setHasFixedSize(false)
            }
            it.cslRankTop.setOnClickListener { _ ->
                RankingActivity.start(
                    context,
                    it.viewModel!!.activitiesInfo.activityId, it.viewModel!!.mClassesId
                )
            }
            it.cslCertificate.setOnClickListener {
                showHonorCertificateDialog(false)
            }
            // An infinite banner lets currentNoticePosition wrap to 0 without a visible jump back.
            val layoutManager = BannerLayoutManager(context, LinearLayoutManager.VERTICAL)
            layoutManager.setInfinite(true)
            it.rcvNotice.let { rcv ->
                rcv.layoutManager = layoutManager
                rcv.adapter = noticeAdapter
            }
            intent?.extras?.let { bundle ->
                it.tvNickName.text = UiUtils.cutString(bundle.getString("userName"), 4, "...")
                ImageUtils.showImage(
                    context, bundle.getString("avatar"),
                    R.mipmap.icon_default_ava, R.mipmap.icon_default_ava,
                    binding?.ivHeaderImage
                )
            }
            // Starts as selected, so the first onResume calls playControl and music begins.
            it.cslBgm.isSelected = true
            it.cslBgm.setOnClickListener {
                playControl()
            }
            it.llRules.setOnClickListener {
                ChallengeRulesDialog().show(supportFragmentManager, "ChallengeRulesDialog")
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun playControl() {
        // Acts as a toggle: a playing track is stopped, the button is deselected and its rotation
        // ends.
        if (tipPlay?.isPlaying == true) {
            tipPlay!!.stop()
            binding!!.cslBgm.isSelected = false
            stopAnimator(bgmRotationAnimator)
            return
        }
        try {
            val fileDescriptor = resources.assets.openFd("challenge_home_bgm.mp3")
            // reset returns the player to idle, so setDataSource is legal again after an earlier
            // stop or play.
            tipPlay!!.reset()
            tipPlay!!.setDataSource(
                fileDescriptor.fileDescriptor,
                fileDescriptor.startOffset,
                fileDescriptor.length
            )
            fileDescriptor.close()
            tipPlay!!.prepare()
            tipPlay!!.start()
            // Restarting on completion loops the track with no end.
            tipPlay!!.setOnCompletionListener {
                tipPlay!!.start()
            }
            binding!!.cslBgm.isSelected = true
            // Each start builds a new animator. The older one was already ended when playback
            // stopped.
            bgmRotationAnimator = startRotationAnim(binding?.cslBgm)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun onLevelSelect(data: ChallengeLevel) {
        // A level with isOpen 0 is locked and only shows a toast.
        if (data.isOpen == 0) {
            showToast("完成当前关卡任务后，次日解锁下一关~")
        } else {
            // The member flag is turned into a Boolean that is true only for value 1.
            val param = ChallengeStartParam(
                viewModel!!.activitiesName.get(),
                viewModel!!.activitiesInfo!!.activityId,
                data.courseId,
                data.courseName,
                viewModel?.avatar,
                viewModel?.userName,
                viewModel?.rankTag?.get(),
                data.star,
                data.score,
                viewModel!!.mClassesId,
                data.hurdleId,
                data.index,
                data.isLastLevel,
                viewModel!!.mobileMemberFlag == 1
            )
            ReciteChallengeStartActivity.start(context, param)
        }
    }

    override fun initViewObservable() {
        // Each reply is told apart by its request path string; paths with no branch are ignored.
        viewModel!!.uc.requestEvent.observe(this) {
            when (it) {
                "/hurdle/hurdle/fswinterdetailstudent.json" -> {
                    levelComplexAdapter!!.setList(viewModel!!.levelInfoList)
                    viewModel!!.isFirstGameClear =
                        PreferencesManager.getInstance().getBoolean("isFirstGameClear", false)
                    // Checked here as well as on scroll, because the list may already be at the
                    // top when the data arrives.
                    checkPlaySound()
                    if (!scrolled) {
                        // The list is reversed, so scroll up until the current level is in view
                        val totalHeight =
                            dp(R.dimen.dimen_225dp) + dp(R.dimen.dimen_317dp) / 2 * (viewModel!!.currentLevelIndex - 1)
                        // Posted so the scroll runs after the new list has been laid out.
                        binding?.rcvLevel?.post { binding?.rcvLevel?.scrollBy(0, -totalHeight) }
                        scrolled = true
                        // Each scroll checks again whether the list has reached the top, which is
                        // one of the conditions for the clap sound.
                        binding?.rcvLevel?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                                super.onScrolled(recyclerView, dx, dy)
                                checkPlaySound()
                            }
                        })
                    }
                    if (viewModel!!.isFirstGameClear) {
                        // The dialog is opened with true, and its cancel callback then enables the
                        // clap sound.
                        showHonorCertificateDialog(viewModel!!.isFirstGameClear)
                    }
                    if (viewModel!!.isGameClear) {
                        levelComplexAdapter?.showGameClearView()
                        binding?.cslCertificate?.visibility = View.VISIBLE
                        // Scrolls up by one full list height to bring the top of the reversed list
                        // into view.
                        binding?.rcvLevel?.post { binding?.rcvLevel?.scrollBy(0, -binding!!.rcvLevel.height) }
                    }
                }
                "userc/user-c/userInfo.json" -> {
                    // Members with flag 1 get the visible ring that spins; other users get the
                    // header image resized to 42dp instead.
                    if (viewModel!!.mobileMemberFlag == 1) {
                        binding!!.vipAva.visibility = View.VISIBLE
                        avatarRotationAnimator = startRotationAnim(binding!!.vipAva)
                    } else {
                        UiUtils.setViewWH(
                            binding!!.ivHeaderImage,
                            dp(R.dimen.dimen_42dp),
                            dp(R.dimen.dimen_42dp)
                        )
                    }
                }
                "/hurdle/hurdle/hurdlemessage.json" -> {
                    // Setting a new list restarts the banner loop from currentNoticePosition.
                    noticeAdapter.setList(viewModel!!.noticeList)
                    mHandler.removeMessages(WHAT_AUTO_PLAY)
                    startNoticeLooping(true)
                }
                else -> {}
            }
        }
    }

    internal fun checkPlaySound() {
        viewModel?.let { viewModel ->
            viewModel.isRcvAtTop = !(binding!!.rcvLevel.canScrollVertically(-1))
            // The clap plays once, and only after all four conditions hold. It is called from the
            // reply, from scrolling and from closing the dialog, so whichever event completes the
            // set triggers it.
            if (viewModel.isFirstGameClear && !viewModel.hasPlaySound
                && viewModel.isRcvAtTop && viewModel.hasOpenHonorDialog
            ) {
                SimpleMediaPlayer.play(context, R.raw.clap, null)
                viewModel.hasPlaySound = true
            }
        }
    }

    private fun showHonorCertificateDialog(isFirstGameClear: Boolean) {
        HonorCertificateDialog(viewModel?.userName, isFirstGameClear,
            object : HonorCertificateDialog.StatusCallBack {
                override fun onCancel() {
                    // Marks the dialog as closed so that a later checkPlaySound can play the clap.
                    viewModel?.hasOpenHonorDialog = true
                    checkPlaySound()
                }
            }).show(supportFragmentManager, "")
    }

    override fun onResume() {
        super.onResume()
        viewModel?.let {
            // Runs on every resume, so the reply handlers above run again each time the screen
            // comes back.
            it.requestWinterActivitiesId(intent.extras!!.getInt("classesId"))
            it.getUserCUserInfo()
        }
        // onStop stopped the player, so isPlaying is false here. playControl therefore restarts
        // the track from the start instead of toggling it off.
        if (binding!!.cslBgm.isSelected) {
            playControl()
        }
    }

    override fun onStop() {
        super.onStop()
        // Passing false removes every queued banner message, so no step fires while the screen is
        // hidden.
        startNoticeLooping(false)
        if (tipPlay != null) {
            // The button stays selected after this stop, which is what lets onResume restart the
            // music.
            tipPlay!!.stop()
        }
        stopAnimator(avatarRotationAnimator)
        stopAnimator(bgmRotationAnimator)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (tipPlay != null) {
            // After release the player cannot be used again, which is why this happens only in
            // onDestroy.
            tipPlay!!.reset()
            tipPlay!!.release()
        }
    }

    override fun initFactory(): ViewModelProvider.Factory {
        return ViewModelProviderFactory.getInstance(application)
    }

    /**
     * Each start queues one WHAT_AUTO_PLAY message 5 s later, and each handled message queues the
     * next. A second start while a message is pending leaves two timers running, so a new notice
     * list removes the pending message first.
     */
    private fun startNoticeLooping(start: Boolean) {
        if (start) {
            binding?.rcvNotice?.smoothScrollToPosition(currentNoticePosition)
            mHandler.sendEmptyMessageDelayed(WHAT_AUTO_PLAY, autoPlayDuration)
        } else {
            // A null token removes all callbacks and messages on this handler.
            mHandler.removeCallbacksAndMessages(null)
        }
    }

    private fun stopAnimator(animator: ObjectAnimator?) {
        animator?.let {
            // end moves the rotation to its final 360 degrees, which looks the same as 0, before
            // the animator is cancelled.
            it.end()
            it.cancel()
        }
    }

    private fun startRotationAnim(view: View?): ObjectAnimator {
        // One full turn every 4000 ms at a steady speed, repeating until stopAnimator runs.
        val animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f).setDuration(4000)
        animator.repeatCount = ObjectAnimator.INFINITE
        animator.interpolator = LinearInterpolator()
        animator.start()
        return animator
    }

}
