/*
 * Binds the course calendar layout: a back button, month navigation around a date label, a
 * CalendarView, a tab indicator and a ViewPager. inflate builds the tree from the layout id and
 * passes it to bind, which looks up seven required children in order and returns a holder only if
 * every one is present. Otherwise it throws with the first missing view's resource name.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import app.res.LayoutIds;
import app.res.ViewIds;
import com.haibin.calendarview.CalendarView;
import com.zenvetia.appblogic.R;
import com.zenvetia.calligraphy.customtab.MagicIndicator;

/**
 * View binding of layout activity_learn_course_calendar.
 */
public final class ActivityLearnCourseCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPreMonth;

  @NonNull
  public final TextView tvCalendarDate;

  @NonNull
  public final ImageView ivNextMonth;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so callers get instances only through bind or inflate, after each view has been
   * checked for null.
   */
  private ActivityLearnCourseCalendarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivPreMonth, @NonNull TextView tvCalendarDate, @NonNull ImageView ivNextMonth,
      @NonNull CalendarView calendarView, @NonNull MagicIndicator tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivPreMonth = ivPreMonth;
    this.tvCalendarDate = tvCalendarDate;
    this.ivNextMonth = ivNextMonth;
    this.calendarView = calendarView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLearnCourseCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLearnCourseCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. Attaching is left to addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.activity_learn_course_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLearnCourseCalendarBinding bind(@NonNull View rootView) {
    int id;
    // id is written before every lookup, so when a lookup returns null the break leaves id naming
    // that view, and the views after it go unchecked. Example: if iv_next_month is missing, the
    // error names it even when view_pager is missing too.
    missingId: {
      id = ViewIds.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = ViewIds.iv_pre_month;
      ImageView ivPreMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivPreMonth == null) {
        break missingId;
      }

      // This id comes from R.id, while the others here come from ViewIds. All are plain ints
      // stored in the same variable, so the error path treats them the same way.
      id = R.id.tv_calendar_date;
      TextView tvCalendarDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarDate == null) {
        break missingId;
      }

      id = ViewIds.iv_next_month;
      ImageView ivNextMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivNextMonth == null) {
        break missingId;
      }

      id = ViewIds.calendar_view;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = ViewIds.tab_layout;
      MagicIndicator tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIds.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different top element type throws
      // ClassCastException after the seven lookups have succeeded.
      return new ActivityLearnCourseCalendarBinding((LinearLayout) rootView, ivBack, ivPreMonth,
          tvCalendarDate, ivNextMonth, calendarView, tabLayout, viewPager);
    }
    // Runs only when a lookup fails, and turns the int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
