/*
 * Shows a full-width list dialog fragment for picking exactly one SelectParaBean, tracked by the
 * index oldPosition, where -1 means nothing chosen. Callers set the list with its starting index,
 * the title and the listener before showing, since onCreateView reads them when building the view.
 * Taps repaint the old and new rows' views directly rather than refreshing the whole list, and
 * update each bean's isSelect so later rebinds agree. Submit passes the chosen bean and its index
 * to the listener and dismisses.
 */
package com.telnorel.commonlibrary.widget.dialog;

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
import java.util.List;

public class SingleSelectSectionDialog extends BlurDialogFragment {
    View contentView;
    CommonAdapter adapter;
    TextView tv_title;
    RecyclerView rv;

    public static SingleSelectSectionDialog newInstance() {

        Bundle args = new Bundle();

        SingleSelectSectionDialog fragment = new SingleSelectSectionDialog();
        fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.EtsyBlurDialogTheme2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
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
        // Only a null title is skipped; an empty string blanks the layout's default text.
        if (strTitle != null) {
            tv_title.setText(strTitle);
        }
        contentView.findViewById(R.id.btnCancel).setOnClickListener(view -> {
            dismiss();
        });
        contentView.findViewById(R.id.btnSubmit).setOnClickListener(view -> {
            // Without a listener submit does nothing; with one, an oldPosition below 0 means no
            // choice yet, so a toast is shown and the dialog stays open.
            if (onclickListener != null) {
                if (oldPosition < 0) {
                    ToastUtils.getInstant().showToast("请选择内容");
                    return;
                }
                List<SelectParaBean> resultList = new ArrayList<>();
                // Example: after tapping row 2 of five, the listener receives a one-element list
                // holding bean 2 and the position 2.
                resultList.add((SelectParaBean) adapter.getData().get(oldPosition));
                onclickListener.onClick(view, resultList, oldPosition);

                dismiss();
            }
        });
        rv = contentView.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        adapter = new CommonAdapter<SelectParaBean>(R.layout.item_select_section_radio) {
            @Override
            protected void onBindView(BaseViewHolder baseViewHolder, SelectParaBean selectSectionBean) {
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
                // Colours come from resources here, and the tap handler uses the same two colours,
                // so rows look the same whether repainted directly or rebound.
                if (selectSectionBean.isSelect) {
                    ((TextView) baseViewHolder.getView(R.id.tvContent)).setTextColor(requireActivity().getResources().getColor(R.color.black_333333));

                    checkBox.setChecked(true);
                } else {
                    ((TextView) baseViewHolder.getView(R.id.tvContent)).setTextColor(requireActivity().getResources().getColor(R.color.color_999999));
                    checkBox.setChecked(false);
                }
            }
        };
        rv.setAdapter(adapter);
        // Runs after the first layout so row 0 has a height; with more than four items the list is
        // capped at four rows plus four times dip2px(15), e.g. 4*90 + 4*45 = 540 px. The parent of
        // rv must be a LinearLayout for the cast.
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

    /**
     * Stays -1 until setList or a tap sets it; submit treats any negative value as no selection.
     */
    int oldPosition = -1;

    /**
     * oldPosition is only the index; whether that row is drawn as checked depends on the bean's
     * isSelect as the caller set it.
     */
    public void setList(List<SelectParaBean> list, int oldPosition) {
        this.list = list;
        this.oldPosition = oldPosition;
    }

    String strTitle;

    public void setTitle(String title) {
        this.strTitle = title;


    }


    /**
     * Must run after onCreateView creates adapter and rv.
     */
    public void setAdapterListener() {
        adapter.addChildClickViewIds(R.id.ll);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (oldPosition >= 0) {
                // The holder is null when the old row is off screen; then its bean is marked
                // unselected and notifyItemChanged makes the row rebind from that flag once shown.
                BaseViewHolder oldViewHolder = (BaseViewHolder) rv.findViewHolderForAdapterPosition(oldPosition);
                SelectParaBean oldSelectBean = (SelectParaBean) adapter.getData().get(oldPosition);
                oldSelectBean.isSelect = false;
                if (oldViewHolder != null) {
                    ((TextView) oldViewHolder.getView(R.id.tvContent)).setTextColor(requireActivity().getResources().getColor(R.color.color_999999));
                    CheckBox checkBox = oldViewHolder.getView(R.id.iv_switch);
                    checkBox.setChecked(false);
                } else {
                    adapter.notifyItemChanged(oldPosition);
                }
            }
            SelectParaBean newSelectBean = (SelectParaBean) adapter.getData().get(position);
            // The new holder is used without a null check, relying on the tapped row being laid
            // out. Tapping the current row deselects and then reselects it, leaving it chosen.
            BaseViewHolder newViewHolder = (BaseViewHolder) rv.findViewHolderForAdapterPosition(position);
            newSelectBean.isSelect = true;
            ((TextView) newViewHolder.getView(R.id.tvContent)).setTextColor(requireActivity().getResources().getColor(R.color.black_333333));
            CheckBox checkBox = newViewHolder.getView(R.id.iv_switch);
            checkBox.setChecked(true);

            // Saving the index last lets the next tap find this row as the one to clear.
            oldPosition = position;
        });
    }

    public OnclickListener onclickListener;

    public void setOnclickListener(OnclickListener onclickListener) {
        this.onclickListener = onclickListener;
    }

    public interface OnclickListener {
        void onClick(View view, List<SelectParaBean> list, int position);
    }
}
