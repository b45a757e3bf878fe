/*
 * Resolves the controls of a calendar layout (two image buttons, a year and month label, a
 * LinearLayout group, a today text and a CalendarView) and keeps them under a LinearLayout root.
 * The layout and the calendar id come from LayoutIds and ViewIds while the other five ids come
 * from R, so each of those integers must exist in the inflated layout. bind checks them in field
 * order and throws on the first that is absent.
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
import app.res.LayoutIds;
import app.res.ViewIds;
import com.haibin.calendarview.CalendarView;
import com.zenvetia.appblogic.R;

/**
 * View binding of layout pop_date_picker: the month calendar of the record dialog, with the days that hold records marked.
 */
public final class PopDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnPrevious;

  @NonNull
  public final TextView tvYearMonth;

  @NonNull
  public final ImageView btnNext;

  /**
   * Typed as LinearLayout, so the view under function_group must be one or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout functionGroup;

  /**
   * Declared as TextView rather than a button type; any TextView subclass under btn_today fits.
   */
  @NonNull
  public final TextView btnToday;

  @NonNull
  public final CalendarView calendarView;

  private PopDatePickerBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnPrevious, @NonNull TextView tvYearMonth, @NonNull ImageView btnNext, @NonNull LinearLayout functionGroup, @NonNull TextView btnToday, @NonNull CalendarView calendarView) {
    this.rootView = rootView;
    this.btnPrevious = btnPrevious;
    this.tvYearMonth = tvYearMonth;
    this.btnNext = btnNext;
    this.functionGroup = functionGroup;
    this.btnToday = btnToday;
    this.calendarView = calendarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Uses LayoutIds for the layout while bind mixes R and ViewIds ids; both must refer to the
    // same inflated tree.
    View root = inflater.inflate(LayoutIds.pop_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDatePickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_previous;
      ImageView btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }
      id = R.id.tv_year_month;
      TextView tvYearMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvYearMonth == null) {
        break missingId;
      }
      id = R.id.btn_next;
      ImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }
      id = R.id.function_group;
      LinearLayout functionGroup = ViewBindings.findChildViewById(rootView, id);
      if (functionGroup == null) {
        break missingId;
      }
      id = R.id.btn_today;
      TextView btnToday = ViewBindings.findChildViewById(rootView, id);
      if (btnToday == null) {
        break missingId;
      }
      // The one view id here taken from ViewIds instead of R.
      id = ViewIds.calendar_view;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }
      return new PopDatePickerBinding((LinearLayout) rootView, btnPrevious, tvYearMonth, btnNext, functionGroup, btnToday, calendarView);
    }
    // Reached only by a break; id names the first missing of the six, e.g. btn_today when it and
    // calendar_view are both absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
