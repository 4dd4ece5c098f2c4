/*
 * Shows a task comment picker in a blurred dialog: four rating buttons, a quick list of preset
 * comments and a free text field, with two tabs that switch between the list and the field.
 * setList fills the shared list, and onCreateView binds that list to the adapter, so setList may
 * be called before or after the view exists. Picking a list row stores its label in which and its
 * text in content, and oldPosition tracks the highlighted row so that the next pick or a rating
 * button can clear it. Confirm reports either the typed text or the picked comment through
 * ConfirmListener and then dismisses. Cancel dismisses and then calls cancelListener.
 */
package com.telnorel.teacher.widget.dialog;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.baselibrary.utils.ToastUtils;
import com.telnorel.teacher.R;
import com.telnorel.commonlibrary.adapter.CommonAdapter;
import com.telnorel.commonlibrary.utils.ViewUtils;
import com.telnorel.commonlibrary.widget.blur.BlurDialogFragment;
import com.telnorel.teacher.bean.result.CommentRt;

import java.util.ArrayList;
import java.util.List;

public class CommentTaskDialog extends BlurDialogFragment implements View.OnClickListener{

    /**
     * Called with the rating code and the text when confirm succeeds; if it is null, confirm does
     * nothing and the dialog stays open.
     */
    public ConfirmListener confirmListener;
    /**
     * Called by cancel after dismiss, and also by every rating button with the clicked view.
     */
    public View.OnClickListener cancelListener;
    CommonAdapter adapter;
    /**
     * Owned by the dialog: setList empties it and copies the caller's items in, so later adds or
     * removes on the caller's list do not reach it.
     */
    List<CommentRt> list = new ArrayList<>();
    String customContent;

    TextView tvQuick;
    TextView tvCustom;
    LinearLayout llQUick,llCustom;
    View contentView;
    EditText etJob;
    /**
     * Adapter position of the highlighted quick comment. It starts at 0 and reset sets it back to
     * 0, so the next pick first clears row 0's flag even if row 0 was never picked.
     */
    int oldPosition = 0;
    String type = "";
    /**
     * Text of the picked quick comment: null until the first pick, empty after reset, and checked
     * by confirm.
     */
    String content;
    /**
     * Rating code of the picked row: 1 to 3 come from its label, and any other label gives 4.
     */
    int which = 0;

