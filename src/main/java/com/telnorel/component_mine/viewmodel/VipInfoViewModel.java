/*
 * Runs the membership purchase screen. getUserInfo loads the profile, copies it into the latest
 * stored login row and then starts the winter-discount, profile-extra and product-list requests.
 * Each finished step sets a different string code on uc.requestEvent, so the view knows which
 * field to read. Buying needs a product index in musicPosition; createOrder then posts an order
 * built from a timestamp and the user id, and given a positive order id, payOrder fills req with
 * the returned WeChat payment fields for the view to send.
 */
package com.telnorel.component_mine.viewmodel;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.example.baselibrary.binding.command.BindingCommand;
import com.example.baselibrary.bus.SingleLiveEvent;
import com.example.baselibrary.utils.TimeFormatUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.telnorel.commonlibrary.base.HttpBaseViewModel;
import com.telnorel.commonlibrary.bean.AgreementBean;
import com.telnorel.commonlibrary.bean.WxPayBean;
import com.telnorel.commonlibrary.interfaces.NextSuccessCallback;
import com.telnorel.component_mine.bean.ProduceListRt;
import com.telnorel.component_mine.bean.UserCInfoRt;
import com.telnorel.component_mine.bean.UserInfo;
import com.telnorel.component_mine.bean.WinterDiscountRt;
import com.telnorel.component_mine.data.DataRepository;
import com.telnorel.component_mine.ui.WebActivity;
import com.telnorel.readaloud.dblib.db.UserLoginInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

public class VipInfoViewModel extends HttpBaseViewModel<DataRepository> {

    //点击item的标识
    public int musicPosition = -1;

    /**
     * Products from getProducts; musicPosition indexes into this list, so the list must be loaded
     * before a selection is used.
     */
    public List<ProduceListRt> produceListRt = new ArrayList<>();

    /**
     * Set only by getUserInfo; createOrder and getOrderInfo read userInfo.userId, so that request
     * must have succeeded before either runs.
     */
    public UserInfo userInfo;

    /**
     * Payment request built by payOrder and left here for the view to read once requestEvent
     * carries "3".
     */
    public PayReq req;

    /**
     * Holds the sex value from getUserCInfo, starting at 0 until that reply arrives.
     */
    public ObservableField<Integer> sex = new ObservableField<>(0);

    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * Contents of agreement kind 8, set by getMemberAgreement before it signals "6".
     */
    public String memUrl;

    /**
     * Discount reply; replaced only by a non-null result, which is then signalled with "7".
     */
    public WinterDiscountRt winterDiscountRt;

    public VipInfoViewModel(Application application, DataRepository repository) {
        super(application, repository);
    }

    @Override
    protected LifecycleProvider getProvider() {
        return getLifecycleProvider();
    }

    public ObservableField<String> content = new ObservableField<>("");
    public ObservableField<String> num = new ObservableField<>("0/200");


    /**
     * 协议点击
     */
    public BindingCommand clickAgreement = new BindingCommand(() -> {
        // Opens agreement kind 11 in WebActivity through getAgreement.
        getAgreement(11);
    });


    /**
     * 完成的点击事件
     */
    public BindingCommand finishCommand = new BindingCommand(() -> {
        // musicPosition starts at -1, so this blocks ordering until the view stores a selected
        // index.
        if (musicPosition < 0) {
            showToast("请选择购买内容");
            return;
        }
        createOrder();
    });


    //创建订单
    public void createOrder() {
        Map<String, Object> map = new HashMap<>();
        // The order number is the current time as 14 digits (yyyyMMddHHmmss) followed by the user
        // id, so two orders from the same user within one second get the same number.
        map.put("orderNo", TimeFormatUtils.getNormalFormat("yyyyMMddHHmmss") + userInfo.userId);
        // musicPosition must be a valid index into produceListRt, or get throws.
        map.put("productId", produceListRt.get(musicPosition).productId);
        postLoadingModel("order/weborder/create.json", map, Integer.class, (NextSuccessCallback<Integer>) integer -> {
            // Only a positive order id moves on to payment; a null, zero or negative id ends the
            // flow without any message.
            if (integer != null && integer > 0) {
                payOrder(integer);
            }
        });
    }


    //支付订单
    public void payOrder(int orderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        postLoadingModel("order/weborder/pay.json", map, WxPayBean.class, (NextSuccessCallback<WxPayBean>) bean -> {
            // Without a prepay id nothing is built and no event fires, so the view never starts
            // payment.
            if (bean != null && !TextUtils.isEmpty(bean.prepayid)) {
                req = new PayReq();
                req.appId = bean.appid;
                req.partnerId = bean.partnerid;
                req.prepayId = bean.prepayid;
                req.nonceStr = bean.noncestr;
                req.timeStamp = bean.timestamp;
                req.packageValue = bean.packageX;
                req.sign = bean.sign;
                // Fixed tag attached to the payment request.
                req.extData = "app data";
                // req is fully filled before the event fires, so the observer can send it straight
                // away.
                uc.requestEvent.setValue("3");
            }
        });
    }

