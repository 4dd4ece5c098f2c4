/*
 * Shows and edits the user's profile in two lists: rv holds five rows (an image row, then four
 * text rows) and rv2 holds the user's children, both filled from MineInfoViewModel. initData wires
 * the adapters and asks the view model for user info, and onResume asks for the children. The view
 * model answers through uc.requestEvent with "1", "needGetCityOp" or "3", which rebuild the rows
 * or show or hide the children section. Each edit (gallery image, name screen result, sex,
 * birthday or region dialog) patches the matching row in items, sets the view model's observable
 * fields and then calls editInfo or uploadFile. The edit handlers index items by fixed position,
 * so they assume the rows were already built by an event.
 */
package com.telnorel.component_mine.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.baselibrary.base.BaseActivity;
import com.example.baselibrary.utils.TimeFormatUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.telnorel.commonlibrary.adapter.CommonAdapter;
import com.telnorel.commonlibrary.bean.CityBean;
import com.telnorel.commonlibrary.bean.CityListBean;
import com.telnorel.commonlibrary.utils.GlideEngine;
import com.telnorel.commonlibrary.utils.ImageUtils;
import com.telnorel.commonlibrary.utils.PictureLibHelper;
import com.telnorel.commonlibrary.widget.RvDecoration;
import com.telnorel.commonlibrary.widget.dialog.MyCityDialog;
import com.telnorel.commonlibrary.widget.dialog.MyTimePickerDialog;
import com.telnorel.commonlibrary.widget.dialog.SelSexDialog;
import com.telnorel.commonlibrary.widget.wheelview.TimePickerView;
import com.telnorel.component_mine.BR;
import com.telnorel.component_mine.R;
import com.telnorel.component_mine.ViewModelProviderFactory;
import com.telnorel.component_mine.bean.MineInfoItem;
import com.telnorel.component_mine.bean.UserChildrensRt;
import com.telnorel.component_mine.databinding.MMActivityMineInfoBinding;
import com.telnorel.component_mine.viewmodel.MineInfoViewModel;
import com.telnorel.readaloud.dblib.AssetJsonDataUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MineInfoActivity extends BaseActivity<MMActivityMineInfoBinding, MineInfoViewModel> {

    /**
     * Rows of rv in fixed order: 0 image, 1 name, 2 sex, 3 birthday, 4 region. This stays null
     * until the first "1" or "needGetCityOp" event.
     */
    private List<MineInfoItem> items;
    private PictureParameterStyle mPictureParameterStyle;
    /**
     * Profile rows adapter for rv; its click handler switches on the row position.
     */
    private CommonAdapter adapter1;
    /**
     * Children adapter for rv2, filled on event "3".
     */
    private CommonAdapter adapter2;


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.m_m_activity_mine_info;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        // Built once here so the gallery opened from row 0 reuses the same white style.
        mPictureParameterStyle = new PictureLibHelper(this).getWhiteStyle();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from EditChildInfoActivity reloads the children list.
        viewModel.getChildren();
    }

    @Override
    public void initData() {
        adapter1 = new CommonAdapter<MineInfoItem>(R.layout.m_m_item_mine_info) {
            @Override
            protected void onBindView(BaseViewHolder holder, MineInfoItem item) {
                holder.setText(R.id.tvTitle, item.title);
                // The literal "no" in ivUrl marks a text row: the image is hidden and tips is
                // shown. Any other value is loaded as an image, with the default avatar as
                // placeholder and error image.
                if (TextUtils.equals(item.ivUrl, "no")) {
                    holder.setGone(R.id.ivAva, true);
                    holder.setGone(R.id.tvTips, false);
                    holder.setText(R.id.tvTips, item.tips);
                } else {
                    holder.setGone(R.id.ivAva, false);
                    ImageUtils.showImage(MineInfoActivity.this, item.ivUrl, R.mipmap.icon_default_ava, R.mipmap.icon_default_ava, holder.findView(R.id.ivAva));
                    holder.setGone(R.id.tvTips, true);
                }
            }
        };
        // The position decides the editor. Rows 2–4 open dialogs whose listeners write back into
        // items at the same index.
        adapter1.setOnItemClickListener((adapter, view, position) -> {
            switch (position) {
                case 0:
                    // Single-image pick with 1:1 crop, camera allowed and compression at quality
                    // 50. The result comes back to onActivityResult under request code 188.
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                            .imageEngine(GlideEngine.createGlideEngine())
                            .setPictureStyle(mPictureParameterStyle)//动态自定义相册主题
                            .selectionMode(PictureConfig.SINGLE)
                            .isSingleDirectReturn(true).isWeChatStyle(false)
                            .isWithVideoImage(false)//图片和视频是否可以同选,只在ofAll模式下有效
                            .isGif(false).maxSelectNum(1)// 最大图片选择数量
                            .imageSpanCount(3)// 每行显示个数
                            .isCamera(true).isCompress(true)
                            .compressQuality(50).minimumCompressSize(100).showCropFrame(true)
                            .showCropGrid(true).scaleEnabled(true)
                            .isDragFrame(true).withAspectRatio(1, 1).selectionMode(PictureConfig.SINGLE)
                            .isEnableCrop(true)
                            .forResult(188);
                    break;
                case 1:
                    // The current name goes in as "name"; the edited name comes back under request
                    // code 1.
                    MineInfoItem item = (MineInfoItem) adapter.getData().get(position);
                    Bundle b = new Bundle();
                    b.putString("name", item.tips);
                    startActivityForResult(EditNameActivity.class, 1, b);
                    break;
                case 2:
                    // Choice 0 is stored as sex 1 and any other choice as 3, both with the
                    // matching label in sexOut. The radio preselection below maps back the same
                    // way, and any other stored value leaves nothing preselected.
                    selSexDialog = new SelSexDialog();
                    selSexDialog.setSelectListener(m -> {
                        items.get(2).tips = m == 0 ? "男" : "女";
                        viewModel.sex.set(m == 0 ? 1 : 3);
                        viewModel.sexOut.set(m == 0 ? "男" : "女");
                        adapter1.notifyDataSetChanged();
                        viewModel.editInfo();
                    });
                    if (viewModel.sex.get() == 1) {
                        selSexDialog.setSelectRadio(0);
                    } else if (viewModel.sex.get() == 3) {
                        selSexDialog.setSelectRadio(1);
                    }
                    selSexDialog.show(getSupportFragmentManager(), "sexDialog");
                    break;
                case 3:
                    showTimeDialog();
                    break;
                case 4:
                    showCityDialog();
                    break;
            }
        });
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(adapter1);
        // Both lists use the same divider with 15dp values on each side.
        binding.rv.addItemDecoration(new RvDecoration(this, getResources().getDrawable(R.drawable.rv_divider),
                (int) getResources().getDimension(R.dimen.dimen_15dp), (int) getResources().getDimension(R.dimen.dimen_15dp), 1));


        adapter2 = new CommonAdapter<UserChildrensRt>(R.layout.m_m_item_mine_child) {
            @Override
            protected void onBindView(BaseViewHolder holder, UserChildrensRt item) {
                ImageUtils.showImage(MineInfoActivity.this, item.photo, R.mipmap.photo_img_boy, R.mipmap.photo_img_boy, holder.findView(R.id.ivAva));
                holder.setText(R.id.tvTitle, item.name);
            }
        };
        // Passes the child's fields one by one and also the whole object under "data", which
        // requires UserChildrensRt to be Serializable.
        adapter2.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            UserChildrensRt rt = (UserChildrensRt) baseQuickAdapter.getData().get(i);
            Bundle b = new Bundle();
            b.putInt("childId", rt.childId);
            b.putInt("studentId", rt.studentId);
            b.putString("name", rt.name);
            b.putString("photo", rt.photo);
            b.putInt("relation", rt.relation);
            b.putSerializable("data", rt);
            startActivity(EditChildInfoActivity.class, b);
        });
        binding.rv2.setLayoutManager(new LinearLayoutManager(this));
        binding.rv2.setAdapter(adapter2);
        binding.rv2.addItemDecoration(new RvDecoration(this, getResources().getDrawable(R.drawable.rv_divider),
                (int) getResources().getDimension(R.dimen.dimen_15dp), (int) getResources().getDimension(R.dimen.dimen_15dp), 1));


        // Loads the profile; the reply arrives as a requestEvent that builds items.
        viewModel.getUserCInfo();
    }


    @Override
    public void initViewObservable() {
        // Only the three strings below are handled; any other event is ignored.
        viewModel.uc.requestEvent.observe(this, s -> {
            switch (s) {
                // Rebuilds all five rows from the view model's current values and replaces the
                // adapter list.
                case "1":
                    items = new ArrayList<>(5);
                    items.add(new MineInfoItem("头像", "", viewModel.photo.get()));
                    items.add(new MineInfoItem("昵称", viewModel.nickName.get(), "no"));
                    items.add(new MineInfoItem("性别", viewModel.sexOut.get(), "no"));
                    items.add(new MineInfoItem("出生日期", viewModel.birthDayOut.get(), "no"));
                    items.add(new MineInfoItem("地区", viewModel.cityOut.get(), "no"));
                    adapter1.setList(items);

                    break;
                // Same rebuild as "1", but first turns the stored region code into a display name.
                // It also dismisses the loading dialog.
                case "needGetCityOp":
                    // getCityName takes substring(0, 4) of the code, so this check guards only
                    // against an empty or null code, not a short one.
                    if (!TextUtils.isEmpty(viewModel.city.get())) {
                        viewModel.cityOut.set(getCityName());
                    }
                    dismissDialog();
                    items = new ArrayList<>(5);
                    items.add(new MineInfoItem("头像", "", viewModel.photo.get()));
                    items.add(new MineInfoItem("昵称", viewModel.nickName.get(), "no"));
                    items.add(new MineInfoItem("性别", viewModel.sexOut.get(), "no"));
                    items.add(new MineInfoItem("出生日期", viewModel.birthDayOut.get(), "no"));
                    items.add(new MineInfoItem("地区", viewModel.cityOut.get(), "no"));
                    adapter1.setList(items);
                    break;
                case "3":
                    // The divider, header and list of the children section are shown together only
                    // when there is at least one child. Otherwise all three are hidden.
                    if (viewModel.userChildrensRts != null && viewModel.userChildrensRts.size() > 0) {
                        adapter2.setList(viewModel.userChildrensRts);
                        binding.line2.setVisibility(View.VISIBLE);
                        binding.ll.setVisibility(View.VISIBLE);
                        binding.rv2.setVisibility(View.VISIBLE);
                    } else {
                        binding.line2.setVisibility(View.GONE);
                        binding.ll.setVisibility(View.GONE);
                        binding.rv2.setVisibility(View.GONE);
                    }
                    break;
            }
        });
    }

    @Override
    public ViewModelProvider.Factory initFactory() {
        return ViewModelProviderFactory.getInstance(getApplication());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The name result is accepted whenever data is non-null. It updates row 1, the view
        // model's nickName and then saves through editInfo.
        if (requestCode == 1 && data != null) {
            items.get(1).tips = data.getStringExtra("name");
            adapter1.notifyDataSetChanged();
            viewModel.nickName.set(data.getStringExtra("name"));
            viewModel.editInfo();
        } else if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            // On success the first row shows the local file at once, before uploadFile sends it. A
            // missing compressed path shows an error toast instead.
            if (images != null && !TextUtils.isEmpty(images.get(0).getCompressPath())) {
                ((MineInfoItem) adapter1.getData().get(0)).ivUrl = images.get(0).getCompressPath();
                adapter1.notifyDataSetChanged();
                viewModel.uploadFile(images.get(0).getCompressPath());
            } else {
                showToast("数据有误，请重试");
            }
        }
    }

    /**
     * A new instance is made on each showTimeDialog call.
     */
    MyTimePickerDialog myTimePickerDialog;
    SelSexDialog selSexDialog;

    public void showTimeDialog() {
        myTimePickerDialog = MyTimePickerDialog.newInstance();
        myTimePickerDialog.setOnTimeSelectListener((date, v) -> {
            String s = TimeFormatUtils.getNormalFormatTime(date, "yyyy-MM-dd");
            items.get(3).tips = s;
            // birthDay holds the yyyyMMdd digits as an int, so later days give larger values.
            // birthDayOut holds the yyyy-MM-dd text shown in row 3.
            viewModel.birthDay.set(Integer.valueOf(TimeFormatUtils.getNormalFormatTime(date, "yyyyMMdd")));
            viewModel.birthDayOut.set(s);
            adapter1.notifyDataSetChanged();
            viewModel.editInfo();
        });
        myTimePickerDialog.show(getSupportFragmentManager(), "MyTimePickerDialog");
    }

    /**
     * Backing data for the three-level region picker. options2Items[i] lists the cities of
     * province i, and options3Items[i][j] lists the districts of city j in province i.
     */
    private List<CityListBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<CityBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<CityBean>>> options3Items = new ArrayList<>();
    private TimePickerView pvTime;
    MyCityDialog myCityDialog;

    /**
     * Reads city.json from assets, reshapes it into the three picker levels, then shows the
     * picker. The chosen text goes to row 4 and the district code to viewModel.city.
     */
    public void showCityDialog() {
        AssetJsonDataUtil assetJsonDataUtil = new AssetJsonDataUtil();
        String json = assetJsonDataUtil.getJson(this, "city.json");
        options1Items = JSON.parseArray(json, CityListBean.class);
        for (int i = 0; i < options1Items.size(); i++) {//遍历省份
            ArrayList<CityBean> sList = new ArrayList<>();
            ArrayList<ArrayList<CityBean>> sList2 = new ArrayList<>();
            for (int j = 0; j < options1Items.get(i).children.size(); j++) {//遍历城市
                String cityName = options1Items.get(i).children.get(j).name;
                String code = options1Items.get(i).children.get(j).code;
                sList.add(new CityBean(cityName, code));
                ArrayList<CityBean> sList3 = new ArrayList<>();
                // A city without districts still gets an empty list, so options3Items stays
                // index-aligned with options2Items.
                if (options1Items.get(i).children.get(j).children != null && options1Items.get(i).children.get(j).children.size() > 0) {
                    sList3.addAll(options1Items.get(i).children.get(j).children);
                } else {
                    sList3.addAll(new ArrayList<>());
                }
                sList2.add(sList3);
            }
            // The outer lists are appended to, so index i here matches province i of
            // options1Items.
            options2Items.add(sList);
            options3Items.add(sList2);
        }
        myCityDialog = MyCityDialog.newInstance();
        // Example: choosing (0, 1, 2) gives "province0-city1-district2" built from the names at
        // those indexes. Any level whose list is empty contributes an empty segment, so the dashes
        // always remain.
        myCityDialog.setOnTimeSelectListener((options1, options2, options3, v) -> {
            String tx = (options1Items.size() > 0 ?
                    options1Items.get(options1).name : "") +
                    "-" +
                    (options2Items.size() > 0 && options2Items.get(options1).size() > 0 ?
                            options2Items.get(options1).get(options2).name : "") +
                    "-" +
                    (options2Items.size() > 0
                            && options3Items.get(options1).size() > 0 &&
                            options3Items.get(options1).get(options2).size() > 0 ?
                            options3Items.get(options1).get(options2).get(options3).name : "");
            // The stored code is the district's code, or empty when the chosen city has no
            // districts.
            String cityId = options2Items.size() > 0
                    && options3Items.get(options1).size() > 0 &&
                    options3Items.get(options1).get(options2).size() > 0 ?
                    options3Items.get(options1).get(options2).get(options3).code : "";
            items.get(4).tips = tx;
            viewModel.city.set(cityId);
            viewModel.cityOut.set(tx);
            adapter1.notifyDataSetChanged();
            viewModel.editInfo();
        });
        // Picker look: app line color for dividers, black centred text, content text size 20.
        myCityDialog.setDividerColor(getResources().getColor(R.color.app_color_line));
        myCityDialog.setTextColorCenter(Color.BLACK);
        myCityDialog.setContentTextSize(20);
        myCityDialog.setPicker(options1Items, options2Items, options3Items);
        myCityDialog.show(getSupportFragmentManager(), "showCityDialog");
    }


    /**
     * Builds the "province-city-district" text from a district code. Example: code "123456" looks
     * for province "120000", then city "123400", then the district whose code equals "123456".
     */
    public String getCityName() {
        AssetJsonDataUtil assetJsonDataUtil = new AssetJsonDataUtil();
        String json = assetJsonDataUtil.getJson(this, "city.json");
        List<CityListBean> options1Items = JSON.parseArray(json, CityListBean.class);
        // viewModel.city must be at least four characters long for these prefixes.
        String code1 = viewModel.city.get().substring(0, 2);
        String code2 = viewModel.city.get().substring(0, 4);
        String targetCode1 = code1 + "0000";
        String targetCode2 = code2 + "00";
        String cityName = "";
        String codeName = "";

        // Only a province whose code matches targetCode1 is searched, and then only cities
        // matching targetCode2. The first district with the full code returns at once.
        for (int i = 0; i < options1Items.size(); i++) {//遍历省份
            if (options1Items.get(i).code.equals(targetCode1)) {
                cityName = options1Items.get(i).name;
                for (int j = 0; j < options1Items.get(i).children.size(); j++) {
                    if (options1Items.get(i).children.get(j).code.equals(targetCode2)) {
                        codeName = options1Items.get(i).children.get(j).name;
                        for (int m = 0; m < options1Items.get(i).children.get(j).children.size(); m++) {
                            if (options1Items.get(i).children.get(j).children.get(m).code.equals(viewModel.city.get())) {
                                return cityName + "-" + codeName + "-" + options1Items.get(i).children.get(j).children.get(m).name;
                            }
                        }
                    }
                }
            }
        }
        // Reached when no district matches. The known parts are kept, giving "province-city-" or
        // "--".
        return cityName + "-" + codeName + "-";
    }


    /**
     * The string event goes to the default EventBus before teardown, so any subscriber can reload
     * the user info.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().post("refresh_user_info");
        super.onDestroy();
    }
}
