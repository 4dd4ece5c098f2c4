/*
 * Screen for composing a voice card from a recorded opus. It loads the newest login record from
 * LitePal and asks the view model for the opus info, background music list, drawing types and QR
 * code. Results come back as string codes on requestEvent and user actions as codes on
 * pSwitchEvent, and the activity reacts by filling three horizontal lists (tags, covers, music)
 * and driving two players. One player plays the opus voice and the other plays the chosen
 * background music, while a self-reposting runnable moves the progress ring. On "createImg" the
 * card view is drawn into a PNG and handed to uploadFile, and code "5" then opens the card info
 * screen and closes this one.
 */
package com.telnorel.component_home.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.baselibrary.base.BaseActivity;
import com.example.baselibrary.utils.TimeFormatUtils;
import com.example.baselibrary.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.telnorel.commonlibrary.ComponentCaller;
import com.telnorel.commonlibrary.adapter.CommonAdapter;
import com.telnorel.commonlibrary.utils.CommonUtil;
import com.telnorel.commonlibrary.utils.GlideEngine;
import com.telnorel.commonlibrary.utils.ImageUtils;
import com.telnorel.commonlibrary.utils.MediaPlayerUtil;
import com.telnorel.commonlibrary.utils.PictureLibHelper;
import com.telnorel.commonlibrary.widget.dialog.CommonDialog;
import com.telnorel.component_home.R;
import com.telnorel.component_home.ViewModelProviderFactory;
import com.telnorel.component_home.data.BGMBean;
import com.telnorel.component_home.data.DrawingBean;
import com.telnorel.component_home.data.DrawingTypeBean;
import com.telnorel.component_home.data.MyOpusListRt;
import com.telnorel.component_home.databinding.HMActivityEditVoiceCardBinding;
import com.telnorel.component_home.viewModel.EditVoiceCardViewModel;
import com.telnorel.readaloud.dblib.db.UserLoginInfoBean;

import java.io.File;
import java.io.FileOutputStream;
import java.text.NumberFormat;
import java.util.List;

import org.litepal.LitePal;

