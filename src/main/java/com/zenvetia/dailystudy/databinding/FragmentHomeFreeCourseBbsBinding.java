/*
 * Holds the free-course page's views, each found once by id in the constructor, and the fragment
 * the layout binds to. FragmentHomeFreeCourseBbsBindingImpl supplies setFragment, which stores
 * mFragment and schedules a rebind; getFragment reads the field back. The views themselves are
 * filled by the fragment, apart from the city label, which the binding sets.
 */
package com.zenvetia.dailystudy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetia.dailystudy.bbs.GroupEntryView;
import com.zenvetia.dailystudy.bbs.HomeFreeCourseFragment;

/** Data binding of layout fragment_home_free_course_bbs: the free-course page, bound to its fragment. */
public abstract class FragmentHomeFreeCourseBbsBinding extends ViewDataBinding {
  @NonNull public final TextView emptyLayout;
  @NonNull public final ImageView ivClose1;
  @NonNull public final ImageView ivClose2;
  @NonNull public final LinearLayout llClose1;
  @NonNull public final LinearLayout llClose2;
  @NonNull public final RecyclerView rvCourse1;
  @NonNull public final RecyclerView rvCourse2;
  @NonNull public final RecyclerView rvCourse3;
  @NonNull public final RecyclerView rvCourse4;
  @NonNull public final ScrollView scrollView;
  @NonNull public final TextView tvCityName;
  @NonNull public final TextView type4Header;
  /**
   * The group entry banner, which grows and shrinks without end once startAnim is called.
   */
  @NonNull public final GroupEntryView wechatGroupEntry;

  /**
   * The fragment the binding reads cityName and the city picker action from; set only through
   * setFragment.
   */
  @Bindable
  protected HomeFreeCourseFragment mFragment;

  /**
   * _localFieldCount is the number of observed fields; the subclass passes 1, for the fragment's
   * cityName.
   */
  protected FragmentHomeFreeCourseBbsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
    emptyLayout = _root.findViewById(com.zenvetia.dailystudy.R.id.empty_layout);
    ivClose1 = _root.findViewById(com.zenvetia.dailystudy.R.id.iv_close1);
    ivClose2 = _root.findViewById(com.zenvetia.dailystudy.R.id.iv_close2);
    llClose1 = _root.findViewById(com.zenvetia.dailystudy.R.id.ll_close1);
    llClose2 = _root.findViewById(com.zenvetia.dailystudy.R.id.ll_close2);
    rvCourse1 = _root.findViewById(com.zenvetia.dailystudy.R.id.rv_course1);
    rvCourse2 = _root.findViewById(com.zenvetia.dailystudy.R.id.rv_course2);
    rvCourse3 = _root.findViewById(com.zenvetia.dailystudy.R.id.rv_course3);
    rvCourse4 = _root.findViewById(com.zenvetia.dailystudy.R.id.rv_course4);
    scrollView = _root.findViewById(com.zenvetia.dailystudy.R.id.scroll_view);
    tvCityName = _root.findViewById(com.zenvetia.dailystudy.R.id.tv_city_name);
    type4Header = _root.findViewById(com.zenvetia.dailystudy.R.id.type4_header);
    wechatGroupEntry = _root.findViewById(com.zenvetia.dailystudy.R.id.wechat_group_entry);
  }

  /**
   * The subclass also marks the bindings dirty here, so the city label and its click follow the
   * new fragment.
   */
  public abstract void setFragment(@Nullable HomeFreeCourseFragment fragment);

  @Nullable
  public HomeFreeCourseFragment getFragment() {
    // Null until setFragment has been called, in which case the city label is left empty with no
    // click action.
    return mFragment;
  }
}
