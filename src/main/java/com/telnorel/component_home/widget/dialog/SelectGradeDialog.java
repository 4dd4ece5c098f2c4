/*
 * Presents grades in a three-column grid inside a full-width dialog with a transparent window
 * background and a close button, tracking one selected position in oldPosition. The caller fills
 * rsList with setList and registers an OnclickListener before showing. onCreateView builds the
 * adapter, styles rows from each GradeRt's isSelect flag and picks the starting position from
 * those flags. Item taps then flip flags, restyle rows and report the choice to the listener.
 */
package com.telnorel.component_home.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telnorel.commonlibrary.R;
import com.telnorel.commonlibrary.adapter.CommonAdapter;
import com.telnorel.commonlibrary.widget.FullyGridLayoutManager;
import com.telnorel.commonlibrary.widget.blur.BlurDialogFragment;
import com.telnorel.component_home.data.GradeRt;

import java.util.ArrayList;
import java.util.List;

public class SelectGradeDialog extends BlurDialogFragment implements View.OnClickListener {
    ImageView iv1;
    View contentView;
    private Context context;
    /**
     * Receives the selected grade's id and name, or -1 and "" when the selection is cleared. It
     * may be null.
     */
    public OnclickListener onclickListener;
    CommonAdapter adapter;
    // 当前选中项的位置
    int oldPosition = 0;

    private boolean cancelable = false;
    /**
     * Read once in onCreateView to set the starting selection and the adapter's items.
     */
    public List<GradeRt> rsList = new ArrayList<>();

    public static SelectGradeDialog newInstance() {
        Bundle args = new Bundle();
        SelectGradeDialog fragment = new SelectGradeDialog();
        fragment.setStyle(0, R.style.EtsyBlurDialogTheme2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 0x00000000 is fully transparent ARGB, so only the inflated layout's own background
        // shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        contentView = inflater.inflate(com.telnorel.component_home.R.layout.h_m_dialog_select_grade, container, false);
        iv1 = contentView.findViewById(com.telnorel.component_home.R.id.ivClose);
        iv1.setOnClickListener(this);

        RecyclerView rv = contentView.findViewById(com.telnorel.component_home.R.id.rv);
        rv.setLayoutManager(new FullyGridLayoutManager(context, 3));
        adapter = new CommonAdapter<GradeRt>(com.telnorel.component_home.R.layout.h_m_item_library_right) {
            @Override
            protected void onBindView(BaseViewHolder holder, GradeRt bean) {
                TextView tv = holder.getView(com.telnorel.component_home.R.id.tv_text);
                tv.setText(bean.name);
                // isSelect alone decides the style at bind time, so any rebind after
                // notifyItemChanged reflects the flags the click handler set.
                if (bean.isSelect) {
                    tv.setTextColor(Color.WHITE);
                    tv.setBackgroundResource(com.telnorel.component_home.R.drawable.home_shape_oranga_r20);
                } else {
                    tv.setTextColor(Color.parseColor("#333333"));
                    tv.setBackgroundResource(com.telnorel.component_home.R.drawable.home_shape_qian_gray_r20);
                }
            }
        };
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Fetched before branching. It is null when the previously selected row is not
            // currently laid out.
            BaseViewHolder vh = (BaseViewHolder) rv.findViewHolderForAdapterPosition(oldPosition);
            // Tapping the selected position toggles it. Example: with oldPosition 2 and item 2
            // selected, the item is cleared and reported as -1 and "". Tapping 2 again selects it
            // and reports its id and name.
            if (oldPosition == position) {
                GradeRt bean = (GradeRt) adapter.getData().get(oldPosition);
                if (bean.isSelect) {
                    bean.isSelect = false;
                    adapter.notifyItemChanged(oldPosition);
                    if (onclickListener != null)
                        onclickListener.onClick(-1, "");

                } else {
                    bean.isSelect = true;
                    adapter.notifyItemChanged(oldPosition);
                    if (onclickListener != null)
                        onclickListener.onClick(bean.id, bean.name);
                }
                return;
            }
            // 旧选中项可见时直接改样式，否则刷新该项
            if (vh != null) {
                GradeRt bean = (GradeRt) adapter.getData().get(oldPosition);
                bean.isSelect = false;
                TextView tv = vh.getView(com.telnorel.component_home.R.id.tv_text);
                tv.setTextColor(Color.parseColor("#333333"));
                tv.setBackgroundResource(com.telnorel.component_home.R.drawable.shape_r100_stroke_cccccc);
            } else {
                GradeRt bean = (GradeRt) adapter.getData().get(oldPosition);
                bean.isSelect = false;
                adapter.notifyItemChanged(oldPosition);
            }
            // Example: with oldPosition 2, tapping 4 clears item 2, flags and styles item 4, sets
            // oldPosition to 4 and gives the listener item 4's id and name.
            GradeRt bean = (GradeRt) adapter.getData().get(position);
            bean.isSelect = true;
            // The tapped row's holder is looked up fresh, since vh refers to the old row.
            vh = (BaseViewHolder) rv.findViewHolderForAdapterPosition(position);
            TextView tv = vh.getView(com.telnorel.component_home.R.id.tv_text);
            tv.setTextColor(Color.WHITE);
            tv.setBackgroundResource(com.telnorel.component_home.R.drawable.shape_r_100_ff9000);
            oldPosition = position;
            if (onclickListener != null)
                onclickListener.onClick(bean.id, bean.name);
        });
        // 初始化选中的位置
        oldPosition = 0;
        // The last flagged item wins. Example: flags false, true, true give oldPosition 2. With
        // none set it stays 0, and a first tap on item 0 takes the toggle branch and selects it.
        for (int i = 0; i < rsList.size(); i++) {
            if (rsList.get(i).isSelect) oldPosition = i;
        }
        adapter.setList(rsList);
        return contentView;
    }

    /**
     * Takes a raw List and has effect only if called before onCreateView. Its elements are cast to
     * GradeRt when clicked.
     */
    public void setList(List rsList) {
        this.rsList = rsList;
    }

    @Override
    public void onClick(View view) {
        // The close button is the only view registered to this method.
        if (view.getId() == com.telnorel.component_home.R.id.ivClose) {
            dismiss();
        }
    }

    public void setOnclickListener(OnclickListener onclickListener) {
        this.onclickListener = onclickListener;
    }

    /**
     * An id of -1 with an empty title signals that nothing is selected.
     */
    public interface OnclickListener {

        void onClick(int id, String title);
    }
}
