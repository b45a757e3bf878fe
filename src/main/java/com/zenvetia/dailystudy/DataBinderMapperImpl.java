/*
 * Maps layout ids and root tags to this module's two binding classes for the data-binding runtime.
 * getDataBinder turns a layout id into a local index through layoutIds, then checks the root
 * view's tag before building the binding; getLayoutId goes the other way, from tag to layout id.
 */
package com.zenvetia.dailystudy;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvetia.dailystudy.databinding.ActivityHomeFcLocationBindingImpl;
import com.zenvetia.dailystudy.databinding.FragmentHomeFreeCourseBbsBindingImpl;

/**
 * Resolves the app module's own data-binding layouts (the free-course page and its province
 * picker) to their binding classes by layout id and root tag ("layout/<name>_0").
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Layout resource id to local index; SparseIntArray.get returns 0 for a layout not in the table,
   * which getDataBinder treats as not its own.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(R.layout.fragment_home_free_course_bbs, 1);
    layoutIds.put(R.layout.activity_home_fc_location, 2);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case 1:
          // The root tag must match this layout exactly; any other tag throws instead of building
          // a binding over the wrong views.
          if ("layout/fragment_home_free_course_bbs_0".equals(tag)) {
            return new FragmentHomeFreeCourseBbsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_free_course_bbs is invalid. Received: " + tag);
        case 2:
          if ("layout/activity_home_fc_location_0".equals(tag)) {
            return new ActivityHomeFcLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_fc_location is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The form taking several root views always returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      case "layout/fragment_home_free_course_bbs_0":
        return R.layout.fragment_home_free_course_bbs;
      case "layout/activity_home_fc_location_0":
        return R.layout.activity_home_fc_location;
    }
    // An unknown or null tag gives 0, matching the 0 an unknown layout id gets from layoutIds.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No binding variable ids are mapped to names here.
    return null;
  }
}
