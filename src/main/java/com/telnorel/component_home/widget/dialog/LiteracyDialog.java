/*
 * Displays one entry of a word list as a card (spelling, animated image, ordering, structure,
 * side, strokes, two formations and a sentence) with previous and next arrows and a play button.
 * The caller passes the entry, the list and its index to setData before showing. onCreateView
 * binds the views, and init fills them and sets the arrows' alpha. Arrow taps swap bean, redraw,
 * move postion by one and then notify the listener with ivPlay.
 */
package com.telnorel.component_home.widget.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.telnorel.commonlibrary.R;
import com.telnorel.commonlibrary.utils.StringUtil;
import com.telnorel.commonlibrary.widget.blur.BlurDialogFragment;
import com.telnorel.component_home.data.CourseInfoRt;

import java.util.List;

public class LiteracyDialog extends BlurDialogFragment
        implements
        View.OnClickListener {

    View content;
    CourseInfoRt.CourseKnowBean.CourseWordBean bean;
    List<CourseInfoRt.CourseKnowBean.CourseWordBean> list;

    public static LiteracyDialog newInstance() {
        Bundle args = new Bundle();
        LiteracyDialog fragment = new LiteracyDialog();
        fragment.setStyle(0, R.style.EtsyBlurDialogTheme3);
        fragment.setArguments(args);
        return fragment;
    }

    TextView tvPy, tvPhoneticOrdering, tvStructure, tvSide, tvNumberStrokes, tvWordFormation1, tvWordFormation2, tvMakeSentences;
    ImageView tvWord;
    ImageView ivLast, ivNext, ivPlay;
    /**
     * Index of bean in list. Clicks keep it within 0 to list.size() - 1, but the starting value is
     * whatever setData was given.
     */
    int postion;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        content = inflater.inflate(com.telnorel.component_home.R.layout.h_m_dialog_literacy, container, false);
        tvPy = content.findViewById(com.telnorel.component_home.R.id.tvPy);
        tvWord = content.findViewById(com.telnorel.component_home.R.id.tvWord);
        tvPhoneticOrdering = content.findViewById(com.telnorel.component_home.R.id.tvPhoneticOrdering);
        tvStructure = content.findViewById(com.telnorel.component_home.R.id.tvStructure);
        tvSide = content.findViewById(com.telnorel.component_home.R.id.tvSide);
        tvNumberStrokes = content.findViewById(com.telnorel.component_home.R.id.tvNumberStrokes);
        tvWordFormation1 = content.findViewById(com.telnorel.component_home.R.id.tvWordFormation1);
        tvWordFormation2 = content.findViewById(com.telnorel.component_home.R.id.tvWordFormation2);
        tvMakeSentences = content.findViewById(com.telnorel.component_home.R.id.tvMakeSentences);
        ivNext = content.findViewById(com.telnorel.component_home.R.id.ivNext);
        ivLast = content.findViewById(com.telnorel.component_home.R.id.ivLast);
        ivPlay = content.findViewById(com.telnorel.component_home.R.id.ivPlay);
        // All three buttons share this class's onClick, which tells them apart by view id.
        ivPlay.setOnClickListener(this);
        content.findViewById(com.telnorel.component_home.R.id.ivLast).setOnClickListener(this);
        content.findViewById(com.telnorel.component_home.R.id.ivNext).setOnClickListener(this);
        // setData must come before showing, because init dereferences bean and handlerLastAndNext
        // calls list.size().
        // The system rebuilds the dialog without setData; such a dialog has no word and closes.
        if (bean == null) {
            dismiss();
        } else {
            init();
        }
        return content;
    }

    @SuppressLint("SetTextI18n")
    public void init() {
        tvPy.setText(StringUtil.getOneSpell(bean.contents));
        Glide.with(content.getContext()).asGif().load(bean.gifUrl).into(tvWord);
        tvPhoneticOrdering.setText(bean.phoneticOrdering);
        tvStructure.setText(bean.structure);
        tvSide.setText(bean.side);
        // Appending "" hands setText a String, so the count is shown as text rather than looked up
        // as a resource id.
        tvNumberStrokes.setText(bean.numberStrokes + "");
        tvWordFormation1.setText(bean.wordFormation1);
        tvWordFormation2.setText(bean.wordFormation2);
        tvMakeSentences.setText(bean.makeSentences);
        // Uses the current postion. During navigation, onClick calls handlerLastAndNext again with
        // the new index right after this.
        handlerLastAndNext(postion);
    }

    public void setData(CourseInfoRt.CourseKnowBean.CourseWordBean bean, List<CourseInfoRt.CourseKnowBean.CourseWordBean> list, int postion) {
        this.bean = bean;
        this.list = list;
        this.postion = postion;
    }

    public CourseInfoRt.CourseKnowBean.CourseWordBean getData() {
        return bean;
    }

    /**
     * Precondition: onCreateView has run, since ivPlay is assigned there.
     */
    public void setPlayImg(int imgId) {
        ivPlay.setImageResource(imgId);
    }

    @Override
    public void onClick(View view) {
        // Example: with 3 entries and postion 1, a tap shows list.get(0), dims ivLast via
        // handlerLastAndNext(0) and sets postion to 0. A further tap then does nothing.
        if (view.getId() == com.telnorel.component_home.R.id.ivLast) {
            if (postion > 0) {
                bean = list.get(postion - 1);
                init();
                // init drew the arrows for the old postion, so they are redone for the new index
                // before postion is decremented.
                handlerLastAndNext(postion - 1);
                postion--;
                // The listener then receives ivPlay, the same view a play tap would pass.
                if (listener != null)
                    listener.onClick(ivPlay);
            }
        } else if (view.getId() == com.telnorel.component_home.R.id.ivNext) {
            if (postion < list.size() - 1) {
                bean = list.get(postion + 1);
                init();
                handlerLastAndNext(postion + 1);
                postion++;
                if (listener != null)
                    listener.onClick(ivPlay);
            }
        } else {
            // Only ivPlay reaches here, as it is the one other view registered to this class.
            if (listener != null)
                listener.onClick(view);
        }

    }

    /**
     * Index 0 is tested first. So with a single entry, where index 0 is also the last, ivLast is
     * dimmed to 0.5 but ivNext stays at 1.0.
     */
    public void handlerLastAndNext(int index) {
        if (index == 0) {
            ivLast.setAlpha(0.5f);
            ivNext.setAlpha(1.0f);
        } else if (index == list.size() - 1) {
            ivLast.setAlpha(1.0f);
            ivNext.setAlpha(0.5f);
        } else {
            ivLast.setAlpha(1.0f);
            ivNext.setAlpha(1.0f);
        }
    }

    /**
     * May be null, in which case play taps and post-navigation notices are dropped.
     */
    public OnClickListener listener;

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        public void onClick(View view);
    }
}
