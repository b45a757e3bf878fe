/*
 * Maps the data-binding layout resource ids of the five video-control layouts to their generated
 * binding classes. It also resolves BR ids to property names and resolves root view tags back to
 * layout ids. getDataBinder turns a global layout id into a small local number through layoutIds,
 * checks the root view's tag against the one string that layout expects, and builds the matching
 * binding. Layouts it does not know yield null or 0, and collectDependencies lists the mappers of
 * the other modules that can handle them. The two lookup holders are nested classes, so their
 * tables are filled on first use.
 */
package com.zenvetia.bf;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvetia.bf.databinding.BfFragmentVideoControlBindingImpl;
import com.zenvetia.bf.databinding.BfIncludeLandVideoControlBottomBindingImpl;
import com.zenvetia.bf.databinding.BfIncludeVideoControlBottomBindingImpl;
import com.zenvetia.bf.databinding.BfIncludeVideoControlUpBindingImpl;
import com.zenvetia.bf.databinding.BfIncludeVideoProgressBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.resources2.Layout2;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Translates a global layout resource id into a local case number 1 to 5 for the switch in
   * getDataBinder. SparseIntArray.get returns 0 for an absent key, so 0 means "not one of this
   * module's layouts".
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(5);

  static {
    layoutIds.put(Layout2.bf_fragment_video_control, 1);
    layoutIds.put(Layout2.bf_include_land_video_control_bottom, 2);
    layoutIds.put(Layout2.bf_include_video_control_bottom, 3);
    layoutIds.put(Layout2.bf_include_video_control_up, 4);
    layoutIds.put(Layout2.bf_include_video_progress, 5);
  }

  /**
   * Returns one fresh mapper for each of the seven other modules and libraries whose layouts this
   * mapper does not cover. The initial capacity of 7 matches the seven adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.hi.dhl.binding.DataBinderMapperImpl());
    result.add(new com.zenvetia.core.DataBinderMapperImpl());
    result.add(new com.zenvetia.course.DataBinderMapperImpl());
    result.add(new com.zenvetia.module.bbs.DataBinderMapperImpl());
    result.add(new com.zenvetia.module.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks the id up in InnerBrLookup; for example 20 gives "viewModel". Ids outside 0 to 23 give
   * null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Builds the binding for a single-root layout. For example, Layout2.bf_include_video_control_up
   * maps to 4, and a view tagged "layout/bf_include_video_control_up_0" yields a new
   * BfIncludeVideoControlUpBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // An unknown layout id maps to 0, so this block is skipped and null is returned, which leaves
    // the layout to other mappers.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root carries no tag fails before any tag comparison is made.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. Any other tag means the view was not inflated
      // from that layout, and the case throws with the tag it received.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/bf_fragment_video_control_0".equals(tag)) {
            return new BfFragmentVideoControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bf_fragment_video_control is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/bf_include_land_video_control_bottom_0".equals(tag)) {
            return new BfIncludeLandVideoControlBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bf_include_land_video_control_bottom is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/bf_include_video_control_bottom_0".equals(tag)) {
            return new BfIncludeVideoControlBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bf_include_video_control_bottom is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/bf_include_video_control_up_0".equals(tag)) {
            return new BfIncludeVideoControlUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bf_include_video_control_up is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/bf_include_video_progress_0".equals(tag)) {
            return new BfIncludeVideoProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bf_include_video_progress is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Multi-root variant. A null or empty array returns null. For a known layout, only the first
   * view's tag is checked and a missing tag throws. Every other path returns null, since none of
   * these five layouts is handled as a multi-root binding here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder. For example "layout/bf_include_video_progress_0"
   * gives Layout2.bf_include_video_progress. A null or unknown tag gives 0, and the null check
   * keeps HashMap.get from being reached with null.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holds the BR id to property name table; keys 0 to 23 are contiguous, and key 0 is "_all".
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(24);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "category");
      sKeys.put(2, "commentVo");
      sKeys.put(3, "course");
      sKeys.put(4, "currTab");
      sKeys.put(5, "downLoadType");
      sKeys.put(6, "feed");
      sKeys.put(7, "note");
      sKeys.put(8, "painting");
      sKeys.put(9, "post");
      sKeys.put(10, "posterEnable");
      sKeys.put(11, "praise");
      sKeys.put(12, "praiseEnable");
      sKeys.put(13, "shareEnable");
      sKeys.put(14, "sign");
      sKeys.put(15, "sort");
      sKeys.put(16, "subComment");
      sKeys.put(17, "tab");
      sKeys.put(18, "topic");
      sKeys.put(19, "user");
      sKeys.put(20, "viewModel");
      sKeys.put(21, "vip");
      sKeys.put(22, "vmodel");
      sKeys.put(23, "work");
    }
  }

  /**
   * Holds the root-tag to layout id table. Its five keys are the same strings that getDataBinder
   * compares against.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/bf_fragment_video_control_0", Layout2.bf_fragment_video_control);
      sKeys.put("layout/bf_include_land_video_control_bottom_0", Layout2.bf_include_land_video_control_bottom);
      sKeys.put("layout/bf_include_video_control_bottom_0", Layout2.bf_include_video_control_bottom);
      sKeys.put("layout/bf_include_video_control_up_0", Layout2.bf_include_video_control_up);
      sKeys.put("layout/bf_include_video_progress_0", Layout2.bf_include_video_progress);
    }
  }
}