    /**
     * Clears the held list and copies mlist into it. Before onCreateView the adapter is null, so
     * the items wait in list until onCreateView binds them; after that the adapter is handed the
     * list and redrawn.
     */
    public void setList(List<CommentRt> mlist) {
        list.removeAll(list);
        list.addAll(mlist);
        if (adapter != null) {
            adapter.setList(list);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Creates the dialog with an empty argument bundle and the blur dialog theme; data and
     * listeners are set afterwards through the setters.
     */
    public static CommentTaskDialog newInstance() {
        Bundle args = new Bundle();

        CommentTaskDialog fragment = new CommentTaskDialog();
        fragment.setStyle(STYLE_NORMAL, com.telnorel.commonlibrary.R.style.EtsyBlurDialogTheme2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.t_m_dialog_comment_task, container, false);

        TextView tvEva1 = rootView.findViewById(R.id.tvEva1);
        TextView tvEva2 = rootView.findViewById(R.id.tvEva2);
        TextView tvEva3 = rootView.findViewById(R.id.tvEva3);
        TextView tvEva4 = rootView.findViewById(R.id.tvEva4);

        // Each rating button sets type and clears any quick pick through reset. It then repaints
        // all four buttons so only the clicked one is filled and the others show colored borders,
        // and finally passes the view to cancelListener.
        tvEva1.setOnClickListener(v -> {
            type = "优";
            reset();
            setTvStyle(tvEva1, R.color.white, R.drawable.t_m_shape_comment_green);
            setTvStyle(tvEva2, R.color.color_038bea, R.drawable.t_m_shape_comment_border_blue);
            setTvStyle(tvEva3, R.color.color_ff7D00, R.drawable.t_m_shape_comment_border_orange);
            setTvStyle(tvEva4, R.color.color_ff3434, R.drawable.t_m_shape_comment_border_red);
            if (cancelListener != null){
                cancelListener.onClick(v);
            }
        });
        tvEva2.setOnClickListener(v -> {
            type = "良";
            reset();
            setTvStyle(tvEva1, R.color.color_00B40a, R.drawable.t_m_shape_comment_border_green);
            setTvStyle(tvEva2, R.color.white, R.drawable.t_m_shape_comment_blue);
            setTvStyle(tvEva3, R.color.color_ff7D00, R.drawable.t_m_shape_comment_border_orange);
            setTvStyle(tvEva4, R.color.color_ff3434, R.drawable.t_m_shape_comment_border_red);
            if (cancelListener != null){
                cancelListener.onClick(v);
            }
        });
        tvEva3.setOnClickListener(v -> {
            type = "中";
            reset();
            setTvStyle(tvEva1, R.color.color_00B40a, R.drawable.t_m_shape_comment_border_green);
            setTvStyle(tvEva2, R.color.color_038bea, R.drawable.t_m_shape_comment_border_blue);
            setTvStyle(tvEva3, R.color.white, R.drawable.t_m_shape_comment_orange);
            setTvStyle(tvEva4, R.color.color_ff3434, R.drawable.t_m_shape_comment_border_red);
            if (cancelListener != null){
                cancelListener.onClick(v);
            }
        });
        tvEva4.setOnClickListener(v -> {
            type = "差";
            reset();
            setTvStyle(tvEva1, R.color.color_00B40a, R.drawable.t_m_shape_comment_border_green);
            setTvStyle(tvEva2, R.color.color_038bea, R.drawable.t_m_shape_comment_border_blue);
            setTvStyle(tvEva3, R.color.color_ff7D00, R.drawable.t_m_shape_comment_border_orange);
            setTvStyle(tvEva4, R.color.white, R.drawable.t_m_shape_comment_red);
            if (cancelListener != null){
                cancelListener.onClick(v);
            }
        });

        /*
         * 评语
         */
        RecyclerView rv = rootView.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CommonAdapter<CommentRt>(R.layout.t_m_item_comment_task) {
            @Override
            protected void onBindView(BaseViewHolder helper, CommentRt commentRt) {
                helper.setText(R.id.comment, commentRt.getComment());
                TextView tvType = helper.getView(R.id.tvType);
                GradientDrawable draw = null;
                // Labels 1 to 4 set the badge text, its color and a circle outline, and build the
                // tinted row drawable. For any other label draw stays null and the badge keeps
                // whatever the recycled view last showed.
                switch (commentRt.getLabel()) {
                    case 1://优
                        draw = ViewUtils.createColorDrawable(getResources().getColor(R.color.color_1a00b40a), 8, 2, getResources().getColor(R.color.color_00B40a));
                        tvType.setText("优");
                        tvType.setTextColor(getResources().getColor(R.color.color_00B40a));
                        tvType.setBackground(ViewUtils.createCircleColorDrawable(Color.WHITE, 20, 2, getResources().getColor(R.color.color_00B40a)));
                        break;
                    case 2://良
                        draw = ViewUtils.createColorDrawable(getResources().getColor(R.color.color_1addf5ff), 8, 2, getResources().getColor(R.color.color_038bea));
                        tvType.setText("良");
                        tvType.setTextColor(getResources().getColor(R.color.color_038bea));
                        tvType.setBackground(ViewUtils.createCircleColorDrawable(Color.WHITE, 20, 2, getResources().getColor(R.color.color_038bea)));
                        break;
                    case 3://中
                        draw = ViewUtils.createColorDrawable(getResources().getColor(R.color.color_1affa900), 8, 2, getResources().getColor(R.color.color_ff7D00));
                        tvType.setText("中");
                        tvType.setTextColor(getResources().getColor(R.color.color_ff7D00));
                        tvType.setBackground(ViewUtils.createCircleColorDrawable(Color.WHITE, 20, 2, getResources().getColor(R.color.color_ff7D00)));
                        break;
                    case 4://差
                        draw = ViewUtils.createColorDrawable(getResources().getColor(R.color.color_1affe3e3), 8, 2, getResources().getColor(R.color.color_ff3434));
                        tvType.setText("差");
                        tvType.setTextColor(getResources().getColor(R.color.color_ff3434));
                        tvType.setBackground(ViewUtils.createCircleColorDrawable(Color.WHITE, 20, 2, getResources().getColor(R.color.color_ff3434)));
                        break;
                }
                // A selected row gets the tinted drawable; for labels outside 1 to 4 that drawable
                // is null, which removes the background. An unselected row gets the white
                // background with a light border.
                if (commentRt.isSelect){
                    helper.getView(R.id.ll_root).setBackground(draw);
                }else {
                    helper.getView(R.id.ll_root).setBackground(ViewUtils.createColorDrawable(Color.WHITE, 8, 2, getResources().getColor(R.color.color_f2f2f2)));
                }
            }
        };
        rv.setAdapter(adapter);
        adapter.setList(list);
        // Moves the highlight from oldPosition to the tapped row. For example, with oldPosition 0
        // and a tap on row 2 whose label is 3, row 0's flag is cleared, row 2 is flagged, which
        // becomes 3, content takes row 2's comment and oldPosition becomes 2.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            CommentRt commentRt = (CommentRt) adapter1.getData().get(position);
            BaseViewHolder vh =(BaseViewHolder) rv.findViewHolderForAdapterPosition(oldPosition);
            // A visible old row is repainted directly. An off-screen old row has no view holder,
            // so notifyItemChanged makes its next bind read the cleared flag.
            if (vh != null){
                ((CommentRt) adapter1.getData().get(oldPosition)).isSelect = false;
                LinearLayout ll = (LinearLayout) vh.getView(R.id.ll_root);
                ll.setBackground(ViewUtils.createColorDrawable(Color.WHITE, 8, 2, getResources().getColor(R.color.color_f2f2f2)));
            }else {
                ((CommentRt) adapter1.getData().get(oldPosition)).isSelect = false;
                adapter1.notifyItemChanged(oldPosition);
            }
            vh = (BaseViewHolder) rv.findViewHolderForAdapterPosition(position);
            ((CommentRt) adapter1.getData().get(position)).isSelect = true;
            // The tapped row is painted here with the 0d tint resources, while a later rebind of
            // the same row through onBindView uses the 1a tint resources.
            LinearLayout ll = (LinearLayout) vh.getView(R.id.ll_root);
            switch (commentRt.getLabel()) {
                case 1://优
                    which = 1;
                    ll.setBackground(ViewUtils.createColorDrawable(getResources().getColor(R.color.color_0d00b40a), 8, 2, getResources().getColor(R.color.color_00B40a)));
                    break;
                case 2://良
                    which = 2;
                    ll.setBackground(ViewUtils.createColorDrawable(getResources().getColor(R.color.color_0dddf5ff), 8, 2, getResources().getColor(R.color.color_038bea)));
                    break;
                case 3://中
                    which = 3;
                    ll.setBackground(ViewUtils.createColorDrawable(getResources().getColor(R.color.color_0dffa900), 8, 2, getResources().getColor(R.color.color_ff7D00)));
                    break;
                default://差
                    which = 4;
                    ll.setBackground(ViewUtils.createColorDrawable(getResources().getColor(R.color.color_0dffe3e3), 8, 2, getResources().getColor(R.color.color_ff3434)));
                    break;
            }
            content = commentRt.getComment();
            // Saved so the next tap or reset knows which row to clear.
            oldPosition = position;
        });

        tvQuick = rootView.findViewById(R.id.tvQuick);
        tvCustom = rootView.findViewById(R.id.tvCustom);
        tvQuick.setOnClickListener(this);
        tvCustom.setOnClickListener(this);
        llQUick = rootView.findViewById(R.id.llQUick);
        llCustom = rootView.findViewById(R.id.llCustom);

        etJob = rootView.findViewById(R.id.etJob);
        TextView tvConfirm = rootView.findViewById(com.telnorel.commonlibrary.R.id.tvConfirm);
        tvConfirm.setOnClickListener(view -> {
            // Trimming makes text of only spaces count as empty. With neither typed text nor a
            // picked comment, a toast asks for one and the dialog stays open.
            customContent = llCustom.getVisibility() == View.VISIBLE ? etJob.getText().toString().trim() : "";
            if (TextUtils.isEmpty(customContent) && TextUtils.isEmpty(content)){
                ToastUtils.getInstant().showToast("请选择评语或者输入评语吧。");
                return;
            }
            if (confirmListener != null) {
                // Typed text takes precedence over a quick pick and is always reported with type
                // 1. Text in etJob counts only while the custom tab is visible, so hidden text
                // does not win over a quick pick.
                if (!TextUtils.isEmpty(customContent)) {
                    confirmListener.onClick(1,customContent);
                }else {
                    confirmListener.onClick(which, content);
                }
                dismiss();
            }
        });

        TextView tvCancel = rootView.findViewById(com.telnorel.commonlibrary.R.id.tvCancel);
        // Dismisses first, then notifies cancelListener with the cancel view.
        tvCancel.setOnClickListener(view -> {
            dismiss();
            if (cancelListener != null) {
                cancelListener.onClick(view);
            }
        });

        return rootView;
    }

