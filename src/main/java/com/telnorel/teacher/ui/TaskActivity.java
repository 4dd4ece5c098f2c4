/*
 * Screen for creating or editing a read-aloud or recite assignment for a class, collecting class,
 * type, material, remark, deadline and an optional pass score into the bound TaskViewModel.
 * initData reads the launch intent: a preselected class under "data", or edit mode when "type" is
 * "editTask", which locks most inputs and loads the existing homework. The view model reports back
 * through uc events: "1" delivers the class list for the grid, and "2" means the edited homework
 * is loaded so the radio buttons and score row are synced. Dialogs, returned results and
 * onNewIntent write their values into the view model, and each such change calls setStyle to
 * re-evaluate the finish button.
 */
package com.telnorel.teacher.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.baselibrary.base.BaseActivity;
import com.example.baselibrary.utils.TimeFormatUtils;
import com.telnorel.commonlibrary.adapter.CommonAdapter;
import com.telnorel.commonlibrary.bean.CityListBean;
import com.telnorel.commonlibrary.widget.dialog.MyCityDialog;
import com.telnorel.commonlibrary.widget.dialog.MyTimePickerDialog;
import com.telnorel.commonlibrary.widget.wheelview.TimePickerView;
import com.telnorel.readaloud.dblib.db.MyClassListBean;
import com.telnorel.teacher.BR;
import com.telnorel.teacher.R;
import com.telnorel.teacher.ViewModelProviderFactory;
import com.telnorel.teacher.databinding.TMActivityTaskBinding;
import com.telnorel.teacher.viewModel.TaskViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class TaskActivity extends BaseActivity<TMActivityTaskBinding, TaskViewModel> {
    /**
     * Fixed score choices built in initData; the score dialog's first-level index maps straight
     * into this list, so its order is what the picker shows.
     */
    private List<CityListBean> options1Items = new ArrayList<>();
    /**
     * Stays -1 unless edit mode supplies a "homeworkId"; -1 means there is nothing to load.
     */
    private int homeworkId = -1;

    /**
     * True only for the "editTask" launch; it decides whether the class grid gets a click
     * listener, so in edit mode the class cannot be changed.
     */
    boolean isEdit = false;

    private TimePickerView pvTime;

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.t_m_activity_task;
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initData() {
        // A class passed under "data" takes precedence: when it is present, the edit branch is
        // skipped entirely.
        MyClassListBean myClassListBean = (MyClassListBean) getIntent().getSerializableExtra("data");
        if (myClassListBean != null) {
            viewModel.name.set(myClassListBean.getUserName());
            viewModel.classId.set(myClassListBean.getClassId());
        } else {
            // TextUtils.equals returns false when "type" is missing, so only an explicit
            // "editTask" enters edit mode.
            if (getIntent() != null && getIntent().getExtras() != null &&
                    TextUtils.equals(getIntent().getExtras().getString("type"), "editTask")) {
                viewModel.currentClassListBean = (MyClassListBean) getIntent().getSerializableExtra("currentClass");
                isEdit = true;
                // Locks material, the two right-hand entries, type and score so the edited
                // homework keeps them; the radio buttons are made unclickable individually because
                // disabling a RadioGroup does not disable its children.
                binding.tvMaterialSel.setEnabled(false);

                binding.tvRight1.setEnabled(false);
                binding.tvRight2.setEnabled(false);

                binding.radiogroup1.setEnabled(false);
                binding.rbRead.setClickable(false);
                binding.rbRecite.setClickable(false);

                binding.tvScoreSel.setEnabled(false);
                Bundle bundle = getIntent().getExtras();
                homeworkId = bundle.getInt("homeworkId", -1);
                viewModel.classId.set(bundle.getInt("classId", -1));
                viewModel.name.set(bundle.getString("teacher"));
                // The homework arrives asynchronously and is applied when requestEvent fires with
                // "2".
                if (homeworkId != -1) {
                    viewModel.getHomeWork(homeworkId);
                }
            }
        }
        // The class list is requested in every mode; it is shown when requestEvent fires with "1".
        viewModel.getClassList();

         // Each row's look comes only from the bean's isSelect flag: white text on the main-color
         // pill when selected, gray text with a gray outline otherwise.
         adapter = new CommonAdapter<MyClassListBean>(R.layout.t_m_item_select_grade_right) {
            @Override
            protected void onBindView(BaseViewHolder holder, MyClassListBean item) {
                holder.setText(R.id.tv_text, item.gradeOutput + item.getName());
                if (item.isSelect) {
                    holder.setTextColor(R.id.tv_text, getResources().getColor(R.color.white));
                    holder.setBackgroundResource(R.id.tv_text, R.drawable.shape_r50_main_color);
                } else {
                    holder.setTextColor(R.id.tv_text, getResources().getColor(R.color.gray_666666));
                    holder.setBackgroundResource(R.id.tv_text, R.drawable.shape_r100_stroke_cccccc_0p5);
                }
            }
        };
        // Without this listener, the grid in edit mode only displays the classes.
        if (!isEdit) {
            adapter.setOnItemClickListener((adapter, view, position) -> {
                // Deselects the previous position: if its row is on screen it is restyled
                // directly, otherwise only its flag is cleared and notifyItemChanged redraws it on
                // the next bind; either way isSelect is cleared so later binds agree.
                BaseViewHolder holder = (BaseViewHolder) binding.rv.findViewHolderForAdapterPosition(viewModel.oldPosition);
                MyClassListBean old = null;
                if (holder != null) {
                    old = (MyClassListBean) adapter.getData().get(viewModel.oldPosition);
                    old.isSelect = false;
                    TextView tvStatus = holder.getView(R.id.tv_text);
                    tvStatus.setTextColor(getResources().getColor(R.color.gray_666666));
                    tvStatus.setBackgroundResource(R.drawable.shape_r100_stroke_cccccc_0p5);
                } else {
                    old = (MyClassListBean) adapter.getData().get(viewModel.oldPosition);
                    old.isSelect = false;
                    adapter.notifyItemChanged(viewModel.oldPosition);
                }

                // The tapped class becomes current; its id and class name are copied into the view
                // model, whereas a class passed under "data" supplies getUserName instead.
                MyClassListBean myClassListBean2 = (MyClassListBean) adapter.getData().get(position);
                myClassListBean2.isSelect = true;
                viewModel.classId.set(myClassListBean2.getClassId());
                viewModel.name.set(myClassListBean2.getName());

                BaseViewHolder holder2 = (BaseViewHolder) binding.rv.findViewHolderForAdapterPosition(position);
                TextView tvStatus = holder2.getView(R.id.tv_text);
                tvStatus.setTextColor(getResources().getColor(R.color.white));
                tvStatus.setBackgroundResource(R.drawable.shape_r50_main_color);
                setStyle();
                // oldPosition is what the next tap deselects, and currentClassListBean's
                // canEvaluateFlag later decides whether the score row may appear.
                viewModel.oldPosition = position;
                viewModel.currentClassListBean = myClassListBean2;
            });
        }
        // Classes are laid out three per row.
        binding.rv.setLayoutManager(new GridLayoutManager(TaskActivity.this, 3, RecyclerView.VERTICAL, false));
        binding.rv.setAdapter(adapter);

        // The first option has an empty code and is the no-score entry; the rest run from 60 to 80
        // in steps of 5, with code and label equal.
        CityListBean cityListBean1 = new CityListBean();
        cityListBean1.code="";
        cityListBean1.name="不设置分数";
        CityListBean cityListBean2 = new CityListBean();
        cityListBean2.code="60";
        cityListBean2.name="60";
        CityListBean cityListBean3 = new CityListBean();
        cityListBean3.code="65";
        cityListBean3.name="65";
        CityListBean cityListBean4 = new CityListBean();
        cityListBean4.code="70";
        cityListBean4.name="70";
        CityListBean cityListBean5 = new CityListBean();
        cityListBean5.code="75";
        cityListBean5.name="75";
        CityListBean cityListBean6 = new CityListBean();
        cityListBean6.code="80";
        cityListBean6.name="80";
        options1Items.add(cityListBean1);
        options1Items.add(cityListBean2);
        options1Items.add(cityListBean3);
        options1Items.add(cityListBean4);
        options1Items.add(cityListBean5);
        options1Items.add(cityListBean6);

        // Type 1 is read and 2 is recite; only the newly checked button writes, so the one being
        // unchecked never overwrites the value.
        binding.rbRead.setOnCheckedChangeListener((compoundButton2, b) -> {
            if (b) {
                viewModel.type.set(1);
            }
        });
        binding.rbRecite.setOnCheckedChangeListener((compoundButton2, b) -> {
            if (b) {
                viewModel.type.set(2);
            }
        });

        binding.cbTips.setOnCheckedChangeListener((buttonView, isChecked) -> viewModel.isCheck.set(isChecked));
    }

    CommonAdapter adapter;

    /**
     * Called after every input change so the finish button's enabled state and background always
     * follow viewModel.check().
     */
    private void setStyle() {
        if (viewModel.check()) {
            binding.tvFinish.setEnabled(true);
            binding.tvFinish.setBackgroundResource(R.mipmap.login_sel_but);
        } else {
            binding.tvFinish.setEnabled(false);
            binding.tvFinish.setBackgroundResource(R.mipmap.login_unsel_but);
        }
    }

    @Override
    public void initViewObservable() {
        // Only the value "1" opens the score picker; any other value is ignored.
        viewModel.uc.pSwitchEvent.observe(this, s -> {
            if (s.equals("1")) {
                showScoreDialog();
            }
        });

        viewModel.uc.pTimeDialogEvent.observe(this, s -> {
            if (s) {
                showTimeDialog();
            }
        });
        viewModel.uc.requestEvent.observe(this, s -> {
            if (s.equals("1")) {
                // Restores the current class from oldPosition only when it lies between 1 and
                // size-1, then hands the whole list to the adapter.
                if (viewModel.oldPosition > 0 && viewModel.oldPosition < viewModel.myClassListRts.size()) {
                    viewModel.currentClassListBean = viewModel.myClassListRts.get(viewModel.oldPosition);
                }
                adapter.setList(viewModel.myClassListRts);
            } else if (s.equals("2")) {
                // A type of 2 checks recite and any other value checks read; checking fires the
                // listeners above, so for example a loaded type of 0 is rewritten to 1.
                if (viewModel.type.get() == 2) {
                    binding.rbRead.setChecked(false);
                    binding.rbRecite.setChecked(true);
                } else {
                    binding.rbRead.setChecked(true);
                    binding.rbRecite.setChecked(false);
                }
                // The score row is shown only when the class can be evaluated and the loaded
                // homework has a courseId with assessFlag equal to 1.
                if (viewModel.currentClassListBean != null && viewModel.currentClassListBean.canEvaluateFlag) {
                    if (viewModel.editBean.getCourseId() != null && viewModel.editBean.assessFlag == 1) {
                        selectScore(true);
                    } else {
                        selectScore(false);
                    }
                } else {
                    selectScore(false);
                }
                setStyle();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory initFactory() {
        return ViewModelProviderFactory.getInstance(getApplication());
    }

    /**
     * The score row and its divider line are toggled together; GONE also frees their space in the
     * layout.
     */
    public void selectScore(boolean isScore) {
        if (isScore) {
            binding.llScore.setVisibility(View.VISIBLE);
            binding.vLine3.setVisibility(View.VISIBLE);
        } else {
            binding.llScore.setVisibility(View.GONE);
            binding.vLine3.setVisibility(View.GONE);
        }
    }

    MyCityDialog myCityDialog;

    /**
     * A new dialog is created on each call, so no earlier selection is carried over.
     */
    public void showScoreDialog() {
        myCityDialog = MyCityDialog.newInstance();
        myCityDialog.setOnTimeSelectListener(new MyCityDialog.OnOptionSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String xmThi = "";
                // option1 indexes options1Items, so option1 = 2 gives "65" and option1 = 0 gives
                // the no-score label; only the on-screen label is written here.
                if (options1Items.size() > 0) {
                    xmThi = options1Items.get(option1).name;
                }
                binding.tvScoreSel.setText(xmThi);
                setStyle();
            }
        });
        myCityDialog.setDividerColor(getResources().getColor(R.color.app_color_line));
        myCityDialog.setTextColorCenter(Color.BLACK);
        myCityDialog.setContentTextSize(20);
        myCityDialog.setPicker(options1Items);
        myCityDialog.show(getSupportFragmentManager(), "showCityDialog");
    }

    MyTimePickerDialog myTimePickerDialog;

    /**
     * The picker range runs from the date given by getY, parsed as yyyy-MM-dd, up to 2050-01-01,
     * and it opens on the value from getNowDayNight parsed with minutes.
     */
    public void showTimeDialog() {
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(new Date(TimeFormatUtils.transferStringDateToLong("yyyy-MM-dd", TimeFormatUtils.getY())));

        Calendar endDate = Calendar.getInstance();
        endDate.setTime(new Date(TimeFormatUtils.transferStringDateToLong("yyyy-MM-dd", "2050-01-01")));

        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(new Date(TimeFormatUtils.transferStringDateToLong("yyyy-MM-dd HH:mm", TimeFormatUtils.getNowDayNight())));

        myTimePickerDialog = MyTimePickerDialog.newInstance();
        myTimePickerDialog.setOnTimeSelectListener(new MyTimePickerDialog.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen date is stored as text with minute precision, e.g. "2030-05-01
                // 18:30".
                viewModel.time.set(TimeFormatUtils.getNormalFormatTime(date, "yyyy-MM-dd HH:mm"));
                setStyle();
            }
        });
        // Five units are shown and the last one is hidden, which matches the minute-level format
        // written in onTimeSelect.
        myTimePickerDialog.setType(new boolean[]{true, true, true, true, true, false});
        myTimePickerDialog.setDate(selectedDate);
        myTimePickerDialog.setRangDate(startDate, endDate);
        myTimePickerDialog.setItemVisibleCount(4);
        myTimePickerDialog.show(getSupportFragmentManager(), "myTimePickerDialog");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent is ignored for every request code, including remark and
        // material.
        if (data == null) return;
        // Request 1 returns a material name, 2 a remark under "explain", and 3 a map describing
        // the selected material.
        if (requestCode == 1) {
            viewModel.material.set(data.getStringExtra("name"));
        } else if (requestCode == 2) {
            viewModel.remark.set(data.getStringExtra("explain"));
            setStyle();
        } else if (requestCode == 3) {
            if(data.getSerializableExtra("map")!=null) {
                // The whole map is kept in params, and the label joins showGrade, showUnit and
                // show with spaces; a missing grade or unit becomes empty, so only show "X" yields
                // "  X".
                HashMap<String, Object> map = (HashMap) data.getSerializableExtra("map");
                viewModel.params.set(map);
                String showGrade = "";
                String showUnit = "";
                if(map.get("showGrade")!=null){
                    showGrade = String.valueOf(map.get("showGrade"));
                }
                if(map.get("showUnit")!=null){
                    showUnit = String.valueOf(map.get("showUnit"));
                }
                viewModel.material.set(showGrade + " " + showUnit+ " " + map.get("show").toString());
                setStyle();
                if (viewModel.currentClassListBean != null && viewModel.currentClassListBean.canEvaluateFlag) {
                    // showAssesFlag is cast to Integer, and the score row appears only when the
                    // class can be evaluated, a courseId is present and the flag equals 1.
                    if (map.get("courseId") != null && map.get("showAssesFlag") != null && ((Integer) map.get("showAssesFlag")).equals(1)) {
                        selectScore(true);
                    } else {
                        selectScore(false);
                    }
                } else {
                    selectScore(false);
                }
            }
        }
    }

    /**
     * Handles the same material map when the running activity receives a new Intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            if(intent.getSerializableExtra("map")!=null) {
                HashMap<String, Object> map = (HashMap<String, Object>) intent.getSerializableExtra("map");
                viewModel.params.set(map);
                String showGrade = "";
                String showUnit = "";
                if(map.get("showGrade")!=null){
                    showGrade = String.valueOf(map.get("showGrade"));
                }
                if(map.get("showUnit")!=null){
                    showUnit = String.valueOf(map.get("showUnit"));
                }
                viewModel.material.set(showGrade + " " + showUnit+ " " + map.get("show"));
                setStyle();
                // Unlike the result path, this does not consult the current class's
                // canEvaluateFlag: the score row depends only on courseId and showAssesFlag.
                boolean isShowScore = map.get("courseId") != null && map.get("showAssesFlag") != null && ((Integer) map.get("showAssesFlag")).equals(1);
                selectScore(isShowScore);
            }
        }
    }
}
