/*
 * Binds a LinearLayout-rooted page holding a title TextView, a MagicIndicator and a ViewPager, so
 * a fragment can wire the indicator to the pager through typed fields. inflate produces the
 * detached view tree and hands it to bind. bind resolves title_name, tab_layout and view_pager in
 * that order and builds the instance only once all three are found. If a view is absent, binding
 * stops with a NullPointerException that names it.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.zenvetia.calligraphy.customtab.MagicIndicator;

/**
 * View binding of layout quality_course_fragment: the quality course page: its title, the SKU tabs and their pages
 */
public final class QualityCourseFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Fields are final and set once here; the binding only holds references and does no wiring
   * between tabLayout and viewPager itself.
   */
  private QualityCourseFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView titleName, @NonNull MagicIndicator tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.titleName = titleName;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QualityCourseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QualityCourseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(app.res.LayoutIds.quality_course_fragment, parent, false);
    // Attachment happens after inflation and before binding, so when attachToParent is true the
    // returned binding's root is already inside parent; true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QualityCourseFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the error message: if tab_layout and view_pager are both absent,
    // tab_layout is the one named, because the block exits before view_pager is searched.
    missingId: {
      id = app.res.ViewIds.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = app.res.ViewIds.tab_layout;
      MagicIndicator tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = app.res.ViewIds.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root cast requires a LinearLayout.
      return new QualityCourseFragmentBinding((LinearLayout) rootView, titleName, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
