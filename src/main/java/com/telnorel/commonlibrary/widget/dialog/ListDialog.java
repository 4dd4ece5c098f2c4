/*
 * Shows a themed dialog with a title, a cancel view and a vertical RecyclerView list. Every
 * constructor runs initView, which inflates the layout and creates the adapter, so setList,
 * setTitle and setAdapterListener can be called right after construction and simply forward to the
 * title view or the adapter. The cancel view and the back key both dismiss the dialog, the back
 * key whatever the cancelable flag says.
 */
package com.telnorel.commonlibrary.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telnorel.commonlibrary.R;
import com.telnorel.commonlibrary.adapter.CommonAdapter;

import java.util.List;

public class ListDialog extends Dialog {
    /**
     * Defaults to false; only the boolean constructors change it, and initView applies it through
     * setCancelable.
     */
    private boolean cancelable = false;
    private Context context;
    OnItemClickListener listener;
    View contentView;
    CommonAdapter adapter;
    TextView tv_title;

    public ListDialog(Context context, int cancelable) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initView();
    }

    public ListDialog(Context context, boolean cancelable) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.cancelable = cancelable;

        initView();
    }

    protected ListDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        // Uses the platform constructor, so this dialog gets the default dialog theme instead of
        // DialogTheme and registers cancelListener for cancel events.
        super(context, cancelable, cancelListener);
        this.context = context;
        this.cancelable = cancelable;

        initView();
    }

    private void initView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.recycleview, null);
        setContentView(contentView);

        setCancelable(cancelable);

        tv_title = contentView.findViewById(R.id.tv_title);

        contentView.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ListDialog.this.dismiss();
            }
        });
        RecyclerView rv = contentView.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        // Typed to Object, so setList accepts a raw list of any element type; each row uses
        // dialog_list_item.
        adapter = new CommonAdapter<Object>(R.layout.dialog_list_item) {

            @Override
            protected void onBindView(BaseViewHolder baseViewHolder, Object item) {

            }
        };
        rv.setAdapter(adapter);

        // The key listener sees the back key before the dialog's own handling, and returning true
        // consumes it, so back dismisses even when setCancelable(false) is in force.
        setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    return true;
                } else
                    return false;
            }
        });
    }

    public void setList(List list) {
        adapter.setList(list);
    }

    public void setTitle(String title){
        tv_title.setText(title);
    }

    public void setAdapterListener(OnItemClickListener listener) {
        this.listener = listener;
        // The listener is kept in a field as well as handed to the adapter; a later call replaces
        // both.
        adapter.setOnItemClickListener(listener);
    }

    public interface OnAdapterClick {

    }


}
