/*
 * Maps this module's layout resources to their view binding classes for the Android data binding
 * library. A layout id is looked up in a static table that gives a local index from 1 to 19, and
 * that index selects the binding class to build. Before building, the view's tag must match the
 * exact string expected for that layout. Two lazily built lookup tables answer the reverse
 * questions: tag string to layout id, and binding variable id to variable name. Adding a layout
 * means updating the static table, the switch in `getDataBinder` and the tag table together, or
 * lookups will fail or disagree.
 */
package com.zenvetia.appblogic;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvetia.appblogic.databinding.ActivityTeacherQrCodeBindingImpl;
import com.zenvetia.appblogic.databinding.AdapterHomeMallCategoryCurrentBindingImpl;
import com.zenvetia.appblogic.databinding.AdapterHomeMallCategoryNotcurrentBindingImpl;
import com.zenvetia.appblogic.databinding.AdapterHomeMallFirstCategoryBindingImpl;
import com.zenvetia.appblogic.databinding.AdapterHomeMallGoodBindingImpl;
import com.zenvetia.appblogic.databinding.AdapterHomeMallSecondCategoryBindingImpl;
import com.zenvetia.appblogic.databinding.FragmentHomeMallBindingImpl;
import com.zenvetia.appblogic.databinding.HeaderviewHomeFcLocationBindingImpl;
import com.zenvetia.appblogic.databinding.IncludeTeacherQrcodeBindingImpl;
import com.zenvetia.appblogic.databinding.ItemCityFreeCourseBindingImpl;
import com.zenvetia.appblogic.databinding.ItemFreeCourseAdapter2BindingImpl;
import com.zenvetia.appblogic.databinding.ItemFreeCourseAdapter3BindingImpl;
import com.zenvetia.appblogic.databinding.ItemFreeCourseAdapterBindingImpl;
import com.zenvetia.appblogic.databinding.ItemHomeMallFirstCategoryBindingImpl;
import com.zenvetia.appblogic.databinding.ItemOfoForcastLabelBindingImpl;
import com.zenvetia.appblogic.databinding.ItemOfoForcastListBindingImpl;
import com.zenvetia.appblogic.databinding.ItemOfoForcastTeacherBindingImpl;
import com.zenvetia.appblogic.databinding.ItemOneForOneBindingImpl;
import com.zenvetia.appblogic.databinding.ItemWordFreeCourseBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.res.LayoutIds;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are layout resource ids and values are local indices starting at 1. `SparseIntArray.get`
   * returns 0 for a missing key, so 0 reliably means "not a layout of this module". The initial
   * capacity of 19 matches the number of entries.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(19);

  static {
    // Each index assigned here must match the case label below that builds the binding for this
    // layout. Indices are never 0, because 0 is the "absent" result.
    layoutIds.put(LayoutIds.activity_teacher_qr_code, 1);
    layoutIds.put(LayoutIds.adapter_home_mall_category_current, 2);
    layoutIds.put(LayoutIds.adapter_home_mall_category_notcurrent, 3);
    layoutIds.put(LayoutIds.adapter_home_mall_first_category, 4);
    layoutIds.put(LayoutIds.adapter_home_mall_good, 5);
    layoutIds.put(LayoutIds.adapter_home_mall_second_category, 6);
    layoutIds.put(LayoutIds.fragment_home_mall, 7);
    layoutIds.put(LayoutIds.headerview_home_fc_location, 8);
    layoutIds.put(LayoutIds.include_teacher_qrcode, 9);
    layoutIds.put(LayoutIds.item_city_free_course, 10);
    layoutIds.put(LayoutIds.item_free_course_adapter, 11);
    layoutIds.put(LayoutIds.item_free_course_adapter2, 12);
    layoutIds.put(LayoutIds.item_free_course_adapter3, 13);
    layoutIds.put(LayoutIds.item_home_mall_first_category, 14);
    layoutIds.put(LayoutIds.item_ofo_forcast_label, 15);
    layoutIds.put(LayoutIds.item_ofo_forcast_list, 16);
    layoutIds.put(LayoutIds.item_ofo_forcast_teacher, 17);
    layoutIds.put(LayoutIds.item_one_for_one, 18);
    layoutIds.put(LayoutIds.item_word_free_course, 19);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list holding 15 mappers is built on every call, and the capacity matches the number of
    // `add` calls. The caller can consult these mappers for layouts this class does not know, so
    // `getDataBinder` returns null for such layouts rather than throwing.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(15);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    result.add(new com.hi.dhl.binding.DataBinderMapperImpl());
    result.add(new com.zenvetia.bf.DataBinderMapperImpl());
    result.add(new com.zenvetia.core.DataBinderMapperImpl());
    result.add(new com.zenvetia.course.DataBinderMapperImpl());
    result.add(new com.zenvetia.module.bbs.DataBinderMapperImpl());
    result.add(new com.zenvetia.module.core.DataBinderMapperImpl());
    result.add(new com.zenvetia.module.dailylogic.DataBinderMapperImpl());
    result.add(new com.tencent.qcloud.tuicore.DataBinderMapperImpl());
    result.add(new com.tencent.qcloud.tuikit.tuichat.DataBinderMapperImpl());
    result.add(new com.tencent.qcloud.tuikit.tuicontact.DataBinderMapperImpl());
    result.add(new com.tencent.qcloud.tuikit.tuiconversation.DataBinderMapperImpl());
    result.add(new com.tencent.qcloud.tuikit.tuigroup.DataBinderMapperImpl());
    result.add(new com.tencent.qcloud.tuikit.tuisearch.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // A result of 0 means the id belongs to another module. Skipping the tag check in that case
    // lets the null return reach the caller without an exception.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag is rejected here with a `RuntimeException`, before any case is tried. A
      // non-null tag that is not the expected string fails later, in the matching case, with an
      // `IllegalArgumentException`.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch covers every index from 1 to 19 placed in `layoutIds`. Each case returns or
      // throws, so the final null return is reached only for unknown layout ids.
      switch(localizedLayoutId) {
        case  1: {
          // The literal is the receiver of `equals`, so a tag that is not a `String` compares as
          // false and leads to the exception below. The `_0` suffix must match the key used for
          // the same layout in `LayoutTagHolder`.
          if ("layout/activity_teacher_qr_code_0".equals(tag)) {
            return new ActivityTeacherQrCodeBindingImpl(component, view);
          }
          // The message includes the received tag, so a mismatch, for example a view inflated from
          // a different layout file, can be traced from the log.
          throw new IllegalArgumentException("The tag for activity_teacher_qr_code is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/adapter_home_mall_category_current_0".equals(tag)) {
            return new AdapterHomeMallCategoryCurrentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_home_mall_category_current is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/adapter_home_mall_category_notcurrent_0".equals(tag)) {
            return new AdapterHomeMallCategoryNotcurrentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_home_mall_category_notcurrent is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/adapter_home_mall_first_category_0".equals(tag)) {
            return new AdapterHomeMallFirstCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_home_mall_first_category is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/adapter_home_mall_good_0".equals(tag)) {
            return new AdapterHomeMallGoodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_home_mall_good is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/adapter_home_mall_second_category_0".equals(tag)) {
            return new AdapterHomeMallSecondCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_home_mall_second_category is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/fragment_home_mall_0".equals(tag)) {
            return new FragmentHomeMallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_mall is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/headerview_home_fc_location_0".equals(tag)) {
            return new HeaderviewHomeFcLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for headerview_home_fc_location is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/include_teacher_qrcode_0".equals(tag)) {
            return new IncludeTeacherQrcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_teacher_qrcode is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/item_city_free_course_0".equals(tag)) {
            return new ItemCityFreeCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_city_free_course is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/item_free_course_adapter_0".equals(tag)) {
            return new ItemFreeCourseAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_free_course_adapter is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/item_free_course_adapter2_0".equals(tag)) {
            return new ItemFreeCourseAdapter2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_free_course_adapter2 is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/item_free_course_adapter3_0".equals(tag)) {
            return new ItemFreeCourseAdapter3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_free_course_adapter3 is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/item_home_mall_first_category_0".equals(tag)) {
            return new ItemHomeMallFirstCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_mall_first_category is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/item_ofo_forcast_label_0".equals(tag)) {
            return new ItemOfoForcastLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ofo_forcast_label is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/item_ofo_forcast_list_0".equals(tag)) {
            return new ItemOfoForcastListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ofo_forcast_list is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/item_ofo_forcast_teacher_0".equals(tag)) {
            return new ItemOfoForcastTeacherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ofo_forcast_teacher is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/item_one_for_one_0".equals(tag)) {
            return new ItemOneForOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_one_for_one is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/item_word_free_course_0".equals(tag)) {
            return new ItemWordFreeCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_word_free_course is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // For a known layout with a null tag on the first view this throws. In every other case the
    // method returns null, so no binding object is ever produced by this overload.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading `layoutIdsByTag` here is what first initialises `LayoutTagHolder`. Its table is
    // therefore built on the first call to this method and not when the outer class loads.
    Integer tmpVal = LayoutTagHolder.layoutIdsByTag.get(tag);
    // The explicit null check is needed because unboxing a missing entry would throw
    // `NullPointerException`. For example, `layout/item_one_for_one_0` returns
    // `LayoutIds.item_one_for_one`, while `layout/unknown_0` returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIdNameHolder.brIdNames.get(localId);
    return tmpVal;
  }

  /**
   * Holder class: the JVM initialises it only on first use, so the 19-entry map is built lazily.
   * Class initialisation also runs only once across threads.
   */
  private static class LayoutTagHolder {
    /**
     * Every key here must be the same string that the matching case in `getDataBinder` accepts.
     * Otherwise `getLayoutId` would return an id whose binding could never be created from that
     * tag.
     */
    static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(19);

    static {
      layoutIdsByTag.put("layout/activity_teacher_qr_code_0", LayoutIds.activity_teacher_qr_code);
      layoutIdsByTag.put("layout/adapter_home_mall_category_current_0", LayoutIds.adapter_home_mall_category_current);
      layoutIdsByTag.put("layout/adapter_home_mall_category_notcurrent_0", LayoutIds.adapter_home_mall_category_notcurrent);
      layoutIdsByTag.put("layout/adapter_home_mall_first_category_0", LayoutIds.adapter_home_mall_first_category);
      layoutIdsByTag.put("layout/adapter_home_mall_good_0", LayoutIds.adapter_home_mall_good);
      layoutIdsByTag.put("layout/adapter_home_mall_second_category_0", LayoutIds.adapter_home_mall_second_category);
      layoutIdsByTag.put("layout/fragment_home_mall_0", LayoutIds.fragment_home_mall);
      layoutIdsByTag.put("layout/headerview_home_fc_location_0", LayoutIds.headerview_home_fc_location);
      layoutIdsByTag.put("layout/include_teacher_qrcode_0", LayoutIds.include_teacher_qrcode);
      layoutIdsByTag.put("layout/item_city_free_course_0", LayoutIds.item_city_free_course);
      layoutIdsByTag.put("layout/item_free_course_adapter_0", LayoutIds.item_free_course_adapter);
      layoutIdsByTag.put("layout/item_free_course_adapter2_0", LayoutIds.item_free_course_adapter2);
      layoutIdsByTag.put("layout/item_free_course_adapter3_0", LayoutIds.item_free_course_adapter3);
      layoutIdsByTag.put("layout/item_home_mall_first_category_0", LayoutIds.item_home_mall_first_category);
      layoutIdsByTag.put("layout/item_ofo_forcast_label_0", LayoutIds.item_ofo_forcast_label);
      layoutIdsByTag.put("layout/item_ofo_forcast_list_0", LayoutIds.item_ofo_forcast_list);
      layoutIdsByTag.put("layout/item_ofo_forcast_teacher_0", LayoutIds.item_ofo_forcast_teacher);
      layoutIdsByTag.put("layout/item_one_for_one_0", LayoutIds.item_one_for_one);
      layoutIdsByTag.put("layout/item_word_free_course_0", LayoutIds.item_word_free_course);
    }
  }

  /**
   * Lazily built, like `LayoutTagHolder`. It is first touched by `convertBrIdToString`.
   */
  private static class BrIdNameHolder {
    /**
     * The capacity of 33 matches the ids 0 to 32 below, which run without gaps. Id 0 holds `_all`,
     * and the other names are sorted alphabetically.
     */
    static final SparseArray<String> brIdNames = new SparseArray<>(33);

    static {
      brIdNames.put(0, "_all");
      brIdNames.put(1, "attr");
      brIdNames.put(2, "category");
      brIdNames.put(3, "commentVo");
      brIdNames.put(4, "coupon");
      brIdNames.put(5, "course");
      brIdNames.put(6, "currTab");
      brIdNames.put(7, "deposit");
      brIdNames.put(8, "downLoadType");
      brIdNames.put(9, "feed");
      brIdNames.put(10, "firstCategory");
      brIdNames.put(11, "good");
      brIdNames.put(12, "m");
      brIdNames.put(13, "note");
      brIdNames.put(14, "order");
      brIdNames.put(15, "painting");
      brIdNames.put(16, "post");
      brIdNames.put(17, "posterEnable");
      brIdNames.put(18, "praise");
      brIdNames.put(19, "praiseEnable");
      brIdNames.put(20, "product");
      brIdNames.put(21, "qrUrl");
      brIdNames.put(22, "shareEnable");
      brIdNames.put(23, "sign");
      brIdNames.put(24, "sort");
      brIdNames.put(25, "subComment");
      brIdNames.put(26, "tab");
      brIdNames.put(27, "topic");
      brIdNames.put(28, "user");
      brIdNames.put(29, "viewModel");
      brIdNames.put(30, "vip");
      brIdNames.put(31, "vmodel");
      brIdNames.put(32, "work");
    }
  }
}
