/*
 * Turns an inflated view plus a layout resource id into the matching binding object for this
 * module's 54 layouts, and answers the reverse lookups a data binding mapper must support.
 * getDataBinder first converts the resource id into a dense code from 1 to 54 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the one string that code
 * accepts and only then constructs the binding, while ids it does not know yield null. getLayoutId
 * goes the other way, from a tag string back to a resource id, through the lazily built
 * InnerLayoutIdLookup, and convertBrIdToString names the three binding variable ids held in
 * InnerBrLookup. collectDependencies returns one fresh mapper per library module, and the
 * constants, the static table, the switch cases and the tag map must all list the same layouts
 * with the same tag strings, or a layout resolves in one direction but not the other.
 */
package com.telnorel.component_home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnorel.component_home.databinding.ActivityReciteChallengeHomeBindingImpl;
import com.telnorel.component_home.databinding.HMActivityAllSpecialListBindingImpl;
import com.telnorel.component_home.databinding.HMActivityCourseCatalogueBindingImpl;
import com.telnorel.component_home.databinding.HMActivityDailyTasksBindingImpl;
import com.telnorel.component_home.databinding.HMActivityEditVoiceCardBindingImpl;
import com.telnorel.component_home.databinding.HMActivityFreeReadingBindingImpl;
import com.telnorel.component_home.databinding.HMActivityGradeBindingImpl;
import com.telnorel.component_home.databinding.HMActivityHome2BindingImpl;
import com.telnorel.component_home.databinding.HMActivityHomeBindingImpl;
import com.telnorel.component_home.databinding.HMActivityHotActBindingImpl;
import com.telnorel.component_home.databinding.HMActivityInputMaterialBindingImpl;
import com.telnorel.component_home.databinding.HMActivityLibraryBindingImpl;
import com.telnorel.component_home.databinding.HMActivityMyOpusBindingImpl;
import com.telnorel.component_home.databinding.HMActivityReciteChallengeStartBindingImpl;
import com.telnorel.component_home.databinding.HMActivityReciteRankingBindingImpl;
import com.telnorel.component_home.databinding.HMActivitySearchBindingImpl;
import com.telnorel.component_home.databinding.HMActivitySearchBookAndCourseBindingImpl;
import com.telnorel.component_home.databinding.HMActivityShowImgBindingImpl;
import com.telnorel.component_home.databinding.HMActivityShowImgWebBindingImpl;
import com.telnorel.component_home.databinding.HMActivitySpeciaListBindingImpl;
import com.telnorel.component_home.databinding.HMActivityTeacherReadBindingImpl;
import com.telnorel.component_home.databinding.HMActivityTeacherReadSourceBindingImpl;
import com.telnorel.component_home.databinding.HMActivityTsxldcBindingImpl;
import com.telnorel.component_home.databinding.HMActivityVoiceCardBBindingImpl;
import com.telnorel.component_home.databinding.HMActivityVoiceCardBindingImpl;
import com.telnorel.component_home.databinding.HMActivityVoiceCardInfoBindingImpl;
import com.telnorel.component_home.databinding.HMActivityVoiceWallBindingImpl;
import com.telnorel.component_home.databinding.HMFragmentCatalogueBindingImpl;
import com.telnorel.component_home.databinding.HMFragmentCeBindingImpl;
import com.telnorel.component_home.databinding.HMFragmentDiscoverBindingImpl;
import com.telnorel.component_home.databinding.HMFragmentDiscoverRvBindingImpl;
import com.telnorel.component_home.databinding.HMFragmentDiscoverTopBindingImpl;
import com.telnorel.component_home.databinding.HMFragmentDuBindingImpl;
import com.telnorel.component_home.databinding.HMFragmentGradeBindingImpl;
import com.telnorel.component_home.databinding.HMFragmentHomeBindingImpl;
import com.telnorel.component_home.databinding.HMFragmentHotActBindingImpl;
import com.telnorel.component_home.databinding.HMFragmentIntroductionBindingImpl;
import com.telnorel.component_home.databinding.HMFragmentLearnBindingImpl;
import com.telnorel.component_home.databinding.HMFragmentLianBindingImpl;
import com.telnorel.component_home.databinding.HMFragmentLianConstrainBindingImpl;
import com.telnorel.component_home.databinding.HMFragmentLianGenDuBindingImpl;
import com.telnorel.component_home.databinding.HMFragmentMineBindingImpl;
import com.telnorel.component_home.databinding.HMFragmentOnlyTingBindingImpl;
import com.telnorel.component_home.databinding.HMFragmentSearchKeyBindingImpl;
import com.telnorel.component_home.databinding.HMFragmentSearchResBindingImpl;
import com.telnorel.component_home.databinding.HMFragmentShiBindingImpl;
import com.telnorel.component_home.databinding.HMFragmentShiBkBindingImpl;
import com.telnorel.component_home.databinding.HMFragmentSpeciaListBindingImpl;
import com.telnorel.component_home.databinding.HMFragmentTeacherInfoBindingImpl;
import com.telnorel.component_home.databinding.HMFragmentTeacherRankBindingImpl;
import com.telnorel.component_home.databinding.HMFragmentTingBindingImpl;
import com.telnorel.component_home.databinding.HMFragmentTingBkBindingImpl;
import com.telnorel.component_home.databinding.HMFragmentXueBindingImpl;
import com.telnorel.component_home.databinding.HMTeacherReadSignupBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static and filled once during class initialisation, so
 * any number of instances read the same data and creating one costs nothing beyond the object
 * itself.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Codes run densely from 1 to 54, one per layout, in the sort order of the layout names. 0 is
     * left unused because SparseIntArray.get returns 0 for a missing key, so a code of 0 must mean
     * the id is not one of this module's layouts. Each code must stay unique, since two equal
     * constants used as case labels in the same switch would not compile.
     */
    private static final int LAYOUT_ACTIVITYRECITECHALLENGEHOME = 1;

    private static final int LAYOUT_HMACTIVITYALLSPECIALLIST = 2;

    private static final int LAYOUT_HMACTIVITYCOURSECATALOGUE = 3;

    private static final int LAYOUT_HMACTIVITYDAILYTASKS = 4;

    private static final int LAYOUT_HMACTIVITYEDITVOICECARD = 5;

    private static final int LAYOUT_HMACTIVITYFREEREADING = 6;

    private static final int LAYOUT_HMACTIVITYGRADE = 7;

    private static final int LAYOUT_HMACTIVITYHOME = 8;

    private static final int LAYOUT_HMACTIVITYHOME2 = 9;

    private static final int LAYOUT_HMACTIVITYHOTACT = 10;

    private static final int LAYOUT_HMACTIVITYINPUTMATERIAL = 11;

    private static final int LAYOUT_HMACTIVITYLIBRARY = 12;

    private static final int LAYOUT_HMACTIVITYMYOPUS = 13;

    private static final int LAYOUT_HMACTIVITYRECITECHALLENGESTART = 14;

    private static final int LAYOUT_HMACTIVITYRECITERANKING = 15;

    private static final int LAYOUT_HMACTIVITYSEARCH = 16;

    private static final int LAYOUT_HMACTIVITYSEARCHBOOKANDCOURSE = 17;

    private static final int LAYOUT_HMACTIVITYSHOWIMG = 18;

    private static final int LAYOUT_HMACTIVITYSHOWIMGWEB = 19;

    private static final int LAYOUT_HMACTIVITYSPECIALIST = 20;

    private static final int LAYOUT_HMACTIVITYTEACHERREAD = 21;

    private static final int LAYOUT_HMACTIVITYTEACHERREADSOURCE = 22;

    private static final int LAYOUT_HMACTIVITYTSXLDC = 23;

    private static final int LAYOUT_HMACTIVITYVOICECARD = 24;

    private static final int LAYOUT_HMACTIVITYVOICECARDB = 25;

    private static final int LAYOUT_HMACTIVITYVOICECARDINFO = 26;

    private static final int LAYOUT_HMACTIVITYVOICEWALL = 27;

    /**
     * Codes 28 through 53 cover the fragment layouts. They continue the activity numbering instead
     * of restarting at 1, because activity and fragment codes share a single switch in
     * getDataBinder.
     */
    private static final int LAYOUT_HMFRAGMENTCATALOGUE = 28;

    private static final int LAYOUT_HMFRAGMENTCE = 29;

    private static final int LAYOUT_HMFRAGMENTDISCOVER = 30;

    private static final int LAYOUT_HMFRAGMENTDISCOVERRV = 31;

    private static final int LAYOUT_HMFRAGMENTDISCOVERTOP = 32;

    private static final int LAYOUT_HMFRAGMENTDU = 33;

    private static final int LAYOUT_HMFRAGMENTGRADE = 34;

    private static final int LAYOUT_HMFRAGMENTHOME = 35;

    private static final int LAYOUT_HMFRAGMENTHOTACT = 36;

    private static final int LAYOUT_HMFRAGMENTINTRODUCTION = 37;

    private static final int LAYOUT_HMFRAGMENTLEARN = 38;

    private static final int LAYOUT_HMFRAGMENTLIAN = 39;

    private static final int LAYOUT_HMFRAGMENTLIANCONSTRAIN = 40;

    private static final int LAYOUT_HMFRAGMENTLIANGENDU = 41;

    private static final int LAYOUT_HMFRAGMENTMINE = 42;

    private static final int LAYOUT_HMFRAGMENTONLYTING = 43;

    private static final int LAYOUT_HMFRAGMENTSEARCHKEY = 44;

    private static final int LAYOUT_HMFRAGMENTSEARCHRES = 45;

    private static final int LAYOUT_HMFRAGMENTSHI = 46;

    private static final int LAYOUT_HMFRAGMENTSHIBK = 47;

    private static final int LAYOUT_HMFRAGMENTSPECIALIST = 48;

    private static final int LAYOUT_HMFRAGMENTTEACHERINFO = 49;

    private static final int LAYOUT_HMFRAGMENTTEACHERRANK = 50;

    private static final int LAYOUT_HMFRAGMENTTING = 51;

    private static final int LAYOUT_HMFRAGMENTTINGBK = 52;

    private static final int LAYOUT_HMFRAGMENTXUE = 53;

    /**
     * The highest code, 54, equals the entry count passed as initial capacity to both
     * INTERNAL_LAYOUT_ID_LOOKUP and the tag map. A new layout takes the next code, 55. Those
     * capacities are only sizing hints, so leaving them at 54 changes allocation and nothing else.
     */
    private static final int LAYOUT_HMTEACHERREADSIGNUP = 54;

    /**
     * Maps an R.layout resource id, whose numeric value is assigned at build time, to the local
     * code above. SparseIntArray keeps its keys sorted and finds them by binary search, so each
     * getDataBinder call makes about log2(54), roughly six, comparisons before reaching the
     * switch. The table is filled once in the static block below and only read afterwards.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(54);

    static {
        // A put whose key is already present replaces the earlier value, so two layouts sharing a
        // resource id would leave only the later code reachable. Android gives every layout its
        // own id, so each of these 54 puts adds a new entry.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnorel.component_home.R.layout.activity_recite_challenge_home, LAYOUT_ACTIVITYRECITECHALLENGEHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnorel.component_home.R.layout.h_m_activity_all_special_list, LAYOUT_HMACTIVITYALLSPECIALLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnorel.component_home.R.layout.h_m_activity_course_catalogue, LAYOUT_HMACTIVITYCOURSECATALOGUE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnorel.component_home.R.layout.h_m_activity_daily_tasks, LAYOUT_HMACTIVITYDAILYTASKS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnorel.component_home.R.layout.h_m_activity_edit_voice_card, LAYOUT_HMACTIVITYEDITVOICECARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnorel.component_home.R.layout.h_m_activity_free_reading, LAYOUT_HMACTIVITYFREEREADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnorel.component_home.R.layout.h_m_activity_grade, LAYOUT_HMACTIVITYGRADE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnorel.component_home.R.layout.h_m_activity_home, LAYOUT_HMACTIVITYHOME);
        // h_m_activity_home and h_m_activity_home2 have separate resource ids and get codes 8 and
        // 9. The later tag check compares the full string, so a view tagged for home2 never passes
        // the home case.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnorel.component_home.R.layout.h_m_activity_home2, LAYOUT_HMACTIVITYHOME2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnorel.component_home.R.layout.h_m_activity_hot_act, LAYOUT_HMACTIVITYHOTACT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnorel.component_home.R.layout.h_m_activity_input_material, LAYOUT_HMACTIVITYINPUTMATERIAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnorel.component_home.R.layout.h_m_activity_library, LAYOUT_HMACTIVITYLIBRARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnorel.component_home.R.layout.h_m_activity_my_opus, LAYOUT_HMACTIVITYMYOPUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnorel.component_home.R.layout.h_m_activity_recite_challenge_start, LAYOUT_HMACTIVITYRECITECHALLENGESTART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnorel.component_home.R.layout.h_m_activity_recite_ranking, LAYOUT_HMACTIVITYRECITERANKING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnorel.component_home.R.layout.h_m_activity_search, LAYOUT_HMACTIVITYSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnorel.component_home.R.layout.h_m_activity_search_book_and_course, LAYOUT_HMACTIVITYSEARCHBOOKANDCOURSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnorel.component_home.R.layout.h_m_activity_show_img, LAYOUT_HMACTIVITYSHOWIMG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnorel.component_home.R.layout.h_m_activity_show_img_web, LAYOUT_HMACTIVITYSHOWIMGWEB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnorel.component_home.R.layout.h_m_activity_specia_list, LAYOUT_HMACTIVITYSPECIALIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnorel.component_home.R.layout.h_m_activity_teacher_read, LAYOUT_HMACTIVITYTEACHERREAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnorel.component_home.R.layout.h_m_activity_teacher_read_source, LAYOUT_HMACTIVITYTEACHERREADSOURCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnorel.component_home.R.layout.h_m_activity_tsxldc, LAYOUT_HMACTIVITYTSXLDC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnorel.component_home.R.layout.h_m_activity_voice_card, LAYOUT_HMACTIVITYVOICECARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnorel.component_home.R.layout.h_m_activity_voice_card_b, LAYOUT_HMACTIVITYVOICECARDB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnorel.component_home.R.layout.h_m_activity_voice_card_info, LAYOUT_HMACTIVITYVOICECARDINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnorel.component_home.R.layout.h_m_activity_voice_wall, LAYOUT_HMACTIVITYVOICEWALL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnorel.component_home.R.layout.h_m_fragment_catalogue, LAYOUT_HMFRAGMENTCATALOGUE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnorel.component_home.R.layout.h_m_fragment_ce, LAYOUT_HMFRAGMENTCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnorel.component_home.R.layout.h_m_fragment_discover, LAYOUT_HMFRAGMENTDISCOVER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnorel.component_home.R.layout.h_m_fragment_discover_rv, LAYOUT_HMFRAGMENTDISCOVERRV);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnorel.component_home.R.layout.h_m_fragment_discover_top, LAYOUT_HMFRAGMENTDISCOVERTOP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnorel.component_home.R.layout.h_m_fragment_du, LAYOUT_HMFRAGMENTDU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnorel.component_home.R.layout.h_m_fragment_grade, LAYOUT_HMFRAGMENTGRADE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnorel.component_home.R.layout.h_m_fragment_home, LAYOUT_HMFRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnorel.component_home.R.layout.h_m_fragment_hot_act, LAYOUT_HMFRAGMENTHOTACT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnorel.component_home.R.layout.h_m_fragment_introduction, LAYOUT_HMFRAGMENTINTRODUCTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnorel.component_home.R.layout.h_m_fragment_learn, LAYOUT_HMFRAGMENTLEARN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnorel.component_home.R.layout.h_m_fragment_lian, LAYOUT_HMFRAGMENTLIAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnorel.component_home.R.layout.h_m_fragment_lian_constrain, LAYOUT_HMFRAGMENTLIANCONSTRAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnorel.component_home.R.layout.h_m_fragment_lian_gen_du, LAYOUT_HMFRAGMENTLIANGENDU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnorel.component_home.R.layout.h_m_fragment_mine, LAYOUT_HMFRAGMENTMINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnorel.component_home.R.layout.h_m_fragment_only_ting, LAYOUT_HMFRAGMENTONLYTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnorel.component_home.R.layout.h_m_fragment_search_key, LAYOUT_HMFRAGMENTSEARCHKEY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnorel.component_home.R.layout.h_m_fragment_search_res, LAYOUT_HMFRAGMENTSEARCHRES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnorel.component_home.R.layout.h_m_fragment_shi, LAYOUT_HMFRAGMENTSHI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnorel.component_home.R.layout.h_m_fragment_shi_bk, LAYOUT_HMFRAGMENTSHIBK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnorel.component_home.R.layout.h_m_fragment_specia_list, LAYOUT_HMFRAGMENTSPECIALIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnorel.component_home.R.layout.h_m_fragment_teacher_info, LAYOUT_HMFRAGMENTTEACHERINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnorel.component_home.R.layout.h_m_fragment_teacher_rank, LAYOUT_HMFRAGMENTTEACHERRANK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnorel.component_home.R.layout.h_m_fragment_ting, LAYOUT_HMFRAGMENTTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnorel.component_home.R.layout.h_m_fragment_ting_bk, LAYOUT_HMFRAGMENTTINGBK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnorel.component_home.R.layout.h_m_fragment_xue, LAYOUT_HMFRAGMENTXUE);
        // This is the last of the 54 entries. A layout added to the module needs a put here, a
        // constant, a switch case and a tag-map entry, all agreeing on the same code and tag
        // string.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnorel.component_home.R.layout.h_m_teacher_read_signup, LAYOUT_HMTEACHERREADSIGNUP);
    }

    /**
     * Resolves one root view in three steps: look the resource id up, require a tag on the view,
     * then select the case by code and compare the tag with the single accepted string. Example: a
     * layoutId equal to R.layout.h_m_fragment_home gives code 35, and a view tagged
     * "layout/h_m_fragment_home_0" yields a new HMFragmentHomeBindingImpl. Any other tag on that
     * view throws IllegalArgumentException. The component argument is passed unchanged to the
     * binding constructor.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component,
            View view, int layoutId) {
        // An unknown id comes back as 0, the SparseIntArray default, which is why the codes start
        // at 1 rather than 0.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // An id that belongs to another module fails this test, and the method returns null at the
        // end without reading the view at all. No exception is raised for a layout this mapper
        // does not own.
        if (localizedLayoutId > 0) {
            // The tag is read only after the id is known to belong here, so views from other
            // modules are never required to carry one by this method.
            final Object tag = view.getTag();
            // A known layout without a tag fails with RuntimeException instead of returning null.
            // The caller therefore learns of the problem when binding, rather than receiving no
            // binding for a layout that has one.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // There is exactly one case per code from 1 to 54 and no default, and every case
            // either returns or throws. Control can only pass beyond the switch for a positive
            // code with no case, and the lookup table never produces one.
            switch (localizedLayoutId) {
                // Each case calls equals on the string literal, so a tag of another type, such as
                // an Integer, simply fails the comparison and reaches the throw instead of causing
                // a ClassCastException. The match is exact: no trimming, case folding or prefix
                // matching takes place.
                case  LAYOUT_ACTIVITYRECITECHALLENGEHOME: {
                    if ("layout/activity_recite_challenge_home_0".equals(tag)) {
                        return new ActivityReciteChallengeHomeBindingImpl(component, view);
                    }
                    // The message includes the tag actually received. A view inflated from a
                    // different layout, or one whose tag was replaced by setTag before binding, is
                    // reported with the value that was found.
                    throw new IllegalArgumentException("The tag for activity_recite_challenge_home is invalid. Received: " + tag);
                }
                case  LAYOUT_HMACTIVITYALLSPECIALLIST: {
                    if ("layout/h_m_activity_all_special_list_0".equals(tag)) {
                        return new HMActivityAllSpecialListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for h_m_activity_all_special_list is invalid. Received: " + tag);
                }
                case  LAYOUT_HMACTIVITYCOURSECATALOGUE: {
                    if ("layout/h_m_activity_course_catalogue_0".equals(tag)) {
                        return new HMActivityCourseCatalogueBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for h_m_activity_course_catalogue is invalid. Received: " + tag);
                }
                case  LAYOUT_HMACTIVITYDAILYTASKS: {
                    if ("layout/h_m_activity_daily_tasks_0".equals(tag)) {
                        return new HMActivityDailyTasksBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for h_m_activity_daily_tasks is invalid. Received: " + tag);
                }
                case  LAYOUT_HMACTIVITYEDITVOICECARD: {
                    if ("layout/h_m_activity_edit_voice_card_0".equals(tag)) {
                        return new HMActivityEditVoiceCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for h_m_activity_edit_voice_card is invalid. Received: " + tag);
                }
                case  LAYOUT_HMACTIVITYFREEREADING: {
                    if ("layout/h_m_activity_free_reading_0".equals(tag)) {
                        return new HMActivityFreeReadingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for h_m_activity_free_reading is invalid. Received: " + tag);
                }
                // h_m_activity_grade (code 7) and h_m_fragment_grade (code 34) are different
                // layouts with different binding classes. Both the resource id and the full tag
                // keep them apart.
                case  LAYOUT_HMACTIVITYGRADE: {
                    if ("layout/h_m_activity_grade_0".equals(tag)) {
                        return new HMActivityGradeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for h_m_activity_grade is invalid. Received: " + tag);
                }
                case  LAYOUT_HMACTIVITYHOME: {
                    if ("layout/h_m_activity_home_0".equals(tag)) {
                        return new HMActivityHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for h_m_activity_home is invalid. Received: " + tag);
                }
                // The "_0" suffix keeps the tags distinct, and with exact comparison
                // "layout/h_m_activity_home_0" cannot satisfy this case.
                case  LAYOUT_HMACTIVITYHOME2: {
                    if ("layout/h_m_activity_home2_0".equals(tag)) {
                        return new HMActivityHome2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for h_m_activity_home2 is invalid. Received: " + tag);
                }
                case  LAYOUT_HMACTIVITYHOTACT: {
                    if ("layout/h_m_activity_hot_act_0".equals(tag)) {
                        return new HMActivityHotActBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for h_m_activity_hot_act is invalid. Received: " + tag);
                }
                case  LAYOUT_HMACTIVITYINPUTMATERIAL: {
                    if ("layout/h_m_activity_input_material_0".equals(tag)) {
                        return new HMActivityInputMaterialBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for h_m_activity_input_material is invalid. Received: " + tag);
                }
                case  LAYOUT_HMACTIVITYLIBRARY: {
                    if ("layout/h_m_activity_library_0".equals(tag)) {
                        return new HMActivityLibraryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for h_m_activity_library is invalid. Received: " + tag);
                }
                case  LAYOUT_HMACTIVITYMYOPUS: {
                    if ("layout/h_m_activity_my_opus_0".equals(tag)) {
                        return new HMActivityMyOpusBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for h_m_activity_my_opus is invalid. Received: " + tag);
                }
                case  LAYOUT_HMACTIVITYRECITECHALLENGESTART: {
                    if ("layout/h_m_activity_recite_challenge_start_0".equals(tag)) {
                        return new HMActivityReciteChallengeStartBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for h_m_activity_recite_challenge_start is invalid. Received: " + tag);
                }
                case  LAYOUT_HMACTIVITYRECITERANKING: {
                    if ("layout/h_m_activity_recite_ranking_0".equals(tag)) {
                        return new HMActivityReciteRankingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for h_m_activity_recite_ranking is invalid. Received: " + tag);
                }
                case  LAYOUT_HMACTIVITYSEARCH: {
                    if ("layout/h_m_activity_search_0".equals(tag)) {
                        return new HMActivitySearchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for h_m_activity_search is invalid. Received: " + tag);
                }
                case  LAYOUT_HMACTIVITYSEARCHBOOKANDCOURSE: {
                    if ("layout/h_m_activity_search_book_and_course_0".equals(tag)) {
                        return new HMActivitySearchBookAndCourseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for h_m_activity_search_book_and_course is invalid. Received: " + tag);
                }
                case  LAYOUT_HMACTIVITYSHOWIMG: {
                    if ("layout/h_m_activity_show_img_0".equals(tag)) {
                        return new HMActivityShowImgBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for h_m_activity_show_img is invalid. Received: " + tag);
                }
                case  LAYOUT_HMACTIVITYSHOWIMGWEB: {
                    if ("layout/h_m_activity_show_img_web_0".equals(tag)) {
                        return new HMActivityShowImgWebBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for h_m_activity_show_img_web is invalid. Received: " + tag);
                }
                // The tag, the resource name and the binding class all use the spelling
                // specia_list, and only the constant merges it into SPECIALIST. A search for
                // special_list finds the different layout h_m_activity_all_special_list (code 2)
                // instead.
                case  LAYOUT_HMACTIVITYSPECIALIST: {
                    if ("layout/h_m_activity_specia_list_0".equals(tag)) {
                        return new HMActivitySpeciaListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for h_m_activity_specia_list is invalid. Received: " + tag);
                }
                case  LAYOUT_HMACTIVITYTEACHERREAD: {
                    if ("layout/h_m_activity_teacher_read_0".equals(tag)) {
                        return new HMActivityTeacherReadBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for h_m_activity_teacher_read is invalid. Received: " + tag);
                }
                case  LAYOUT_HMACTIVITYTEACHERREADSOURCE: {
                    if ("layout/h_m_activity_teacher_read_source_0".equals(tag)) {
                        return new HMActivityTeacherReadSourceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for h_m_activity_teacher_read_source is invalid. Received: " + tag);
                }
                case  LAYOUT_HMACTIVITYTSXLDC: {
                    if ("layout/h_m_activity_tsxldc_0".equals(tag)) {
                        return new HMActivityTsxldcBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for h_m_activity_tsxldc is invalid. Received: " + tag);
                }
                // Codes 24, 25 and 26 belong to voice_card, voice_card_b and voice_card_info.
                // Because equals compares whole strings, the voice_card tag is not a match for the
                // longer ones, and the reverse holds too.
                case  LAYOUT_HMACTIVITYVOICECARD: {
                    if ("layout/h_m_activity_voice_card_0".equals(tag)) {
                        return new HMActivityVoiceCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for h_m_activity_voice_card is invalid. Received: " + tag);
                }
                case  LAYOUT_HMACTIVITYVOICECARDB: {
                    if ("layout/h_m_activity_voice_card_b_0".equals(tag)) {
                        return new HMActivityVoiceCardBBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for h_m_activity_voice_card_b is invalid. Received: " + tag);
                }
                case  LAYOUT_HMACTIVITYVOICECARDINFO: {
                    if ("layout/h_m_activity_voice_card_info_0".equals(tag)) {
                        return new HMActivityVoiceCardInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for h_m_activity_voice_card_info is invalid. Received: " + tag);
                }
                case  LAYOUT_HMACTIVITYVOICEWALL: {
                    if ("layout/h_m_activity_voice_wall_0".equals(tag)) {
                        return new HMActivityVoiceWallBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for h_m_activity_voice_wall is invalid. Received: " + tag);
                }
                // Fragment layouts are resolved exactly like activity layouts. The mapper only
                // sees a resource id and a view, not whether an activity or a fragment inflated
                // it.
                case  LAYOUT_HMFRAGMENTCATALOGUE: {
                    if ("layout/h_m_fragment_catalogue_0".equals(tag)) {
                        return new HMFragmentCatalogueBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for h_m_fragment_catalogue is invalid. Received: " + tag);
                }
                case  LAYOUT_HMFRAGMENTCE: {
                    if ("layout/h_m_fragment_ce_0".equals(tag)) {
                        return new HMFragmentCeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for h_m_fragment_ce is invalid. Received: " + tag);
                }
                case  LAYOUT_HMFRAGMENTDISCOVER: {
                    if ("layout/h_m_fragment_discover_0".equals(tag)) {
                        return new HMFragmentDiscoverBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for h_m_fragment_discover is invalid. Received: " + tag);
                }
                case  LAYOUT_HMFRAGMENTDISCOVERRV: {
                    if ("layout/h_m_fragment_discover_rv_0".equals(tag)) {
                        return new HMFragmentDiscoverRvBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for h_m_fragment_discover_rv is invalid. Received: " + tag);
                }
                case  LAYOUT_HMFRAGMENTDISCOVERTOP: {
                    if ("layout/h_m_fragment_discover_top_0".equals(tag)) {
                        return new HMFragmentDiscoverTopBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for h_m_fragment_discover_top is invalid. Received: " + tag);
                }
                case  LAYOUT_HMFRAGMENTDU: {
                    if ("layout/h_m_fragment_du_0".equals(tag)) {
                        return new HMFragmentDuBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for h_m_fragment_du is invalid. Received: " + tag);
                }
                // This fragment layout shares the word grade with code 7 but has its own resource
                // id, tag and binding class. A view from one can never be bound with the other's
                // class.
                case  LAYOUT_HMFRAGMENTGRADE: {
                    if ("layout/h_m_fragment_grade_0".equals(tag)) {
                        return new HMFragmentGradeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for h_m_fragment_grade is invalid. Received: " + tag);
                }
                case  LAYOUT_HMFRAGMENTHOME: {
                    if ("layout/h_m_fragment_home_0".equals(tag)) {
                        return new HMFragmentHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for h_m_fragment_home is invalid. Received: " + tag);
                }
                case  LAYOUT_HMFRAGMENTHOTACT: {
                    if ("layout/h_m_fragment_hot_act_0".equals(tag)) {
                        return new HMFragmentHotActBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for h_m_fragment_hot_act is invalid. Received: " + tag);
                }
                case  LAYOUT_HMFRAGMENTINTRODUCTION: {
                    if ("layout/h_m_fragment_introduction_0".equals(tag)) {
                        return new HMFragmentIntroductionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for h_m_fragment_introduction is invalid. Received: " + tag);
                }
                case  LAYOUT_HMFRAGMENTLEARN: {
                    if ("layout/h_m_fragment_learn_0".equals(tag)) {
                        return new HMFragmentLearnBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for h_m_fragment_learn is invalid. Received: " + tag);
                }
                case  LAYOUT_HMFRAGMENTLIAN: {
                    if ("layout/h_m_fragment_lian_0".equals(tag)) {
                        return new HMFragmentLianBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for h_m_fragment_lian is invalid. Received: " + tag);
                }
                // h_m_fragment_lian, h_m_fragment_lian_constrain and h_m_fragment_lian_gen_du are
                // three separate codes, 39, 40 and 41. Each accepts only its own full tag.
                case  LAYOUT_HMFRAGMENTLIANCONSTRAIN: {
                    if ("layout/h_m_fragment_lian_constrain_0".equals(tag)) {
                        return new HMFragmentLianConstrainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for h_m_fragment_lian_constrain is invalid. Received: " + tag);
                }
                case  LAYOUT_HMFRAGMENTLIANGENDU: {
                    if ("layout/h_m_fragment_lian_gen_du_0".equals(tag)) {
                        return new HMFragmentLianGenDuBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for h_m_fragment_lian_gen_du is invalid. Received: " + tag);
                }
                case  LAYOUT_HMFRAGMENTMINE: {
                    if ("layout/h_m_fragment_mine_0".equals(tag)) {
                        return new HMFragmentMineBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for h_m_fragment_mine is invalid. Received: " + tag);
                }
                case  LAYOUT_HMFRAGMENTONLYTING: {
                    if ("layout/h_m_fragment_only_ting_0".equals(tag)) {
                        return new HMFragmentOnlyTingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for h_m_fragment_only_ting is invalid. Received: " + tag);
                }
                case  LAYOUT_HMFRAGMENTSEARCHKEY: {
                    if ("layout/h_m_fragment_search_key_0".equals(tag)) {
                        return new HMFragmentSearchKeyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for h_m_fragment_search_key is invalid. Received: " + tag);
                }
                case  LAYOUT_HMFRAGMENTSEARCHRES: {
                    if ("layout/h_m_fragment_search_res_0".equals(tag)) {
                        return new HMFragmentSearchResBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for h_m_fragment_search_res is invalid. Received: " + tag);
                }
                case  LAYOUT_HMFRAGMENTSHI: {
                    if ("layout/h_m_fragment_shi_0".equals(tag)) {
                        return new HMFragmentShiBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for h_m_fragment_shi is invalid. Received: " + tag);
                }
                // The _bk variants, such as this one and h_m_fragment_ting_bk at code 52, are
                // distinct layouts with their own binding classes, not alternative tags for the
                // layout without the suffix.
                case  LAYOUT_HMFRAGMENTSHIBK: {
                    if ("layout/h_m_fragment_shi_bk_0".equals(tag)) {
                        return new HMFragmentShiBkBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for h_m_fragment_shi_bk is invalid. Received: " + tag);
                }
                case  LAYOUT_HMFRAGMENTSPECIALIST: {
                    if ("layout/h_m_fragment_specia_list_0".equals(tag)) {
                        return new HMFragmentSpeciaListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for h_m_fragment_specia_list is invalid. Received: " + tag);
                }
                case  LAYOUT_HMFRAGMENTTEACHERINFO: {
                    if ("layout/h_m_fragment_teacher_info_0".equals(tag)) {
                        return new HMFragmentTeacherInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for h_m_fragment_teacher_info is invalid. Received: " + tag);
                }
                case  LAYOUT_HMFRAGMENTTEACHERRANK: {
                    if ("layout/h_m_fragment_teacher_rank_0".equals(tag)) {
                        return new HMFragmentTeacherRankBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for h_m_fragment_teacher_rank is invalid. Received: " + tag);
                }
                case  LAYOUT_HMFRAGMENTTING: {
                    if ("layout/h_m_fragment_ting_0".equals(tag)) {
                        return new HMFragmentTingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for h_m_fragment_ting is invalid. Received: " + tag);
                }
                case  LAYOUT_HMFRAGMENTTINGBK: {
                    if ("layout/h_m_fragment_ting_bk_0".equals(tag)) {
                        return new HMFragmentTingBkBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for h_m_fragment_ting_bk is invalid. Received: " + tag);
                }
                case  LAYOUT_HMFRAGMENTXUE: {
                    if ("layout/h_m_fragment_xue_0".equals(tag)) {
                        return new HMFragmentXueBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for h_m_fragment_xue is invalid. Received: " + tag);
                }
                // The final code, 54, belongs to a layout whose name has neither the activity nor
                // the fragment part. Its tag still follows the same "layout/<name>_0" form as
                // every other case.
                case  LAYOUT_HMTEACHERREADSIGNUP: {
                    if ("layout/h_m_teacher_read_signup_0".equals(tag)) {
                        return new HMTeacherReadSignupBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for h_m_teacher_read_signup is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when INTERNAL_LAYOUT_ID_LOOKUP returned 0 for layoutId, that is, for ids
        // outside this module's 54 layouts.
        return null;
    }

    /**
     * Overload for a layout whose content is given as several root views. It returns null for a
     * null or empty array and throws if a layout of this module has an untagged first view. It
     * constructs no binding in any case, so every call that does not throw returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component,
            View[] views, int layoutId) {
        // This check runs before views[0] is read, so an empty array returns null instead of
        // throwing ArrayIndexOutOfBoundsException. The layout id is not consulted for such input.
        if(views == null || views.length == 0) {
            return null;
        }
        // This is the same lookup as in the single-view method: 0 means the id is not one of this
        // module's layouts, and for those ids no tag is checked.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is inspected, and tags on the remaining views are never
            // read.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // This return covers unknown ids as well as known layouts whose first view has a tag.
        return null;
    }


    /**
     * Goes the reverse of getDataBinder, from a tag string to the R.layout id. A null tag returns
     * 0 at once, without touching InnerLayoutIdLookup, so a null tag never forces that map to be
     * built.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The first access to InnerLayoutIdLookup triggers its class initialisation, which fills
        // the 54 entries. The JVM runs a class's static initialiser once and makes its writes
        // visible to every thread that later uses the class, and the map is never written after
        // that.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The Integer is unboxed only after the null test, because unboxing a missing entry
        // directly would throw NullPointerException. Example: "layout/h_m_fragment_xue_0" returns
        // R.layout.h_m_fragment_xue, while "layout/h_m_fragment_xue_1" or a bare
        // "h_m_fragment_xue" returns 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns the binding variable name for a numeric id: 0 gives "_all", 1 gives "click" and 2
     * gives "viewModel". Any other id, negative or large, returns null, which SparseArray.get
     * yields for a missing key, and no exception is thrown.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Builds a new list holding nine new mapper instances on every call, so callers receive no
     * shared list they could alter. The capacity of 9 matches the nine adds, so the list never has
     * to grow.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
        // The first entry is the base adapters mapper from androidx data binding. Each entry after
        // it is the mapper of another module or library on the class path, and it resolves that
        // module's own layouts.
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
     * A nested holder whose table is built on the first call to convertBrIdToString, not when
     * DataBinderMapperImpl is loaded. Mappers that only resolve views never build it.
     */
    private static class InnerBrLookup {
        /**
         * A capacity of 3 fits the three ids put below exactly.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(3);

        static {
            // Changing a key or a name here changes only what convertBrIdToString reports for that
            // id. It does not affect how any binding class handles its variables.
            sKeys.put(0, "_all");
            sKeys.put(1, "click");
            sKeys.put(2, "viewModel");
        }
    }

    /**
     * A holder for the tag-to-id map, initialised on its first use by getLayoutId with a non-null
     * tag, in the same way as InnerBrLookup. Every key must equal, character for character, the
     * string accepted by the matching switch case in getDataBinder. Every value must be the
     * resource id registered for the same code in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    private static class InnerLayoutIdLookup {
        /**
         * With HashMap's default load factor of 0.75, a requested capacity of 54 rounds up to a
         * 64-slot table with a resize threshold of 48. The table grows once while these 54 entries
         * go in, and lookups behave the same either way.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(54);

        static {
            // Each key is "layout/" followed by the layout name and "_0". A duplicate key would
            // replace the earlier value without error, leaving one layout unreachable from its
            // tag.
            sKeys.put("layout/activity_recite_challenge_home_0", com.telnorel.component_home.R.layout.activity_recite_challenge_home);
            sKeys.put("layout/h_m_activity_all_special_list_0", com.telnorel.component_home.R.layout.h_m_activity_all_special_list);
            sKeys.put("layout/h_m_activity_course_catalogue_0", com.telnorel.component_home.R.layout.h_m_activity_course_catalogue);
            sKeys.put("layout/h_m_activity_daily_tasks_0", com.telnorel.component_home.R.layout.h_m_activity_daily_tasks);
            sKeys.put("layout/h_m_activity_edit_voice_card_0", com.telnorel.component_home.R.layout.h_m_activity_edit_voice_card);
            sKeys.put("layout/h_m_activity_free_reading_0", com.telnorel.component_home.R.layout.h_m_activity_free_reading);
            sKeys.put("layout/h_m_activity_grade_0", com.telnorel.component_home.R.layout.h_m_activity_grade);
            sKeys.put("layout/h_m_activity_home_0", com.telnorel.component_home.R.layout.h_m_activity_home);
            sKeys.put("layout/h_m_activity_home2_0", com.telnorel.component_home.R.layout.h_m_activity_home2);
            sKeys.put("layout/h_m_activity_hot_act_0", com.telnorel.component_home.R.layout.h_m_activity_hot_act);
            sKeys.put("layout/h_m_activity_input_material_0", com.telnorel.component_home.R.layout.h_m_activity_input_material);
            sKeys.put("layout/h_m_activity_library_0", com.telnorel.component_home.R.layout.h_m_activity_library);
            sKeys.put("layout/h_m_activity_my_opus_0", com.telnorel.component_home.R.layout.h_m_activity_my_opus);
            sKeys.put("layout/h_m_activity_recite_challenge_start_0", com.telnorel.component_home.R.layout.h_m_activity_recite_challenge_start);
            sKeys.put("layout/h_m_activity_recite_ranking_0", com.telnorel.component_home.R.layout.h_m_activity_recite_ranking);
            sKeys.put("layout/h_m_activity_search_0", com.telnorel.component_home.R.layout.h_m_activity_search);
            sKeys.put("layout/h_m_activity_search_book_and_course_0", com.telnorel.component_home.R.layout.h_m_activity_search_book_and_course);
            sKeys.put("layout/h_m_activity_show_img_0", com.telnorel.component_home.R.layout.h_m_activity_show_img);
            sKeys.put("layout/h_m_activity_show_img_web_0", com.telnorel.component_home.R.layout.h_m_activity_show_img_web);
            sKeys.put("layout/h_m_activity_specia_list_0", com.telnorel.component_home.R.layout.h_m_activity_specia_list);
            sKeys.put("layout/h_m_activity_teacher_read_0", com.telnorel.component_home.R.layout.h_m_activity_teacher_read);
            sKeys.put("layout/h_m_activity_teacher_read_source_0", com.telnorel.component_home.R.layout.h_m_activity_teacher_read_source);
            sKeys.put("layout/h_m_activity_tsxldc_0", com.telnorel.component_home.R.layout.h_m_activity_tsxldc);
            sKeys.put("layout/h_m_activity_voice_card_0", com.telnorel.component_home.R.layout.h_m_activity_voice_card);
            sKeys.put("layout/h_m_activity_voice_card_b_0", com.telnorel.component_home.R.layout.h_m_activity_voice_card_b);
            sKeys.put("layout/h_m_activity_voice_card_info_0", com.telnorel.component_home.R.layout.h_m_activity_voice_card_info);
            sKeys.put("layout/h_m_activity_voice_wall_0", com.telnorel.component_home.R.layout.h_m_activity_voice_wall);
            sKeys.put("layout/h_m_fragment_catalogue_0", com.telnorel.component_home.R.layout.h_m_fragment_catalogue);
            sKeys.put("layout/h_m_fragment_ce_0", com.telnorel.component_home.R.layout.h_m_fragment_ce);
            sKeys.put("layout/h_m_fragment_discover_0", com.telnorel.component_home.R.layout.h_m_fragment_discover);
            sKeys.put("layout/h_m_fragment_discover_rv_0", com.telnorel.component_home.R.layout.h_m_fragment_discover_rv);
            sKeys.put("layout/h_m_fragment_discover_top_0", com.telnorel.component_home.R.layout.h_m_fragment_discover_top);
            sKeys.put("layout/h_m_fragment_du_0", com.telnorel.component_home.R.layout.h_m_fragment_du);
            sKeys.put("layout/h_m_fragment_grade_0", com.telnorel.component_home.R.layout.h_m_fragment_grade);
            sKeys.put("layout/h_m_fragment_home_0", com.telnorel.component_home.R.layout.h_m_fragment_home);
            sKeys.put("layout/h_m_fragment_hot_act_0", com.telnorel.component_home.R.layout.h_m_fragment_hot_act);
            sKeys.put("layout/h_m_fragment_introduction_0", com.telnorel.component_home.R.layout.h_m_fragment_introduction);
            sKeys.put("layout/h_m_fragment_learn_0", com.telnorel.component_home.R.layout.h_m_fragment_learn);
            sKeys.put("layout/h_m_fragment_lian_0", com.telnorel.component_home.R.layout.h_m_fragment_lian);
            sKeys.put("layout/h_m_fragment_lian_constrain_0", com.telnorel.component_home.R.layout.h_m_fragment_lian_constrain);
            sKeys.put("layout/h_m_fragment_lian_gen_du_0", com.telnorel.component_home.R.layout.h_m_fragment_lian_gen_du);
            sKeys.put("layout/h_m_fragment_mine_0", com.telnorel.component_home.R.layout.h_m_fragment_mine);
            sKeys.put("layout/h_m_fragment_only_ting_0", com.telnorel.component_home.R.layout.h_m_fragment_only_ting);
            sKeys.put("layout/h_m_fragment_search_key_0", com.telnorel.component_home.R.layout.h_m_fragment_search_key);
            sKeys.put("layout/h_m_fragment_search_res_0", com.telnorel.component_home.R.layout.h_m_fragment_search_res);
            sKeys.put("layout/h_m_fragment_shi_0", com.telnorel.component_home.R.layout.h_m_fragment_shi);
            sKeys.put("layout/h_m_fragment_shi_bk_0", com.telnorel.component_home.R.layout.h_m_fragment_shi_bk);
            sKeys.put("layout/h_m_fragment_specia_list_0", com.telnorel.component_home.R.layout.h_m_fragment_specia_list);
            sKeys.put("layout/h_m_fragment_teacher_info_0", com.telnorel.component_home.R.layout.h_m_fragment_teacher_info);
            sKeys.put("layout/h_m_fragment_teacher_rank_0", com.telnorel.component_home.R.layout.h_m_fragment_teacher_rank);
            sKeys.put("layout/h_m_fragment_ting_0", com.telnorel.component_home.R.layout.h_m_fragment_ting);
            sKeys.put("layout/h_m_fragment_ting_bk_0", com.telnorel.component_home.R.layout.h_m_fragment_ting_bk);
            sKeys.put("layout/h_m_fragment_xue_0", com.telnorel.component_home.R.layout.h_m_fragment_xue);
            // This is the last of the 54 entries and mirrors the last put in
            // INTERNAL_LAYOUT_ID_LOOKUP and the last switch case, so all three tables list the
            // same layouts.
            sKeys.put("layout/h_m_teacher_read_signup_0", com.telnorel.component_home.R.layout.h_m_teacher_read_signup);
        }
    }
}
