/*
 * Screen for viewing and editing an existing class. initData reads classId and isManager from the
 * launching intent, sets the leave or dissolve button text, and asks the view model for the class
 * info. Each change made here is sent at once with createClass(classId) instead of waiting for a
 * finish tap. That covers school, name and grade/class from onActivityResult, plus area from the
 * picker when notBlankAll holds. View-model events drive the finish-button style, copying the
 * invite code, turning an area code into names, and the quit, dissolve or transfer-first dialogs.
 * Area names come from parsing city.json in assets, both for the picker and for decoding a stored
 * code.
 */
package com.telnorel.teacher.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSON;
import com.example.baselibrary.base.BaseActivity;
import com.example.baselibrary.utils.ScreenUtils;
import com.telnorel.commonlibrary.bean.CityBean;
import com.telnorel.commonlibrary.bean.CityListBean;
import com.telnorel.commonlibrary.interfaces.AfterTextWatch;
import com.telnorel.commonlibrary.utils.StringUtil;
import com.telnorel.commonlibrary.widget.dialog.CommonDialog;
import com.telnorel.commonlibrary.widget.dialog.ConfirmDialog;
import com.telnorel.commonlibrary.widget.dialog.MyCityDialog;
import com.telnorel.readaloud.dblib.AssetJsonDataUtil;
import com.telnorel.teacher.BR;
import com.telnorel.teacher.R;
import com.telnorel.teacher.ViewModelProviderFactory;
import com.telnorel.teacher.databinding.TMActivityEditClassBinding;
import com.telnorel.teacher.viewModel.EditClassViewModel;

import java.util.ArrayList;
import java.util.List;

public class EditClassActivity extends BaseActivity<TMActivityEditClassBinding, EditClassViewModel> {
    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.t_m_activity_edit_class;
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initData() {
        //小屏幕时降低顶部区域高度
        if (ScreenUtils.getWebScreenHeight(this) <= 667) {
            ViewGroup.LayoutParams layoutParams = binding.rlTop.getLayoutParams();
            layoutParams.height = (int) getResources().getDimension(R.dimen.dimen_240dp);
            binding.rlTop.setLayoutParams(layoutParams);
        }
        // Only a classId above zero loads isManager and classId; a missing extra defaults to -1
        // and skips this block, though getClassInfo below still runs.
        if (getIntent() != null && getIntent().getIntExtra("classId", -1) > 0) {
            viewModel.isManager = getIntent().getIntExtra("isManager", 0);
            viewModel.classId.set(getIntent().getIntExtra("classId", -1));
            // isManager 1 labels the button for dissolving the class; any other value, including
            // the default 0, labels it for leaving.
            viewModel.btText.set(viewModel.isManager == 1 ? "解散班级" : "退出班级");
        }

        // Each edit of the name field re-checks the finish button through setStyle.
        binding.etName.addTextChangedListener((AfterTextWatch) s -> setStyle());

        //获取班级信息
        viewModel.getClassInfo();
    }


    /**
     * Same rule as on the create screen: enabled with the selected background only while
     * notBlankAll is true.
     */
    private void setStyle() {
        if (viewModel.notBlankAll()) {
            binding.tvFinish.setEnabled(true);
            binding.tvFinish.setBackgroundResource(R.mipmap.login_sel_but);
        } else {
            binding.tvFinish.setEnabled(false);
            binding.tvFinish.setBackgroundResource(R.mipmap.login_unsel_but);
        }
    }

