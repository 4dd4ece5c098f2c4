/*
 * Renders a class contact list of header, teacher, student and divider rows, choosing the row
 * layout from each ClassContactRt's classType via getItemType. The adapter-wide isManager flag,
 * set by setIsManager, decides whether management controls appear on teacher and student rows.
 * Changing it does not rebind rows already shown, so callers set it before submitting data or
 * refresh the list afterwards.
 */
package com.telnorel.teacher.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telnorel.commonlibrary.utils.ImageUtils;
import com.telnorel.teacher.R;
import com.telnorel.teacher.bean.result.ClassContactRt;

public class ClassContactAdapter extends BaseMultiItemQuickAdapter<ClassContactRt, BaseViewHolder> {
    private boolean isManager = false;

    public ClassContactAdapter() {
        // Each of the four ClassContactRt type constants gets its own layout here, and convert
        // switches on the same constants.
        addItemType(ClassContactRt.TYPE_HEADER, R.layout.t_m_item_class_contact_header);
        addItemType(ClassContactRt.TYPE_TEACHER, R.layout.t_m_item_class_teacher);
        addItemType(ClassContactRt.TYPE_STUDENT, R.layout.t_m_item_class_student);
        addItemType(ClassContactRt.TYPE_LINE, R.layout.t_m_line_5);
    }

    public void setIsManager(boolean mIsManager) {
        this.isManager = mIsManager;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    protected void convert(BaseViewHolder holder, ClassContactRt contactRt) {
        switch (holder.getItemViewType()) {
            case ClassContactRt.TYPE_HEADER:
                holder.setText(R.id.tv1, contactRt.headName)
                        .setText(R.id.tv2, contactRt.headNum)
                        .setText(R.id.tv3, contactRt.headTips);
                break;
            case ClassContactRt.TYPE_TEACHER:
                // Teacher rows load the photo with R.mipmap.laoshi as both placeholder and error
                // image, and show the manager badge only when the item's isManager is 1.
                ImageUtils.showImage(holder.itemView.getContext(), contactRt.photo, R.mipmap.laoshi, R.mipmap.laoshi, (ImageView) holder.getView(R.id.ivAva));
                holder.setText(R.id.tvName, contactRt.name)
                        .setVisible(R.id.tvManager, contactRt.isManager == 1);
                // The operate icon appears only when the viewer is a manager and the row belongs
                // to someone else; a row whose userId equals curUserId hides it. If curUserId was
                // never set, equals returns false and the icon shows.
                if (isManager) {
                    if (contactRt.userId.equals(contactRt.curUserId)) {
                        holder.setVisible(R.id.ivOpera, false);
                    } else {
                        holder.setVisible(R.id.ivOpera, true);
                    }
                } else {
                    holder.setVisible(R.id.ivOpera, false);
                }
                break;
            case ClassContactRt.TYPE_STUDENT:
                ImageUtils.showCircleImage(holder.itemView.getContext(), contactRt.photo, R.mipmap.icon_default_ava, (ImageView) holder.getView(R.id.ivAva));
                holder.setText(R.id.tvName, contactRt.name);
                // Student rows offer the remove button only when the adapter's isManager flag is
                // set.
                if (isManager) {
                    holder.setVisible(R.id.tvRmStudent, true);
                } else {
                    holder.setVisible(R.id.tvRmStudent, false);
                }
                break;
            default:
                break;
        }
    }
}
