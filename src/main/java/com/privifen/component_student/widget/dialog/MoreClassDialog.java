/*
 * Shows a blurred dialog that lists the user's classes, one row per class, and marks the class
 * that is currently selected. Callers set the title, the list and the item-click listener through
 * the setters before the dialog is shown, because onCreateView reads those fields once. setList
 * compares each class with the stored login record and sets the flag that the row binder reads to
 * show the highlight. onViewCreated stretches the window to full width. After the first layout,
 * the list is limited to the height of three rows.
 */
package com.privifen.component_student.widget.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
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
import com.privifen.component_student.R;
import com.telnorel.commonlibrary.adapter.CommonAdapter;
import com.telnorel.commonlibrary.utils.ImageUtils;
import com.telnorel.commonlibrary.utils.StringUtil;
import com.telnorel.commonlibrary.widget.blur.BlurDialogFragment;
import com.telnorel.readaloud.dblib.db.MyClassListBean;
import com.telnorel.readaloud.dblib.db.UserLoginInfoBean;

import java.util.List;

import org.litepal.LitePal;

public class MoreClassDialog extends BlurDialogFragment {

    TextView tv_title;
    String title;
    View contentView;
    CommonAdapter adapter;
    OnItemClickListener listener;
    List<MyClassListBean> list;
    public interface OnAdapterClick{

    }

    /**
     * The arguments bundle stays empty, so the title, list and listener live only in fields set
     * through the setters.
     */
    public static MoreClassDialog newInstance() {
        Bundle bundle = new Bundle();
        MoreClassDialog frag = new MoreClassDialog();
        frag.setStyle(0, com.telnorel.commonlibrary.R.style.EtsyBlurDialogTheme2);
        frag.setArguments(bundle);
        return frag;
    }

    private boolean cancelable = false;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The dialog's window exists by the time onViewCreated runs, so its attributes can be
        // changed here: the height wraps the content and the width fills the parent.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();  //获取对话框当前的参数值
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);  //设置生效

    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // title, list and listener must already be set, because they are read only here and never
        // re-applied.
        contentView = inflater.inflate(com.telnorel.commonlibrary.R.layout.recycleview_t20, container, false);
        tv_title = contentView.findViewById(R.id.tv_title);
        tv_title.setText(title);
        contentView.findViewById(R.id.tvCancel).setOnClickListener((v) -> {
            dismiss();
        });
        RecyclerView recyclerView = contentView.findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        adapter = new CommonAdapter<MyClassListBean>(R.layout.s_m_item_select_class) {
            @Override
            protected void onBindView(BaseViewHolder baseViewHolder, MyClassListBean bean) {
                baseViewHolder.setText(R.id.tvName, bean.getUserName());
                baseViewHolder.setText(R.id.tvSchool, bean.getSchool()+" "+StringUtil.arabicNumToChineseNum(bean.getGrade())+"年级"+bean.getName());
                baseViewHolder.setText(R.id.tvNum, bean.getStudentCnt()+"人");
                // An isJoin value of 1 labels the row as joined. Any other value labels it as
                // created.
                if (bean.getIsJoin().equals(1)) {
                    baseViewHolder.setText(R.id.tvJoin, "我加入的");
                } else {
                    baseViewHolder.setText(R.id.tvJoin, "我创建的");
                }
                if (bean.getIsTeacher()){
                    //老师
                    ImageUtils.showImage(baseViewHolder.itemView.getContext(), bean.photo, R.mipmap.laoshi,
                            R.mipmap.laoshi, (ImageView)baseViewHolder.getView(R.id.ivAva));
                    baseViewHolder.setTextColor(R.id.tvId, Color.parseColor("#ff8300"));
                    baseViewHolder.setBackgroundResource(R.id.tvId, R.drawable.shape_r4_1affa900);
                    baseViewHolder.setText(R.id.tvId,  "老师");
                    baseViewHolder.setBackgroundResource(R.id.viewBg, R.drawable.shape_8fffa900_r10);
                }else{
                    //学生
                    ImageUtils.showImage(baseViewHolder.itemView.getContext(), bean.photo, R.mipmap.icon_default_ava,
                            R.mipmap.icon_default_ava, (ImageView)baseViewHolder.getView(R.id.ivAva));
                    baseViewHolder.setTextColor(R.id.tvId, Color.parseColor("#00BC0A"));
                    baseViewHolder.setBackgroundResource(R.id.tvId, R.drawable.shape_r4_1a00b40a);
                    baseViewHolder.setText(R.id.tvId,  "学生");
                    baseViewHolder.setBackgroundResource(R.id.viewBg, R.drawable.shape_8f00b40a_r10);
                    // Student rows are always labelled as joined, which replaces the label chosen
                    // above.
                    baseViewHolder.setText(R.id.tvJoin, "我加入的");
                }

                // viewBg is the highlight background, and it is visible only on the row whose
                // isSelect flag setList set.
                if (bean.isSelect){
                    baseViewHolder.setGone(R.id.viewBg, false);
                }else{
                    baseViewHolder.setGone(R.id.viewBg, true);
                }
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setList(list);
        // Posting waits until the RecyclerView has laid out its children, so the first row has a
        // measured height.
        recyclerView.post(() -> {
            // With three rows or fewer, the list keeps its wrapped height.
            if (adapter == null || adapter.getItemCount()<=3){
                return;
            }
            View firstView = recyclerView.getChildAt(0);
            if (firstView == null){
                return;
            }
            // Three row heights plus three 15dp gaps, for example 100px rows at density 2: 3×100 +
            // 3×30 = 390px.
            int totalHeight =  firstView.getHeight()*3 +  ScreenUtils.dip2px(requireActivity(),15)*3;
            // The cast needs the RecyclerView's parent in the layout to be a LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
            params.height = totalHeight;
            recyclerView.setLayoutParams(params);
        });
        adapter.setOnItemClickListener(listener);
        return contentView;
    }

    private void initView() {


    }

    public void setList(List<MyClassListBean> list) {
        // findLast returns the most recently saved login record, whose currentClassId decides
        // which class is highlighted.
        UserLoginInfoBean loginInfo =   LitePal.findLast(UserLoginInfoBean.class);
        // When no current class is stored, the isSelect flags in the list stay unchanged.
        if (loginInfo.currentClassId!=null) {
            int classId = loginInfo.getCurrentClassId() ;
            // The beans are changed in place, so the caller's objects carry the new isSelect
            // values. Exactly the items matching classId become true, and all others become false.
            for (int i = 0; i < list.size(); i++) {
                Log.e("veb", "setList:" + classId + "," + list.get(i).classId);
                if (classId == list.get(i).classId) {
                    Log.e("veb", "setList:set true");
                    list.get(i).isSelect = true;
                } else {
                    list.get(i).isSelect = false;
                }
            }
        }
        // Setting the list after the view exists does not refresh the adapter, because
        // onCreateView copies it only once.
        this.list = list;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAdapterListener(OnItemClickListener listener){
        this.listener = listener;
    }
}
