/*
 * Binds a FrameLayout-rooted page made of a MagicIndicator tab bar, a plain divider view, a
 * ViewPager and a text view. inflate creates the tree and hands it to bind, which checks the four
 * ids in order: tab_layout, line, view_pager and no_data. The first id that has no matching view
 * is reported through a NullPointerException carrying its resource name. When all four are found,
 * each view is kept in a public final field.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.zenvetia.calligraphy.customtab.MagicIndicator;

import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * Binding of a class group's material list (layout formal_course_data_fragment): the type tabs, the
 * divider under them, the pager of the types' lists and the no-data text.
 */
public final class FormalCourseDataFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MagicIndicator tabLayout;

  /**
   * Typed as a bare View, so a maintainer may change it to any view class in the layout without
   * touching this binding.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView noData;

  /**
   * Called only from bind after all four lookups succeed, which is what keeps the NonNull fields
   * non-null.
   */
  private FormalCourseDataFragmentBinding(@NonNull FrameLayout rootView, @NonNull MagicIndicator tabLayout,
      @NonNull View line, @NonNull ViewPager viewPager, @NonNull TextView noData) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.line = line;
    this.viewPager = viewPager;
    this.noData = noData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormalCourseDataFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormalCourseDataFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is passed as false; attachToParent is honoured below through addView, so a true
    // value needs a non-null parent.
    View root = inflater.inflate(LayoutIds.formal_course_data_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormalCourseDataFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup failure breaks to the shared error path after the block; the order of lookups
    // decides which missing id gets reported.
    missingId: {
      id = ViewIds.tab_layout;
      MagicIndicator tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIds.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = ViewIds.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = ViewIds.no_data;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws a ClassCastException.
      return new FormalCourseDataFragmentBinding((FrameLayout) rootView, tabLayout, line, viewPager, noData);
    }
    // id holds whichever lookup failed last, so its name is the one put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
