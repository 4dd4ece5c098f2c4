/*
 * Shows two resource lists as fragments in R.id.frameLayout, ResListFragment at index 0 and
 * TeacherUseResListFragment at index 1, both built with the incoming "classId", and swaps between
 * them whenever pSwitchEvent posts an index, restyling the two tab labels to match. Fragments are
 * tagged with their index so each is added once and later only shown or hidden. A "platform"
 * request instead calls the "homeModule" component's "library_activity" action through CC and, on
 * success, hands its data map back with result code 200 and closes.
 */
package com.telnorel.teacher.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.billy.cc.core.component.CC;
import com.example.baselibrary.base.BaseActivity;
import com.telnorel.teacher.BR;
import com.telnorel.teacher.R;
import com.telnorel.teacher.ViewModelProviderFactory;
import com.telnorel.teacher.databinding.TMActivitySelectHomeworkResBinding;
import com.telnorel.teacher.ui.fragment.ResListFragment;
import com.telnorel.teacher.ui.fragment.TeacherUseResListFragment;
import com.telnorel.teacher.viewModel.SelectHomeworkResViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectHomeworkResActivity extends BaseActivity<TMActivitySelectHomeworkResBinding, SelectHomeworkResViewModel> {

    /**
     * Indexed by tab position; commitAllowingStateLoss and hideAllFragment rely on each list index
     * matching its fragment's tag.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
      public int getLayoutId(Bundle savedInstanceState) {
          return R.layout.t_m_activity_select_homework_res;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public ViewModelProvider.Factory initFactory() {
        return ViewModelProviderFactory.getInstance(getApplication());
    }

    @Override
    public void initParam() {
        // readContents is copied only when a non-empty title is present.
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (!TextUtils.isEmpty(getIntent().getExtras().getString("title"))) {
                viewModel.title = getIntent().getExtras().getString("title");
                viewModel.readContents = getIntent().getExtras().getString("readContents");
             }
        }
    }

    @Override
    public void initData() {
        // A missing "classId" passes 0 to both fragments; index 0 is shown first.
        mFragments.add(ResListFragment.newInstance(0,getIntent().getIntExtra("classId",0)));
        mFragments.add(TeacherUseResListFragment.newInstance(1,getIntent().getIntExtra("classId",0)));
        commitAllowingStateLoss(0);
    }

    @Override
    public void initViewObservable() {
        viewModel.uc.pSwitchEvent.observe(this, this::commitAllowingStateLoss);
        viewModel.uc.req.observe(this, req -> {
            switch (req) {
                case "platform":
                    CC.obtainBuilder("homeModule").setActionName("library_activity")
                            .addParam("param", "selectHomeworkRes")
                            .build().callAsyncCallbackOnMainThread((cc, result) -> {
                        // A failed call leaves this activity open with no result set.
                        if (result.isSuccess()) {
                            Intent intent = new Intent();
                             // The data map is cast to Serializable so it can travel as the intent
                             // extra "map".
                             intent.putExtra("map", (Serializable) result.getDataMap());
                            setResult(200, intent);
                            finish();
                        }
                    });
                    break;
            }
        });
    }

    /**
     * Overwrites the label of the tab that position 0 styles as active.
     */
    public void setTextName(String name) {
        binding.tvPublish.setText(name);

    }


    /**
     * Position 0 bolds tvPublish and greys tvGrade, any other position does the reverse; the
     * position also has to index mFragments.
     */
    private void commitAllowingStateLoss(int position) {
        if (position == 0) {
            binding.tvPublish.setTypeface(null,Typeface.BOLD);
            binding.tvGrade.setTypeface(null,Typeface.NORMAL);
            binding.tvPublish.setTextColor(getResources().getColor(R.color.black_333333));
            binding.tvGrade.setTextColor(getResources().getColor(R.color.color_999999));
        } else {
            binding.tvPublish.setTypeface(null,Typeface.NORMAL);
            binding.tvGrade.setTypeface(null,Typeface.BOLD);
            binding.tvPublish.setTextColor(getResources().getColor(R.color.color_999999));
            binding.tvGrade.setTextColor(getResources().getColor(R.color.black_333333));
        }
        // Hiding commits in its own transaction before the show or add, so only the chosen
        // fragment stays visible.
        hideAllFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Looking up by tag first reuses a fragment already added, e.g. when switching back to tab
        // 0, instead of adding a second copy.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("" + position);
        if (fragment != null) {
            fragmentTransaction.show(fragment);
        } else {
            fragment = mFragments.get(position);
            fragmentTransaction.add(R.id.frameLayout, fragment, position + "");
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void hideAllFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Checks tags "0" up to one less than the list size, the same tags commitAllowingStateLoss
        // assigns.
        for (int i = 0; i < mFragments.size(); i++) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("" + i);
            if (fragment != null) {
                fragmentTransaction.hide(fragment);
            }
        }
        fragmentTransaction.commitAllowingStateLoss();
    }
}
