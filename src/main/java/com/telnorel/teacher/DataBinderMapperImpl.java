/*
 * Maps this module's 23 data-binding layouts to their generated *BindingImpl classes.
 * getDataBinder turns an R.layout value into a dense local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the expected
 * "layout/<name>_0" string and constructs the matching binding. getLayoutId runs the reverse
 * direction, from tag string to R.layout value. Unknown layouts yield null rather than an error,
 * leaving them to other mappers such as those collectDependencies returns. The lookup tables are
 * filled once during class initialization and are only read after that.
 */
package com.telnorel.teacher;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnorel.teacher.databinding.ActivityTeacherOpusBindingImpl;
import com.telnorel.teacher.databinding.TMActivityActivitiesDetailsBindingImpl;
import com.telnorel.teacher.databinding.TMActivityCreateClassBindingImpl;
import com.telnorel.teacher.databinding.TMActivityEditClassBindingImpl;
import com.telnorel.teacher.databinding.TMActivityEditTextBindingImpl;
import com.telnorel.teacher.databinding.TMActivityExplainBindingImpl;
import com.telnorel.teacher.databinding.TMActivityJoinClassBindingImpl;
import com.telnorel.teacher.databinding.TMActivityMainBindingImpl;
import com.telnorel.teacher.databinding.TMActivityMaterialBindingImpl;
import com.telnorel.teacher.databinding.TMActivitySearchSchoolBindingImpl;
import com.telnorel.teacher.databinding.TMActivitySelectGradeBindingImpl;
import com.telnorel.teacher.databinding.TMActivitySelectHomeworkResBindingImpl;
import com.telnorel.teacher.databinding.TMActivityTaskBindingImpl;
import com.telnorel.teacher.databinding.TMActivityTaskDetailBindingImpl;
import com.telnorel.teacher.databinding.TMFragmentCompleteBindingImpl;
import com.telnorel.teacher.databinding.TMFragmentDynamicBindingImpl;
import com.telnorel.teacher.databinding.TMFragmentGradeClassBindingImpl;
import com.telnorel.teacher.databinding.TMFragmentHomeWorkBindingImpl;
import com.telnorel.teacher.databinding.TMFragmentResListBindingImpl;
import com.telnorel.teacher.databinding.TMFragmentTaskDetailFinishBindingImpl;
import com.telnorel.teacher.databinding.TMFragmentTaskDetailUnfinishBindingImpl;
import com.telnorel.teacher.databinding.TMItemCompletionMaterialBindingImpl;
import com.telnorel.teacher.databinding.TMItemSelectLevelMaterialBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must keep
   * meaning "not one of ours". Each value needs a matching put in the static block and its own
   * case in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYTEACHEROPUS = 1;

  private static final int LAYOUT_TMACTIVITYACTIVITIESDETAILS = 2;

  private static final int LAYOUT_TMACTIVITYCREATECLASS = 3;

  private static final int LAYOUT_TMACTIVITYEDITCLASS = 4;

  private static final int LAYOUT_TMACTIVITYEDITTEXT = 5;

  private static final int LAYOUT_TMACTIVITYEXPLAIN = 6;

  private static final int LAYOUT_TMACTIVITYJOINCLASS = 7;

  private static final int LAYOUT_TMACTIVITYMAIN = 8;

  private static final int LAYOUT_TMACTIVITYMATERIAL = 9;

  private static final int LAYOUT_TMACTIVITYSEARCHSCHOOL = 10;

  private static final int LAYOUT_TMACTIVITYSELECTGRADE = 11;

  private static final int LAYOUT_TMACTIVITYSELECTHOMEWORKRES = 12;

  private static final int LAYOUT_TMACTIVITYTASK = 13;

  private static final int LAYOUT_TMACTIVITYTASKDETAIL = 14;

  private static final int LAYOUT_TMFRAGMENTCOMPLETE = 15;

  private static final int LAYOUT_TMFRAGMENTDYNAMIC = 16;

  private static final int LAYOUT_TMFRAGMENTGRADECLASS = 17;

  private static final int LAYOUT_TMFRAGMENTHOMEWORK = 18;

  private static final int LAYOUT_TMFRAGMENTRESLIST = 19;

  private static final int LAYOUT_TMFRAGMENTTASKDETAILFINISH = 20;

  private static final int LAYOUT_TMFRAGMENTTASKDETAILUNFINISH = 21;

  private static final int LAYOUT_TMITEMCOMPLETIONMATERIAL = 22;

  private static final int LAYOUT_TMITEMSELECTLEVELMATERIAL = 23;

  /**
   * Keyed by R.layout value, with the local constants above as values; its initial size matches
   * the 23 entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // Every R.layout value registered here must have a case in getDataBinder that returns or
    // throws; otherwise that layout would fall through to the final return null like an unknown
    // one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teacher_opus, LAYOUT_ACTIVITYTEACHEROPUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.t_m_activity_activities_details, LAYOUT_TMACTIVITYACTIVITIESDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.t_m_activity_create_class, LAYOUT_TMACTIVITYCREATECLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.t_m_activity_edit_class, LAYOUT_TMACTIVITYEDITCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.t_m_activity_edit_text, LAYOUT_TMACTIVITYEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.t_m_activity_explain, LAYOUT_TMACTIVITYEXPLAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.t_m_activity_join_class, LAYOUT_TMACTIVITYJOINCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.t_m_activity_main, LAYOUT_TMACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.t_m_activity_material, LAYOUT_TMACTIVITYMATERIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.t_m_activity_search_school, LAYOUT_TMACTIVITYSEARCHSCHOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.t_m_activity_select_grade, LAYOUT_TMACTIVITYSELECTGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.t_m_activity_select_homework_res, LAYOUT_TMACTIVITYSELECTHOMEWORKRES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.t_m_activity_task, LAYOUT_TMACTIVITYTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.t_m_activity_task_detail, LAYOUT_TMACTIVITYTASKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.t_m_fragment_complete, LAYOUT_TMFRAGMENTCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.t_m_fragment_dynamic, LAYOUT_TMFRAGMENTDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.t_m_fragment_grade_class, LAYOUT_TMFRAGMENTGRADECLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.t_m_fragment_home_work, LAYOUT_TMFRAGMENTHOMEWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.t_m_fragment_res_list, LAYOUT_TMFRAGMENTRESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.t_m_fragment_task_detail_finish, LAYOUT_TMFRAGMENTTASKDETAILFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.t_m_fragment_task_detail_unfinish, LAYOUT_TMFRAGMENTTASKDETAILUNFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.t_m_item_completion_material, LAYOUT_TMITEMCOMPLETIONMATERIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.t_m_item_select_level_material, LAYOUT_TMITEMSELECTLEVELMATERIAL);
  }

  /**
   * Builds the binding for a single-root view in three steps: layout value to local id, then tag
   * check, then the constructor of the one matching *BindingImpl. The component argument is passed
   * straight to that constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout value never put into the lookup gives 0 here, which skips the whole block; for
    // example, a layout from a library module goes straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Tag equality is what ties the view to its layout below, so an untagged view is rejected
      // with a RuntimeException before any case runs.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string and otherwise throws, so no case falls through to
      // the next. Example: R.layout.t_m_activity_main maps to 8, which selects
      // LAYOUT_TMACTIVITYMAIN; a view tagged "layout/t_m_activity_main_0" then yields a
      // TMActivityMainBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYTEACHEROPUS: {
          // The constant is the receiver of equals, so a tag that is not a String, or one with a
          // suffix other than _0, simply compares unequal and reaches the throw.
          if("layout/activity_teacher_opus_0".equals(tag)) {
            return new ActivityTeacherOpusBindingImpl(component, view);
          }
          // The message carries the received tag, so the view whose tag did not match can be
          // identified from the exception alone.
          throw new IllegalArgumentException("The tag for activity_teacher_opus is invalid. Received: " + tag);
        }
        case  LAYOUT_TMACTIVITYACTIVITIESDETAILS: {
          if("layout/t_m_activity_activities_details_0".equals(tag)) {
            return new TMActivityActivitiesDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for t_m_activity_activities_details is invalid. Received: " + tag);
        }
        case  LAYOUT_TMACTIVITYCREATECLASS: {
          if("layout/t_m_activity_create_class_0".equals(tag)) {
            return new TMActivityCreateClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for t_m_activity_create_class is invalid. Received: " + tag);
        }
        case  LAYOUT_TMACTIVITYEDITCLASS: {
          if("layout/t_m_activity_edit_class_0".equals(tag)) {
            return new TMActivityEditClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for t_m_activity_edit_class is invalid. Received: " + tag);
        }
        case  LAYOUT_TMACTIVITYEDITTEXT: {
          if("layout/t_m_activity_edit_text_0".equals(tag)) {
            return new TMActivityEditTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for t_m_activity_edit_text is invalid. Received: " + tag);
        }
        case  LAYOUT_TMACTIVITYEXPLAIN: {
          if("layout/t_m_activity_explain_0".equals(tag)) {
            return new TMActivityExplainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for t_m_activity_explain is invalid. Received: " + tag);
        }
        case  LAYOUT_TMACTIVITYJOINCLASS: {
          if("layout/t_m_activity_join_class_0".equals(tag)) {
            return new TMActivityJoinClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for t_m_activity_join_class is invalid. Received: " + tag);
        }
        case  LAYOUT_TMACTIVITYMAIN: {
          if("layout/t_m_activity_main_0".equals(tag)) {
            return new TMActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for t_m_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_TMACTIVITYMATERIAL: {
          if("layout/t_m_activity_material_0".equals(tag)) {
            return new TMActivityMaterialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for t_m_activity_material is invalid. Received: " + tag);
        }
        case  LAYOUT_TMACTIVITYSEARCHSCHOOL: {
          if("layout/t_m_activity_search_school_0".equals(tag)) {
            return new TMActivitySearchSchoolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for t_m_activity_search_school is invalid. Received: " + tag);
        }
        case  LAYOUT_TMACTIVITYSELECTGRADE: {
          if("layout/t_m_activity_select_grade_0".equals(tag)) {
            return new TMActivitySelectGradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for t_m_activity_select_grade is invalid. Received: " + tag);
        }
        case  LAYOUT_TMACTIVITYSELECTHOMEWORKRES: {
          if("layout/t_m_activity_select_homework_res_0".equals(tag)) {
            return new TMActivitySelectHomeworkResBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for t_m_activity_select_homework_res is invalid. Received: " + tag);
        }
        case  LAYOUT_TMACTIVITYTASK: {
          if("layout/t_m_activity_task_0".equals(tag)) {
            return new TMActivityTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for t_m_activity_task is invalid. Received: " + tag);
        }
        case  LAYOUT_TMACTIVITYTASKDETAIL: {
          if("layout/t_m_activity_task_detail_0".equals(tag)) {
            return new TMActivityTaskDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for t_m_activity_task_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_TMFRAGMENTCOMPLETE: {
          if("layout/t_m_fragment_complete_0".equals(tag)) {
            return new TMFragmentCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for t_m_fragment_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_TMFRAGMENTDYNAMIC: {
          if("layout/t_m_fragment_dynamic_0".equals(tag)) {
            return new TMFragmentDynamicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for t_m_fragment_dynamic is invalid. Received: " + tag);
        }
        case  LAYOUT_TMFRAGMENTGRADECLASS: {
          if("layout/t_m_fragment_grade_class_0".equals(tag)) {
            return new TMFragmentGradeClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for t_m_fragment_grade_class is invalid. Received: " + tag);
        }
        case  LAYOUT_TMFRAGMENTHOMEWORK: {
          if("layout/t_m_fragment_home_work_0".equals(tag)) {
            return new TMFragmentHomeWorkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for t_m_fragment_home_work is invalid. Received: " + tag);
        }
        case  LAYOUT_TMFRAGMENTRESLIST: {
          if("layout/t_m_fragment_res_list_0".equals(tag)) {
            return new TMFragmentResListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for t_m_fragment_res_list is invalid. Received: " + tag);
        }
        case  LAYOUT_TMFRAGMENTTASKDETAILFINISH: {
          if("layout/t_m_fragment_task_detail_finish_0".equals(tag)) {
            return new TMFragmentTaskDetailFinishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for t_m_fragment_task_detail_finish is invalid. Received: " + tag);
        }
        case  LAYOUT_TMFRAGMENTTASKDETAILUNFINISH: {
          if("layout/t_m_fragment_task_detail_unfinish_0".equals(tag)) {
            return new TMFragmentTaskDetailUnfinishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for t_m_fragment_task_detail_unfinish is invalid. Received: " + tag);
        }
        case  LAYOUT_TMITEMCOMPLETIONMATERIAL: {
          if("layout/t_m_item_completion_material_0".equals(tag)) {
            return new TMItemCompletionMaterialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for t_m_item_completion_material is invalid. Received: " + tag);
        }
        // This is the last of the 23 cases. A layout added to both lookup tables also needs its
        // own case here, or its views would get null.
        case  LAYOUT_TMITEMSELECTLEVELMATERIAL: {
          if("layout/t_m_item_select_level_material_0".equals(tag)) {
            return new TMItemSelectLevelMaterialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for t_m_item_select_level_material is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout value is not in INTERNAL_LAYOUT_ID_LOOKUP, because every
    // registered local id from 1 to 23 has a case that either returns or throws.
    return null;
  }

  /**
   * Overload for an array of root views. It validates the array, the layout value and the first
   * view's tag but constructs no binding, so each path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same rule as the single-view overload: 0 or less from the lookup means the layout
    // is not registered in this mapper.
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null;
    }
    // The empty-array check above guarantees that index 0 exists; only views[0] has its tag
    // checked, and the other views are not inspected.
    if(views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  /**
   * Reverse of the tag check: it returns the R.layout value registered for a tag string, or 0 for
   * a null or unknown tag. Example: "layout/t_m_fragment_dynamic_0" gives
   * R.layout.t_m_fragment_dynamic.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The Integer is unboxed only after the null test below, so an unregistered tag returns 0
    // instead of throwing a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name registered in InnerBrLookup for the given id. SparseArray.get gives
   * null for any id not registered there.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the data-binding mappers of the libraries and modules this one builds on, creating a new
   * instance of each on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 8 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.example.baselibrary.DataBinderMapperImpl());
    result.add(new com.telnorel.commonlibrary.DataBinderMapperImpl());
    result.add(new com.telnorel.readaloud.dblib.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder, its table is built only when convertBrIdToString first reads sKeys,
   * following Java's rules for class initialization.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Initialized lazily, like InnerBrLookup, the first time getLayoutId reads sKeys; it holds the
   * same 23 layouts as INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      // Keys must equal the tag strings compared in getDataBinder, and values the R.layout values
      // in INTERNAL_LAYOUT_ID_LOOKUP, so that both directions agree for each layout.
      sKeys.put("layout/activity_teacher_opus_0", R.layout.activity_teacher_opus);
      sKeys.put("layout/t_m_activity_activities_details_0", R.layout.t_m_activity_activities_details);
      sKeys.put("layout/t_m_activity_create_class_0", R.layout.t_m_activity_create_class);
      sKeys.put("layout/t_m_activity_edit_class_0", R.layout.t_m_activity_edit_class);
      sKeys.put("layout/t_m_activity_edit_text_0", R.layout.t_m_activity_edit_text);
      sKeys.put("layout/t_m_activity_explain_0", R.layout.t_m_activity_explain);
      sKeys.put("layout/t_m_activity_join_class_0", R.layout.t_m_activity_join_class);
      sKeys.put("layout/t_m_activity_main_0", R.layout.t_m_activity_main);
      sKeys.put("layout/t_m_activity_material_0", R.layout.t_m_activity_material);
      sKeys.put("layout/t_m_activity_search_school_0", R.layout.t_m_activity_search_school);
      sKeys.put("layout/t_m_activity_select_grade_0", R.layout.t_m_activity_select_grade);
      sKeys.put("layout/t_m_activity_select_homework_res_0", R.layout.t_m_activity_select_homework_res);
      sKeys.put("layout/t_m_activity_task_0", R.layout.t_m_activity_task);
      sKeys.put("layout/t_m_activity_task_detail_0", R.layout.t_m_activity_task_detail);
      sKeys.put("layout/t_m_fragment_complete_0", R.layout.t_m_fragment_complete);
      sKeys.put("layout/t_m_fragment_dynamic_0", R.layout.t_m_fragment_dynamic);
      sKeys.put("layout/t_m_fragment_grade_class_0", R.layout.t_m_fragment_grade_class);
      sKeys.put("layout/t_m_fragment_home_work_0", R.layout.t_m_fragment_home_work);
      sKeys.put("layout/t_m_fragment_res_list_0", R.layout.t_m_fragment_res_list);
      sKeys.put("layout/t_m_fragment_task_detail_finish_0", R.layout.t_m_fragment_task_detail_finish);
      sKeys.put("layout/t_m_fragment_task_detail_unfinish_0", R.layout.t_m_fragment_task_detail_unfinish);
      sKeys.put("layout/t_m_item_completion_material_0", R.layout.t_m_item_completion_material);
      sKeys.put("layout/t_m_item_select_level_material_0", R.layout.t_m_item_select_level_material);
    }
  }
}
