/*
 * getDataBinder turns a layout id into a local index through layoutIds, checks the root view's
 * tag, and constructs the matching binding class. getLayoutId works the other way, from a tag to a
 * layout id, through InnerLayoutIdLookup. convertBrIdToString turns a variable id into its name
 * through InnerBrLookup. collectDependencies adds the base adapters mapper, which the data-binding
 * runtime also consults. The tables must list the same nineteen layouts, and the variable ids must
 * match BindingVariables. A layout present in only one table resolves by id but not by tag, or the
 * reverse.
 */
package com.zenvetia.course;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvetia.course.databinding.ActivityExamWorkBinding;
import com.zenvetia.course.databinding.CommonWhiteToolbarBindingImpl;
import com.zenvetia.course.databinding.DialogExamAnswerCardBindingImpl;
import com.zenvetia.course.databinding.ExamAnalysisViewV3BindingImpl;
import com.zenvetia.course.databinding.FragmentNewVideoMoreOperationBinding;
import com.zenvetia.course.databinding.FragmentPracticeClozeBindingImpl;
import com.zenvetia.course.databinding.FragmentPracticeSingleChoiceBindingImpl;
import com.zenvetia.course.databinding.FragmentVideoControlBindingImpl;
import com.zenvetia.course.databinding.GroupWorkItemBindingImpl;
import com.zenvetia.course.databinding.HeadviewVipCourseDetailBindingImpl;
import com.zenvetia.course.databinding.IncludeVideoControlBottomBinding;
import com.zenvetia.course.databinding.IncludeVideoControlUpBinding;
import com.zenvetia.course.databinding.IncludeVideoProgressBinding;
import com.zenvetia.course.databinding.ViewScreenshotsBinding;
import com.zenvetia.course.databinding.ItemExpReviewBindingImpl;
import com.zenvetia.course.databinding.ItemTermSubjectBindingImpl;
import com.zenvetia.course.databinding.ItemMockCourseBinding;
import com.zenvetia.course.databinding.ItemNoClassVipCourseDetailBinding;
import com.zenvetia.course.databinding.ItemVipCourseDetailBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves the data-binding layouts of the course module to their binding classes by layout id and root
 * tag ("layout/<name>_0"); layouts of other modules are left to their own mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /** Each layout id to its local index from 1; 0 (absent) means not one of this module's. */
  private static final SparseIntArray layoutIds = new SparseIntArray(19);

  static {
    // These indices are the case labels in getDataBinder and follow this insertion order, not the
    // order of InnerLayoutIdLookup. A new layout therefore takes index 20 and needs a case with
    // that number.
    layoutIds.put(R.layout.common_white_toolbar, 1);
    layoutIds.put(R.layout.dialog_exam_answer_card, 2);
    layoutIds.put(R.layout.fragment_practice_cloze, 3);
    layoutIds.put(R.layout.fragment_practice_single_choice, 4);
    layoutIds.put(R.layout.fragment_video_control, 5);
    layoutIds.put(R.layout.group_work_item, 6);
    layoutIds.put(R.layout.item_exp_review, 7);
    layoutIds.put(R.layout.item_term_subject, 8);
    layoutIds.put(R.layout.include_video_control_bottom, 9);
    layoutIds.put(R.layout.include_video_control_up, 10);
    layoutIds.put(R.layout.include_video_progress, 11);
    layoutIds.put(R.layout.view_screenshots, 12);
    layoutIds.put(R.layout.activity_exam_work, 13);
    layoutIds.put(R.layout.exam_analysis_view_v3, 14);
    layoutIds.put(R.layout.fragment_new_video_more_operation, 15);
    layoutIds.put(R.layout.item_vip_course_detail, 16);
    layoutIds.put(R.layout.item_no_class_vip_course_detail, 17);
    layoutIds.put(R.layout.item_mock_course, 18);
    layoutIds.put(R.layout.headview_vip_course_detail, 19);
  }

  /**
   * Resolution takes two steps: the id picks the case, and the tag confirms the view was inflated
   * from that layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for a missing key, so a layout of another module falls through to
    // the null at the end. Example: R.layout.item_mock_course gives 18.
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      // A view inflated from one of these binding layouts carries its tag on the root. A null tag
      // for a known id is treated as an error, not as a miss.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // A known id with any other tag throws IllegalArgumentException naming the tag received,
      // rather than returning null for another mapper to try.
      switch (localizedLayoutId) {
        case 1:
          // equals is called on the literal, so a tag that is not a String fails the match and
          // reaches the throw.
          if ("layout/common_white_toolbar_0".equals(tag)) {
            return new CommonWhiteToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_white_toolbar is invalid. Received: " + tag);
        case 2:
          if ("layout/dialog_exam_answer_card_0".equals(tag)) {
            return new DialogExamAnswerCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_exam_answer_card is invalid. Received: " + tag);
        case 3:
          if ("layout/fragment_practice_cloze_0".equals(tag)) {
            return new FragmentPracticeClozeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_practice_cloze is invalid. Received: " + tag);
        case 4:
          if ("layout/fragment_practice_single_choice_0".equals(tag)) {
            return new FragmentPracticeSingleChoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_practice_single_choice is invalid. Received: " + tag);
        case 5:
          if ("layout/fragment_video_control_0".equals(tag)) {
            return new FragmentVideoControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_control is invalid. Received: " + tag);
        case 6:
          if ("layout/group_work_item_0".equals(tag)) {
            return new GroupWorkItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for group_work_item is invalid. Received: " + tag);
        case 7:
          if ("layout/item_exp_review_0".equals(tag)) {
            return new ItemExpReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exp_review is invalid. Received: " + tag);
        case 8:
          if ("layout/item_term_subject_0".equals(tag)) {
            return new ItemTermSubjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_term_subject is invalid. Received: " + tag);
        // Example: a root tagged "layout/include_video_control_bottom_0" with that layout's id
        // gets IncludeVideoControlBottomBinding. The same id with
        // "layout/include_video_control_up_0" throws, because each case accepts only its own tag.
        case 9:
          if ("layout/include_video_control_bottom_0".equals(tag)) {
            return new IncludeVideoControlBottomBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_video_control_bottom is invalid. Received: " + tag);
        case 10:
          if ("layout/include_video_control_up_0".equals(tag)) {
            return new IncludeVideoControlUpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_video_control_up is invalid. Received: " + tag);
        case 11:
          if ("layout/include_video_progress_0".equals(tag)) {
            return new IncludeVideoProgressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_video_progress is invalid. Received: " + tag);
        case 12:
          if ("layout/view_screenshots_0".equals(tag)) {
            return new ViewScreenshotsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_screenshots is invalid. Received: " + tag);
        case 13:
          if ("layout/activity_exam_work_0".equals(tag)) {
            return new ActivityExamWorkBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exam_work is invalid. Received: " + tag);
        case 14:
          if ("layout/exam_analysis_view_v3_0".equals(tag)) {
            return new ExamAnalysisViewV3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exam_analysis_view_v3 is invalid. Received: " + tag);
        case 15:
          if ("layout/fragment_new_video_more_operation_0".equals(tag)) {
            return new FragmentNewVideoMoreOperationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_video_more_operation is invalid. Received: " + tag);
        case 16:
          if ("layout/item_vip_course_detail_0".equals(tag)) {
            return new ItemVipCourseDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_course_detail is invalid. Received: " + tag);
        case 17:
          if ("layout/item_no_class_vip_course_detail_0".equals(tag)) {
            return new ItemNoClassVipCourseDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_no_class_vip_course_detail is invalid. Received: " + tag);
        case 18:
          if ("layout/item_mock_course_0".equals(tag)) {
            return new ItemMockCourseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mock_course is invalid. Received: " + tag);
        // The last index; a twentieth layout needs its own case here as well as entries in both
        // tables, or its binding is never built.
        case 19:
          if ("layout/headview_vip_course_detail_0".equals(tag)) {
            return new HeadviewVipCourseDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for headview_vip_course_detail is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside layoutIds; returning null lets the runtime try the other
    // mappers.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // no layout of this module has a merge root, so none binds from several views
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gets the same 0, meaning not found, that an unknown tag gets.
    if (tag == null) {
      return 0;
    }
    // The key must match the whole tag exactly; "layout/item_mock_course_1", or a name without the
    // layout/ prefix, finds nothing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null, which maps to 0 here instead of failing on unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id that is not listed. Example: 15 gives "vModel" and 16
    // gives "vmodel", two variables that differ only in case.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A fresh instance on each call; the runtime asks every mapper in this list as well, so ids
    // unknown here can still resolve there.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder, so its table is built the first time convertBrIdToString reads sKeys, not
   * when the mapper class loads.
   */
  private static class InnerBrLookup {
    /**
     * The ids must equal those in BindingVariables, 0 to 16, each with the same name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
      // Id 0 is returned as "_all" only, although BindingVariables also exposes it under the name
      // all.
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "appBodyPicUrl");
      sKeys.put(3, "course");
      sKeys.put(4, "entity");
      sKeys.put(5, "freeTeacher");
      sKeys.put(6, "handler");
      sKeys.put(7, "isfinish");
      sKeys.put(8, "isNightModel");
      sKeys.put(9, "name");
      sKeys.put(10, "papername");
      sKeys.put(11, "showTerm");
      sKeys.put(12, "subjectItem");
      sKeys.put(13, "subjectName");
      sKeys.put(14, "term");
      sKeys.put(15, "vModel");
      sKeys.put(16, "vmodel");
    }
  }

  /**
   * Also built lazily, on the first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Each of the nineteen tags maps to the same R.layout id that layoutIds numbers; the order
     * differs from layoutIds, but only the pairs matter.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      // Keys follow the "layout/<name>_0" form that getDataBinder checks, so a tag accepted there
      // is also found here.
      sKeys.put("layout/common_white_toolbar_0", R.layout.common_white_toolbar);
      sKeys.put("layout/dialog_exam_answer_card_0", R.layout.dialog_exam_answer_card);
      sKeys.put("layout/fragment_practice_cloze_0", R.layout.fragment_practice_cloze);
      sKeys.put("layout/fragment_practice_single_choice_0", R.layout.fragment_practice_single_choice);
      sKeys.put("layout/fragment_video_control_0", R.layout.fragment_video_control);
      sKeys.put("layout/include_video_control_bottom_0", R.layout.include_video_control_bottom);
      sKeys.put("layout/include_video_control_up_0", R.layout.include_video_control_up);
      sKeys.put("layout/include_video_progress_0", R.layout.include_video_progress);
      sKeys.put("layout/view_screenshots_0", R.layout.view_screenshots);
      sKeys.put("layout/group_work_item_0", R.layout.group_work_item);
      sKeys.put("layout/item_exp_review_0", R.layout.item_exp_review);
      sKeys.put("layout/item_term_subject_0", R.layout.item_term_subject);
      sKeys.put("layout/activity_exam_work_0", R.layout.activity_exam_work);
      sKeys.put("layout/exam_analysis_view_v3_0", R.layout.exam_analysis_view_v3);
      sKeys.put("layout/fragment_new_video_more_operation_0", R.layout.fragment_new_video_more_operation);
      sKeys.put("layout/item_vip_course_detail_0", R.layout.item_vip_course_detail);
      sKeys.put("layout/item_no_class_vip_course_detail_0", R.layout.item_no_class_vip_course_detail);
      sKeys.put("layout/item_mock_course_0", R.layout.item_mock_course);
      sKeys.put("layout/headview_vip_course_detail_0", R.layout.headview_vip_course_detail);
    }
  }
}