    @Override
    public void initViewObservable() {
        // One event stream carries several commands: "1" restyles the button, "clickCode" copies
        // the invite code, and "needGetCityOp" turns the stored area code into display names.
        viewModel.uc.pSwitchEvent.observe(this, param -> {
            if (param.equals("1")) {
                setStyle();
            } else if (param.equals("clickCode")) {
                onClickCopy(viewModel.inviteCode.get());
            } else if (param.equals("needGetCityOp")) {  //区县信息判断
                // With no area code, getCityName is never reached, because its substring calls
                // need at least four characters, and dismissDialog is skipped as well.
                if (TextUtils.isEmpty(viewModel.areaCode.get())) return;
                viewModel.area.set(getCityName());
                dismissDialog();
            }
        });

        viewModel.uc.pAddressDialogEvent.observe(this, aBoolean -> {
            if (aBoolean) {
                showCityDialog();
            }
        });
        // The string selects which dialog to show; unknown values do nothing.
        viewModel.uc.pShowDialogEvent.observe(this, s -> {
            switch (s) {
                case "QuitDialog":
                    // Quit and dissolve both call teacherOut on confirm and differ only in title
                    // and message.
                    commonDialog = CommonDialog.newInstance();
                    commonDialog.setConfirmListener(v -> {
                        viewModel.teacherOut();
                        commonDialog.dismiss();
                    });
                    commonDialog.setTitle("退出班级");
                    // The class name is wrapped in bold, colored HTML so it stands out in the
                    // message.
                    Spanned span = Html.fromHtml("您将退出班级<strong><font color=#333333>" + viewModel.className.get() + "</font></strong>，退出班级后将无法查看到该班级信息！");
                    commonDialog.setContent(span);
                    commonDialog.show(getSupportFragmentManager(), "commonDialog");
                    break;
                case "DissolveDialog":  //解散班级
                    commonDialog = CommonDialog.newInstance();
                    commonDialog.setConfirmListener(v -> {
                        viewModel.teacherOut();
                        commonDialog.dismiss();
                    });
                    commonDialog.setTitle("解散班级");
                    Spanned span1 = Html.fromHtml("您将解散班级<strong><font color=#333333>" + viewModel.className.get() + "</font></strong>，解散班级后将无法查看到该班级信息！");
                    commonDialog.setContent(span1);
                    commonDialog.show(getSupportFragmentManager(), "commonDialog");
                    break;
                case "confirmDialog":  //管理员退出
                    // The admin case only informs: confirming just closes the dialog, with no
                    // view-model call.
                    dialog = ConfirmDialog.newInstance();
                    dialog.setConfirmListener(v -> {
                        dialog.dismiss();
                    });
                    dialog.setTitle("退出班级");
                    dialog.setContent("您是班级的管理员，需要移交管理员身份后再进行退出班级操作。");
                    dialog.show(getSupportFragmentManager(), "confirmDialog");
                    break;
            }

        });


    }

    @Override
    public ViewModelProvider.Factory initFactory() {
        return ViewModelProviderFactory.getInstance(getApplication());
    }

    /**
     * Reassigned whenever a dialog is shown; confirm listeners read the field when clicked, so
     * they dismiss the latest instance.
     */
    ConfirmDialog dialog;
    CommonDialog commonDialog;


    MyCityDialog myCityDialog;
    private List<CityListBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<CityBean>> options2Items = new ArrayList<>();

    /**
     * Same layout as on the create screen: indexed by province, then city, with an empty list for
     * a city without areas.
     */
    private ArrayList<ArrayList<ArrayList<CityBean>>> options3Items = new ArrayList<>();

