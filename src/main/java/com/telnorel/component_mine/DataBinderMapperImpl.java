/*
 * Maps this module's layout resource ids to their binding classes and back, for the data-binding
 * framework. A static SparseIntArray turns each R.layout id into a private number from 1 to 20.
 * getDataBinder switches on that number, checks that the root view's tag names the same layout,
 * and builds the matching binding. Two lazily loaded holder classes give the reverse lookups: tag
 * string to layout id, and variable id to name. collectDependencies lists the mappers of other
 * libraries so that layouts outside this module can be resolved by them.
 */
package com.telnorel.component_mine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnorel.component_mine.databinding.MMActivityBingMoreBindingImpl;
import com.telnorel.component_mine.databinding.MMActivityCdkeyBindingImpl;
import com.telnorel.component_mine.databinding.MMActivityEditChildInfoBindingImpl;
import com.telnorel.component_mine.databinding.MMActivityEditNameBindingImpl;
import com.telnorel.component_mine.databinding.MMActivityFeedbackBindingImpl;
import com.telnorel.component_mine.databinding.MMActivityInviteBindBindingImpl;
import com.telnorel.component_mine.databinding.MMActivityLearningRecordBindingImpl;
import com.telnorel.component_mine.databinding.MMActivityMineInfoBindingImpl;
import com.telnorel.component_mine.databinding.MMActivityMsgBindingImpl;
import com.telnorel.component_mine.databinding.MMActivityMyOpusBindingImpl;
import com.telnorel.component_mine.databinding.MMActivityMyOrderBindingImpl;
import com.telnorel.component_mine.databinding.MMActivityMyRewardBindingImpl;
import com.telnorel.component_mine.databinding.MMActivityOpusDetailBindingImpl;
import com.telnorel.component_mine.databinding.MMActivityOrderDetailBindingImpl;
import com.telnorel.component_mine.databinding.MMActivityReportBindingImpl;
import com.telnorel.component_mine.databinding.MMActivitySettingBindingImpl;
import com.telnorel.component_mine.databinding.MMActivityUpdatePwdBindingImpl;
import com.telnorel.component_mine.databinding.MMActivityUsBindingImpl;
import com.telnorel.component_mine.databinding.MMActivityVipInfoBindingImpl;
import com.telnorel.component_mine.databinding.MMFragmentMyOrderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, so every instance reads the same static tables, which are filled once
 * when their class is first initialised.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The private numbers for the switch in getDataBinder start at 1 because SparseIntArray.get
   * returns 0 for a missing key, so 0 can only mean "not a layout of this module".
   */
  private static final int LAYOUT_MMACTIVITYBINGMORE = 1;

  private static final int LAYOUT_MMACTIVITYCDKEY = 2;

  private static final int LAYOUT_MMACTIVITYEDITCHILDINFO = 3;

  private static final int LAYOUT_MMACTIVITYEDITNAME = 4;

  private static final int LAYOUT_MMACTIVITYFEEDBACK = 5;

  private static final int LAYOUT_MMACTIVITYINVITEBIND = 6;

  private static final int LAYOUT_MMACTIVITYLEARNINGRECORD = 7;

  private static final int LAYOUT_MMACTIVITYMINEINFO = 8;

  private static final int LAYOUT_MMACTIVITYMSG = 9;

  private static final int LAYOUT_MMACTIVITYMYOPUS = 10;

  private static final int LAYOUT_MMACTIVITYMYORDER = 11;

  private static final int LAYOUT_MMACTIVITYMYREWARD = 12;

  private static final int LAYOUT_MMACTIVITYOPUSDETAIL = 13;

  private static final int LAYOUT_MMACTIVITYORDERDETAIL = 14;

  private static final int LAYOUT_MMACTIVITYREPORT = 15;

  private static final int LAYOUT_MMACTIVITYSETTING = 16;

  private static final int LAYOUT_MMACTIVITYUPDATEPWD = 17;

  private static final int LAYOUT_MMACTIVITYUS = 18;

  private static final int LAYOUT_MMACTIVITYVIPINFO = 19;

  private static final int LAYOUT_MMFRAGMENTMYORDER = 20;

  /**
   * Keyed by R.layout id and valued by the private numbers above; the initial capacity of 20
   * matches the 20 entries put below, so the array need not grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Runs once at class initialisation, before any getDataBinder call can read the table; a
    // layout missing here makes getDataBinder return null for it even if a case for it exists
    // below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.m_m_activity_bing_more, LAYOUT_MMACTIVITYBINGMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.m_m_activity_cdkey, LAYOUT_MMACTIVITYCDKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.m_m_activity_edit_child_info, LAYOUT_MMACTIVITYEDITCHILDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.m_m_activity_edit_name, LAYOUT_MMACTIVITYEDITNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.m_m_activity_feedback, LAYOUT_MMACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.m_m_activity_invite_bind, LAYOUT_MMACTIVITYINVITEBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.m_m_activity_learning_record, LAYOUT_MMACTIVITYLEARNINGRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.m_m_activity_mine_info, LAYOUT_MMACTIVITYMINEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.m_m_activity_msg, LAYOUT_MMACTIVITYMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.m_m_activity_my_opus, LAYOUT_MMACTIVITYMYOPUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.m_m_activity_my_order, LAYOUT_MMACTIVITYMYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.m_m_activity_my_reward, LAYOUT_MMACTIVITYMYREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.m_m_activity_opus_detail, LAYOUT_MMACTIVITYOPUSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.m_m_activity_order_detail, LAYOUT_MMACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.m_m_activity_report, LAYOUT_MMACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.m_m_activity_setting, LAYOUT_MMACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.m_m_activity_update_pwd, LAYOUT_MMACTIVITYUPDATEPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.m_m_activity_us, LAYOUT_MMACTIVITYUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.m_m_activity_vip_info, LAYOUT_MMACTIVITYVIPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.m_m_fragment_my_order, LAYOUT_MMFRAGMENTMYORDER);
  }

  /**
   * Builds the binding for a single-root layout. For example, R.layout.m_m_activity_msg looks up
   * to 9, the view's tag must equal "layout/m_m_activity_msg_0", and an MMActivityMsgBindingImpl
   * wrapping that view is returned. A layout id not in the table yields null, so a caller holding
   * several mappers can try the next one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // 0 when layoutId belongs to another module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts this module knows, so foreign views without a tag do not
      // throw here.
      final Object tag = view.getTag();
      // A tagless root view cannot be matched to a layout variant, so this fails at once rather
      // than building a binding on the wrong view.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the variant-0 tag of its own layout. Any other tag, such as one
      // from a different layout file inflated under this id, throws IllegalArgumentException
      // naming the layout and the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_MMACTIVITYBINGMORE: {
          if ("layout/m_m_activity_bing_more_0".equals(tag)) {
            return new MMActivityBingMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for m_m_activity_bing_more is invalid. Received: " + tag);
        }
        case  LAYOUT_MMACTIVITYCDKEY: {
          if ("layout/m_m_activity_cdkey_0".equals(tag)) {
            return new MMActivityCdkeyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for m_m_activity_cdkey is invalid. Received: " + tag);
        }
        case  LAYOUT_MMACTIVITYEDITCHILDINFO: {
          if ("layout/m_m_activity_edit_child_info_0".equals(tag)) {
            return new MMActivityEditChildInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for m_m_activity_edit_child_info is invalid. Received: " + tag);
        }
        case  LAYOUT_MMACTIVITYEDITNAME: {
          if ("layout/m_m_activity_edit_name_0".equals(tag)) {
            return new MMActivityEditNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for m_m_activity_edit_name is invalid. Received: " + tag);
        }
        case  LAYOUT_MMACTIVITYFEEDBACK: {
          if ("layout/m_m_activity_feedback_0".equals(tag)) {
            return new MMActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for m_m_activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_MMACTIVITYINVITEBIND: {
          if ("layout/m_m_activity_invite_bind_0".equals(tag)) {
            return new MMActivityInviteBindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for m_m_activity_invite_bind is invalid. Received: " + tag);
        }
        case  LAYOUT_MMACTIVITYLEARNINGRECORD: {
          if ("layout/m_m_activity_learning_record_0".equals(tag)) {
            return new MMActivityLearningRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for m_m_activity_learning_record is invalid. Received: " + tag);
        }
        case  LAYOUT_MMACTIVITYMINEINFO: {
          if ("layout/m_m_activity_mine_info_0".equals(tag)) {
            return new MMActivityMineInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for m_m_activity_mine_info is invalid. Received: " + tag);
        }
        case  LAYOUT_MMACTIVITYMSG: {
          if ("layout/m_m_activity_msg_0".equals(tag)) {
            return new MMActivityMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for m_m_activity_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_MMACTIVITYMYOPUS: {
          if ("layout/m_m_activity_my_opus_0".equals(tag)) {
            return new MMActivityMyOpusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for m_m_activity_my_opus is invalid. Received: " + tag);
        }
        case  LAYOUT_MMACTIVITYMYORDER: {
          if ("layout/m_m_activity_my_order_0".equals(tag)) {
            return new MMActivityMyOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for m_m_activity_my_order is invalid. Received: " + tag);
        }
        case  LAYOUT_MMACTIVITYMYREWARD: {
          if ("layout/m_m_activity_my_reward_0".equals(tag)) {
            return new MMActivityMyRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for m_m_activity_my_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_MMACTIVITYOPUSDETAIL: {
          if ("layout/m_m_activity_opus_detail_0".equals(tag)) {
            return new MMActivityOpusDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for m_m_activity_opus_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_MMACTIVITYORDERDETAIL: {
          if ("layout/m_m_activity_order_detail_0".equals(tag)) {
            return new MMActivityOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for m_m_activity_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_MMACTIVITYREPORT: {
          if ("layout/m_m_activity_report_0".equals(tag)) {
            return new MMActivityReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for m_m_activity_report is invalid. Received: " + tag);
        }
        case  LAYOUT_MMACTIVITYSETTING: {
          if ("layout/m_m_activity_setting_0".equals(tag)) {
            return new MMActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for m_m_activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_MMACTIVITYUPDATEPWD: {
          if ("layout/m_m_activity_update_pwd_0".equals(tag)) {
            return new MMActivityUpdatePwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for m_m_activity_update_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_MMACTIVITYUS: {
          if ("layout/m_m_activity_us_0".equals(tag)) {
            return new MMActivityUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for m_m_activity_us is invalid. Received: " + tag);
        }
        case  LAYOUT_MMACTIVITYVIPINFO: {
          if ("layout/m_m_activity_vip_info_0".equals(tag)) {
            return new MMActivityVipInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for m_m_activity_vip_info is invalid. Received: " + tag);
        }
        case  LAYOUT_MMFRAGMENTMYORDER: {
          if ("layout/m_m_fragment_my_order_0".equals(tag)) {
            return new MMFragmentMyOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for m_m_fragment_my_order is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the lookup table; every known id either returns a
    // binding or throws above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for a null or empty array before touching the lookup, so views[0] is only read
    // when at least one view exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; a missing tag throws just as in the single-view
      // overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder. For example, "layout/m_m_activity_us_0" gives
   * R.layout.m_m_activity_us, while a null or unknown tag gives 0 rather than throwing.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup here is what first loads and fills its HashMap, so that cost
    // falls on the first tag lookup rather than on class load.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check avoids a NullPointerException from auto-unboxing when the tag is not in the
    // map.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a variable id into its name through InnerBrLookup; only ids 0 and 1 are keys there, and
   * SparseArray.get returns null for any other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list of new mapper instances on each call, in the order shown; the capacity of
   * 9 matches the nine adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    // Each entry is another library's mapper, which lets layouts and binding ids defined outside
    // this module be resolved.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.example.baselibrary.DataBinderMapperImpl());
    result.add(new com.telnorel.commonlibrary.DataBinderMapperImpl());
    result.add(new com.telnorel.langlangreading.chivoxlibrary.DataBinderMapperImpl());
    result.add(new com.telnorel.readaloud.dblib.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose SparseArray is built only when convertBrIdToString first touches it; the
   * JVM runs that class initialisation exactly once, even under concurrent first access.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 for the two entries below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-layout map, initialised on the first getLayoutId call with a non-null
   * tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      // Keys follow the pattern "layout/<layout name>_0", the same strings getDataBinder compares
      // view tags against, so both tables must change together when a layout is added or renamed.
      sKeys.put("layout/m_m_activity_bing_more_0", R.layout.m_m_activity_bing_more);
      sKeys.put("layout/m_m_activity_cdkey_0", R.layout.m_m_activity_cdkey);
      sKeys.put("layout/m_m_activity_edit_child_info_0", R.layout.m_m_activity_edit_child_info);
      sKeys.put("layout/m_m_activity_edit_name_0", R.layout.m_m_activity_edit_name);
      sKeys.put("layout/m_m_activity_feedback_0", R.layout.m_m_activity_feedback);
      sKeys.put("layout/m_m_activity_invite_bind_0", R.layout.m_m_activity_invite_bind);
      sKeys.put("layout/m_m_activity_learning_record_0", R.layout.m_m_activity_learning_record);
      sKeys.put("layout/m_m_activity_mine_info_0", R.layout.m_m_activity_mine_info);
      sKeys.put("layout/m_m_activity_msg_0", R.layout.m_m_activity_msg);
      sKeys.put("layout/m_m_activity_my_opus_0", R.layout.m_m_activity_my_opus);
      sKeys.put("layout/m_m_activity_my_order_0", R.layout.m_m_activity_my_order);
      sKeys.put("layout/m_m_activity_my_reward_0", R.layout.m_m_activity_my_reward);
      sKeys.put("layout/m_m_activity_opus_detail_0", R.layout.m_m_activity_opus_detail);
      sKeys.put("layout/m_m_activity_order_detail_0", R.layout.m_m_activity_order_detail);
      sKeys.put("layout/m_m_activity_report_0", R.layout.m_m_activity_report);
      sKeys.put("layout/m_m_activity_setting_0", R.layout.m_m_activity_setting);
      sKeys.put("layout/m_m_activity_update_pwd_0", R.layout.m_m_activity_update_pwd);
      sKeys.put("layout/m_m_activity_us_0", R.layout.m_m_activity_us);
      sKeys.put("layout/m_m_activity_vip_info_0", R.layout.m_m_activity_vip_info);
      sKeys.put("layout/m_m_fragment_my_order_0", R.layout.m_m_fragment_my_order);
    }
  }
}
