/*
 * Binds each UserNotice to one row of h_m_item_challenge_notice by writing its nickname and
 * message into tvNotice.
 */
package com.telnorel.component_home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telnorel.component_home.R;
import com.telnorel.component_home.data.UserNotice;

/**
 * The challenge home's notice ticker: one line per notice.
 */
public class ChallengeNoticeAdapter extends BaseQuickAdapter<UserNotice, BaseViewHolder> {

    public ChallengeNoticeAdapter() {
        super(R.layout.h_m_item_challenge_notice);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserNotice item) {
        // A null nickName adds nothing, not even the separating space, and a null message adds an
        // empty string. For example, nickName "nick" and message "hi" give "nick hi", and both
        // null give empty text.
        holder.setText(R.id.tvNotice, (item.nickName == null ? "" : item.nickName + " ") + (item.message == null ? "" : item.message));
    }
}
