/*
 * Maps this module's five binding layouts in two steps: a layout resource id is first turned into
 * a local index from 1 to 5, then the view's tag must match that layout's expected tag before the
 * matching binding class is built. getLayoutId goes the other way, from tag to resource id, and
 * convertBrIdToString turns variable ids back into names. Layout ids the module does not own yield
 * null or 0, leaving them to the mappers collectDependencies lists.
 */
package com.privifen.component_student;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privifen.component_student.databinding.SMActivityEvalResultBindingImpl;
import com.privifen.component_student.databinding.SMActivityJoinClassBindingImpl;
import com.privifen.component_student.databinding.SMActivityMyClassBindingImpl;
import com.privifen.component_student.databinding.SMActivityReadingBindingImpl;
import com.privifen.component_student.databinding.SMActivityReciteBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves this module's data binding layouts to their binding classes, layout tags to layout ids
 * and binding variable ids to names. Layouts from other modules are left to the mappers returned by
 * collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for an unknown key, which
   * getDataBinder reads as a layout not owned here.
   */
  private static final int LAYOUT_SMACTIVITYEVALRESULT = 1;

  private static final int LAYOUT_SMACTIVITYJOINCLASS = 2;

  private static final int LAYOUT_SMACTIVITYMYCLASS = 3;

  private static final int LAYOUT_SMACTIVITYREADING = 4;

  private static final int LAYOUT_SMACTIVITYRECITE = 5;

  /**
   * Filled once in the static block; keys are resource ids, values the local indexes above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.privifen.component_student.R.layout.s_m_activity_eval_result, LAYOUT_SMACTIVITYEVALRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.privifen.component_student.R.layout.s_m_activity_join_class, LAYOUT_SMACTIVITYJOINCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.privifen.component_student.R.layout.s_m_activity_my_class, LAYOUT_SMACTIVITYMYCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.privifen.component_student.R.layout.s_m_activity_reading, LAYOUT_SMACTIVITYREADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.privifen.component_student.R.layout.s_m_activity_recite, LAYOUT_SMACTIVITYRECITE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The reading layout's id gives 4; an id from another module gives 0 and falls through to
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Without a tag the layout cannot be checked, so a missing tag is an error, not a null
      // result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_SMACTIVITYEVALRESULT: {
          // A known layout with any other tag throws instead of returning null, so the view is
          // never passed on as unmatched.
          if ("layout/s_m_activity_eval_result_0".equals(tag)) {
            return new SMActivityEvalResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for s_m_activity_eval_result is invalid. Received: " + tag);
        }
        case  LAYOUT_SMACTIVITYJOINCLASS: {
          if ("layout/s_m_activity_join_class_0".equals(tag)) {
            return new SMActivityJoinClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for s_m_activity_join_class is invalid. Received: " + tag);
        }
        case  LAYOUT_SMACTIVITYMYCLASS: {
          if ("layout/s_m_activity_my_class_0".equals(tag)) {
            return new SMActivityMyClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for s_m_activity_my_class is invalid. Received: " + tag);
        }
        case  LAYOUT_SMACTIVITYREADING: {
          if ("layout/s_m_activity_reading_0".equals(tag)) {
            return new SMActivityReadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for s_m_activity_reading is invalid. Received: " + tag);
        }
        case  LAYOUT_SMACTIVITYRECITE: {
          if ("layout/s_m_activity_recite_0".equals(tag)) {
            return new SMActivityReciteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for s_m_activity_recite is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This module maps no layout with several root views, so every call returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, the value that means no layout.
    if (tag == null) {
      return 0;
    }
    // The lookup is by the full tag string, e.g. "layout/s_m_activity_recite_0" gives the recite
    // layout's id.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 2 give null; the names mirror the BR constants, so the two have to change
    // together.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists the mappers of the libraries and modules this one depends on, so layouts owned
    // elsewhere can still be resolved through them.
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
   * A nested holder, so the name table is built on first use of convertBrIdToString rather than
   * when the mapper loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * The reverse of INTERNAL_LAYOUT_ID_LOOKUP by tag: each tag here must equal the one
   * getDataBinder tests for the same layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/s_m_activity_eval_result_0", com.privifen.component_student.R.layout.s_m_activity_eval_result);
      sKeys.put("layout/s_m_activity_join_class_0", com.privifen.component_student.R.layout.s_m_activity_join_class);
      sKeys.put("layout/s_m_activity_my_class_0", com.privifen.component_student.R.layout.s_m_activity_my_class);
      sKeys.put("layout/s_m_activity_reading_0", com.privifen.component_student.R.layout.s_m_activity_reading);
      sKeys.put("layout/s_m_activity_recite_0", com.privifen.component_student.R.layout.s_m_activity_recite);
    }
  }
}
