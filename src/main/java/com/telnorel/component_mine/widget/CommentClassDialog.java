/*
 * Shows a paged comment list in a dialog with a reply input and a comment bar, binding
 * OpusCommentRt.ListDTO rows. VIP members are marked with a spinning avatar frame and a shimmer.
 * The constructors build the views once through initView. Tapping the input or the comment bar
 * hands its trimmed text to the OnClickListener set through setListener. Refresh and load-more
 * gestures go to caller listeners and also schedule their own finish after five seconds, so a load
 * that never calls stopLoad still ends. setList swaps the data and toggles the empty view.
 */
package com.telnorel.component_mine.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.telnorel.commonlibrary.adapter.CommonAdapter;
import com.telnorel.commonlibrary.utils.ImageUtils;
import com.telnorel.commonlibrary.utils.StringUtil;
import com.telnorel.commonlibrary.widget.ShimmerLayout;
import com.telnorel.commonlibrary.widget.refreshlayout.AppSmartRefreshLayout;
import com.telnorel.component_mine.R;
import com.telnorel.component_mine.ui.OpusCommentRt;

import java.util.List;

public class CommentClassDialog extends Dialog {

    AppSmartRefreshLayout appSmartRefreshLayout;
    CommonAdapter adapter;
    View contentView;
    TextView tv_title;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    OnItemClickListener listener;
    private boolean cancelable = false;
    private Context context;
    /**
     * Set through setListener and read at click time, so it may be assigned after construction.
     */
    public OnClickListener onClickListener;

