/*
 * Shows a blurred dialog that lists the user's classes and highlights the current one. setList
 * sets each bean's isSelect by comparing its classId with the currentClassId of the last stored
 * login record, and keeps the caller's list. setTitle and setAdapterListener store the title and
 * the click listener. onCreateView is the only place that reads these three values, so they must
 * be set before the dialog's view is created. After the first layout the list height is capped at
 * three rows.
 */
package com.telnorel.teacher.widget.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.baselibrary.utils.ScreenUtils;
import com.telnorel.teacher.R;
import com.telnorel.commonlibrary.adapter.CommonAdapter;
import com.telnorel.commonlibrary.utils.ImageUtils;
import com.telnorel.commonlibrary.utils.StringUtil;
import com.telnorel.commonlibrary.widget.blur.BlurDialogFragment;
import com.telnorel.readaloud.dblib.db.MyClassListBean;
import com.telnorel.readaloud.dblib.db.UserLoginInfoBean;

import java.util.List;

import org.litepal.LitePal;

/**
 * @description : 切换班级
 */
public class MoreClassDialog extends BlurDialogFragment {

    CommonAdapter  adapter;
    View contentView;

    TextView tv_title;

    List<MyClassListBean> list;
    String title;
    /**
     * Passed to the adapter as its item click listener in onCreateView; the dialog itself does
     * nothing on a tap.
     */
    OnItemClickListener listener;
    private boolean cancelable = false;

    public static MoreClassDialog newInstance() {
        Bundle args = new Bundle();

        MoreClassDialog fragment = new MoreClassDialog();
        fragment.setStyle(STYLE_NORMAL, com.telnorel.commonlibrary.R.style.EtsyBlurDialogTheme2);
        fragment.setArguments(args);
        return fragment;
    }

    public interface OnAdapterClick {
    }

    /**
     * Runs after the view is created, when getDialog returns the window whose attributes are
     * changed here.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 宽度铺满，高度随内容
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(layoutParams);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        contentView = inflater.inflate(com.telnorel.commonlibrary.R.layout.recycleview_t20, container, false);

        tv_title = contentView.findViewById(R.id.tv_title);
        tv_title.setText(title);

        contentView.findViewById(R.id.tvCancel).setOnClickListener(v -> MoreClassDialog.this.dismiss());
        RecyclerView rv = contentView.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        adapter = new CommonAdapter<MyClassListBean>(R.layout.t_m_item_select_class) {
            @Override
            protected void onBindView(BaseViewHolder helper, MyClassListBean item) {
                helper.setText(R.id.tvName, item.getUserName());
                helper.setText(R.id.tvSchool, item.getSchool() + " " + StringUtil.arabicNumToChineseNum(item.getGrade().intValue()) + "年级" + item.getName());
                helper.setText(R.id.tvNum, item.getStudentCnt() + "人");
                // An isJoin value of 1 means joined and anything else means created, but the
                // student branch below always overwrites this with joined.
                if (item.getIsJoin().equals(1)) {
                    helper.setText(R.id.tvJoin, "我加入的");
                } else {
                    helper.setText(R.id.tvJoin, "我创建的");
                }
                // Teachers and students get a different default avatar, badge colors, badge text
                // and selection background.
                if (item.getIsTeacher()) {
                    ImageUtils.showImage(helper.itemView.getContext(), item.photo, R.mipmap.laoshi, R.mipmap.laoshi, (ImageView) helper.getView(R.id.ivAva));

                    helper.setTextColor(R.id.tvId, Color.parseColor("#ff8300"));
                    helper.setBackgroundResource(R.id.tvId, R.drawable.shape_r4_1affa900);
                    helper.setText(R.id.tvId, "老师");
                    helper.setBackgroundResource(R.id.viewBg, R.drawable.shape_8fffa900_r10);
                } else {

                    ImageUtils.showImage(helper.itemView.getContext(), item.photo, R.mipmap.icon_default_ava, R.mipmap.icon_default_ava, (ImageView) helper.getView(R.id.ivAva));
                    helper.setTextColor(R.id.tvId, Color.parseColor("#00BC0A"));
                    helper.setBackgroundResource(R.id.tvId, R.drawable.shape_r4_1a00b40a);
                    helper.setText(R.id.tvId, "学生");
                    helper.setBackgroundResource(R.id.viewBg, R.drawable.shape_8f00b40a_r10);
                    helper.setText(R.id.tvJoin, "我加入的");
                }

                // setGone(id, false) shows viewBg, so only the row marked by setList gets the
                // highlight.
                if (item.isSelect) {
                    helper.setGone(R.id.viewBg, false);
                } else {
                    helper.setGone(R.id.viewBg, true);
                }
            }
        };
        rv.setAdapter(adapter);
        adapter.setList(list);
        // Posted so it runs after layout, when the first row has a height. With more than three
        // items the list is fixed at three rows of the first row's height plus three gaps: if that
        // row is 60px and dip2px gives 45px, the height is 3×60 + 3×45 = 315px. The cast requires
        // rv's parent to be a LinearLayout.
        rv.post(() -> {
            if (adapter==null||adapter.getItemCount()<=3){
                return;
            }
            View child = rv.getChildAt(0);
            if (child == null){ return;}
            int childHeight = child.getHeight()*3+ ScreenUtils.dip2px(requireActivity(),15.0F)*3;
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rv.getLayoutParams();
            params.height = childHeight;
            rv.setLayoutParams(params);
        });
        adapter.setOnItemClickListener(listener);
        return contentView;
    }

    public void setList(List<MyClassListBean> list) {
        // Reads the last saved login record; when its currentClassId is null the isSelect flags
        // are left as they were. The flags are written on the caller's beans, and the list is kept
        // by reference, not copied.
        UserLoginInfoBean useLoginInfo = LitePal.findLast(UserLoginInfoBean.class);
        if (useLoginInfo.currentClassId != null) {
            int currentId = useLoginInfo.getCurrentClassId();
            for (int i = 0; i < list.size(); i++) {
                if (currentId == list.get(i).classId.intValue()) {
                    list.get(i).isSelect = true;
                } else {
                    list.get(i).isSelect = false;
                }
            }
        }
        this.list = list;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAdapterListener(OnItemClickListener item) {
        this.listener = item;
    }

    private void initView() {


    }

}
