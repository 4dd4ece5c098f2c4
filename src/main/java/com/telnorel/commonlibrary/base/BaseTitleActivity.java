/*
 * Provides an abstract screen that connects a data-binding layout to a view model and offers
 * helpers for a shared title bar. onCreate runs a fixed order of steps: it styles the status bar,
 * inflates the binding and creates the view model, then observes the view model's UI events. After
 * that it calls the subclass hooks initParam, initData and initViewObservable, and last the
 * back-button hook. The view model drives the screen by posting events (show or hide the loading
 * dialog, open screens, finish with a result, go back), which registerUIChangeLiveDataCallBack
 * turns into activity calls. The screen is registered with the event bus between onStart and
 * onDestroy, and runtime permission requests go through a PermissionManager whose listener is kept
 * in a field.
 */
package com.telnorel.commonlibrary.base;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.example.baselibrary.base.BaseActivity;
import com.example.baselibrary.base.BaseViewModel;
import com.example.baselibrary.bean.event.BaseActivityEvent;
import com.example.baselibrary.bus.EventManager;
import com.example.baselibrary.manager.AppManager;
import com.example.baselibrary.manager.PermissionManager;
import com.example.baselibrary.utils.ClassGetUtil;
import com.example.baselibrary.utils.OsUtil;
import com.example.baselibrary.widget.LoadUtil;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.telnorel.commonlibrary.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseTitleActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends RxAppCompatActivity {
    /**
     * Holds the simple name of the concrete subclass, not of this base class, because getClass()
     * resolves to the runtime type.
     */
    protected String ClazzName = getClass().getSimpleName();

    /**
     * Writes into the layout's tv_title view instead of the window title. The layout from
     * getLayoutId must contain tv_title, or findViewById returns null and this line throws.
     */
    @Override
    public void setTitle(int title) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
    }

    public void setTitle(String title) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
    }

    /**
     * Makes tv_right visible before setting its text, so the text shows even if the layout hid the
     * view.
     */
    public void setRightTitle(String title) {
        TextView textView = (TextView) findViewById(R.id.tv_right);
        textView.setVisibility(View.VISIBLE);
        textView.setText(title);
    }

    /**
     * Unlike setRightTitle, this leaves the visibility of btn_right unchanged.
     */
    public void setRightImg(int res) {
        ImageView imageView = (ImageView) findViewById(R.id.btn_right);
        imageView.setImageResource(res);
    }

    /**
     * Runs at the end of onCreate, so viewModel is already set when the click calls it. A subclass
     * can override this to replace or drop the default back behaviour.
     */
    public void enableDefaultBack() {
        findViewById(R.id.ivBack).setOnClickListener(view -> {
            //返回按钮
            viewModel.finish();
        });
    }

    public void showShort(String content) {
        Toast.makeText(this, content, Toast.LENGTH_SHORT).show();
    }

    //上下文
    protected Context context;
    //Databinding
    protected V binding;
    //ViewModel
    private int viewModelId;
    protected VM viewModel;
    /**
     * Created on the first askPermission call and reused after that. While it is still null,
     * onRequestPermissionsResult returns early.
     */
    protected PermissionManager permissionManager;
    /**
     * Overwritten on every askPermission call, so only the most recent request's listener receives
     * the outcome.
     */
    protected BaseActivity.PermissionListener permissionListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Color 0 is fully transparent. The window flags are set here, before initViewDataBinding
        // inflates the content view.
        setStatusBar(true);
        //私有的初始化Databinding和ViewModel方法
        initViewDataBinding(savedInstanceState);
        // Must come after initViewDataBinding because it dereferences viewModel, and before
        // initData so events the view model posts during data setup already have observers.
        registerUIChangeLiveDataCallBack();
        //页面接受的参数方法
        initParam();
        //页面数据初始化方法
        initData();
        //页面事件监听的方法，一般用于ViewModel层转到View层的事件注册
        initViewObservable();
        //backImageView

        enableDefaultBack();
    }

    @Override
    protected void onStart() {
        super.onStart();

        //事件，接受eventBus 事件
        EventManager.INSTANCE.register(this);

    }

    @Override
    protected void onDestroy() {
        // Event-bus registration happens in onStart and is undone only here.
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
        EventManager.INSTANCE.unregister(this);
        // Guards a destroy that happens before initViewDataBinding has assigned the binding.
        if (binding != null) {
            //解除Databinding绑定
            binding.unbind();
        }
    }

    /**
     * 初始化界面传递过来的参数
     */
    public abstract void initParam();

    /**
     * 页面事件监听
     */
    public abstract void initViewObservable();

    /**
     * Does nothing in the base class; subclasses override it to handle BaseActivityEvent on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseActivityEvent event) {
    }

    private void initViewDataBinding(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, getLayoutId(savedInstanceState));
        //关联ViewModel
        viewModelId = initVariableId();
        // A subclass that assigns viewModel before onCreate (for example in a field initializer)
        // keeps its own instance, and no provider lookup is made.
        if (viewModel == null) {
            // The provider is scoped to this activity, so the same view model instance comes back
            // after a configuration change.
            viewModel = (VM) createViewModel(initFactory(), ClassGetUtil.getClass(this, BaseViewModel.class));
        }

        // The view model is bound under the BR id from initVariableId, so that id must match the
        // variable declared in the layout.
        binding.setVariable(viewModelId, viewModel);
        //让ViewModel拥有View的生命周期感应
        getLifecycle().addObserver(viewModel);
        //注入RxLifecycle生命周期
        viewModel.injectLifecycleProvider(this);
    }

    /**
     * 刷新布局
     */
    public void refreshLayout() {
        // Sets the same variable again so the binding re-evaluates its expressions; this does
        // nothing before a view model exists.
        if (viewModel != null) {
            binding.setVariable(viewModelId, viewModel);
        }
    }

    /**
     * 初始化ViewModel的id
     *
     * @return BR的id
     */
    public abstract int initVariableId();

    /**
     * 页面数据初始化
     */
    public abstract void initData();

    /**
     * 获取布局
     *
     * @return 布局id
     */
    public abstract int getLayoutId(Bundle savedInstanceState);

    //注册ViewModel与View的契约UI回调事件
    protected void registerUIChangeLiveDataCallBack() {
        //加载对话框显示
        viewModel.getUC().getShowDialogEvent().observe(this, event -> showDialog(event.get("title")));
        //加载对话框消失
        viewModel.getUC().getDismissDialogEvent().observe(this, aVoid -> dismissDialog());
        //跳入新页面
        viewModel.getUC().getStartActivityEvent().observe(this,
                params -> startActivity((Class<?>) params.get(BaseViewModel.ParameterField.CLASS), (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE)));

        //跳入新页面 带返回结果码
        viewModel.getUC().startActivityForResult().observe(this,
                params -> startActivityForResult((Class<?>) params.get(BaseViewModel.ParameterField.CLASS), (Integer) params.get(BaseViewModel.ParameterField.RESULT_CODE), (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE)));

        //结束当前页面并返回结果
        viewModel.getUC().setResultDataActivity().observe(this,
                data -> {
                    // The result has to be set before finish() for the caller to receive RESULT_OK
                    // and the data.
                    setResult(RESULT_OK, data);
                    finish();
                });

        //finish页面
        viewModel.getUC().getFinishEvent().observe(this, aVoid -> finish());

        //关闭界面
        viewModel.getUC().getOnBackPressedEvent().observe(this, aVoid -> onBackPressed());

    }

    public void showDialog(String title) {
        LoadUtil.Companion.showDialog(this);
    }

    /**
     * Hides the dialog through LoadUtil's static helper, not through a dialog field held by this
     * screen.
     */
    public void dismissDialog() {
        LoadUtil.Companion.dismissDialogs();
    }

    /**
     * TextUtils.isEmpty treats null and "" alike. For example, getValues(null, "-") and
     * getValues("", "-") both return "-", while getValues("a", "-") returns "a".
     */
    protected String getValues(String s, String defaultValue) {
        return TextUtils.isEmpty(s) ? defaultValue : s;
    }

    /**
     * Never returns null; both null and "" become "".
     */
    protected String getValues(String data) {
        return TextUtils.isEmpty(data) ? "" : data;
    }

    /**
     * 跳转页面
     *
     * @param clz 所跳转的目的Activity类
     */
    public void startActivity(Class<?> clz) {
        // Passing a null bundle means no extras are added to the intent.
        startActivity(clz, null);
    }

    /**
     * 跳转页面
     *
     * @param clz    所跳转的目的Activity类
     * @param bundle 跳转所携带的信息
     */
    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 跳转页面
     *
     * @param clz    所跳转的目的Activity类
     * @param code   请求码
     * @param bundle 跳转所携带的信息
     */
    public void startActivityForResult(Class<?> clz, Integer code, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // code is unboxed to int here, so it must not be null.
        startActivityForResult(intent, code);
    }


    /**
     * ============================================================
     * 下面是ViewModel的管理，如果ViewModel需要Factory，需要自己重写
     * <p>
     * ============================================================
     */

    public <T extends ViewModel> T createViewModel(ViewModelProvider.Factory factory, Class<T> modelClass) {
        //创建ViewModel
        if (factory == null) {
            // Without a factory, the activity's default factory builds the model.
            return new ViewModelProvider(this).get(modelClass);
        }
        return new ViewModelProvider(this, factory).get(modelClass);
    }

    //自定义ViewModelFactory
    public ViewModelProvider.Factory initFactory() {
        // Returning null makes createViewModel use the provider's default factory.
        return null;
    }

    /**
     * ============================================================
     * 下面是有关于状态栏样式设置的方法
     * <p>
     * ============================================================
     */
    protected void setStatusBar(boolean inLightFont) {
        this.setStatusBar(0, inLightFont);
    }

    protected void setStatusBar(int color, boolean inLightFont) {
        // Chooses by API level. On M and above the color and icon style are applied on every
        // device. On Lollipop they are applied only on Flyme, MIUI or Meizu devices; other devices
        // are left unchanged. On KitKat only translucency is set, and below KitKat nothing
        // changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //6.0 全兼容
            Window window = getWindow();
            //取消设置透明状态栏，使ContentView内容不再覆盖状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //需要设置这个flag contentView才能延伸到状态栏
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            //设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Each later setSystemUiVisibility call replaces the whole flag set, so LAYOUT_STABLE
            // from above is dropped. Both branches add LAYOUT_FULLSCREEN again to keep the content
            // drawn behind the status bar.
            getWindow().setStatusBarColor(color);
            // true sets SYSTEM_UI_FLAG_LIGHT_STATUS_BAR. false sets IMMERSIVE_STICKY instead,
            // which leaves the light flag cleared.
            if (inLightFont) {
                //状态栏为白色
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                //状态栏为黑色
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0 仅魅族与MIUI
            if (OsUtil.isFlyme() || OsUtil.isMIUI() || "Meizu".equals(Build.MANUFACTURER)) {
                Window window = getWindow();
                //取消设置透明状态栏，使ContentView内容不再覆盖状态栏
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                //需要设置这个flag contentView才能延伸到状态栏
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                //设置状态栏颜色
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().setStatusBarColor(color);
                // The Flyme or Meizu check comes first, so a device that matches both vendor
                // checks takes the Flyme path.
                if (OsUtil.isFlyme() || "Meizu".equals(Build.MANUFACTURER)) {
                    setStatusBarFlymeUI(inLightFont);
                } else {
                    setStatusBarMiUi(inLightFont);
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //4.4 只能设置透明状态栏
            getWindow().getAttributes().flags |= ((int) WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }


    /**
     * MIUI 设置状态栏字体及图标颜色
     *
     * @param dark 是否把状态栏色字体及图标颜色设置为深色
     */
    protected void setStatusBarMiUi(boolean dark) {
        // Works only through reflection. If the MIUI class, field or setExtraFlags method is
        // missing, an exception is thrown, caught and printed, and nothing changes.
        try {
            Window window = getWindow();
            Class clazz = getWindow().getClass();
            Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            // The field is static, so the object passed to getInt is ignored.
            int darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            // setExtraFlags takes a value and a mask. Passing the flag as both sets its bits;
            // passing 0 with the flag as the mask clears them.
            if (dark) {
                //深色字体
                extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
            } else {
                //清除深色字体
                extraFlagField.invoke(window, 0, darkModeFlag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Flyme 设置状态栏字体及图标颜色
     *
     * @param dark 是否把状态栏字体及图标颜色设置为深色
     */

    protected void setStatusBarFlymeUI(boolean dark) {
        // Reads a static bit and the instance field meizuFlags from the window's LayoutParams
        // through reflection. Any missing field throws, and the exception is caught and printed.
        try {
            Window window = getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // getInt(null) works because this field is static. meizuFlags is read from lp because
            // it is an instance field.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            // Only the dark-icon bit changes. For example, value 0b0100 with bit 0b0001 becomes
            // 0b0101 when dark, and 0b0101 goes back to 0b0100 when not dark.
            if (dark) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            // The changed attributes take effect only when they are passed back through
            // setAttributes.
            window.setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * ====================================================================================
     * 下面是对 6.0 以上权限管理的封装
     * <p>
     * ================================================================
     */

    /**
     * 请求权限
     */
    public void askPermission(String[] permissions, BaseActivity.PermissionListener permissionListener) {
        if (null == permissionManager) {
            permissionManager = PermissionManager.with(this);
        }
        // Replaces the required permission set on every call; permissions from earlier calls do
        // not carry over.
        permissionManager.setNecessaryPermissions(permissions);
        this.permissionListener = permissionListener;
        // If nothing is missing, onSuccess runs synchronously and no system dialog is shown.
        if (permissionManager.isLackPermission()) {
            permissionManager.requestPermissions();
        } else {
            //有权限继续
            this.permissionListener.onSuccess();
        }
    }

    /**
     * A result that comes before askPermission has run is ignored.
     * Any result other than 10001 or 1002 is reported as success.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionManager == null) {
            return;
        }
        // The code is read before requestCode is checked.
        int result = permissionManager.getShouldShowRequestPermissionsCode();
        // Results with any other request code are left unhandled here.
        if (requestCode == 10000) {
            if (result == 10001) {
                //重新请求必要权限
                permissionManager.requestPermissions();
            } else if (result == 1002) {
                //权限已经被禁止
                permissionListener.onFailure();
            } else {
                //权限已经开启
                permissionListener.onSuccess();
            }
        }
    }

    /**
     * A two-outcome callback for a permission request: success or failure.
     */
    public interface PermissionListener {

        void onSuccess();

        void onFailure();

    }


}
