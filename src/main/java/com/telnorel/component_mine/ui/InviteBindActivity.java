/*
 * Shows a binding screen for a student. A three-row info list (avatar, name, relation to the
 * child) is built from intent extras, and a second list shows parents returned by the view model.
 * Tapping the relation row opens a picker built from a fixed list of relation options. The chosen
 * option's code is stored in viewModel.relation, and the login button is enabled. The shared
 * parents are loaded by viewModel.getShareParents and shown when requestEvent emits "2".
 */
package com.telnorel.component_mine.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.baselibrary.base.BaseActivity;
import com.telnorel.commonlibrary.adapter.CommonAdapter;
import com.telnorel.commonlibrary.bean.CityListBean;
import com.telnorel.commonlibrary.utils.CommonUtil;
import com.telnorel.commonlibrary.utils.ImageUtils;
import com.telnorel.commonlibrary.utils.StringUtil;
import com.telnorel.commonlibrary.widget.RvDecoration;
import com.telnorel.commonlibrary.widget.dialog.MyCityDialog;
import com.telnorel.component_mine.BR;
import com.telnorel.component_mine.R;
import com.telnorel.component_mine.ViewModelProviderFactory;
import com.telnorel.component_mine.bean.MineInfoItem;
import com.telnorel.component_mine.bean.SparentRt;
import com.telnorel.component_mine.databinding.MMActivityInviteBindBinding;
import com.telnorel.component_mine.viewmodel.InivteViewModel;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class InviteBindActivity extends BaseActivity<MMActivityInviteBindBinding, InivteViewModel> {
    /**
     * Adapter for the three info rows backed by items.
     */
    private CommonAdapter adapter1;
    /**
     * Adapter for the shared parents list, filled from viewModel.userParentsRts.
     */
    private CommonAdapter adapter2;
    /**
     * Backing list for adapter1; index 2 is the relation row that the picker updates.
     */
    private List<MineInfoItem> items;
    /**
     * A new dialog is created on every call to showScoreDialog.
     */
    MyCityDialog myCityDialog;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.m_m_activity_invite_bind;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initData() {
        adapter1 = new CommonAdapter<MineInfoItem>(R.layout.m_m_item_mine_info) {

            @Override
            protected void onBindView(BaseViewHolder helper, final MineInfoItem item) {
                helper.itemView.setTag(item);

                helper.setText(R.id.tvTitle, item.title);

                // A row with an image URL shows a round avatar and hides the tips text; any other
                // row hides the image and shows its tips text.
                if (StringUtils.isNotBlank(item.ivUrl)) {
                    helper.setVisible(R.id.ivAva, true);
                    helper.setGone(R.id.tvTips, true);

                    ImageUtils.showCircleImage(InviteBindActivity.this, item.ivUrl, helper.findView(R.id.ivAva));
                } else {
                    helper.setGone(R.id.ivAva, true);
                    helper.setVisible(R.id.tvTips, true);

                    helper.setText(R.id.tvTips, item.tips);
                }

            }
        };

        // Only the third row, the relation row added last in initData, opens the picker.
        adapter1.setOnItemClickListener(((adapter, view, position) -> {
            if (position == 2) {
                showScoreDialog();
            }
        }));

        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(adapter1);
        // Divider drawable with 15dp values on both sides passed to the decoration.
        binding.rv.addItemDecoration(new RvDecoration(this, getResources().getDrawable(R.drawable.rv_divider_1), (int) getResources().getDimension(R.dimen.dimen_15dp),
                (int) getResources().getDimension(R.dimen.dimen_15dp), 1));


        adapter2 = new CommonAdapter<SparentRt>(R.layout.m_m_item_bind_more_item) {

            @Override
            protected void onBindView(BaseViewHolder helper, SparentRt item) {

                ImageUtils.showImage(InviteBindActivity.this, item.photo, R.mipmap.photo_img_boy, R.mipmap.photo_img_boy, helper.getView(R.id.ivAva2));
                helper.setText(R.id.tvTitle, item.name);
                helper.setText(R.id.tvTab, StringUtil.getRelationByNum(item.relation));
            }
        };

        adapter2.setOnItemClickListener(((adapter, view, i) -> {

        }));

        binding.rv2.setLayoutManager(new LinearLayoutManager(this));
        binding.rv2.setAdapter(adapter2);

        // Each relation option pairs a numeric code string with a display name; the code is later
        // parsed into viewModel.relation.
        CityListBean cityListBean = new CityListBean();
        cityListBean.code = "0";
        cityListBean.name = "其他";

        CityListBean cityListBean1 = new CityListBean();
        cityListBean1.code = "1";
        cityListBean1.name = "爸爸";

        CityListBean cityListBean2 = new CityListBean();
        cityListBean2.code = "2";
        cityListBean2.name = "妈妈";

        CityListBean cityListBean3 = new CityListBean();
        cityListBean3.code = "3";
        cityListBean3.name = "爷爷";

        CityListBean cityListBean4 = new CityListBean();
        cityListBean4.code = "4";
        cityListBean4.name = "奶奶";

        CityListBean cityListBean5 = new CityListBean();
        cityListBean5.code = "5";
        cityListBean5.name = "姥爷";

        CityListBean cityListBean6 = new CityListBean();
        cityListBean6.code = "6";
        cityListBean6.name = "姥姥";

        CityListBean cityListBean7 = new CityListBean();
        cityListBean7.code = "7";
        cityListBean7.name = "本人";

        // The picker shows options in the order they are added here, which is not code order. A
        // picked index is mapped back through this same list, so picking the first entry yields
        // code "5".
        options1Items.add(cityListBean5);
        options1Items.add(cityListBean2);
        options1Items.add(cityListBean7);
        options1Items.add(cityListBean1);
        options1Items.add(cityListBean3);
        options1Items.add(cityListBean6);
        options1Items.add(cityListBean4);
        options1Items.add(cityListBean);


        // Without extras, items stays null and adapter1 stays empty, so no row exists for the
        // picker click to reach. The shared parents request is also never made.
        if (null == getIntent() || null == getIntent().getExtras()) {
            return;
        }

        viewModel.studentId = getIntent().getExtras().getString("studentId");
        String teacher = getIntent().getExtras().getString("teacher");

        String studentName = getIntent().getExtras().getString("studentName");
        String photo = getIntent().getExtras().getString("photo");

        // The photo extra arrives Base64-encoded and the name and teacher extras arrive
        // URL-encoded; all are decoded before display.
        photo = CommonUtil.decodeBase64(photo);

        studentName = CommonUtil.URLDecode(studentName);
        teacher = CommonUtil.URLDecode(teacher);

        binding.tvTitle.setText(teacher);

        // Row order matters: avatar (its URL passed as the image), name (shown as tips), then
        // relation, whose empty tips the picker fills in.
        items = new ArrayList<>();

        items.add(new MineInfoItem("头像", "", photo));
        items.add(new MineInfoItem("名称", studentName, ""));
        items.add(new MineInfoItem("与孩子关系", "", ""));

        adapter1.setList(items);

        // The result arrives through uc.requestEvent with "2", handled in initViewObservable.
        viewModel.getShareParents();
    }

    private List<CityListBean> options1Items = new ArrayList<>();

    public void showScoreDialog() {

        myCityDialog = MyCityDialog.newInstance();

        myCityDialog.setOnTimeSelectListener(new MyCityDialog.OnOptionSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is an index into options1Items, the same list given to setPicker. The
                // chosen name becomes the relation row's tips.
                String col1 = options1Items.size() > 0 ? options1Items.get(options1).name : "";

                items.get(2).tips = col1;
                // A relation must be picked before the login button is enabled and given the
                // selected background.
                binding.tvLogin.setEnabled(true);
                binding.tvLogin.setBackgroundResource(R.mipmap.login_sel_but);

                // For example, picking index 0 gives code "5", so relation becomes 5.
                viewModel.relation = Integer.parseInt(options1Items.get(options1).code);
                // A full refresh makes row 2 rebind, and it now shows the new tips text.
                adapter1.notifyDataSetChanged();
            }
        });

        myCityDialog.setDividerColor(getResources().getColor(R.color.app_color_line));
        myCityDialog.setTextColorCenter(Color.BLACK);
        myCityDialog.setContentTextSize(20);
        myCityDialog.setPicker(options1Items);
        myCityDialog.show(getSupportFragmentManager(), "showCityDialog");
    }

    @Override
    public void initViewObservable() {

        // Only event "2" is handled here; it replaces adapter2's data with the latest parents
        // list.
        viewModel.uc.requestEvent.observe(this, s -> {
            if (s.equals("2")) {
                adapter2.setList(viewModel.userParentsRts);
            }
        });
    }

    @Override
    public ViewModelProvider.Factory initFactory() {
        return ViewModelProviderFactory.getInstance(getApplication());
    }
}