    public CommentClassDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }

    public CommentClassDialog(Context context, boolean cancelable) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.cancelable = cancelable;
        initView();
    }

    protected CommentClassDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        this.cancelable = cancelable;
        initView();
    }


    private void initView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.m_m_dialog_comment_recycleview, null);
        EditText editText = contentView.findViewById(R.id.et);
        TextView tvReply = contentView.findViewById(R.id.tvReply);
        // tv_title points at the tvReply view, so setTitle writes into the reply label.
        tv_title = tvReply;
        LinearLayout llComment = contentView.findViewById(R.id.llComment);
        appSmartRefreshLayout = contentView.findViewById(R.id.refreshLayout);
        appSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            if (onRefreshListener != null) {
                onRefreshListener.onRefresh(refreshLayout);
                // finishRefresh with a 5000 ms delay closes the spinner after five seconds unless
                // stopLoad ends it sooner. It is only scheduled when a listener exists.
                appSmartRefreshLayout.finishRefresh(5000);
            }
        });
        appSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (onLoadMoreListener != null) {
                onLoadMoreListener.onLoadMore(refreshLayout);
                appSmartRefreshLayout.finishLoadMore(5000);
            }
        });
        // Tapping the field does not submit anything itself. It passes the current trimmed text,
        // possibly empty, to onClickListener, and the comment bar below does the same.
        editText.setOnClickListener(view -> {
            String content = editText.getText().toString().trim();
            if (onClickListener != null) {
                onClickListener.onClick(content);
            }
        });

        llComment.setOnClickListener(view -> {
            String content = editText.getText().toString().trim();
            if (onClickListener != null) {
                onClickListener.onClick(content);
            }
        });

        contentView.findViewById(R.id.btnSubmit).setOnClickListener(view -> dismiss());
        // setContentView comes after the listeners are wired. This works because every view was
        // looked up on contentView itself, not through the dialog.
        setContentView(contentView);
        this.setCancelable(cancelable);
        RecyclerView rv = contentView.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CommonAdapter<OpusCommentRt.ListDTO>(R.layout.m_m_item_comment) {
            @Override
            protected void onBindView(BaseViewHolder holder, OpusCommentRt.ListDTO item) {
                holder.setText(R.id.tvTitle, item.nickName);
                ImageUtils.showImage(holder.itemView.getContext(),item.photo, R.mipmap.icon_default_ava, R.mipmap.icon_default_ava,(ImageView) holder.getView(R.id.ivAva));
                // Only a flag value of exactly 1 marks a VIP row; any other value takes the else
                // branch.
                if(item.mobileMemberFlag==1){
                    holder.setVisible(R.id.vipAva,true);
                    StringUtil.setVipTextViewStyles(holder.getView(R.id.tvTitle));
                    ((ShimmerLayout)holder.getView(R.id.shimmer_view_container)).startShimmerAnimation();
                    View vipAva = holder.getView(R.id.vipAva);
                    // The animator is cached in the view tag. A recycled holder therefore creates
                    // it and its attach listener once, and later binds reuse it instead of
                    // stacking new animators.
                    if (!(vipAva.getTag() instanceof ObjectAnimator)) {
                        // One full turn every 4000 ms, repeating forever at constant speed.
                        ObjectAnimator animator = ObjectAnimator.ofFloat(vipAva, "rotation", 0f, 360f);
                        animator.setDuration(4000);
                        animator.setRepeatCount(ValueAnimator.INFINITE);
                        animator.setInterpolator(new LinearInterpolator());
                        vipAva.setTag(animator);
                        vipAva.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                            @Override
                            public void onViewAttachedToWindow(View v) {
                                // On reattach, for example after scrolling back into view, the
                                // rotation restarts only if the frame is visible and not already
                                // running.
                                if (v.getVisibility() == View.VISIBLE && !animator.isStarted()) {
                                    animator.start();
                                }
                            }

                            @Override
                            public void onViewDetachedFromWindow(View v) {
                                // Detaching cancels the rotation so an off-screen row stops
                                // animating.
                                animator.cancel();
                            }
                        });
                    }
                    ObjectAnimator objectAnimator = (ObjectAnimator) vipAva.getTag();
                    // Restarts the cached animator if an earlier bind or a detach left it stopped.
                    if (!objectAnimator.isStarted()) {
                        objectAnimator.start();
                    }
                }else{
                    // A recycled VIP holder may still have a running animator and a styled title.
                    // This branch hides the frame, cancels any cached animator and resets the
                    // title color to black.
                    holder.setVisible(R.id.vipAva,false);
                    Object vipTag = holder.getView(R.id.vipAva).getTag();
                    if (vipTag instanceof ObjectAnimator) {
                        ((ObjectAnimator) vipTag).cancel();
                    }
                    holder.setTextColor(R.id.tvTitle,Color.BLACK);
                }

                // The tvContent badge is shown only when isTeacher equals 1; null or any other
                // value hides it.
                if (item.isTeacher!=null) {
                    holder.setGone(R.id.tvContent, item.isTeacher!=1);
                }else{
                    holder.setGone(R.id.tvContent, true);
                }
                // An empty level shows "Lv0". Otherwise the label is level followed by
                // appellation, so level "Lv3" with an empty appellation shows "Lv3".
                holder.setText(R.id.tvLv, TextUtils.isEmpty(item.level)?"Lv0":(item.level + (TextUtils.isEmpty(item.appellation)?"":item.appellation)));
                holder.setText(R.id.tvC, item.contents);
                holder.setText(R.id.tvTime, item.createTime);
            }
        };
        rv.setAdapter(adapter);

        // Back dismisses directly and consumes the key, so cancelable false does not stop Back
        // from closing the dialog.
        setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dialog.dismiss();
                return true;
            }
            return false;
        });
    }


    /**
     * A null or empty list shows v_empty, if the layout has it; otherwise it is hidden.
     */
    public void setList(List list) {
        adapter.setList(list);
        if (contentView != null) {
            View emptyView = contentView.findViewById(R.id.v_empty);
            if (emptyView != null) {
                if (list == null || list.isEmpty()) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }
            }
        }
    }
    /**
     * Ends both spinners at once, ahead of the five-second finish scheduled in the gesture
     * handlers.
     */
    public void stopLoad() {
        appSmartRefreshLayout.finishRefresh();
        appSmartRefreshLayout.finishLoadMore();
    }
    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }
    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void setTitle(String title) {
        tv_title.setText(title);
    }

    public void setAdapterListener(OnItemClickListener listener) {
        this.listener = listener;
        adapter.setOnItemClickListener(listener);
    }

    public void setListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    public interface OnAdapterClick {
    }

    /**
     * Receives the trimmed input text when the field or the comment bar is tapped.
     */
    public interface OnClickListener {
        void onClick(String value);
    }
}
