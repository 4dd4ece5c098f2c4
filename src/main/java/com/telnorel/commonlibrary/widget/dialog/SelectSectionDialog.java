/*
 * Shows a full-width list dialog fragment in which the user picks one SelectParaBean and submits
 * it. Callers set the list, the starting index, the title and the listener before showing, because
 * onCreateView reads list and strTitle when it builds the view. Selection lives in two places that
 * the tap handler keeps in step: the index set cbList and each bean's isSelect flag, which is what
 * onBindView draws. Submit turns the indices in cbList into beans, passes them to the listener and
 * dismisses.
 */
package com.telnorel.commonlibrary.widget.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.baselibrary.utils.ScreenUtils;
import com.example.baselibrary.utils.ToastUtils;
import com.telnorel.commonlibrary.R;
import com.telnorel.commonlibrary.adapter.CommonAdapter;
import com.telnorel.commonlibrary.bean.SelectParaBean;
import com.telnorel.commonlibrary.widget.blur.BlurDialogFragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SelectSectionDialog extends BlurDialogFragment {
    View contentView;
    CommonAdapter adapter;
    TextView tv_title;

    public static SelectSectionDialog newInstance() {

        Bundle args = new Bundle();

        SelectSectionDialog fragment = new SelectSectionDialog();
        fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.EtsyBlurDialogTheme2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs once the view exists, setting the dialog window to full width with a height that
        // wraps the content.
        WindowManager.LayoutParams wl = getDialog().getWindow().getAttributes();
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(wl);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.dialog_recycleview_3, container, false);

        tv_title = contentView.findViewById(R.id.tvTitle);
        // A null or empty title leaves the layout's default text.
        if (!TextUtils.isEmpty(strTitle)) {
            tv_title.setText(strTitle);
        }
        contentView.findViewById(R.id.btnCancel).setOnClickListener(v -> {
            dismiss();
        });
        contentView.findViewById(R.id.btnSubmit).setOnClickListener(v -> {
            // With no listener set, submit does nothing, not even dismiss; with one set, an empty
            // selection shows a toast and keeps the dialog open.
            if (onclickListener != null) {
                if (cbList.size() <= 0) {
                    ToastUtils.getInstant().showToast("请选择内容");
                    return;
                }
                List<SelectParaBean> resultList = new ArrayList<>();
                // cbList holds at most one index, since setList and each tap clear it before
                // adding one, so resultList has at most one bean.
                for (Integer integer : cbList) {
                    resultList.add((SelectParaBean) adapter.getData().get(integer));
                }
                onclickListener.onClick(v, resultList);

                dismiss();
            }
        });
        RecyclerView rv = contentView.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        adapter = new CommonAdapter<SelectParaBean>(R.layout.item_select_section_radio) {
            @Override
            protected void onBindView(BaseViewHolder baseViewHolder, SelectParaBean selectSectionBean) {
                // setGone(id, false) shows a view, so the bottom view appears only on the last row
                // and the type label only for beans with isAims.
                if (baseViewHolder.getLayoutPosition() == adapter.getData().size() - 1) {
                    baseViewHolder.setGone(R.id.viewBot, false);
                } else {
                    baseViewHolder.setGone(R.id.viewBot, true);
                }
                if (selectSectionBean.isAims) {
                    baseViewHolder.setGone(R.id.tvType, false);
                } else {
                    baseViewHolder.setGone(R.id.tvType, true);
                }
                String tip = TextUtils.isEmpty(selectSectionBean.tip) ? "" : selectSectionBean.tip;
                baseViewHolder.setText(R.id.tvContent, tip + selectSectionBean.title);

                CheckBox checkBox = baseViewHolder.getView(R.id.iv_switch);
                TextView textView = baseViewHolder.getView(R.id.tvContent);
                if (selectSectionBean.isSelect) {
                    textView.setTextColor(Color.parseColor("#333333"));
                    checkBox.setChecked(true);
                } else {
                    textView.setTextColor(Color.parseColor("#999999"));
                    checkBox.setChecked(false);
                }
            }
        };
        rv.setAdapter(adapter);
        // Posted so it runs after the first layout, when row 0 has a measured height. Lists of
        // more than four items cap the RecyclerView at four rows plus four gaps: a 100 px row and
        // a dip2px(15) of 30 px give 4*100 + 4*30 = 520 px. The cast requires the RecyclerView's
        // parent in dialog_recycleview_3 to be a LinearLayout.
        rv.post(() -> {
            if (adapter == null || adapter.getItemCount() <= 4) {
                return;
            }
            View childAt = rv.getChildAt(0);
            if (null == childAt) {
                return;
            }
            int height = childAt.getHeight() * 4 + ScreenUtils.dip2px(getActivity(), 15) * 4;
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rv.getLayoutParams();
            //high * 用于显示的item总数
            layoutParams.height = height;
            rv.setLayoutParams(layoutParams);
        });
        setAdapterListener();
        adapter.setList(list);
        return contentView;
    }

    List<SelectParaBean> list;
    Set<Integer> cbList = new HashSet<>();

    /**
     * Only records newPosition in cbList; the bean's isSelect flag, which decides the drawn
     * checkbox, is left as the caller set it.
     */
    public void setList(List<SelectParaBean> list, int newPosition) {
        this.list = list;
        cbList.clear();
        cbList.add(newPosition);
    }

    String strTitle;

    public void setTitle(String title) {
        this.strTitle = title;


    }


    /**
     * Needs adapter, so it only works once onCreateView has created it.
     */
    public void setAdapterListener() {
        adapter.addChildClickViewIds(R.id.ll);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Clearing a previous choice changes other rows too, hence the full refresh; with
            // nothing chosen only the tapped row needs rebinding. Tapping the chosen row again
            // keeps it selected.
            if (cbList.size() > 0) {
                for (Integer index : cbList) {
                    ((SelectParaBean) adapter.getData().get(index)).isSelect = false;
                }
                cbList.clear();
                cbList.add(position);
                ((SelectParaBean) adapter.getData().get(position)).isSelect = true;
                adapter.notifyDataSetChanged();
            } else {
                cbList.add(position);
                ((SelectParaBean) adapter.getData().get(position)).isSelect = true;
                adapter.notifyItemChanged(position);
            }

        });
    }

    public OnclickListener onclickListener;

    public void setOnclickListener(OnclickListener onclickListener) {
        this.onclickListener = onclickListener;
    }

    public interface OnclickListener {
        void onClick(View view, List<SelectParaBean> list);
    }
}