public class EditVoicCardActivity extends BaseActivity<HMActivityEditVoiceCardBinding, EditVoiceCardViewModel> {
    /**
     * Adapter for drawing-type tags; clicking a tag reloads the cover list with that type's
     * drawings.
     */
    CommonAdapter tagAdapter;
    /**
     * Adapter for cover drawings; row 0 is the add-local-image entry, and the other rows are
     * selectable drawings.
     */
    CommonAdapter coverAdapter;
    /**
     * Selected row in each list, or -1 when none; click handlers read it to clear the old
     * highlight before marking the new row.
     */
    int musicPosition = -1;
    int tagPosition = -1;
    int coverPosition = -1;
    CommonAdapter musicAdapter;
    /**
     * True until the first cover list with at least one real drawing has been auto-selected in
     * event "2".
     */
    boolean isFirst = true;
    /**
     * Duration in ms of the opus voice, set in onPrepared; it is the divisor for the progress
     * percentage.
     */
    long maxprogress = 0;
    /**
     * imgUrl marker telling the cover binder to show the add-image icon instead of loading a
     * picture.
     */
    public static String ADD_LOCAL_IMG_OP = "ADD_LOCAL_IMG_OP";
    /**
     * Plays the opus voice; its state drives the play button, the progress ring and onPause.
     */
    MediaPlayerUtil mediaPlayerManager;
    /**
     * Plays the selected background music alongside the voice.
     */
    MediaPlayerUtil mediaPlayerUtil;
    NumberFormat numberFormat;
    /**
     * Main-thread handler that runs the progress runnable.
     */
    public Handler handler = new Handler();
    CommonDialog commonDialog;
    /**
     * URL of the selected background music, empty when "no music" is chosen; pause, resume and
     * stop-on-completion of the music player are skipped while it is empty.
     */
    String currentBgm = "";
    private PictureParameterStyle mPictureParameterStyle;
    CommonUtil commonUtil;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.h_m_activity_edit_voice_card;
    }

    @Override
    public int initVariableId() {
        return com.telnorel.component_home.BR.viewModel;
    }

    @Override
    public ViewModelProvider.Factory initFactory() {
        return ViewModelProviderFactory.getInstance(getApplication());
    }

    @Override
    public void initParam() {
        // Zero fraction digits make format round the percentage to a whole number, e.g. 45.67
        // becomes "46", so Integer.valueOf can parse it.
        numberFormat = NumberFormat.getInstance();
        numberFormat.setMaximumFractionDigits(0);
        mPictureParameterStyle = new PictureLibHelper(this).getWhiteStyle();
        // The message field grows to 60dp while focused and returns to wrap content when focus
        // leaves; createImg clears focus before capturing the card.
        binding.tv.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v.getLayoutParams().height = getResources().getDimensionPixelOffset(R.dimen.dimen_60dp);
                } else {
                    v.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                // Needed because the existing layout params are changed in place, which alone does
                // not trigger a new layout pass.
                v.requestLayout();
            }
        });

    }

    @Override
    public void initData() {
        // Uses the most recently saved login record for the avatar and nickname.
        UserLoginInfoBean userLoginInfoBean = LitePal.findLast(UserLoginInfoBean.class);
        ImageUtils.showImage(this, userLoginInfoBean.photo, R.mipmap.photo_img_boy, R.mipmap.photo_img_boy, binding.ivAva);
        binding.tvName.setText(userLoginInfoBean.nickName);

        mediaPlayerManager = new MediaPlayerUtil();
        mediaPlayerUtil = new MediaPlayerUtil();
        // When the voice is prepared, record its length, reset the ring, set the playing icon and
        // start polling progress.
        mediaPlayerManager.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                maxprogress = mp.getDuration();

                binding.cpC.setProgress(0);
                binding.ivPlay.setImageResource(R.mipmap.card_img_play);
                handler.post(runnable);
            }
        });
        mediaPlayerManager.setOnCompletionListener(new MediaPlayerUtil.onCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // When the voice ends, stop any background music with it, reset the ring and stop
                // polling.
                if (!TextUtils.isEmpty(currentBgm)) {
                    mediaPlayerUtil.stopPlayback();
                }
                binding.cpC.setProgress(0);
                binding.ivPlay.setImageResource(R.mipmap.card_img_puse);
                handler.removeCallbacks(runnable);
            }
        });
        binding.ivPlay.setOnClickListener(v -> {
            // Nothing can play until event "6" has delivered the opus info with its voice URL.
            if (viewModel.opusInfoRt == null) return;
            if (mediaPlayerManager.isPlaying()) {
                pauseMusic();
            } else {
                playMusic();
            }

        });

        binding.rvTag.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvTag.setAdapter(tagAdapter = new CommonAdapter<DrawingTypeBean>(R.layout.h_m_item_select_tag_voice_card) {
            @Override
            protected void onBindView(BaseViewHolder holder, DrawingTypeBean o) {
                TextView tvText = holder.getView(R.id.tv_text);
                tvText.setText(o.typeName);
                if (o.isSelect) {
                    tvText.setBackgroundResource(R.drawable.shape_r50_main_color);
                    tvText.setTextColor(Color.WHITE);
                } else {
                    tvText.setBackgroundResource(R.drawable.shape_r100_stroke_cccccc_white_bg);
                    tvText.setTextColor(Color.parseColor("#333333"));
                }

            }
        });
        // Moves the tag highlight and requests that type's drawings, which arrive later as event
        // "2".
        tagAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (tagPosition >= 0) {
                DrawingTypeBean pDrawingTypeBean = (DrawingTypeBean) adapter.getData().get(tagPosition);
                pDrawingTypeBean.isSelect = false;
                adapter.notifyItemChanged(tagPosition);
            }
            DrawingTypeBean childBean = (DrawingTypeBean) adapter.getData().get(position);
            childBean.isSelect = true;
            adapter.notifyItemChanged(position);
            this.tagPosition = position;
            viewModel.getDrawingList(childBean.typeId);
        });
        binding.rvCover.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvCover.setAdapter(coverAdapter = new CommonAdapter<DrawingBean>(R.layout.h_m_item_cover_edit_card) {
            @Override
            protected void onBindView(BaseViewHolder holder, DrawingBean o) {
                // The add entry carries the marker instead of a real URL.
                if (o.imgUrl == ADD_LOCAL_IMG_OP) {
                    ((ImageView) holder.getView(R.id.iv)).setImageResource(R.mipmap.img_local_add);
                } else {
                    ImageUtils.showImage(EditVoicCardActivity.this, o.imgUrl, R.mipmap.ic_default_square, R.mipmap.ic_default_square, (ImageView) holder.getView(R.id.iv));

                }
                // Selection is shown only as a border drawable on the row root; 0 removes it.
                View View2 = holder.getView(R.id.llRoot);
                if (o.isSelect) {
                    View2.setBackgroundResource(R.drawable.shape_r16_stroke_main_color);
                } else {
                    View2.setBackgroundResource(0);

                }
            }
        });
        coverAdapter.setOnItemClickListener((adapter, view, position) -> {
            // the first item opens the local gallery
            if (position == 0) {
                viewModel.clickLocalImg.execute();
            } else {


                // Index 0 is the add entry and is never highlighted, and -1 means a local image
                // replaced the selection, so only indexes above 0 are cleared.
                if (coverPosition > 0) {
                    DrawingBean preBean = (DrawingBean) adapter.getData().get(coverPosition);
                    preBean.isSelect = false;
                    adapter.notifyItemChanged(coverPosition);
                }
                DrawingBean curBean = (DrawingBean) adapter.getData().get(position);
                curBean.isSelect = true;
                adapter.notifyItemChanged(position);
                this.coverPosition = position;
                // Stores the chosen drawing URL on the view model and shows it as the card
                // background.
                viewModel.cardImgUrl.set(curBean.imgUrl);
                ImageUtils.showImage(EditVoicCardActivity.this, curBean.imgUrl, R.mipmap.ic_default_rect_ori, R.mipmap.ic_default_rect_ori, binding.ivCover);

            }

        });
        binding.rvMusic.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvMusic.setAdapter(musicAdapter = new CommonAdapter<BGMBean>(R.layout.h_m_item_music_voice_card) {
            @Override
            protected void onBindView(BaseViewHolder holder, BGMBean o) {
                holder.setText(R.id.tvName, o.name);
                ConstraintLayout rlRoot = holder.getView(R.id.rlRoot);
                if (o.isSelect) {
                    holder.setTextColor(R.id.tvName, Color.parseColor("#333333"));
                    rlRoot.setBackgroundResource(R.drawable.shape_r16_stroke_main_color_white_bg);
                    holder.setImageResource(R.id.ivMic, R.mipmap.sound_card_icon_play_gif);
                    holder.setImageResource(R.id.ivRMusic, R.mipmap.sound_card_icon_sel_music);
                    // The VIP badge appears only when isVip is 1, using the selected or unselected
                    // icon variant; otherwise it is hidden.
                    if (o.isVip != null && o.isVip == 1) {
                        holder.setImageResource(R.id.ivMusic, R.mipmap.vip_sel);
                        holder.setGone(R.id.ivMusic, false);
                    } else {
                        holder.setGone(R.id.ivMusic, true);
                    }

                } else {

                    holder.setTextColor(R.id.tvName, Color.parseColor("#999999"));
                    rlRoot.setBackgroundResource(R.drawable.shape_r16_stroke_gray_white_bg);
                    holder.setImageResource(R.id.ivMic, R.mipmap.sound_card_icon_unsel_play);
                    holder.setImageResource(R.id.ivRMusic, R.mipmap.sound_card_icon_unsel_music);
                    if (o.isVip != null && o.isVip == 1) {
                        holder.setImageResource(R.id.ivMusic, R.mipmap.vip_unsel);
                        holder.setGone(R.id.ivMusic, false);
                    } else {
                        holder.setGone(R.id.ivMusic, true);
                    }
                }

            }
        });
        // Choosing a track un-highlights the "no music" option and sets needVip when the track is
        // VIP-only and the user's mobileMemberFlag is not 1, so createImg later shows the
        // membership dialog instead of generating the card.
        musicAdapter.setOnItemClickListener((adapter, view, position) -> {
            binding.llNoMusic.setBackgroundResource(R.drawable.shape_r16_stroke_gray);
            binding.tvNoMusic.setTextColor(Color.parseColor("#ff999999"));
            BGMBean curBean = (BGMBean) adapter.getData().get(position);
            if ((curBean.isVip != null && curBean.isVip == 1) && viewModel.userLoginInfoBean.mobileMemberFlag != 1) {
                viewModel.needVip = true;
            } else {
                viewModel.needVip = false;
            }
            if (musicPosition >= 0) {
                BGMBean preBean = (BGMBean) adapter.getData().get(musicPosition);
                preBean.isSelect = false;
                adapter.notifyItemChanged(musicPosition);
            }
            curBean.isSelect = true;

            adapter.notifyItemChanged(position);
            this.musicPosition = position;
            viewModel.musicId.set(curBean.id);
            // The voice is played again alongside the new music so both start together.
            if (viewModel.opusInfoRt != null) {
                mediaPlayerManager.play(viewModel.opusInfoRt.voiceUrl);
            }
            currentBgm = curBean.music;
            mediaPlayerUtil.play(curBean.music, true);

        });

        // Reset so the first cover list loaded for this screen gets auto-selected.
        isFirst = true;

        // With a "param" string extra the id comes from the "opusId" int extra; otherwise it comes
        // from the serialized list bean under "data". Opus info is only requested when extras
        // exist.
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().getString("param") != null) {
                viewModel.opusId = getIntent().getExtras().getInt("opusId");
            } else {
                MyOpusListRt.ListBean opusInfoRt = (MyOpusListRt.ListBean) getIntent().getExtras().getSerializable("data");
                if (opusInfoRt != null) {
                    viewModel.opusId = opusInfoRt.id;
                }
            }
            viewModel.getOpusInfo(viewModel.opusId);
        }
        viewModel.getBgmList();
        viewModel.getDrawingTypeList();
        // The QR code request uses whatever opusId was set above.
        viewModel.getQrcode(viewModel.opusId);

        // The screen starts in the "no music" state, matching what the "noMusic" action sets.
        binding.llNoMusic.setBackgroundResource(R.drawable.shape_r16_stroke_main_color_white_bg);
        binding.tvNoMusic.setTextColor(Color.parseColor("#FF333333"));
        viewModel.needVip = false;
        currentBgm = "";
        viewModel.musicId.set(0);
    }

    /**
     * Pauses the voice and, when one is chosen, the music; the progress runnable keeps being
     * posted but only updates while the voice plays.
     */
    private void pauseMusic() {
        binding.ivPlay.setImageResource(R.mipmap.card_img_puse);
        mediaPlayerManager.pause();
        if (!TextUtils.isEmpty(currentBgm)) {
            mediaPlayerUtil.pause();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback pauses when the screen leaves the foreground.
        if (mediaPlayerManager.isPlaying()) {
            pauseMusic();
        }
    }

    @Override
    public void initViewObservable() {
        viewModel.uc.requestEvent.observe(this, s -> {
            switch (s) {
                case "1": // background music list
                    musicAdapter.setList(viewModel.bgmBeanList);
                    break;
                case "3": // drawing types
                    // Event "3": the first type is preselected and its drawings are requested at
                    // once, giving the same state as clicking it.
                    viewModel.drawingTypeBeanList.get(0).isSelect = true;
                    tagAdapter.setList(viewModel.drawingTypeBeanList);
                    tagPosition = 0;
                    viewModel.getDrawingList(viewModel.drawingTypeBeanList.get(0).typeId);
                    break;
                case "2": // drawings of the selected type
                    // Event "2": setList replaces the data, so the old cover index no longer
                    // applies and resets to 0.
                    coverPosition = 0;
                    coverAdapter.setList(viewModel.drawingBeans);
                    if (isFirst) {
                        // Only on first load, and only if a real drawing exists past the add entry
                        // at 0: item 1 is selected, shown and stored. With size 1, nothing is
                        // selected and isFirst stays true, so the next load tries again.
                        if (viewModel.drawingBeans.size() > 1) {
                            coverPosition = 1;
                            viewModel.drawingBeans.get(1).isSelect = true;
                            coverAdapter.notifyItemChanged(1);
                            ImageUtils.showImage(EditVoicCardActivity.this, viewModel.drawingBeans.get(1).imgUrl, R.mipmap.ic_default_rect_ori, R.mipmap.ic_default_rect_ori, binding.ivCover);
                            viewModel.cardImgUrl.set(viewModel.drawingBeans.get(1).imgUrl);
                            isFirst = false;
                            // Blurs using the cover image just set as its source.
                            binding.blurringView.blurredView(binding.ivCover);
                        }
                    }
                    break;
                case "6": // opus info
                    // Event "6": fills the title and the default message (also kept in defStr),
                    // writes today's day, month and year, and starts playback now that voiceUrl is
                    // known.
                    binding.tvContent.setText(viewModel.opusInfoRt.title);
                    viewModel.leavingMessage.set("我在【朗朗书声】留声墙朗读了《" + viewModel.opusInfoRt.title + "》，快来收听我吧~");
                    viewModel.defStr = viewModel.leavingMessage.get();
                    binding.tvDay.setText(TimeFormatUtils.getNowDay());
                    binding.tvMonth.setText(TimeFormatUtils.getNowMonth() + "月");
                    binding.tvYear.setText(TimeFormatUtils.getNowYear() + "年");
                    playMusic();
                    break;
                case "4": // qr code
                    ImageUtils.showImage(this, viewModel.qrcodeRt.qrCode, R.mipmap.ic_default_square, R.mipmap.ic_default_square, binding.ivCode);
                    break;
                case "5": // card uploaded
                    // Event "5": the upload finished, so the card info screen opens for this opus
                    // and this screen closes.
                    showToast("上传成功");
                    ComponentCaller.Companion.skipVoiceCardInfoActivity("opusType", viewModel.opusInfoRt.opusId);
                    finish();
                    break;
            }


        });

        viewModel.uc.pSwitchEvent.observe(this, s -> {
            switch (s) {
                case "createImg":
                    // A VIP-only track chosen by a non-member blocks card generation.
                    if (viewModel.needVip) {
                        showVip();
                        return;
                    }
                    // Clearing focus collapses the message field to wrap height; the capture is
                    // posted to a later main-thread turn rather than run inline.
                    binding.tv.clearFocus();
                    binding.getRoot().post(new Runnable() {
                        @Override
                        public void run() {
                            // The text field is disabled and the play button and ring are hidden
                            // so they do not appear in the captured image; they are restored after
                            // uploadFile returns.
                            binding.tv.setEnabled(false);
                            binding.ivPlay.setVisibility(View.GONE);
                            binding.cpC.setVisibility(View.GONE);
                            showDialog("加载中");
                            // The bitmap matches the card's measured size, and the canvas is
                            // cleared so any area the card does not paint stays transparent in the
                            // PNG.
                            Bitmap bitmap = Bitmap.createBitmap(binding.rlCard.getMeasuredWidth(), binding.rlCard.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(bitmap);
                            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                            binding.rlCard.draw(canvas);
                            commonUtil = new CommonUtil(EditVoicCardActivity.this);
                            // Images go to a fixed folder under the SD card path, created on first
                            // use.
                            String folderPath = commonUtil.getSDCardPath() + "langlangreading" + File.separator;
                            boolean isFolderExists = commonUtil.isFileExist(folderPath);
                            if (!isFolderExists) {
                                commonUtil.createSDDir("langlangreading");
                            }
                            // A millisecond timestamp gives each capture its own file name.
                            File imgFile = new File(folderPath + System.currentTimeMillis() + ".png");
                            FileOutputStream out = null;
                            try {
                                out = new FileOutputStream(imgFile);
                                // PNG is lossless, so the quality value of 100 has no effect.
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                                out.flush();

                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                try {
                                    out.close();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            // The saved path is kept on the view model and passed to the upload,
                            // whose success comes back as event "5".
                            viewModel.localImg = imgFile.getAbsolutePath();
                            viewModel.uploadFile(imgFile.getAbsolutePath());
                            binding.ivPlay.setVisibility(View.VISIBLE);
                            binding.tv.setEnabled(true);
                            binding.cpC.setVisibility(View.VISIBLE);

                        }
                    });


                    break;
                case "showVipDialog":
                    showVip();
                    break;
                case "localImg":
                    // Opens the gallery for one image with camera allowed, crop at a 652:1000
                    // aspect ratio and compression; the result returns in onActivityResult under
                    // request code 188.
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .setPictureStyle(mPictureParameterStyle)
                            .selectionMode(PictureConfig.SINGLE)
                            .isSingleDirectReturn(true)
                            .isWeChatStyle(false)
                            .isWithVideoImage(false)
                            .isGif(false)
                            .maxSelectNum(1)
                            .imageSpanCount(3)
                            .isCamera(true)
                            .isCompress(true)//压缩
                            .compressQuality(50)
                            .minimumCompressSize(100)
                            .showCropFrame(true)
                            .showCropGrid(true)
                            .scaleEnabled(true)
                            .rotateEnabled(false)
                            .isDragFrame(true)
                            .withAspectRatio(652, 1000)
                            .isEnableCrop(true)
                            .forResult(188);
                    break;
                // "No music": highlights that option, clears the VIP requirement and music id,
                // restarts the voice, stops the music player and un-highlights the previous track.
                case "noMusic":
                    binding.llNoMusic.setBackgroundResource(R.drawable.shape_r16_stroke_main_color_white_bg);
                    binding.tvNoMusic.setTextColor(Color.parseColor("#FF333333"));
                    viewModel.needVip = false;
                    currentBgm = "";
                    viewModel.musicId.set(0);
                    if (viewModel.opusInfoRt != null) {
                        mediaPlayerManager.play(viewModel.opusInfoRt.voiceUrl);
                    }

                    mediaPlayerUtil.stopPlayback();
                    if (musicPosition >= 0) {
                        BGMBean preBgmBean = (BGMBean) musicAdapter.getData().get(musicPosition);
                        preBgmBean.isSelect = false;
                        musicAdapter.notifyItemChanged(musicPosition);
                        musicPosition = -1;
                    }
                    break;
            }


        });

    }

    /**
     * Resumes or starts the voice, plus the music when one is chosen. It reads
     * opusInfoRt.voiceUrl, so it runs only after event "6" or behind the play-button guard.
     */
    public void playMusic() {
        binding.ivPlay.setImageResource(R.mipmap.card_img_play);
        mediaPlayerManager.continuePlayOrPlay(viewModel.opusInfoRt.voiceUrl);
        if (!TextUtils.isEmpty(currentBgm)) {
            mediaPlayerUtil.continuePlayOrPlay(currentBgm);
        }
        // Removing queued callbacks first keeps repeated calls from running several polling loops
        // at once.
        handler.removeCallbacksAndMessages(null);
        handler.post(runnable);

    }

    /**
     * Every 500 ms while the voice plays, the ring shows position over duration as a percent; e.g.
     * 30000 of 120000 ms gives 25. It reposts itself until removed in onCompletion, playMusic or
     * onDestroy.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayerManager.isPlaying()) {
                long currentPosition = mediaPlayerManager.getCurrentPosition();
                binding.cpC.setProgress(Integer.valueOf(numberFormat.format((float) currentPosition / (float) maxprogress * 100)));
            }
            handler.postDelayed(this, 500);

        }
    };

    /**
     * Sets the card to 247×378dp and the QR image to 49dp square; getDimension returns pixels,
     * truncated to int here.
     */
    public void normalStyle() {
        ViewGroup.LayoutParams layoutParams3 = binding.rlCard.getLayoutParams();
        layoutParams3.width = (int) getResources().getDimension(R.dimen.dimen_247dp);
        layoutParams3.height = (int) getResources().getDimension(R.dimen.dimen_378dp);
        binding.rlCard.setLayoutParams(layoutParams3);

        ViewGroup.LayoutParams layoutParams4 = binding.ivCode.getLayoutParams();
        layoutParams4.width = (int) getResources().getDimension(R.dimen.dimen_49dp);
        layoutParams4.height = (int) getResources().getDimension(R.dimen.dimen_49dp);

        binding.ivCode.setLayoutParams(layoutParams4);

    }

    public void longStyle() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful return from the gallery opened with request code 188.
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            // A missing result or empty compressed path aborts with an error toast.
            if (result == null || TextUtils.isEmpty(result.get(0).getCompressPath())) {
                ToastUtils.getInstant().showToast("数据有误，请重试");
                return;
            }
            String path = result.get(0).getCompressPath();
            // Clears the drawing highlight (index 0 is the add entry) and sets coverPosition to -1
            // so later clicks have nothing to clear.
            if (coverPosition >= 1) {
                DrawingBean preBgmBean = (DrawingBean) coverAdapter.getData().get(coverPosition);
                preBgmBean.isSelect = false;
                coverAdapter.notifyItemChanged(coverPosition);
                coverPosition = -1;
            }
            // The compressed local file becomes the card background preview.
            ImageUtils.showImage(EditVoicCardActivity.this, path, R.mipmap.ic_default_rect_ori, R.mipmap.ic_default_rect_ori, binding.ivCover);
        }

    }

    /**
     * Shows a membership prompt whose confirm button opens the membership screen.
     */
    public void showVip() {
        commonDialog = CommonDialog.newInstance();
        commonDialog.setConfirmListener(v -> ComponentCaller.Companion.skipMineVipActivity());
        commonDialog.setTitle("朗朗书声 温馨提示");
        commonDialog.setContent("购买畅读会员，解锁全部课程");
        commonDialog.show(getSupportFragmentManager(), "commonDialog");
    }

    @Override
    protected void onDestroy() {
        // Both players are released and polling stops before the activity is torn down.
        mediaPlayerManager.release();
        mediaPlayerUtil.release();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
