/*
 * Shows a single CourseWordComeOnBean from a list as a card in the literacy layout, with arrows to
 * reach neighbouring entries and a play button. setData must supply the entry, the list and the
 * entry's index before the dialog is shown. onCreateView looks up the views, and init copies
 * bean's fields into them and adjusts the arrows. Arrow taps change bean and postion and then call
 * the listener with ivPlay, while taps on ivPlay go to the listener directly.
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

public class LiteracyDialog2 extends BlurDialogFragment
        implements
        View.OnClickListener {

    View content;
    /**
     * Entry on screen, replaced by arrow taps and returned by getData.
     */
    CourseInfoRt.CourseKnowBean.CourseWordComeOnBean bean;
    List<CourseInfoRt.CourseKnowBean.CourseWordComeOnBean> list;

    public static LiteracyDialog2 newInstance() {
        Bundle args = new Bundle();
        LiteracyDialog2 fragment = new LiteracyDialog2();
        fragment.setStyle(0, R.style.EtsyBlurDialogTheme3);
        fragment.setArguments(args);
        return fragment;
    }

    TextView tvPy, tvPhoneticOrdering, tvStructure, tvSide, tvNumberStrokes, tvWordFormation1, tvWordFormation2, tvMakeSentences;
    ImageView tvWord;
    ImageView ivLast, ivNext, ivPlay;
    /**
     * Position of bean within list as given to setData. onClick changes it by one, and only inside
     * the list's bounds.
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
        // ivPlay, ivLast and ivNext all dispatch to onClick below, which branches on the view id.
        ivPlay.setOnClickListener(this);
        content.findViewById(com.telnorel.component_home.R.id.ivLast).setOnClickListener(this);
        content.findViewById(com.telnorel.component_home.R.id.ivNext).setOnClickListener(this);
        // setData must precede showing, because init dereferences bean and list.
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
        // Glide delivers the GIF asynchronously, so the text fields below may show before the
        // image.
        Glide.with(content.getContext()).asGif().load(bean.gifUrl).into(tvWord);
        tvPhoneticOrdering.setText(bean.phoneticOrdering);
        tvStructure.setText(bean.structure);
        tvSide.setText(bean.side);
        // String concatenation keeps setText from reading the count as a resource id.
        tvNumberStrokes.setText(bean.numberStrokes + "");
        tvWordFormation1.setText(bean.wordFormation1);
        tvWordFormation2.setText(bean.wordFormation2);
        tvMakeSentences.setText(bean.makeSentences);
        // Computed from postion before it changes, so onClick follows up with the new index.
        handlerLastAndNext(postion);
    }

    /**
     * Only stores the references and does not refresh views already created, so call it before
     * show.
     */
    public void setData(CourseInfoRt.CourseKnowBean.CourseWordComeOnBean bean, List<CourseInfoRt.CourseKnowBean.CourseWordComeOnBean> list, int postion) {
        this.bean = bean;
        this.list = list;
        this.postion = postion;
    }

    public CourseInfoRt.CourseKnowBean.CourseWordComeOnBean getData() {
        return bean;
    }

    /**
     * Requires onCreateView to have run, because ivPlay is null until then.
     */
    public void setPlayImg(int imgId) {
        ivPlay.setImageResource(imgId);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == com.telnorel.component_home.R.id.ivLast) {
            // Example: at postion 0 the branch is skipped entirely, so there is no redraw and no
            // listener call.
            if (postion > 0) {
                bean = list.get(postion - 1);
                init();
                // Corrects the arrow alpha that init set for the previous index.
                handlerLastAndNext(postion - 1);
                postion--;
                if (listener != null)
                    listener.onClick(ivPlay);
            }
        } else if (view.getId() == com.telnorel.component_home.R.id.ivNext) {
            // Example: with 4 entries and postion 2, a tap shows list.get(3),
            // handlerLastAndNext(3) dims ivNext to 0.5, and postion becomes 3. At 3 the test 3 < 3
            // fails.
            if (postion < list.size() - 1) {
                bean = list.get(postion + 1);
                init();
                handlerLastAndNext(postion + 1);
                postion++;
                if (listener != null)
                    listener.onClick(ivPlay);
            }
        } else {
            // The remaining registered view is ivPlay, handed to the listener unchanged.
            if (listener != null)
                listener.onClick(view);
        }

    }

    /**
     * Index 0 wins over the last-index test, so a one-entry list leaves ivNext at full alpha while
     * ivLast is dimmed.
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

    public OnClickListener listener;

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Every call made by this class passes ivPlay as the view.
     */
    public interface OnClickListener {
        public void onClick(View view);
    }
}
