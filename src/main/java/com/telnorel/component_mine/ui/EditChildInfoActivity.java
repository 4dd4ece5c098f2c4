/*
 * Edits one already-bound child's name, avatar and relation, and offers to unbind the child.
 * initParam reads a serialized UserChildrensRt from the "data" extra and seeds the view model and
 * header views from it. initData wires the name row to EditNameActivity (request 1) and the avatar
 * to a gallery picker (request 188), and builds the relation choices. Each change is sent as soon
 * as it is made: a returned name or a picked relation calls viewModel.editInfo(), and a picked
 * photo goes to viewModel.uploadFile. View model events open the relation picker or one of two
 * unbind dialogs, chosen by the child's studentStatus.
 */
package com.telnorel.component_mine.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.example.baselibrary.base.BaseActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.telnorel.commonlibrary.bean.CityListBean;
import com.telnorel.commonlibrary.utils.GlideEngine;
import com.telnorel.commonlibrary.utils.ImageUtils;
import com.telnorel.commonlibrary.utils.PictureLibHelper;
import com.telnorel.commonlibrary.utils.StringUtil;
import com.telnorel.commonlibrary.widget.dialog.CommonDialog2;
import com.telnorel.commonlibrary.widget.dialog.ConfirmDialog;
import com.telnorel.commonlibrary.widget.dialog.MyCityDialog;
import com.telnorel.component_mine.R;
import com.telnorel.component_mine.ViewModelProviderFactory;
import com.telnorel.component_mine.bean.UserChildrensRt;
import com.telnorel.component_mine.databinding.MMActivityEditChildInfoBinding;
import com.telnorel.component_mine.viewmodel.EditChildInfoViewModel;

import java.util.ArrayList;
import java.util.List;

public class EditChildInfoActivity extends BaseActivity<MMActivityEditChildInfoBinding, EditChildInfoViewModel> {

    /**
     * Built in initParam only when the intent carries extras, then passed to the picker's
     * setPictureStyle.
     */
    private PictureParameterStyle mPictureParameterStyle;

    MyCityDialog myCityDialog;

