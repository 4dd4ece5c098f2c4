package com.telnorel.commonlibrary.widget.vslidingtab;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * A fragment pager adapter whose pending page transactions can be run at once with commitUpdate
 * (after the pager settles).
 */
public abstract class CustomFragmentPagerAdapter extends FragmentStatePagerAdapter {
    private final FragmentManager fm;

    public CustomFragmentPagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fm = fm;
    }

    public void commitUpdate() {
        if (!fm.isStateSaved()) {
            fm.executePendingTransactions();
        }
    }
}
