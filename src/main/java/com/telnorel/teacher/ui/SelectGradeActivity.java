/*
 * Lets the user pick a grade from a vertical list of six and a class from a three-column grid of
 * fifteen, or type a custom class name through EditTextActivity, and stores the picks in
 * SelectGradeViewModel's gradeName, className and customName. Each list keeps its selection in the
 * beans' isSelect flags, while oldPosition and rOldPosition remember the last chosen index so one
 * click can unmark the old item and mark the new one. Intent extras "gradeName" and "className"
 * preselect items. Each selection handler, the preset path and the "1" footer event end in
 * check(), which enables the confirm button only once both a grade and a class are set. The
 * pSwitchEvent values "1" and "2" switch the custom-class footer between its filled and empty
 * look.
 */
package com.telnorel.teacher.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.baselibrary.base.BaseActivity;
import com.telnorel.commonlibrary.adapter.CommonAdapter;
import com.telnorel.commonlibrary.utils.StringUtil;
import com.telnorel.commonlibrary.widget.FullyGridLayoutManager;
import com.telnorel.teacher.BR;
import com.telnorel.teacher.R;
import com.telnorel.teacher.ViewModelProviderFactory;
import com.telnorel.teacher.bean.SelectGradeBean;
import com.telnorel.teacher.databinding.TMActivitySelectGradeBinding;
import com.telnorel.teacher.viewModel.SelectGradeViewModel;

import java.util.ArrayList;
import java.util.List;

public class SelectGradeActivity extends BaseActivity<TMActivitySelectGradeBinding, SelectGradeViewModel> {

    /**
     * Index of the currently marked grade row; starting at 0 means the first click clears row 0,
     * which just re-applies the unselected look when nothing was chosen yet.
     */
    int oldPosition = 0;
    /**
     * Same role for the class grid; the pSwitchEvent "1" handler also reads it to unmark the grid
     * when a custom class takes over.
     */
    int rOldPosition = 0;

    /**
     * Row i holds grade i + 1, an order that both the click handler and the intent preset rely on.
     */
    List<SelectGradeBean> gradeNameList = new ArrayList<>();
    /**
     * Each name is the number followed by the same suffix that onActivityResult appends to a
     * custom name, so a preset className is matched against these strings verbatim.
     */
    List<SelectGradeBean> clazzNameList = new ArrayList<>();

