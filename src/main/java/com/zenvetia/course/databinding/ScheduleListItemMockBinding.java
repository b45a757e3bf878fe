/*
 * Holds the views of a schedule mock-exam row under a LinearLayout root: five text views for time,
 * state, names and schedule_list_item_mock_timedesp, a divider view and one text button. inflate
 * creates the row unattached, optionally adds it to the parent, and delegates to bind, which
 * resolves the seven ids in one constructor call.
 */
package com.zenvetia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;


import com.zenvetia.course.R;

/** The views of schedule_list_item_mock: a mock exam row of the schedule with its time, state, names, countdown and button. */
public final class ScheduleListItemMockBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView scheduleListItemMockTime;

  @NonNull
  public final TextView scheduleListItemMockStatus;

  @NonNull
  public final TextView scheduleListItemMockName;

  @NonNull
  public final TextView scheduleListItemMockPackagename;

  @NonNull
  public final TextView scheduleListItemMockTimedesp;

  /**
   * A plain View, so its cast in bind always succeeds whenever the id is found.
   */
  @NonNull
  public final View scheduleListItemMockBtndivide;

  @NonNull
  public final TextView scheduleListItemMockBtn;

  /**
   * Five TextView parameters come first in a row. bind must pass its lookups in this same order,
   * since swapping two of them would still compile and only misplace text.
   */
  private ScheduleListItemMockBinding(@NonNull LinearLayout rootView, @NonNull TextView scheduleListItemMockTime, @NonNull TextView scheduleListItemMockStatus, @NonNull TextView scheduleListItemMockName, @NonNull TextView scheduleListItemMockPackagename, @NonNull TextView scheduleListItemMockTimedesp, @NonNull View scheduleListItemMockBtndivide, @NonNull TextView scheduleListItemMockBtn) {
    this.rootView = rootView;
    this.scheduleListItemMockTime = scheduleListItemMockTime;
    this.scheduleListItemMockStatus = scheduleListItemMockStatus;
    this.scheduleListItemMockName = scheduleListItemMockName;
    this.scheduleListItemMockPackagename = scheduleListItemMockPackagename;
    this.scheduleListItemMockTimedesp = scheduleListItemMockTimedesp;
    this.scheduleListItemMockBtndivide = scheduleListItemMockBtndivide;
    this.scheduleListItemMockBtn = scheduleListItemMockBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleListItemMockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleListItemMockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the row's LinearLayout rather than the parent, so bind's cast holds.
    View root = inflater.inflate(R.layout.schedule_list_item_mock, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleListItemMockBinding bind(@NonNull View rootView) {
    // Lookups run left to right. A root that is not a LinearLayout, or a view of another class
    // under any id, throws ClassCastException before construction.
    return new ScheduleListItemMockBinding((LinearLayout) rootView,
        (TextView) rootView.findViewById(R.id.schedule_list_item_mock_time),
        (TextView) rootView.findViewById(R.id.schedule_list_item_mock_status),
        (TextView) rootView.findViewById(R.id.schedule_list_item_mock_name),
        (TextView) rootView.findViewById(R.id.schedule_list_item_mock_packagename),
        (TextView) rootView.findViewById(R.id.schedule_list_item_mock_timedesp),
        (View) rootView.findViewById(R.id.schedule_list_item_mock_btndivide),
        (TextView) rootView.findViewById(R.id.schedule_list_item_mock_btn));
  }
}