    //查询订单
    public void getOrderInfo() {
        Map<String, Object> map = new HashMap<>();
        // Builds the id the same way createOrder builds orderNo, from the current time and the
        // user id.
        map.put("orderId", TimeFormatUtils.getNormalFormat("yyyyMMddHHmmss") + userInfo.userId);
        postLoadingModel("order/weborder/orderInfo.json", map, String.class, (NextSuccessCallback<String>) s -> {
            showToast("提交成功");
        });
    }

    //获取产品列表
    public void getProducts() {
        postLoadingList("product/product/getproducts.json", new HashMap<>(), ProduceListRt.class, (NextSuccessCallback<List<ProduceListRt>>) produceListRt -> {
            // Replaces the whole list, so a previously stored musicPosition may no longer point at
            // the same product.
            this.produceListRt = produceListRt;
            uc.requestEvent.setValue("2");
        });
    }

    //获取会员协议
    public void getMemberAgreement() {
        Map<String, Object> map = new HashMap<>();
        map.put("kind", 8);
        postLoadingModel("startup/startup/getAgreement.json", map, AgreementBean.class, (NextSuccessCallback<AgreementBean>) bean -> {
            memUrl = bean.contents;
            uc.requestEvent.setValue("6");
        });
    }

    //获取用户信息并保存到本地
    public void getUserInfo() {
        postModel("webuser/getuserinfo.json", new HashMap<>(), UserInfo.class, (NextSuccessCallback<UserInfo>) userInfo -> {
            this.userInfo = userInfo;
            // Updates the most recently stored login row in place instead of adding a new one,
            // copying the returned fields one by one, token included.
            UserLoginInfoBean bean = LitePal.findLast(UserLoginInfoBean.class);
            bean.appellation = userInfo.appellation;
            bean.empiricValue = userInfo.empiricValue;
            bean.flowerCnt = userInfo.flowerCnt;
            bean.isBindingMobile = userInfo.isBindingMobile;
            bean.learnCourseCnt = userInfo.learnCourseCnt;
            bean.level = userInfo.level;
            bean.likedCnt = userInfo.likedCnt;
            bean.likedLeftCnt = userInfo.likedLeftCnt;
            bean.likedUseCnt = userInfo.likedUseCnt;
            bean.mobileMemberBeginDate = userInfo.mobileMemberBeginDate;
            bean.mobileMemberEndDate = userInfo.mobileMemberEndDate;
            bean.mobileMemberFlag = userInfo.mobileMemberFlag;
            bean.nextAppellation = userInfo.nextAppellation;
            bean.nextEmpiricValue = userInfo.nextEmpiricValue;
            bean.nickName = userInfo.nickName;
            bean.opusCnt = userInfo.opusCnt;
            bean.opusEvaluateLeftCnt = userInfo.opusEvaluateLeftCnt;
            bean.opusEvaluateUseCnt = userInfo.opusEvaluateUseCnt;
            bean.photo = userInfo.photo;
            bean.token = userInfo.token;
            bean.userId = userInfo.userId;
            bean.userKind = userInfo.userKind;
            bean.userNo = userInfo.userNo;
            bean.userRole = userInfo.userRole;
            bean.save();
            // "1" fires after the row is saved, and then the three follow-up requests start; their
            // replies can arrive in any order, each with its own code.
            uc.requestEvent.setValue("1");
            getWinterDiscount();
            getUserCInfo();
            getProducts();
        });
    }


    public void getUserCInfo() {
        postLoadingModel("userc/user-c/userCInfo.json", new HashMap<>(), UserCInfoRt.class, (NextSuccessCallback<UserCInfoRt>) rt -> {
            // A null reply leaves sex unchanged and sends no event.
            if (rt != null) {
                sex.set(rt.sex);
                uc.requestEvent.setValue("5");
            }
        });
    }


    /**
     * 获取协议并打开网页
     */
    public void getAgreement(int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("kind", type);
        // The agreement's contents field is passed as the url extra, so WebActivity receives
        // whatever that field holds.
        postLoadingModel("startup/startup/getAgreement.json", map, AgreementBean.class, (NextSuccessCallback<AgreementBean>) bean -> {
            Bundle bundle = new Bundle();
            bundle.putString("url", bean.contents);
            startActivity(WebActivity.class, bundle);
        });
    }


    //寒假优惠查询
    public void getWinterDiscount() {
        postLoadingModel("winter/discount.json", new HashMap<>(), WinterDiscountRt.class, (NextSuccessCallback<WinterDiscountRt>) winterDiscountRt -> {
            if (winterDiscountRt != null) {
                this.winterDiscountRt = winterDiscountRt;
                uc.requestEvent.setValue("7");
            }
        });
    }



    /**
     * Only requestEvent is set in this class; it carries the step codes 1, 2, 3, 5, 6 and 7.
     */
    public class UIChangeObservable {
        public SingleLiveEvent<String> pSwitchEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> requestEvent = new SingleLiveEvent<>();
    }


}