    /**
     * The child being edited, taken from the "data" extra; it stays null without extras, which the
     * unbind branch checks for.
     */
    UserChildrensRt userChildrensRt;


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.m_m_activity_edit_child_info;
    }

    @Override
    public int initVariableId() {
        return com.telnorel.component_mine.BR.viewModel;
    }

    @Override
    public void initParam() {

        // All seeding depends on the "data" extra holding a UserChildrensRt.
        if (getIntent() != null && getIntent().getExtras() != null) {
            mPictureParameterStyle = new PictureLibHelper(this).getWhiteStyle();
            userChildrensRt = (UserChildrensRt) getIntent().getExtras().getSerializable("data");
            // Copies the relation and both ids into the view model, so its later calls work on
            // this child.
            viewModel.relation = userChildrensRt.relation;
            viewModel.childId = userChildrensRt.childId;
            viewModel.studentId = userChildrensRt.studentId;

            viewModel.photo.set(userChildrensRt.photo);
            viewModel.nickName.set(userChildrensRt.name);
            binding.ivRelation.setText(StringUtil.getRelationByNum(userChildrensRt.relation));
            ImageUtils.showImage(this, userChildrensRt.photo, R.mipmap.icon_default_ava, R.mipmap.icon_default_ava, binding.ivAva);

        }
    }

    @Override
    public void initData() {

        // Passes the current name under "name" with request code 1; onActivityResult reads the
        // edited value back.
        binding.ivName.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("name", viewModel.nickName.get());
            startActivityForResult(EditNameActivity.class, 1, bundle);
        });
        binding.ivAva.setOnClickListener(v -> {
            // Single image from the gallery or camera, compressed at quality 50 and cropped to a
            // 1:1 square, returned under request code 188; only the compressed path is read back.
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
                    .isCompress(true)
                    .compressQuality(50)
                    .minimumCompressSize(100)
                    .showCropFrame(true)
                    .showCropGrid(true)
                    .scaleEnabled(true)
                    .isDragFrame(true)
                    .withAspectRatio(1, 1)
                    .selectionMode(PictureConfig.SINGLE)
                    .isEnableCrop(true)
                    .forResult(188);
        });
        // Relation choices: each code string is the numeric relation code (1 father through 7
        // self, the same codes BindMoreActivity labels), and "0" is other.
        CityListBean dto0 = new CityListBean();
        dto0.code="0";
        dto0.name="其他";
        CityListBean dto1 = new CityListBean();
        dto1.code="1";
        dto1.name="爸爸";
        CityListBean dto2 = new CityListBean();
        dto2.code="2";
        dto2.name="妈妈";
        CityListBean dto30 = new CityListBean();
        dto30.code="3";
        dto30.name="爷爷";
        CityListBean dto4 = new CityListBean();
        dto4.code="4";
        dto4.name="奶奶";
        CityListBean dto5 = new CityListBean();
        dto5.code="5";
        dto5.name="姥爷";
        CityListBean dto6 = new CityListBean();
        dto6.code="6";
        dto6.name="姥姥";
        CityListBean dto7 = new CityListBean();
        dto7.code="7";
        dto7.name="本人";
        // The list order is the picker's display order, and the picker returns an index into this
        // list, not a code. For example, index 2 is dto7, so the relation becomes 7 (self).
        options1Items.add(dto5);
        options1Items.add(dto2);
        options1Items.add(dto7);
        options1Items.add(dto1);
        options1Items.add(dto30);
        options1Items.add(dto6);
        options1Items.add(dto4);
        options1Items.add(dto0);
    }

    /**
     * Initialised when the activity is constructed, before initData appends the choices.
     */
    private List<CityListBean> options1Items = new ArrayList<>();

    @Override
    public ViewModelProvider.Factory initFactory() {
        return ViewModelProviderFactory.getInstance(getApplication());
    }

    @Override
    public void initViewObservable() {
        // "relation" opens the picker; "showRmDialog" picks an unbind dialog; any other value is
        // ignored.
        viewModel.uc.pSwitchEvent.observe(this, (str) -> {
            switch (str) {
                case "relation":
                    showRelationDialog();
                    break;
                case "showRmDialog":
                    // Only studentStatus 1 allows unbinding here; any other status, or no child
                    // data, shows a notice to contact the class teacher first.
                    if (userChildrensRt != null && userChildrensRt.studentStatus == 1) {
                        showRmDialog();
                    } else {
                        showConfirmDialog();
                    }
                    break;
                default:
                    break;
            }
        });
    }

    CommonDialog2 rmDialog;

    /**
     * Dismisses first and then calls viewModel.delChildInfo() to remove the binding.
     */
    public void showRmDialog() {
        rmDialog = CommonDialog2.newInstance();
        rmDialog.setTitle("解除绑定");
        rmDialog.setContent("解除绑定后将不可查看该孩子信息，确认解除绑定关系？");
        rmDialog.setConfirmListener((v) -> {
            rmDialog.dismiss();
            viewModel.delChildInfo();
        });
        rmDialog.show(getSupportFragmentManager(), "rmDialog");
    }

    ConfirmDialog confirmDialog;

    /**
     * Informational only: its confirm button just closes the dialog and makes no view model call.
     */
    public void showConfirmDialog() {
        confirmDialog = ConfirmDialog.newInstance();
        confirmDialog.setConfirmListener(v -> {
            confirmDialog.dismiss();
        });
        confirmDialog.setTitle("解除绑定");
        confirmDialog.setContent("请联系本班老师将您的孩子移出所在班级后再解除绑定关系。");
        confirmDialog.show(getSupportFragmentManager(), "confirmDialog");
    }

    /**
     * Only ever enables the button: it needs a non-empty photo, a non-empty name and a relation
     * above 0, so the choice "other" (code 0) does not pass.
     */
    public void check() {
        if (!TextUtils.isEmpty(viewModel.photo.get())
                && !TextUtils.isEmpty(viewModel.nickName.get())
                && viewModel.relation > 0
        ) {
            binding.tvConfirm.setEnabled(true);
            binding.tvConfirm.setBackgroundResource(R.drawable.shape_login_btn);
        }
    }

    public void showRelationDialog() {

        myCityDialog = MyCityDialog.newInstance();
        myCityDialog.setOnTimeSelectListener(new MyCityDialog.OnOptionSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Reads the label and the code at the picked index. Index 0 gives 姥爷 with code
                // "5", which is parsed to relation 5.
                String province = "";
                if (options1Items.size() > 0) {
                    province = options1Items.get(options1).name;
                }
                viewModel.relation = Integer.parseInt(options1Items.get(options1).code);
                binding.ivRelation.setText(province);
                // Saves at once; there is no separate confirm step for the relation.
                viewModel.editInfo();
            }
        });
        myCityDialog.setDividerColor(getResources().getColor(R.color.app_color_line));
        myCityDialog.setTextColorCenter(Color.BLACK);
        myCityDialog.setContentTextSize(20);
        myCityDialog.setPicker(options1Items);
        myCityDialog.show(getSupportFragmentManager(), "showCityDialog");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is handled whenever data is present, whatever the resultCode, and an absent
        // "name" extra sets null.
        if (requestCode == 1 && data != null) {
            viewModel.nickName.set(data.getStringExtra("name"));
            viewModel.editInfo();
        } else if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Uses only the first item and needs a non-empty compressed path; the circular preview
            // is shown locally before the upload is started.
            if (selectList != null && !TextUtils.isEmpty(selectList.get(0).getCompressPath())) {
                ImageUtils.showCircleImage(this, selectList.get(0).getCompressPath(), binding.ivAva);
                viewModel.uploadFile(selectList.get(0).getCompressPath());
            } else {
                showToast("数据有误，请重试");
            }
        }
    }
}
