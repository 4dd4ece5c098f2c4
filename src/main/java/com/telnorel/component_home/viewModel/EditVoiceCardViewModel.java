/*
 * Backs the voice card editor for one recorded work. It loads the work's details, any existing
 * card, a QR code, background music, drawing categories and drawings from the server. Each result
 * goes into a public field, and then a code is posted on uc.requestEvent: "1" music, "2" drawings,
 * "3" categories, "4" QR code, "5" saved, "6" work details, "7" card detail. Clicks go out as
 * names on uc.pSwitchEvent. Saving takes two steps: clickSave validates and posts "createImg", and
 * uploadFile then sends a local image, stores the returned URL in cardImgUrl and calls saveCard.
 */
package com.telnorel.component_home.viewModel;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.example.baselibrary.binding.command.BindingCommand;
import com.example.baselibrary.bus.SingleLiveEvent;
import com.example.baselibrary.utils.ToastUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.telnorel.commonlibrary.base.HttpBaseViewModel;
import com.telnorel.commonlibrary.bean.OpusInfoRt;
import com.telnorel.commonlibrary.interfaces.NextResCallback;
import com.telnorel.commonlibrary.interfaces.NextSuccessCallback;
import com.telnorel.component_home.data.BGMBean;
import com.telnorel.component_home.data.DataRepository;
import com.telnorel.component_home.data.DrawingBean;
import com.telnorel.component_home.data.DrawingTypeBean;
import com.telnorel.component_home.data.QrcodeRt;
import com.telnorel.component_home.data.VoiceWallListRt;
import com.telnorel.component_home.ui.EditVoicCardActivity;
import com.telnorel.readaloud.dblib.db.UserLoginInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

public class EditVoiceCardViewModel extends HttpBaseViewModel<DataRepository> {
    /**
     * Each of these lists is replaced, not filled in place, by its request callback, so a view
     * must read the field again after the matching requestEvent code.
     */
    public List<BGMBean> bgmBeanList = new ArrayList<>();
    public List<DrawingTypeBean> drawingTypeBeanList = new ArrayList<>();
    public List<DrawingBean> drawingBeans = new ArrayList<>();
    public VoiceWallListRt.ListDTO voiceCardRt;
    public QrcodeRt qrcodeRt;
    public OpusInfoRt opusInfoRt;
    public int opusId;
    public String defStr = "";
    public boolean needVip = false;
    public String localImg;
    /**
     * Server URL of the card image; clickSave stops while it is empty, and uploadFile fills it
     * with the string the upload returns.
     */
    public ObservableField<String> cardImgUrl = new ObservableField<>("");
    /**
     * Starts with a prefilled default message, so the empty check in clickSave only fails if the
     * user clears the text.
     */
    public ObservableField<String> leavingMessage = new ObservableField<>("我在【朗朗书声】留声墙朗读了，快来收听我吧~");
    /**
     * 0 means no background music; saveCard sends musicId only when it is above 0.
     */
    public ObservableField<Integer> musicId = new ObservableField<>(0);

    public EditVoiceCardViewModel(Application application, DataRepository model) {
        super(application, model);
    }

    @Override
    protected LifecycleProvider getProvider() {
        return getLifecycleProvider();
    }

    /**
     * Read once when the view model is built, from the most recently saved login row in the
     * LitePal database; later writes to that row do not change this object.
     */
    public UserLoginInfoBean userLoginInfoBean = LitePal.findLast(UserLoginInfoBean.class);
    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * One-shot events for the view: pSwitchEvent carries action names and requestEvent carries the
     * completion codes listed above.
     */
    public class UIChangeObservable {
        //ui跳转
        public SingleLiveEvent<String> pSwitchEvent = new SingleLiveEvent<>();
        //接口请求
        public SingleLiveEvent<String> requestEvent = new SingleLiveEvent<>();
    }

    //无音乐
    public BindingCommand clickNoMusic = new BindingCommand(() -> {
        uc.pSwitchEvent.setValue("noMusic");
    });

    //本地图片
    public BindingCommand clickLocalImg = new BindingCommand(() -> {
        uc.pSwitchEvent.setValue("localImg");
    });

    //保存录音卡片
    public BindingCommand clickSave = new BindingCommand(() -> {
        // opusInfoRt is checked first because saveCard reads opusInfoRt.opusId. Only when the work
        // details, image and message are all present is "createImg" posted; no request is sent
        // here.
        if (opusInfoRt == null) {
            ToastUtils.getInstant().showToast("数据有误，请重试");
            return;
        }
        if (TextUtils.isEmpty(cardImgUrl.get())) {
            ToastUtils.getInstant().showToast("请选择图片");
            return;
        }
        if (TextUtils.isEmpty(leavingMessage.get())) {
            ToastUtils.getInstant().showToast("请输入留言");
            return;
        }
        uc.pSwitchEvent.setValue("createImg");
    });

