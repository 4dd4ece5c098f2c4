/*
 * Screen for filling in a new class: it binds to its view model, turns the finish button on or off
 * from view-model checks, and fills the school, name, grade/class and area fields. Results from
 * other screens arrive in onActivityResult under request codes 1 to 3 and are copied into
 * view-model observables, after which isCheck runs. The area picker reads city.json from assets
 * each time it opens. It flattens the data into three index-aligned lists: provinces, cities per
 * province, and areas per city. It then hands them to a three-column picker whose choice writes
 * province, city and area code back to the view model.
 */
package com.telnorel.teacher.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSON;
import com.example.baselibrary.base.BaseActivity;
import com.telnorel.commonlibrary.bean.CityBean;
import com.telnorel.commonlibrary.bean.CityListBean;
import com.telnorel.commonlibrary.interfaces.AfterTextWatch;
import com.telnorel.commonlibrary.utils.StringUtil;
import com.telnorel.commonlibrary.widget.dialog.MyCityDialog;
import com.telnorel.readaloud.dblib.AssetJsonDataUtil;
import com.telnorel.teacher.BR;
import com.telnorel.teacher.R;
import com.telnorel.teacher.ViewModelProviderFactory;
import com.telnorel.teacher.databinding.TMActivityCreateClassBinding;
import com.telnorel.teacher.viewModel.CreateClassViewModel;

import java.util.ArrayList;
import java.util.List;

public class CreateClassActivity extends BaseActivity<TMActivityCreateClassBinding, CreateClassViewModel> {
    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.t_m_activity_create_class;
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initData() {
        // Each edit of the name field re-runs setStyle, so the finish button follows the view
        // model's notBlankAll result.
        binding.etName.addTextChangedListener((AfterTextWatch) s -> setStyle());
    }


    /**
     * Enables the finish button with the selected background only while notBlankAll is true;
     * otherwise it disables it and shows the unselected background.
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
        // Only the value "1" is handled, and it enables the button with a different drawable than
        // setStyle uses; no branch here disables it again.
        viewModel.uc.pSwitchEvent.observe(this, param -> {
            if (param.equals("1")) {
                binding.tvFinish.setEnabled(true);
                binding.tvFinish.setBackgroundResource(R.drawable.shape_login_btn);
            }
        });

        // A true event opens the area picker; false is ignored.
        viewModel.uc.pAddressDialogEvent.observe(this, aBoolean -> {
            if (aBoolean) {
                showCityDialog();
            }
        });

        viewModel.getUC().setResultDataActivity().observe(this, intent -> {
            // A result without a className is dropped, leaving the current class name unchanged.
            if (intent == null || TextUtils.isEmpty(intent.getStringExtra("className"))) return;
            // The int grade is joined directly to the class text, e.g. gradeName 3 and className
            // "(2)" give "3(2)", unlike onActivityResult, which adds the converted grade and 年级.
            viewModel.className.set(intent.getIntExtra("gradeName", 0) + intent.getStringExtra("className"));
        });


    }

    @Override
    public ViewModelProvider.Factory initFactory() {
        return ViewModelProviderFactory.getInstance(getApplication());
    }


    MyCityDialog myCityDialog;

    /**
     * Level-one picker data; replaced by the parsed file on each showCityDialog call.
     */
    private List<CityListBean> options1Items = new ArrayList<>();
    /**
     * Indexed by province position; each entry holds that province's cities in file order.
     */
    private ArrayList<ArrayList<CityBean>> options2Items = new ArrayList<>();
    /**
     * Indexed by province, then city; each innermost list holds that city's areas, empty when it
     * has none.
     */
    private ArrayList<ArrayList<ArrayList<CityBean>>> options3Items = new ArrayList<>();

    public void showCityDialog() {
        // Each province bean carries its cities in children, and each city bean carries its areas
        // in its own children.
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
                // A city with null or empty children still gets an empty list, so options3Items
                // keeps one slot per city and stays index-aligned with options2Items.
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
                // Each level falls back to an empty string when its list is empty, so a city
                // without areas yields "Province-City-".
                String provinceTitle = "";
                if (options1Items.size() > 0)
                    provinceTitle = options1Items.get(options1).name;
                String cityTitle = "";
                if (options2Items.size() > 0 && options2Items.get(options1).size() > 0)
                    cityTitle = options2Items.get(options1).get(options2).name;
                String areaTitle = "";
                // The area name and code are read only when the chosen city has areas, which keeps
                // the options3 index from going out of range.
                if (options2Items.size() > 0 && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0) {
                    areaTitle = options3Items.get(options1).get(options2).get(options3).name;
                }
                String areaCode = "";
                if (options2Items.size() > 0 && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0) {
                    areaCode = options3Items.get(options1).get(options2).get(options3).code;
                }

                // Shown text is hyphen-joined, e.g. names A, B and C give "A-B-C".
                String tx = provinceTitle + "-" + cityTitle + "-" + areaTitle;
                viewModel.province = provinceTitle;
                viewModel.city = cityTitle;
                binding.tvAreaSel.setText(tx);
                // Stays empty when the chosen city has no areas.
                viewModel.areaCode.set(areaCode);
                viewModel.isCheck();
            }
        });

        //弹出选择器
        myCityDialog.setDividerColor(getResources().getColor(R.color.app_color_line));
        myCityDialog.setTextColorCenter(Color.BLACK); //设置选中项文字颜色
        myCityDialog.setContentTextSize(20);

        //三级联动效果
        myCityDialog.setPicker(options1Items, options2Items, options3Items);
        // Shown under the tag "showCityDialog" through the activity's fragment manager.
        myCityDialog.show(getSupportFragmentManager(), "showCityDialog");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result returns before isCheck, so cancelled screens that send no data change
        // nothing; resultCode is not checked.
        if (data == null) return;

        // Code 1 carries the school, code 2 the name, and code 3 the grade number and class text.
        if (requestCode == 1) {
            viewModel.school.set(data.getStringExtra("schoolName"));


        } else if (requestCode == 2) {
            viewModel.name.set(data.getStringExtra("name"));
        } else if (requestCode == 3) {
            viewModel.gradeName.set(data.getIntExtra("gradeName", 0));
            viewModel.clazz.set(data.getStringExtra("className"));
            // Builds the display name from the grade converted by
            // StringUtil.arabicNumToChineseNum, then 年级 and a space, then the class, e.g.
            // gradeName 3 and clazz "2班" give the converted 3 followed by "年级 2班".
            viewModel.className.set(StringUtil.arabicNumToChineseNum(viewModel.gradeName.get()) + "年级 " + viewModel.clazz.get());
        }
        // Runs for any request code whose data is non-null, including codes not handled above.
        viewModel.isCheck();

    }


}
