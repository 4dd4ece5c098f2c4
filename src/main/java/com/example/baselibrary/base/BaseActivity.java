/*
 * Abstract data-binding activity that inflates the subclass layout, gets a ViewModel of the VM
 * type, binds it, and turns the ViewModel's UI-change LiveData events (dialogs, toasts,
 * navigation, results, finishing) into activity actions. onCreate fixes the order: status bar
 * styling, binding and ViewModel setup, observer registration, then the subclass hooks initParam,
 * initData and initViewObservable, so those hooks can rely on binding and viewModel being set.
 * Event bus registration happens in onStart and is undone in onDestroy, together with unbinding
 * and removal from AppManager. Runtime permissions go through askPermission, which keeps a
 * PermissionManager and a listener that onRequestPermissionsResult uses later.
 */
package com.example.baselibrary.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.example.baselibrary.bean.event.BaseActivityEvent;
import com.example.baselibrary.bus.EventManager;
import com.example.baselibrary.manager.AppManager;
import com.example.baselibrary.manager.PermissionManager;
import com.example.baselibrary.utils.ClassGetUtil;
import com.example.baselibrary.utils.OsUtil;
import com.example.baselibrary.utils.ToastHelper;
import com.example.baselibrary.widget.LoadUtil;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends RxAppCompatActivity {

    /**
     * Simple name of the concrete subclass, taken when the instance is constructed; a subclass
     * named MainActivity gives "MainActivity".
     */
    protected String ClazzName = getClass().getSimpleName();
    protected V binding;
    protected VM viewModel;
    /**
     * Id returned by initVariableId, kept so that refreshLayout sets the same binding variable
     * again.
     */
    private int viewModelId;
    /**
     * Created by the first askPermission call and reused after that; it stays null until then, and
     * onRequestPermissionsResult checks for that.
     */
    protected PermissionManager permissionManager;
    /**
     * Listener from the latest askPermission call; a new call replaces it, so only the latest
     * request receives onSuccess or onFailure.
     */
    protected PermissionListener permissionListener;
    protected Context context;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Runs before the content view is set; true asks for a transparent bar with dark icons,
        // and overriding setStatusBar(boolean) in a subclass changes this default.
        setStatusBar(true);
        initViewDataBinding(savedInstanceState);
        // Must come after initViewDataBinding because it dereferences viewModel; in the reverse
        // order it would throw NullPointerException.
        registerUIChangeLiveDataCallBack();
        initParam();
        initData();
        initViewObservable();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Makes the BaseActivityEvent subscriber below receive events; the matching unregister is
        // in onDestroy.
        EventManager.INSTANCE.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
        EventManager.INSTANCE.unregister(this);
        if (binding != null) {
            // Releases the binding's hold on its views and variables once the activity is
            // destroyed.
            binding.unbind();
        }
    }

    private void initViewDataBinding(Bundle savedInstanceState) {
        // The subclass chooses the layout and may look at savedInstanceState to pick a different
        // one.
        binding = DataBindingUtil.setContentView(this, getLayoutId(savedInstanceState));
        viewModelId = initVariableId();
        // The field is null on a fresh create, so the ViewModel class is looked up with
        // ClassGetUtil.getClass from this instance and BaseViewModel; the unchecked cast to VM
        // depends on that lookup matching the generic argument.
        if (viewModel == null) {
            //viewModel初始化
            viewModel = (VM) createViewModel(initFactory(), ClassGetUtil.getClass(this, BaseViewModel.class));
        }
        //关联viewModel
        binding.setVariable(viewModelId, viewModel);
        //让ViewModel拥有View的生命周期感应
        getLifecycle().addObserver(viewModel);
        //注入RxLifecycle生命周期
        viewModel.injectLifecycleProvider(this);
    }

    /**
     * Sets the same ViewModel on its variable again so the binding reads it afresh; this does
     * nothing before the ViewModel exists.
     */
    public void refreshLayout() {
        if (viewModel != null) {
            binding.setVariable(viewModelId, viewModel);
        }
    }

    /**
     * 如果需要使用状态栏着色，子类可设置状态栏颜色
     *
     * @param statusBarDarkMode true : 状态栏字体和图标颜色将呈现黑色，false : 状态栏字体和图标颜色将呈现白色
     */
    protected void setStatusBar(boolean statusBarDarkMode) {
        // Uses Color.TRANSPARENT, so with the fullscreen layout flag the content draws under the
        // status bar.
        setStatusBar(Color.TRANSPARENT, statusBarDarkMode);
    }

    /**
     * 如果需要使用状态栏着色，子类可设置状态栏颜色
     *
     * @param statusBarDarkMode true : 状态栏字体和图标颜色将呈现黑色，false : 状态栏字体和图标颜色将呈现白色
     */
    protected void setStatusBar(int statusBarColor, boolean statusBarDarkMode) {
        // There are three API tiers. From M (23), platform flags give dark icons. On 21 and 22
        // only ROMs detected by OsUtil or by the manufacturer string get a colored bar and
        // reflection-based icon color, and other devices are left unchanged. On 19 and 20 only the
        // translucent flag is added, and the color and dark-mode arguments are not used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            //取消设置 透明状态栏，使得状态栏如果不是透明的背景色
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View decorView = window.getDecorView();
            //让View不随着系统栏的隐藏、显示而 layout
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            //需要重新设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //SDK 21(Android L) 支持
            getWindow().setStatusBarColor(statusBarColor);
            // setSystemUiVisibility replaces the whole flag set, so these calls keep
            // LAYOUT_FULLSCREEN plus the chosen flag and do not keep the LAYOUT_STABLE value set
            // above.
            if (statusBarDarkMode) {
                //设置状态栏模式为浅色，字体和图标显示为深色
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                // Without LIGHT_STATUS_BAR the status bar icons keep their default light color.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // SDK 21(Android L) 支持小米、Flyme黑色字体
            if (OsUtil.isFlyme() || OsUtil.isMIUI() || "Meizu".equals(Build.MANUFACTURER)) {
                Window window = getWindow();
                //取消设置 透明状态栏，使得状态栏如果不是透明的背景色
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                View decorView = window.getDecorView();
                //让View不随着系统栏的隐藏、显示而 layout
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                //需要重新设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                //SDK 21(Android L) 支持
                getWindow().setStatusBarColor(statusBarColor);
                // A device that passes both vendor checks takes this first branch.
                if (OsUtil.isFlyme() || "Meizu".equals(Build.MANUFACTURER)) {      //魅族适配
                    setStatusBarFlymeUI(statusBarDarkMode);
                } else {  //小米适配
                    setStatusBarMiUi(statusBarDarkMode);
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The attributes object returned by the window is changed in place by OR-ing in the
            // translucent flag.
            WindowManager.LayoutParams winParams = getWindow().getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            winParams.flags |= bits;
        }
    }

    /**
     * 设置小米的状态栏字体颜色
     */
    protected void setStatusBarMiUi(boolean statusBarDarkMode) {
        // Reads a dark-mode flag value from a ROM-specific LayoutParams class and calls the
        // window's setExtraFlags(value, mask) by reflection. On ROMs without that class or method,
        // the exception is caught and printed, and the bar stays as it was.
        try {
            Window window = getWindow();
            Class<? extends Window> clazz = window.getClass();
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            // The field is static, so the object passed to getInt is ignored.
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            if (statusBarDarkMode) {
                extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//状态栏透明且黑色字体
            } else {
                // A value of 0 with the flag as mask clears only that bit and leaves the other
                // extra flags alone.
                extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置魅族的状态栏字体颜色
     */
    protected void setStatusBarFlymeUI(boolean isFontColorDark) {
        // Reads a private static bit constant and the private meizuFlags int from LayoutParams,
        // sets or clears that bit, and writes the params back. Any reflection failure is printed,
        // and the window keeps its previous params.
        try {
            Window window = getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // A null receiver works because the constant is a static field.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            if (isFontColorDark) {
                // For example, with value 0b0100 and bit 0b0001 the dark case gives 0b0101, and
                // the light case below gives 0b0100 again.
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            // The changed params take effect only when they are passed back to the window.
            window.setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty main-thread subscriber that subclasses can override to react to BaseActivityEvent
     * posts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseActivityEvent event) {

    }

    /**
     * 注册ViewModel与View的契约UI回调事件
     */
    protected void registerUIChangeLiveDataCallBack() {
        // Each observer is tied to this activity's lifecycle, so events arrive only while it is at
        // least started. A non-empty "force" entry selects showForceDialog, otherwise showDialog
        // runs; both receive the "title" entry.
        viewModel.getUC().getShowDialogEvent().observe(this, map -> {
            if (!TextUtils.isEmpty(map.get("force"))) {
                showForceDialog(map.get("title"));
            } else {
                showDialog(map.get("title"));
            }
        });
        viewModel.getUC().getDismissDialogEvent().observe(this, v -> dismissDialog());
        //Toast显示
        viewModel.getUC().getShowToastEvent().observe(this, this::showToast);
        viewModel.getUC().getDismissToastEvent().observe(this, v -> dismissToast());
        //跳入新页面
        viewModel.getUC().getStartActivityEvent().observe(this, map -> startActivity(map.get(BaseViewModel.ParameterField.CLASS), map.get(BaseViewModel.ParameterField.BUNDLE)));
        //跳入新页面
        viewModel.getUC().startActivityForResult().observe(this, map -> startActivityForResult(map.get(BaseViewModel.ParameterField.CLASS), map.get(BaseViewModel.ParameterField.RESULT_CODE), map.get(BaseViewModel.ParameterField.BUNDLE)));
        //设置返回结果并关闭页面
        viewModel.getUC().setResultDataActivity().observe(this, intent -> {
            // The ViewModel's Intent becomes the RESULT_OK result before finish, so the calling
            // screen receives its extras.
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
        //关闭页面
        viewModel.getUC().getFinishEvent().observe(this, v -> finish());
        //关闭上一层
        viewModel.getUC().getOnBackPressedEvent().observe(this, v -> onBackPressed());
    }

    /**
     * The title argument is not passed on; both dialog methods differ only in the two false flags
     * that showForceDialog gives LoadUtil.
     */
    public void showDialog(String title) {
        LoadUtil.Companion.showDialog(this);
    }

    public void showForceDialog(String title) {
        LoadUtil.Companion.showDialog(this, false, false);
    }

    public void showToast(String message) {
        ToastHelper.showToast(this, message, 0);
    }

    /**
     * The resource is resolved first; an unknown id makes getString throw
     * Resources.NotFoundException.
     */
    public void showToast(@StringRes int stringId) {
        ToastHelper.showToast(this, getString(stringId), 0);
    }

    public void dismissToast() {
        ToastHelper.cancelToast();
    }

    public void dismissDialog() {
        LoadUtil.Companion.dismissDialogs();
    }

    /**
     * Empty means null or "", so getValues(null, "n/a") and getValues("", "n/a") both return
     * "n/a", while getValues(" ", "n/a") returns " ".
     */
    protected String getValues(String val, String defaultVal) {
        return TextUtils.isEmpty(val) ? defaultVal : val;
    }

    protected String getValues(String val) {
        return TextUtils.isEmpty(val) ? "" : val;
    }

    /**
     * requestCode is unboxed when passed to startActivityForResult, so a null RESULT_CODE entry in
     * the ViewModel map throws NullPointerException.
     */
    public void startActivityForResult(Class<?> clz, Integer requestCode, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * 跳转页面
     *
     * @param clz 所跳转的目的Activity类
     */
    public void startActivity(Class<?> clz) {
        // A null bundle means no extras are added to the Intent.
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
     * 根据业务需求创建相应ViewModel
     *
     * @param key       创建业务ViewModel实例的依据
     * @param viewModel 根据业务ViewModel创建其实例
     * @param <T>       业务ViewModel
     * @return 创建后的业务ViewModel实例，之后设置给binding实例
     */
    public <T extends ViewModel> T createViewModel(ViewModelProvider.Factory key, Class<T> viewModel) {
        //根据key初始化Factory，根据viewModel初始化ViewModel
        if (key == null) {
            // With no factory, the provider scoped to this activity's store is used, so the same
            // instance survives configuration changes and is returned for every request for this
            // class on this activity.
            return new ViewModelProvider(BaseActivity.this).get(viewModel);
        }
        //ViewModel范型语法，表示可以是其子类也可以是本身
        return new ViewModelProvider(BaseActivity.this, key).get(viewModel);
    }

    /**
     * 初始化根布局
     */
    public abstract int getLayoutId(@Nullable Bundle savedInstanceState);

    /**
     * 初始化ViewModel的id
     */
    public abstract int initVariableId();

    /**
     * 初始化ViewModel
     */
    public ViewModelProvider.Factory initFactory() {
        //默认不使用ViewModel的factory
        return null;
    }

    /**
     * 初始化界面传递参数
     */
    public abstract void initParam();

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 初始化ViewModel的监听
     */
    public abstract void initViewObservable();

    /**
     * askPermission reports through these: onSuccess when nothing is missing or the result handler
     * accepts the code, and onFailure when that code is 1002.
     */
    public interface PermissionListener {
        void onSuccess();

        void onFailure();
    }

    /**
     * Builds the manager once and then sets the permissions to check. If none are missing,
     * onSuccess runs at once on the calling thread. Otherwise the system request starts and
     * onRequestPermissionsResult delivers the outcome later.
     */
    public void askPermission(String[] requestedPermissions, PermissionListener permissionListener) {
        if (permissionManager == null) {
            permissionManager = PermissionManager.with(this);
        }

        // Replaces the permission list from any earlier call.
        permissionManager.setNecessaryPermissions(requestedPermissions);
        this.permissionListener = permissionListener;

        if (permissionManager.isLackPermission()) {
            permissionManager.requestPermissions();
        } else {
            permissionListener.onSuccess();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionManager == null) {
            return;
        }
        // The manager works this code out from its own state, so it is read before the request
        // code is checked.
        int shouldShowRequestPermissionsCode = permissionManager.getShouldShowRequestPermissionsCode();
        // Only request code 10000 is handled here. A result that comes before askPermission has
        // run (permissionManager and permissionListener are assigned only there) is ignored above.
        if (requestCode == 10000) {
            // 10001 asks again, 1002 reports failure, and any other value counts as success; for
            // example, a code of 0 calls onSuccess.
            if (shouldShowRequestPermissionsCode == 10001) {
                permissionManager.requestPermissions();
            } else if (shouldShowRequestPermissionsCode == 1002) {
                permissionListener.onFailure();
            } else {
                permissionListener.onSuccess();
            }
        }
    }
}