    //获取bgm列表
    public void getBgmList() {
        Map<String, Object> map = new HashMap<>();
        // The request has no parameters; on success the music list is replaced and "1" is posted.
        // onComplete does nothing.
        postLoadingList("audiocard/audiocard/bgm.json", map, BGMBean.class, new NextSuccessCallback<List<BGMBean>>() {
            @Override
            public void onNext(List<BGMBean> list) {
                bgmBeanList = list;
                uc.requestEvent.setValue("1");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    //获取图片列表
    public void getDrawingList(int drawingTypeId) {
        Map<String, Object> map = new HashMap<>();
        map.put("typeId", drawingTypeId);
        postLoadingList("audiocard/audiocard/drawing.json", map, DrawingBean.class, new NextSuccessCallback<List<DrawingBean>>() {
            @Override
            public void onNext(List<DrawingBean> list) {
                // A placeholder whose imgUrl is ADD_LOCAL_IMG_OP is put at index 0, so a response
                // of 5 drawings becomes 6 entries with the add-local-image entry first.
                DrawingBean drawingBean = new DrawingBean();
                drawingBean.imgUrl = EditVoicCardActivity.ADD_LOCAL_IMG_OP;
                list.add(0, drawingBean);
                drawingBeans = list;
                uc.requestEvent.setValue("2");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    //获取图片类型列表
    public void getDrawingTypeList() {
        Map<String, Object> map = new HashMap<>();
        postLoadingList("audiocard/audiocard/drawingtype.json", map, DrawingTypeBean.class, new NextSuccessCallback<List<DrawingTypeBean>>() {
            @Override
            public void onNext(List<DrawingTypeBean> list) {
                drawingTypeBeanList = list;
                uc.requestEvent.setValue("3");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    //获取二维码
    public void getQrcode(int opusId) {
        Map<String, Object> map = new HashMap<>();
        map.put("opusId", opusId);
        postLoadingModel("audiocard/audiocard/getqrcode.json", map, QrcodeRt.class, new NextSuccessCallback<QrcodeRt>() {
            @Override
            public void onNext(QrcodeRt qrcodeRt) {
                // The callback parameter shadows the field, so the outer-class qualifier is needed
                // to store the result.
                EditVoiceCardViewModel.this.qrcodeRt = qrcodeRt;
                uc.requestEvent.setValue("4");

            }

            @Override
            public void onComplete() {
            }
        });
    }

    //保存录音卡片
    public void saveCard() {
        //cardImgUrl ,leavingMessage , musicId , opusId
        Map<String, Object> map = new HashMap<>();
        map.put("cardImgUrl", cardImgUrl.get());
        // An emptied message falls back to defStr, which is empty by default. musicId 0 is left
        // out of the request, while 3 is sent as musicId=3.
        map.put("leavingMessage", TextUtils.isEmpty(leavingMessage.get()) ? defStr : leavingMessage.get());
        if (musicId.get() > 0) {
            map.put("musicId", musicId.get());
        }
        // The id comes from the loaded work details, not from the opusId field, so getOpusInfo
        // must have succeeded before saving.
        map.put("opusId", opusInfoRt.opusId);
        postLoadingModel("audiocard/audiocard/savecard.json", map, Boolean.class, new NextSuccessCallback<Boolean>() {
            @Override
            public void onNext(Boolean bo) {
                uc.requestEvent.setValue("5");
            }

            @Override
            public void onComplete() {
            }
        });
    }


    public void getOpusInfo(int opusId) {
        Map<String, Object> map = new HashMap<>();
        map.put("opusId", opusId);
        postLoadingModel("opus/opus/info.json", map, OpusInfoRt.class, new NextSuccessCallback<OpusInfoRt>() {
            @Override
            public void onNext(OpusInfoRt opusInfoRt) {
                // The result is stored for clickSave's null check and saveCard's opusId, then "6"
                // is posted.
                EditVoiceCardViewModel.this.opusInfoRt = opusInfoRt;
                uc.requestEvent.setValue("6");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    //获取录声卡片数据
    public void getVoiceCardInfo(int opusId) {
        Map<String, Object> map = new HashMap<>();
        map.put("opusId", opusId);
        // The card detail is parsed as a VoiceWallListRt.ListDTO and stored in voiceCardRt before
        // "7" is posted.
        postLoadingModel("audiocard/audiocard/carddetail.json", map, VoiceWallListRt.ListDTO.class, new NextSuccessCallback<VoiceWallListRt.ListDTO>() {
            @Override
            public void onNext(VoiceWallListRt.ListDTO listDTO) {
                voiceCardRt = listDTO;
                uc.requestEvent.setValue("7");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void uploadFile(String localImg) {
        // Uploads the file at localImg with no extra parameters. On success the returned string
        // becomes cardImgUrl and saveCard runs at once, so a good upload leads straight into the
        // save request and code "5".
        postUploadFileLoadingModel("file/privateUpload.json", localImg, new HashMap<>(), String.class, (NextResCallback<String>) str -> {
            cardImgUrl.set(str);
            saveCard();
        });
    }

}
