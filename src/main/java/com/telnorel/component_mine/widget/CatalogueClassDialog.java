/*
 * Shows a titled, pull-to-refresh list of OpusListRt.ListBean rows in a dialog. Each row shows a
 * cover image, a title, the book name or a fallback label, three counters and a selection
 * highlight. The constructors store the context and then build everything in initView, so every
 * public method relies on initView having run. Refresh and load-more gestures are passed to
 * listeners the caller sets later. The caller feeds data through setList, which also toggles the
 * empty-state view, and ends the spinners with stopLoad.
 */
package com.telnorel.component_mine.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.telnorel.commonlibrary.adapter.CommonAdapter;
import com.telnorel.commonlibrary.utils.ImageUtils;
import com.telnorel.commonlibrary.widget.refreshlayout.AppSmartRefreshLayout;
import com.telnorel.component_mine.R;
import com.telnorel.component_mine.bean.OpusListRt;

import java.util.List;

public class CatalogueClassDialog extends Dialog {
    AppSmartRefreshLayout appSmartRefreshLayout;
    CommonAdapter adapter;
    View contentView;
    TextView tv_title;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    OnItemClickListener listener;
    /**
     * Defaults to false, and initView passes it to setCancelable, so the themeResId constructor
     * gives a non-cancelable dialog. The Back key listener below still dismisses it.
     */
    private boolean cancelable = false;
    private Context context;

    public CatalogueClassDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }

    public CatalogueClassDialog(Context context, boolean cancelable) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.cancelable = cancelable;
        initView();
    }

    /**
     * Passes cancelable to the superclass as well, and initView applies it again through
     * setCancelable after setContentView.
     */
    protected CatalogueClassDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        this.cancelable = cancelable;
        initView();
    }


    private void initView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.m_m_dialog_title_recycleview, null);
        setContentView(contentView);
        this.setCancelable(cancelable);
        tv_title = contentView.findViewById(R.id.tv_title);
        contentView.findViewById(R.id.btnSubmit).setOnClickListener(view -> dismiss());
        appSmartRefreshLayout = contentView.findViewById(R.id.refreshLayout);
        // The gesture callbacks read the listener fields when the gesture happens, so listeners
        // set after construction still take effect. With no listener set, nothing ends the spinner
        // until stopLoad is called.
        appSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            if (onRefreshListener != null) {
                onRefreshListener.onRefresh(refreshLayout);
            }
        });
        appSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (onLoadMoreListener != null) {
                onLoadMoreListener.onLoadMore(refreshLayout);
            }
        });

        RecyclerView rv = contentView.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CommonAdapter<OpusListRt.ListBean>(R.layout.m_m_item_catalogue) {
            @Override
            protected void onBindView(BaseViewHolder holder, OpusListRt.ListBean item) {
                ImageUtils.showRadiusRectImage(holder.itemView.getContext(),item.coverUrl,5,(ImageView) holder.getView(R.id.ivAva));
                holder.setText(R.id.tvTitle, item.courseTitle);

                // A null or empty bookName shows a fixed fallback label instead.
                if (!TextUtils.isEmpty(item.bookName)) {
                    holder.setText(R.id.tvContent, item.bookName);
                } else {
                    holder.setText(R.id.tvContent, "自定义素材");
                }
                // Counts become text by string concatenation, so a value of 12 shows as "12".
                holder.setText(R.id.tv1, item.listenCnt + "");
                holder.setText(R.id.tv2, item.likedCnt + "");
                holder.setText(R.id.tv3, item.commentCnt + "");
                // Both branches set the background, so a recycled row that was selected earlier
                // does not keep the highlight.
                if (item.isSelect) {
                    holder.setBackgroundColor(R.id.clRoot, Color.parseColor("#FFF6E5"));
                } else {
                    holder.setBackgroundColor(R.id.clRoot, Color.WHITE);
                }
            }
        };
        rv.setAdapter(adapter);

        // Back is consumed and dismisses the dialog directly, so it closes on Back even when
        // cancelable is false.
        setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dialog.dismiss();
                return true;
            }
            return false;
        });
    }


    /**
     * Replaces the adapter data. If the layout has a v_empty view, it is shown for a null or empty
     * list and hidden otherwise.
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

    public void setTitle(String title) {
        tv_title.setText(title);
    }

    /**
     * Ends both the refresh and the load-more state in one call, so callers need not track which
     * gesture started the load.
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

    /**
     * Stores the listener and passes it straight to the adapter, so row clicks reach it right
     * away.
     */
    public void setAdapterListener(OnItemClickListener listener) {
        this.listener = listener;
        adapter.setOnItemClickListener(listener);
    }
    public interface OnAdapterClick {
    }
}