    public void showCityDialog() {
        // Rebuilds the three picker lists from the asset file on each call, as on the create
        // screen.
        String json = new AssetJsonDataUtil().getJson(this, "city.json");
        options1Items = JSON.parseArray(json, CityListBean.class);

        //所有省
        for (int i = 0; i < options1Items.size(); i++) {
            //该省的所有地级市列表
            ArrayList<CityBean> CityList = new ArrayList<>();
            //该省的所有地级市的所有地区列表
            ArrayList<ArrayList<CityBean>> Province_AreaList = new ArrayList<>();
            //该省的所有地级市
            for (int c = 0; c < options1Items.get(i).children.size(); c++) {
                String CityName = options1Items.get(i).children.get(c).name;
                String CityCode = options1Items.get(i).children.get(c).code;
                CityList.add(new CityBean(CityName, CityCode));
                //该地级市的所有地区列表
                ArrayList<CityBean> City_AreaList = new ArrayList<>();
                // An empty area list is still added for a city with no areas, so the city and area
                // indexes stay aligned.
                if (options1Items.get(i).children.get(c).children != null && options1Items.get(i).children.get(c).children.size() > 0) {
                    //区域
                    City_AreaList.addAll(options1Items.get(i).children.get(c).children);
                } else {
                    //如果无地区，保持空列表
                    City_AreaList.addAll(new ArrayList());
                }
                // 添加该市区域列表
                Province_AreaList.add(City_AreaList);
            }
            // 添加该省所有地级市列表
            options2Items.add(CityList);
            // 添加该省所有地级市所有的区域列表
            options3Items.add(Province_AreaList);
        }

        // 条件选择器
        myCityDialog = MyCityDialog.newInstance();

        myCityDialog.setOnTimeSelectListener(new MyCityDialog.OnOptionSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Empty lists leave a level as an empty string rather than indexing out of range.
                String provinceTitle = "";
                if (options1Items.size() > 0)
                    provinceTitle = options1Items.get(options1).name;
                String cityTitle = "";
                if (options2Items.size() > 0 && options2Items.get(options1).size() > 0)
                    cityTitle = options2Items.get(options1).get(options2).name;
                String areaTitle = "";
                // The area name and code are read only when the chosen city has areas.
                if (options2Items.size() > 0 && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0) {
                    areaTitle = options3Items.get(options1).get(options2).get(options3).name;
                }
                String areaCode = "";
                if (options2Items.size() > 0 && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0) {
                    areaCode = options3Items.get(options1).get(options2).get(options3).code;
                }

                // Names are joined with no separator here, unlike getCityName, which uses hyphens.
                String tx = provinceTitle + cityTitle + areaTitle;
                viewModel.province = provinceTitle;
                viewModel.city = cityTitle;
                binding.tvAreaSel.setText(tx);
                viewModel.areaCode.set(areaCode);
                viewModel.isCheck();
                // The area is saved at once, but only when notBlankAll holds.
                if (viewModel.notBlankAll()) {
                    viewModel.createClass(viewModel.classId.get());
                }


            }
        });

        //弹出选择器
        myCityDialog.setDividerColor(getResources().getColor(R.color.app_color_line));
        myCityDialog.setTextColorCenter(Color.BLACK); //设置选中项文字颜色
        myCityDialog.setContentTextSize(20);

        //三级联动效果
        myCityDialog.setPicker(options1Items, options2Items, options3Items);
        myCityDialog.show(getSupportFragmentManager(), "showCityDialog");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;

        // Each code updates its field and saves through createClass only when a classId was set;
        // code 1 is school, 2 name, 3 grade and class.
        if (requestCode == 1) {
            if (viewModel.classId.get() != null) {
                viewModel.school.set(data.getStringExtra("schoolName"));
                viewModel.createClass(viewModel.classId.get());
            }
        } else if (requestCode == 2) {
            if (viewModel.classId.get() != null) {
                viewModel.name.set(data.getStringExtra("name"));
                viewModel.createClass(viewModel.classId.get());
            }
        } else if (requestCode == 3) {
            if (viewModel.classId.get() != null) {
                viewModel.gradeName.set(data.getIntExtra("gradeName", 0));
                viewModel.clazz.set(data.getStringExtra("className"));
                // The grade is converted by StringUtil.arabicNumToChineseNum, then 年级, a space and
                // the class text are appended.
                viewModel.className.set(StringUtil.arabicNumToChineseNum(viewModel.gradeName.get()) + "年级 " + viewModel.clazz.get());
                viewModel.createClass(viewModel.classId.get());
            }
        }
        // Runs even when classId is null and nothing was saved.
        viewModel.isCheck();

    }

    /**
     * 复制班级邀请码
     */
    public void onClickCopy(String code) {
        // Uses the android.text ClipboardManager, whose setText replaces the clipboard contents.
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // The copied text carries a label before the code, and a toast confirms the copy.
        clipboardManager.setText("班级邀请码：" + code);
        showToast("班级邀请码已复制");
    }


    /**
     * Resolves viewModel.areaCode into names by matching prefixes level by level; the code must
     * have at least four characters. For "123456", the province key is "120000", the city key
     * "123400", and the area must equal "123456". The local named city holds the province name,
     * and area holds the city name.
     */
    public String getCityName() {
        String json = new AssetJsonDataUtil().getJson(this, "city.json");
        List<CityListBean> options1Items = JSON.parseArray(json, CityListBean.class);

        // The first two characters identify the province and the first four the city; each is
        // padded with zeros to match the stored codes.
        String key1 = viewModel.areaCode.get().substring(0, 2);
        String key2 = viewModel.areaCode.get().substring(0, 4);

        String province = key1 + "0000";
        String areaKey1 = key2 + "00";

        String city = "";
        String area = "";
        //所有省
        for (int i = 0; i < options1Items.size(); i++) {
            // No break after a match, so scanning continues over the remaining provinces.
            if (options1Items.get(i).code.equals(province)) {
                city = options1Items.get(i).name;
                for (int c = 0; c < options1Items.get(i).children.size(); c++) {
                    if (options1Items.get(i).children.get(c).code.equals(areaKey1)) {
                        area = options1Items.get(i).children.get(c).name;
                        for (int a = 0; a < options1Items.get(i).children.get(c).children.size(); a++) {
                            if (options1Items.get(i).children.get(c).children.get(a).code.equals(viewModel.areaCode.get())) {
                                // Returns as soon as all three levels match, giving
                                // province-city-area.
                                return city + "-" + area + "-" + options1Items.get(i).children.get(c).children.get(a).name;
                            }
                        }

                    }

                }

            }

        }
        // Reached when no full match was found: partial matches give e.g. "Province-City-", and no
        // match at all gives "--".
        return city + "-" + area + "-";

    }


}
