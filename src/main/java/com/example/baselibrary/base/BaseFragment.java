/*
 * Fragment version of the data-binding base. onCreateView inflates the subclass layout, and
 * onViewCreated then creates and binds a ViewModel of the VM type, registers its UI-change
 * LiveData events, runs initParam, initData and initViewObservable, and finally registers with
 * EventManager. onDestroyView unregisters and unbinds, so bus registration and the binding follow
 * the view's life rather than the fragment's. Observers use the view lifecycle owner, so they are
 * dropped with each view and added again for the next one.
 */
package com.example.baselibrary.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.example.baselibrary.bean.event.BaseFragmentEvent;
import com.example.baselibrary.bus.EventManager;
import com.example.baselibrary.utils.ClassGetUtil;
import com.example.baselibrary.utils.ToastHelper;
import com.example.baselibrary.widget.LoadUtil;
import com.trello.rxlifecycle2.components.support.RxFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends RxFragment {
    protected String ClazzName = getClass().getSimpleName();
    protected V binding;
    protected VM viewModel;
    private int viewModelId;

    /**
     * Adds nothing to the default; the binding and event bus cleanup happen in onDestroyView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned root view to
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(inflater, container, savedInstanceState), container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //解除订阅
        EventManager.INSTANCE.unregister(this);
        // The old binding is unbound but not cleared; the next onCreateView assigns a new one.
        if (binding != null) {
            binding.unbind();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onCreateView has already run, so binding is set when the ViewModel is attached to it.
        initViewDataBinding();
        // Depends on initViewDataBinding having set viewModel.
        registerUIChangeLiveDataCallBack();
        initParam();
        initData();
        initViewObservable();
        //注册订阅
        EventManager.INSTANCE.register(this);
    }

    private void initViewDataBinding() {
        viewModelId = initVariableId();
        // The field outlives onDestroyView, so when the view is recreated the existing ViewModel
        // is bound again instead of being fetched a second time.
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
     * Empty main-thread subscriber that subclasses can override to handle BaseFragmentEvent posts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseFragmentEvent event) {
    }

    /**
     * 注册ViewModel与View的契约UI回调事件
     */
    protected void registerUIChangeLiveDataCallBack() {
        // getViewLifecycleOwner is only available between onCreateView and onDestroyView and
        // throws IllegalStateException outside that window, which is why registration happens in
        // onViewCreated.
        viewModel.getUC().getShowDialogEvent().observe(getViewLifecycleOwner(), map -> {
            if (!TextUtils.isEmpty(map.get("force"))) {
                showForceDialog(map.get("title"));
            } else {
                showDialog(map.get("title"));
            }
        });
        viewModel.getUC().getDismissDialogEvent().observe(getViewLifecycleOwner(), v -> dismissDialog());
        //Toast显示
        viewModel.getUC().getShowToastEvent().observe(getViewLifecycleOwner(), this::showToast);
        viewModel.getUC().getDismissToastEvent().observe(getViewLifecycleOwner(), v -> dismissToast());
        //跳入新页面
        viewModel.getUC().getStartActivityEvent().observe(getViewLifecycleOwner(), map -> startActivity(map.get(BaseViewModel.ParameterField.CLASS), map.get(BaseViewModel.ParameterField.BUNDLE)));
        //跳入新页面 for 结果
        viewModel.getUC().startActivityForResult().observe(getViewLifecycleOwner(), map -> startActivityForResult(map.get(BaseViewModel.ParameterField.CLASS), map.get(BaseViewModel.ParameterField.RESULT_CODE), map.get(BaseViewModel.ParameterField.BUNDLE)));
        //设置返回结果并关闭页面
        viewModel.getUC().setResultDataActivity().observe(getViewLifecycleOwner(), intent -> {
            // These actions run on the host activity; getActivity returns null once the fragment
            // is detached.
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        });
        //关闭页面
        viewModel.getUC().getFinishEvent().observe(getViewLifecycleOwner(), v -> getActivity().finish());
        //关闭上一层
        viewModel.getUC().getOnBackPressedEvent().observe(getViewLifecycleOwner(), v -> getActivity().onBackPressed());
    }

    public void showDialog(String title) {
        // Uses the host context; the title argument is not used.
        LoadUtil.Companion.showDialog(getContext());
    }

    public void showForceDialog(String title) {
        LoadUtil.Companion.showDialog(getContext(), false, false);
    }

    public void dismissDialog() {
        LoadUtil.Companion.dismissDialogs();
    }

    public void showToast(String message) {
        // requireActivity throws IllegalStateException when the fragment is not attached.
        ToastHelper.showToast(requireActivity(), message, 0);
    }

    public void showToast(@StringRes int stringId) {
        ToastHelper.showToast(requireActivity(),getString(stringId),0);
    }

    public void dismissToast() {
        ToastHelper.cancelToast();
    }

    /**
     * 跳转页面
     *
     * @param clz    所跳转的目的Activity类
     * @param bundle 跳转所携带的信息
     */
    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(getContext(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> clz, Integer requestCode, Bundle bundle) {
        Intent intent = new Intent(getContext(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Calls the fragment's own startActivityForResult, so the result comes back to this
        // fragment; a null requestCode throws when it is unboxed.
        startActivityForResult(intent, requestCode);
    }

    public void refreshLayout() {
        if (viewModel != null) {
            // Sets the same ViewModel on its binding variable again so the layout reads it afresh;
            // this does nothing before the ViewModel exists.
            binding.setVariable(viewModelId, viewModel);
        }
    }

    protected String getValues(String val, String defaultVal) {
        return TextUtils.isEmpty(val) ? defaultVal : val;
    }

    protected String getValues(String val) {
        return TextUtils.isEmpty(val) ? "" : val;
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
            // Scoped to this fragment's own store, so each fragment instance gets its own
            // ViewModel rather than sharing the activity's.
            return new ViewModelProvider(this).get(viewModel);
        }
        //ViewModel范型语法，表示可以是其子类也可以是本身
        return new ViewModelProvider(this, key).get(viewModel);
    }

    /**
     * 初始化根布局
     *
     * @param inflater           布局填充者
     * @param container          容器
     * @param savedInstanceState 可能含有的要恢复的数据
     */
    public abstract int getLayoutId(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * 初始化ViewModel的id
     *
     * @return BR的id
     */
    public abstract int initVariableId();

    /**
     * 初始化ViewModel
     *
     * @return 继承BaseViewModel的ViewModel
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
     * back键是否被拦截
     *
     * @return true 拦截 false 不拦截
     */
    public boolean isBackPressed() {
        // The default false leaves back presses unhandled; a subclass returns true to claim them.
        return false;
    }
}
