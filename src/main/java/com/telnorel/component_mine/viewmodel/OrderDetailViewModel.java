/*
 * Backs an order detail screen. getOrderDetail loads the order named by the orderId field and
 * fires "1". Once that detail is present, payCommand requests WeChat payment parameters for it. A
 * successful payment reply is copied into the public req PayReq and announced with "3", so the
 * view reads req after that event.
 */
package com.telnorel.component_mine.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.example.baselibrary.binding.command.BindingCommand;
import com.example.baselibrary.bus.SingleLiveEvent;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.telnorel.commonlibrary.base.HttpBaseViewModel;
import com.telnorel.commonlibrary.bean.WxPayBean;
import com.telnorel.commonlibrary.interfaces.NextSuccessCallback;
import com.telnorel.component_mine.bean.MyOrderDetailRt;
import com.telnorel.component_mine.data.DataRepository;

import java.util.HashMap;
import java.util.Map;

public class OrderDetailViewModel extends HttpBaseViewModel<DataRepository> {

    public MyOrderDetailRt orderDetailRt;
    public int page = 1;
    /**
     * Must be set before getOrderDetail, which sends this value.
     */
    public int orderId;
    public OrderDetailViewModel.UIChangeObservable uc = new OrderDetailViewModel.UIChangeObservable();
    public ObservableField<String> content = new ObservableField<>("");
    public ObservableField<String> num = new ObservableField<>("0/200");

    public OrderDetailViewModel(Application application, DataRepository dataRepository) {
        super(application, dataRepository);
    }

    @Override
    protected LifecycleProvider getProvider() {
        return getLifecycleProvider();
    }

    public class UIChangeObservable {
        public SingleLiveEvent<String> pSwitchEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> requestEvent = new SingleLiveEvent<>();
    }

    public void getOrderDetail(){
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        postLoadingModel("order/weborder/orderInfo.json", map, MyOrderDetailRt.class,
                new NextSuccessCallback<MyOrderDetailRt>() {
                    @Override
                    public void onNext(MyOrderDetailRt data) {
                        orderDetailRt = data;
                        uc.requestEvent.setValue("1");
                    }
                });
    }

    /**
     * Takes the id as an argument; payCommand passes the id from the loaded detail rather than the
     * orderId field.
     */
    public void payOrder(int orderId){
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        postLoadingModel("order/weborder/pay.json", map, WxPayBean.class,
                new NextSuccessCallback<WxPayBean>() {
                    @Override
                    public void onNext(WxPayBean data) {
                        // Without a prepay id nothing is built and no event fires, so req keeps
                        // its earlier value, which is null before the first success.
                        if (data != null && !TextUtils.isEmpty(data.prepayid)) {
                            req = new PayReq();
                            req.appId = data.appid;
                            req.partnerId = data.partnerid;
                            req.prepayId = data.prepayid;
                            req.nonceStr = data.noncestr;
                            req.timeStamp = data.timestamp;
                            req.packageValue = data.packageX;
                            req.sign = data.sign;
                            // Every other field is copied one to one from the reply; extData is a
                            // fixed string.
                            req.extData = "app data";
                            uc.requestEvent.setValue("3");
                        }
                    }
                });
    }

    /**
     * Payment request for the view to send; only payOrder writes it.
     */
    public PayReq req;

    public BindingCommand payCommand = new BindingCommand(() -> {
        if (orderDetailRt != null){
            payOrder(orderDetailRt.orderId);
        }
    });

}
