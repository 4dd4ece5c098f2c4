/*
 * Multi-type list of word groups. Type 0 rows show a heading taken from the first entry, and type
 * 1 rows are built by hand as a horizontal row of phrase views. For each phrase, createPhraseView
 * runs the text through ToDBC and delSpell, strips whitespace to get its characters, takes the
 * per-character spellings from the raw phrase, and places a spelling label above or beside each
 * character box. The phrase at the row's selPos gets the selected background and colour. Tapping
 * any phrase reports its row position and phrase index through MyClickListener, and the caller
 * must change the selection and refresh the list.
 */
package com.telnorel.component_home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.baselibrary.utils.StringUtils;
import com.telnorel.commonlibrary.utils.StringUtil;
import com.telnorel.component_home.R;
import com.telnorel.component_home.data.CourseInfoRt;
import com.telnorel.component_home.data.ShiGridBean;
import com.telnorel.component_home.widget.YuanTextView;

import java.util.List;

public class ShiAdapter extends BaseMultiItemQuickAdapter<ShiGridBean, BaseViewHolder> {
    public Context context;
    Typeface iconfontKai;

    Typeface iconfontYuan;

    public ShiAdapter(@Nullable Context context) {

        this.context = context;
        // The constructor calls getAssets on context, so a null context throws here even though
        // the parameter is marked @Nullable.
        iconfontKai = Typeface.createFromAsset(context.getAssets(), "simkai.ttf");
        addItemType(0, R.layout.h_m_item_shi_terms_title);
        addItemType(1, R.layout.h_m_item_shi_terms);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShiGridBean item) {
        int itemViewType = holder.getItemViewType();
        switch (itemViewType) {

            case 0:
                // Heading rows read only the first entry, so an empty datas list throws
                // IndexOutOfBoundsException.
                holder.setText(R.id.tvWordComeOn, item.datas.get(0).contents);
                break;
            case 1:
                LinearLayout ll = holder.getView(R.id.llWord);
                // The holder's layout is recycled, so old phrase views are removed first; without
                // this, views would pile up on each rebind.
                ll.removeAllViews();
                for (int j = 0; j < item.datas.size(); j++) {
                    CourseInfoRt.CourseKnowBean.CourseWordBean wordBean = item.datas.get(j);
                    // Only the phrase whose index equals getSelPos is drawn as selected, so a
                    // selPos outside 0..size-1 leaves every phrase in the row unselected.
                    if (item.getSelPos() == j) {

                        View view = createPhraseView(wordBean.contents, holder.getLayoutPosition(), j, true);
                        ll.addView(view);
                    } else {
                        View view = createPhraseView(wordBean.contents, holder.getLayoutPosition(), j, false);
                        ll.addView(view);
                    }

                }

                int size = getData().size();
                int layoutPosition = holder.getLayoutPosition();
                // viewM is visible only on the last row of the data; with 5 rows, only layout
                // position 4 shows it.
                if (layoutPosition == size - 1) {
                    holder.setGone(R.id.viewM, false);
                } else {
                    holder.setGone(R.id.viewM, true);
                }
                break;
        }
    }


    public View createPhraseView(String phrase, int i, int j, boolean isPress) {
        View phraseView = LayoutInflater.from(context).inflate(R.layout.h_m_item_shi_terms_new, null);
        // The pattern \s* removes all whitespace, so "春 眠" becomes two characters before the boxes
        // are built.
        String word = StringUtil.delSpell(StringUtils.ToDBC(phrase)).replaceAll("\\s*", "");//去除所有空格
        List<String> py = StringUtil.getAllSpell(phrase);
        RelativeLayout rl = phraseView.findViewById(R.id.rl);
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myClickListener != null) {
                    // i is the layout position captured when the row was bound, and j is the
                    // phrase's index within that row.
                    myClickListener.onClick(i, j);
                }
            }
        });
        LinearLayout llword = phraseView.findViewById(R.id.llword);
        LinearLayout llPy = phraseView.findViewById(R.id.llPy);
        if (isPress) {
            llword.setBackgroundResource(R.mipmap.shi_select);
        } else {
            llword.setBackgroundResource(R.mipmap.shi_normal);
        }
        for (int k = 0; k < word.length(); k++) {
            String s = String.valueOf(word.charAt(k));
            // Every character of a phrase longer than one character uses the level-2 layout. For
            // example, a three-character phrase passes size 2 three times, while a one-character
            // phrase passes size 1.
            int size = 1;
            if (word.length() > 1) {
                size = 2;
            }
            llword.addView(createPhraseWordView(s, size, isPress));
            // Characters that have no spelling get an empty label, so each character box keeps a
            // matching label slot; spellings beyond the last character are never shown.
            if (py.size() > 0 && k < py.size()) {
                llPy.addView(createPhrasePyView(py.get(k)));
            }else {
                llPy.addView(createPhrasePyView(""));
            }
        }

        return phraseView;
    }

    /**
     * Chooses the second phrase layout when level is above 1, then applies the simkai.ttf typeface
     * and the selected or normal colour.
     */
    public View createPhraseWordView(String word, int level, boolean isPress) {
        View phraseWordView;
        if (level > 1) {
            phraseWordView = LayoutInflater.from(context).inflate(R.layout.h_m_item_shi_phrase2, null);
        } else {
            phraseWordView = LayoutInflater.from(context).inflate(R.layout.h_m_item_shi_phrase, null);
        }
        TextView textView = phraseWordView.findViewById(R.id.tvWord);
        textView.setTypeface(iconfontKai);
        textView.setText(word);
        if (isPress) {
            // The colour strings are in ARGB form, with FF as full opacity.
            textView.setTextColor(Color.parseColor("#FFE88C03"));
        } else {
            textView.setTextColor(Color.parseColor("#FF865205"));
        }
        return phraseWordView;
    }


    public View createPhrasePyView(String py) {
        View phrasePyView = LayoutInflater.from(context).inflate(R.layout.h_m_item_shi_phrase_py, null);
        YuanTextView tvPy = phrasePyView.findViewById(R.id.tvPy);
        tvPy.setText(py);
        return phrasePyView;
    }

    /**
     * May be null; each click checks it before calling, so taps before a listener is set do
     * nothing.
     */
    public MyClickListener myClickListener;

    public void setMyClickListener(MyClickListener listener) {
        this.myClickListener = listener;
    }

    public interface MyClickListener {
        public void onClick(int i, int j);
    }
}
