/*
 * Maps this module's data-binding layouts to their generated binding classes and back.
 * getDataBinder turns a layout id into a local index through layoutIds, then checks the inflated
 * root's tag before building the matching BindingImpl. getLayoutId goes the other way, from a tag
 * to a layout id, through InnerLayoutIdLookup, and convertBrIdToString names binding variables
 * through InnerBrLookup. The tables cover the same layouts, so a new layout needs an entry in
 * layoutIds, a case in the switch and a key in InnerLayoutIdLookup together. collectDependencies
 * gives the framework the base adapters mapper to consult as well.
 */
package com.zenvetia.module.bbs;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvetia.module.bbs.databinding.ActivityClassHomeworkBindingImpl;
import com.zenvetia.module.bbs.databinding.ActivityPostDetailBindingImpl;
import com.zenvetia.module.bbs.databinding.ActivityPostDetailIncludeInputBindingImpl;
import com.zenvetia.module.bbs.databinding.ActivityTopicDetailBindingImpl;
import com.zenvetia.module.bbs.databinding.AdapterPaintingSearchRecommendBindingImpl;
import com.zenvetia.module.bbs.databinding.AdapterPostCommentBindingImpl;
import com.zenvetia.module.bbs.databinding.AdapterPostDetailPraiseBindingImpl;
import com.zenvetia.module.bbs.databinding.AdapterSecondSortTabBindingImpl;
import com.zenvetia.module.bbs.databinding.DialogPaintingDetailInfoBindingImpl;
import com.zenvetia.module.bbs.databinding.ActivityPaintingDetailNewBindingImpl;
import com.zenvetia.module.bbs.databinding.FragmentPaintingPageBindingImpl;
import com.zenvetia.module.bbs.databinding.FragmentPaintingMainBindingImpl;
import com.zenvetia.module.bbs.databinding.FragmentPaintingDetailInfoBindingImpl;
import com.zenvetia.module.bbs.databinding.ActivityPaintingSearchBindingImpl;
import com.zenvetia.module.bbs.databinding.DialogPaintingVipBalanceBindingImpl;
import com.zenvetia.module.bbs.databinding.DialogPostDetailCommentBindingImpl;
import com.zenvetia.module.bbs.databinding.HeaderPostDetailBindingImpl;
import com.zenvetia.module.bbs.databinding.HeaderUserPageBindingImpl;
import com.zenvetia.module.bbs.databinding.IncludeHeaderPostDetailContentBindingImpl;
import com.zenvetia.module.bbs.databinding.IncludeHeaderPostDetailTabBindingImpl;
import com.zenvetia.module.bbs.databinding.IncludeHeaderPostDetailUserBindingImpl;
import com.zenvetia.module.bbs.databinding.ItemHomePrimeTopicBindingImpl;
import com.zenvetia.module.bbs.databinding.ItemPostSubCommentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves the data-binding layouts of the community (bbs) module to their binding classes by layout id and root
 * tag ("layout/<name>_0"); layouts of other modules are left to their own mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /** Each layout id to its local index from 1; 0 (absent) means not one of this module's. */
  private static final SparseIntArray layoutIds = new SparseIntArray(18);

  static {
    // Local indices can be chosen freely but must be unique and positive, because getDataBinder
    // treats a value of 0 or less as an unknown layout, and each index needs its own case in the
    // switch.
    layoutIds.put(R.layout.activity_class_homework, 1);
    layoutIds.put(R.layout.activity_post_detail_include_input, 2);
    layoutIds.put(R.layout.adapter_painting_search_recommend, 3);
    layoutIds.put(R.layout.adapter_post_comment, 4);
    layoutIds.put(R.layout.adapter_post_detail_praise, 5);
    layoutIds.put(R.layout.adapter_second_sort_tab, 6);
    layoutIds.put(R.layout.dialog_painting_detail_info, 7);
    layoutIds.put(R.layout.dialog_painting_vip_balance, 8);
    // the painting detail screen's layouts
    layoutIds.put(R.layout.activity_painting_detail_new, 101);
    // These painting layouts take indices 101 to 105 instead of continuing the 1 to 18 run; only
    // uniqueness matters, so the gap has no effect on lookup.
    layoutIds.put(R.layout.fragment_painting_page, 102);
    layoutIds.put(R.layout.fragment_painting_detail_info, 103);
    layoutIds.put(R.layout.activity_painting_search, 104);
    layoutIds.put(R.layout.fragment_painting_main, 105);
    // Numbering resumes at 9 here; insertion order does not matter, because a SparseIntArray keeps
    // its entries sorted by key.
    layoutIds.put(R.layout.dialog_post_detail_comment, 9);
    layoutIds.put(R.layout.header_post_detail, 10);
    layoutIds.put(R.layout.header_user_page, 11);
    layoutIds.put(R.layout.include_header_post_detail_content, 12);
    layoutIds.put(R.layout.item_home_prime_topic, 13);
    layoutIds.put(R.layout.item_post_sub_comment, 14);
    layoutIds.put(R.layout.include_header_post_detail_tab, 15);
    layoutIds.put(R.layout.include_header_post_detail_user, 16);
    layoutIds.put(R.layout.activity_post_detail, 17);
    layoutIds.put(R.layout.activity_topic_detail, 18);
  }

  /**
   * Builds the binding for a single inflated root. It returns null for a layout id this module
   * does not own and throws if the root has no tag. It throws IllegalArgumentException if the tag
   * is not the one the layout id expects, so a view from another layout is stopped here rather
   * than bound to the wrong fields.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, and that is how a layout from another module
    // skips the switch and reaches the null at the end.
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout id with an untagged root throws instead of returning null, so a caller
      // never silently gets no binding for one of this module's layouts.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: R.layout.item_post_sub_comment maps to 14, case 14 compares the tag with
      // "layout/item_post_sub_comment_0", and on a match an ItemPostSubCommentBindingImpl is built
      // over the view. The order of the cases has no effect on the result.
      switch (localizedLayoutId) {
        case 1:
          if ("layout/activity_class_homework_0".equals(tag)) {
            return new ActivityClassHomeworkBindingImpl(component, view);
          }
          // Any other tag for this layout, such as one with a different suffix, ends here; every
          // case returns or throws, so none falls through to the next.
          throw new IllegalArgumentException("The tag for activity_class_homework is invalid. Received: " + tag);
        case 2:
          if ("layout/activity_post_detail_include_input_0".equals(tag)) {
            return new ActivityPostDetailIncludeInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_post_detail_include_input is invalid. Received: " + tag);
        case 3:
          if ("layout/adapter_painting_search_recommend_0".equals(tag)) {
            return new AdapterPaintingSearchRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_painting_search_recommend is invalid. Received: " + tag);
        case 4:
          if ("layout/adapter_post_comment_0".equals(tag)) {
            return new AdapterPostCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_post_comment is invalid. Received: " + tag);
        case 5:
          if ("layout/adapter_post_detail_praise_0".equals(tag)) {
            return new AdapterPostDetailPraiseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_post_detail_praise is invalid. Received: " + tag);
        case 6:
          if ("layout/adapter_second_sort_tab_0".equals(tag)) {
            return new AdapterSecondSortTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_second_sort_tab is invalid. Received: " + tag);
        case 7:
          if ("layout/dialog_painting_detail_info_0".equals(tag)) {
            return new DialogPaintingDetailInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_painting_detail_info is invalid. Received: " + tag);
        case 8:
          if ("layout/dialog_painting_vip_balance_0".equals(tag)) {
            return new DialogPaintingVipBalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_painting_vip_balance is invalid. Received: " + tag);
        // Cases 101 to 105 follow the same pattern as the rest; their position among the small
        // numbers changes nothing.
        case 101:
          if ("layout/activity_painting_detail_new_0".equals(tag)) {
            return new ActivityPaintingDetailNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_painting_detail_new is invalid. Received: " + tag);
        case 105:
          if ("layout/fragment_painting_main_0".equals(tag)) {
            return new FragmentPaintingMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_painting_main is invalid. Received: " + tag);
        case 102:
          if ("layout/fragment_painting_page_0".equals(tag)) {
            return new FragmentPaintingPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_painting_page is invalid. Received: " + tag);
        case 103:
          if ("layout/fragment_painting_detail_info_0".equals(tag)) {
            return new FragmentPaintingDetailInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_painting_detail_info is invalid. Received: " + tag);
        case 104:
          if ("layout/activity_painting_search_0".equals(tag)) {
            return new ActivityPaintingSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_painting_search is invalid. Received: " + tag);
        case 9:
          if ("layout/dialog_post_detail_comment_0".equals(tag)) {
            return new DialogPostDetailCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_post_detail_comment is invalid. Received: " + tag);
        case 10:
          if ("layout/header_post_detail_0".equals(tag)) {
            return new HeaderPostDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_post_detail is invalid. Received: " + tag);
        case 11:
          if ("layout/header_user_page_0".equals(tag)) {
            return new HeaderUserPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_user_page is invalid. Received: " + tag);
        case 12:
          if ("layout/include_header_post_detail_content_0".equals(tag)) {
            return new IncludeHeaderPostDetailContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_header_post_detail_content is invalid. Received: " + tag);
        case 13:
          if ("layout/item_home_prime_topic_0".equals(tag)) {
            return new ItemHomePrimeTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_prime_topic is invalid. Received: " + tag);
        case 14:
          if ("layout/item_post_sub_comment_0".equals(tag)) {
            return new ItemPostSubCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_post_sub_comment is invalid. Received: " + tag);
        case 15:
          if ("layout/include_header_post_detail_tab_0".equals(tag)) {
            return new IncludeHeaderPostDetailTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_header_post_detail_tab is invalid. Received: " + tag);
        case 16:
          if ("layout/include_header_post_detail_user_0".equals(tag)) {
            return new IncludeHeaderPostDetailUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_header_post_detail_user is invalid. Received: " + tag);
        case 17:
          if ("layout/activity_post_detail_0".equals(tag)) {
            return new ActivityPostDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_post_detail is invalid. Received: " + tag);
        case 18:
          if ("layout/activity_topic_detail_0".equals(tag)) {
            return new ActivityTopicDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_topic_detail is invalid. Received: " + tag);
      }
    }
    // Reached only when layoutIds has no entry for layoutId; the data-binding framework reads null
    // as a layout this mapper does not know.
    return null;
  }

  /**
   * Every call returns null, whatever the layout id or views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // no layout of this module has a merge root, so none binds from several views
    return null;
  }

  /**
   * The reverse of getDataBinder's tag check: a root tag such as "layout/header_user_page_0" gives
   * R.layout.header_user_page, and a null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Checking for null before unboxing keeps an unknown tag from throwing NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a binding variable's name by its BR id. An id outside 0 to 18 gives null, because
   * SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on each call and holds only the base adapters mapper, so the framework
    // also consults that library's bindings.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Id 0 is "_all", and the rest run from 1 in alphabetical order of the variable names;
   * convertBrIdToString depends on ids and names staying paired exactly as listed. As a nested
   * class, it builds its table only when first used, on the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "classWork");
      sKeys.put(2, "comment");
      sKeys.put(3, "dataValue");
      sKeys.put(4, "firstTab");
      sKeys.put(5, "paintingData");
      sKeys.put(6, "postDetail");
      sKeys.put(7, "postDetailInfo");
      sKeys.put(8, "secondTab");
      sKeys.put(9, "showCollect");
      sKeys.put(10, "showLike");
      sKeys.put(11, "showShare");
      sKeys.put(12, "subComment");
      sKeys.put(13, "topic");
      sKeys.put(14, "userPageInfo");
      sKeys.put(15, "userRelation");
      sKeys.put(16, "viewModel");
      sKeys.put(17, "vip");
      sKeys.put(18, "vipData");
    }
  }

  /**
   * Holds the same 23 layouts as layoutIds, keyed by the exact tag strings that the switch in
   * getDataBinder checks; a tag spelled differently here would make getLayoutId and getDataBinder
   * disagree. Its map is built only on the first getLayoutId call.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      // Each key has the form layout/<layout name>_0, and each value is that layout's resource id.
      sKeys.put("layout/activity_class_homework_0", R.layout.activity_class_homework);
      sKeys.put("layout/activity_post_detail_include_input_0", R.layout.activity_post_detail_include_input);
      sKeys.put("layout/adapter_painting_search_recommend_0", R.layout.adapter_painting_search_recommend);
      sKeys.put("layout/adapter_post_comment_0", R.layout.adapter_post_comment);
      sKeys.put("layout/adapter_post_detail_praise_0", R.layout.adapter_post_detail_praise);
      sKeys.put("layout/adapter_second_sort_tab_0", R.layout.adapter_second_sort_tab);
      sKeys.put("layout/dialog_painting_detail_info_0", R.layout.dialog_painting_detail_info);
      sKeys.put("layout/dialog_painting_vip_balance_0", R.layout.dialog_painting_vip_balance);
      sKeys.put("layout/activity_painting_detail_new_0", R.layout.activity_painting_detail_new);
      sKeys.put("layout/fragment_painting_page_0", R.layout.fragment_painting_page);
      sKeys.put("layout/fragment_painting_main_0", R.layout.fragment_painting_main);
      sKeys.put("layout/fragment_painting_detail_info_0", R.layout.fragment_painting_detail_info);
      sKeys.put("layout/activity_painting_search_0", R.layout.activity_painting_search);
      sKeys.put("layout/dialog_post_detail_comment_0", R.layout.dialog_post_detail_comment);
      sKeys.put("layout/header_post_detail_0", R.layout.header_post_detail);
      sKeys.put("layout/header_user_page_0", R.layout.header_user_page);
      sKeys.put("layout/include_header_post_detail_content_0", R.layout.include_header_post_detail_content);
      sKeys.put("layout/item_home_prime_topic_0", R.layout.item_home_prime_topic);
      sKeys.put("layout/item_post_sub_comment_0", R.layout.item_post_sub_comment);
      sKeys.put("layout/include_header_post_detail_tab_0", R.layout.include_header_post_detail_tab);
      sKeys.put("layout/include_header_post_detail_user_0", R.layout.include_header_post_detail_user);
      sKeys.put("layout/activity_post_detail_0", R.layout.activity_post_detail);
      sKeys.put("layout/activity_topic_detail_0", R.layout.activity_topic_detail);
    }
  }
}