    CommonAdapter leftAdapter;
    CommonAdapter rightAdapter;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.t_m_activity_select_grade;
    }

    @Override
    public int initVariableId() {

        return BR.viewModel;
    }

    @Override
    public ViewModelProvider.Factory initFactory() {

        return ViewModelProviderFactory.getInstance(getApplication());
    }
    
    @Override
    public void initData() {



        // Labels come from StringUtil.arabicNumToChineseNum(i) plus a suffix for i = 1 to 6, and
        // every row starts unselected.
        for (int i = 1; i <= 6; i++) {
            SelectGradeBean gradeBean = new SelectGradeBean();
            gradeBean.isSelect = false;
            String name = StringUtil.arabicNumToChineseNum(i) + "年级";
            gradeBean.name = name;
            gradeNameList.add(gradeBean);
        }
        for (int i = 1; i <= 15; i++) {
            SelectGradeBean gradeBean = new SelectGradeBean();
            gradeBean.isSelect = false;
            String name = i + "班";
            gradeBean.name = name;
            clazzNameList.add(gradeBean);
        }
        // Binding draws a selected row with a white background, 16sp main-colour text and a
        // visible line, and an unselected row with the grey background, 14sp dark text and a
        // hidden line; the click handler repeats these same styles by hand, so both places must
        // change together.
        leftAdapter = new CommonAdapter<SelectGradeBean>(R.layout.t_m_item_select_grade_left) {
            @Override
            protected void onBindView(BaseViewHolder helper, SelectGradeBean item) {
                helper.setText(R.id.tv_text, item.name);
                if (item.isSelect) {
                    helper.setBackgroundColor(R.id.ll_root, Color.WHITE);
                    TextView tv_text = helper.getView(R.id.tv_text);
                    tv_text.setTextSize(16.0f);
                    tv_text.setTextColor(getResources().getColor(R.color.app_main_color));
                    helper.setVisible(R.id.line, true);
                } else {
                    helper.setBackgroundColor(R.id.ll_root, getResources().getColor(R.color.color_f6f6f6));
                    TextView tv_text = helper.getView(R.id.tv_text);
                    tv_text.setTextColor(getResources().getColor(R.color.black_333333));
                    tv_text.setTextSize(14.0f);
                    helper.setGone(R.id.line, true);
                }
            }
        };
        binding.rvLeft.setLayoutManager(new LinearLayoutManager(this));
        binding.rvLeft.setAdapter(leftAdapter);
        leftAdapter.setList(gradeNameList);



        // Selected grid cells get white text on the filled rounded shape, others dark text on the
        // outlined shape, matching what the click handler and the "1" event apply directly.
        rightAdapter = new CommonAdapter<SelectGradeBean>(R.layout.t_m_item_select_grade_right2) {
            @Override
            protected void onBindView(BaseViewHolder helper, SelectGradeBean item) {
                helper.setText(R.id.tv_text, item.name);
                if (item.isSelect) {
                    TextView tv_text = helper.getView(R.id.tv_text);
                    tv_text.setTextColor(getResources().getColor(R.color.white));
                    tv_text.setBackgroundResource(R.drawable.shape_r50_main_color);
                } else {
                    TextView tv_text = helper.getView(R.id.tv_text);
                    tv_text.setTextColor(getResources().getColor(R.color.black_333333));
                    tv_text.setBackgroundResource(R.drawable.shape_r100_stroke_e5e5e5);
                }
            }
        };  rightAdapter.addFooterView(getFootView());
        // The footer from getFootView also fills layout_2, textView and imageView, which the
        // pSwitchEvent observer later restyles.
        binding.rvRight.setLayoutManager(new FullyGridLayoutManager(this, 3,RecyclerView.VERTICAL,false));
        binding.rvRight.setAdapter(rightAdapter);
        rightAdapter.setList(clazzNameList);

      ///年级点击
        leftAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The old row's holder is null when it is scrolled off screen; then only its flag is
            // cleared and notifyItemChanged lets the adapter rebind it unselected later, otherwise
            // its views are restyled in place without a rebind.
            BaseViewHolder holder = (BaseViewHolder) binding.rvLeft.findViewHolderForAdapterPosition(oldPosition);
            ((SelectGradeBean) adapter.getData().get(oldPosition)).isSelect = false;
            if (holder != null) {
                 LinearLayout ll_root = holder.getView(R.id.ll_root);
                TextView tv_text = holder.getView(R.id.tv_text);
                tv_text.setTextColor(getResources().getColor(R.color.black_333333));
                tv_text.setTextSize(14.0f);

                ll_root.setBackgroundColor(getResources().getColor(R.color.color_f6f6f6));
                View view1 = holder.getView(R.id.line);
                view1.setVisibility(View.GONE);
             }else {
                adapter.notifyItemChanged(oldPosition);
             }
            ((SelectGradeBean) adapter.getData().get(position)).isSelect = true;


            // The clicked row is on screen, so its holder is restyled directly without a null
            // check.
            BaseViewHolder holder2 = (BaseViewHolder) binding.rvLeft.findViewHolderForAdapterPosition(position);
            LinearLayout ll_root2 = holder2.getView(R.id.ll_root);
            TextView tv_text2 = holder2.getView(R.id.tv_text);
            tv_text2.setTextSize(16.0f);
            tv_text2.setTextColor(getResources().getColor(R.color.app_main_color));
            ll_root2.setBackgroundColor(Color.WHITE);
            View view2 = holder2.getView(R.id.line);
            view2.setVisibility(View.VISIBLE);

            // Stores the 1-based grade: clicking the third row (position 2) stores 3.
            viewModel.gradeName.set((position+1));/// 存左边点击选中年级
            oldPosition = position;
            check();

        });

        ///班级点击
        rightAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {


                // Same unmark-in-place-or-rebind pattern as the grade list, applied to the
                // previously chosen class cell.
                BaseViewHolder holder = (BaseViewHolder) binding.rvRight.findViewHolderForAdapterPosition(rOldPosition);
                ((SelectGradeBean) adapter.getData().get(rOldPosition)).isSelect = false;
                if (holder != null) {
                     TextView tv_text = holder.getView(R.id.tv_text);
                    tv_text.setTextColor(getResources().getColor(R.color.black_333333));
                    tv_text.setBackgroundResource(R.drawable.shape_r100_stroke_e5e5e5);
                }else {
                    adapter.notifyItemChanged(rOldPosition);
                }
                ((SelectGradeBean) adapter.getData().get(position)).isSelect = true;

                BaseViewHolder holder2 = (BaseViewHolder) binding.rvRight.findViewHolderForAdapterPosition(position);
                TextView tv_text2 = holder2.getView(R.id.tv_text);
                tv_text2.setTextColor(getResources().getColor(R.color.white));
                tv_text2.setBackgroundResource(R.drawable.shape_r50_main_color);

                // Stores the cell's full label as the class name; clearing customName and posting
                // "2" then returns the footer to its empty prompt, so only the grid cell appears
                // chosen.
                viewModel.className.set(((SelectGradeBean) adapter.getData().get(position)).name);/// 存右边点击选中班级

                rOldPosition = position;

                viewModel.customName.set("");
                viewModel.uc.pSwitchEvent.setValue("2");
                 check();
            }
        });

        // Preselects from the extras; a missing "gradeName" reads as -1 and skips the grade step.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            int gradeName = bundle.getInt("gradeName",-1); /// 年级

             String className = getIntent().getExtras().getString("className");  /// 班级

            int gPosition = -1;/// 年级位置
            int cPostion =-1;  /// 班级位置
            // gradeName is 1-based and has to lie in 1 to 6 to index the six-row list, e.g. 4
            // marks row 3.
            if(gradeName >0){
                gPosition = gradeName-1;
                oldPosition = gPosition;
                viewModel.gradeName.set(gradeName);
                gradeNameList.get(gPosition).isSelect=true;
                leftAdapter.notifyDataSetChanged();
            }

            // A name equal to one of the fifteen labels marks that cell; any other non-empty name
            // is treated as a custom class and handed to customName and isCheckCustom.
            if(!TextUtils.isEmpty(className)){
                for (int i = 0; i < clazzNameList.size(); i++) {
                    String name = clazzNameList.get(i).name;
                    if (TextUtils.equals(className, name)){
                        viewModel.className.set(className);
                        cPostion = i;
                        break;
                    }
                }
                // rOldPosition follows the preset so the next grid click unmarks it.
                if (cPostion>=0){// 集合存在
                    rOldPosition = cPostion;
                    clazzNameList.get(cPostion).isSelect=true;
                    rightAdapter.notifyDataSetChanged();
                    //清空输入框内容
                    viewModel.customName.set("");
                }else{ // 自定义班级
                    viewModel.className.set(className);
                    viewModel.customName.set(className);
                    viewModel.isCheckCustom();
                }
            }
            // Runs whenever extras exist, so the confirm button reflects the preset state.
            check();
        }





    }

    @Override
    public void initParam() {
    }

    @Override
    public void initViewObservable() {

        // "1" means a custom class is in use: the marked grid cell is unmarked, in place or by
        // rebind, and the footer shows customName in white on the filled shape with the edit icon;
        // "2" restores the main-colour prompt and hides the icon.
        viewModel.uc.pSwitchEvent.observe(this, integer -> {

            switch (integer) {
                case "1":

                    if(rOldPosition>=0){
                        BaseViewHolder holder = (BaseViewHolder) binding.rvRight.findViewHolderForAdapterPosition(rOldPosition);
                        ((SelectGradeBean) rightAdapter.getData().get(rOldPosition)).isSelect = false;
                        if (holder != null) {
                            TextView tv_text = holder.getView(R.id.tv_text);
                            tv_text.setTextColor(getResources().getColor(R.color.black_333333));
                            tv_text.setBackgroundResource(R.drawable.shape_r100_stroke_e5e5e5);
                        }else {
                            rightAdapter.notifyItemChanged(rOldPosition);
                        }
                    }

                    layout_2.setBackgroundResource(R.drawable.shape_r50_main_color);
                    textView.setText(viewModel.customName.get());
                    textView.setTextColor(getResources().getColor(R.color.white));
                    imageView.setVisibility(View.VISIBLE);

                    check();

                    break;

                case "2":

                    layout_2.setBackgroundResource(R.drawable.t_m_shape_main_color_gap);
                    textView.setText("+  自定义班级");
                    textView.setTextColor(getResources().getColor(R.color.app_main_color));
                     imageView.setVisibility(View.GONE);

                    break;
            }


        });
    }

     public void check(){

        // The button is enabled only when a positive grade and a non-empty class name are both
        // stored; otherwise it gets the unselected background and is disabled.
        if(viewModel.gradeName.get()>0  && !TextUtils.isEmpty(viewModel.className.get())){
            binding.tvConfirm.setBackgroundResource(R.mipmap.login_sel_but);
            binding.tvConfirm.setEnabled(true);
        }else {
            binding.tvConfirm.setBackgroundResource(R.mipmap.login_unsel_but);
            binding.tvConfirm.setEnabled(false);

        }

     }

    LinearLayout layout_2;
    TextView textView;
    ImageView imageView;
    public View getFootView() {
        // Inflated against the grid's parent for layout params but not attached, because
        // addFooterView attaches it through the adapter.
        View view = getLayoutInflater().inflate(R.layout.t_m_item_select_grade_txt, (ViewGroup) binding.rvRight.getParent(), false);

         layout_2 = (LinearLayout) view.findViewById(R.id.llCustom);

        // Opens EditTextActivity with request code 2, which onActivityResult matches; a non-empty
        // customName is passed with its last character removed, so a name ending in the class
        // suffix reaches the editor without it and regains it when the result returns.
        layout_2.setOnClickListener(view1 -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", "自定义班级");
            bundle.putString("params", "班级名称");
            String content = viewModel.customName.get();

            bundle.putString("content", !TextUtils.isEmpty(viewModel.customName.get()) ? viewModel.customName.get().substring(0, viewModel.customName.get().length() - 1) : content);
            startActivityForResult(EditTextActivity.class, 2, bundle);
        });


        textView = (TextView) view.findViewById(R.id.tvCustom);

        imageView = (ImageView) view.findViewById(R.id.ivEdit);

        return view;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without result data nothing is stored and isCheckCustom is not called.
        if (data == null) return;
        if (requestCode == 2) {
            // The returned "name" gets the class suffix appended, e.g. "7" becomes "7" plus the
            // suffix, and that string becomes both className and customName.
            viewModel.className.set(data.getStringExtra("name") + "班");
            viewModel.customName.set(data.getStringExtra("name") + "班");
        }

        //判断自定义班级
        viewModel.isCheckCustom();
    }


    public void clearCustom(){
    }

}