    /**
     * Repaints the old row white, but only if the adapter still holds a view for it;
     * getViewByPosition gives null for rows off screen. It then clears oldPosition and content, so
     * confirming needs a new pick or typed text. The row's isSelect flag is cleared here too.
     */
    public void reset(){
        // The size check guards the flag write, because a setList call can leave oldPosition past
        // the end of a shorter list.
        if (oldPosition>=0){
            if (oldPosition < adapter.getData().size()) {
                ((CommentRt) adapter.getData().get(oldPosition)).isSelect = false;
            }
            LinearLayout ll = (LinearLayout) adapter.getViewByPosition(oldPosition, R.id.ll_root);
            if (ll!=null) {
                ll.setBackground(ViewUtils.createColorDrawable(Color.WHITE, 8, 2, getResources().getColor(R.color.color_f2f2f2)));
            }
        }

        oldPosition = 0;
        content = "";
    }

    /**
     * Takes resource ids, not color values: the color is resolved through getResources and the
     * background is applied as a drawable resource.
     */
    public void setTvStyle(TextView tv, int color, int background){
        tv.setTextColor(getResources().getColor(color));
        tv.setBackgroundResource(background);
    }

    /**
     * Switches between the quick and custom tabs. The active tab gets the main color pill, white
     * text and the 16sp size. The other tab loses its background and drops to grey text and 14sp.
     * The matching pane is shown and the other is set to GONE.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tvQuick) {
            tvQuick.setBackgroundResource(R.drawable.shape_r50_main_color);
            tvQuick.setTextColor(getResources().getColor(R.color.white));
            // getDimensionPixelOffset already returns pixels, so the size is passed as
            // COMPLEX_UNIT_PX to avoid scaling it a second time.
            tvQuick.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimensionPixelOffset(R.dimen.text_size_16sp));

            tvCustom.setTextColor(getResources().getColor(R.color.color_999999));
            tvCustom.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimensionPixelOffset(R.dimen.text_size_14sp));
            tvCustom.setBackgroundResource(0);

            llQUick.setVisibility(View.VISIBLE);
            // Once llCustom is hidden, confirm ignores whatever is in etJob. The text stays in the
            // field and counts again when the custom tab is reopened.
            llCustom.setVisibility(View.GONE);
        } else if (id == R.id.tvCustom) {
            tvQuick.setBackgroundResource(0);
            tvQuick.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimensionPixelOffset(R.dimen.text_size_14sp));

            tvCustom.setBackgroundResource(R.drawable.shape_r50_main_color);
            tvCustom.setTextColor(getResources().getColor(R.color.white));
            tvCustom.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimensionPixelOffset(R.dimen.text_size_16sp));

            tvQuick.setTextColor(getResources().getColor(R.color.color_999999));

            llQUick.setVisibility(View.GONE);
            llCustom.setVisibility(View.VISIBLE);
        }
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * Receives 1 to 4 with the picked comment, or 1 with the typed text.
     */
    public interface ConfirmListener {

        void onClick(int type,String content);
    }
}
