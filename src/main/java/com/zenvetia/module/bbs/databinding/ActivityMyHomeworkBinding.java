/*
 * Wraps an inflated activity_my_homework view tree and hands out its LinearLayout root plus two
 * required children, a TabLayout and a ViewPager, as typed fields. Both inflate overloads end in
 * bind, which looks each child up once by id, so later reads are plain field access. A binding
 * object exists only if every required child was found.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.zenvetia.module.bbs.R;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of layout activity_my_homework: the my-work screen: the work-type tabs (b) over their pager (d), under the names the screen reads them by.
 */
public final class ActivityMyHomeworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout b;

  @NonNull
  public final ViewPager d;

  /**
   * Private, so instances come only from bind, after both children have been checked as non-null.
   */
  private ActivityMyHomeworkBinding(@NonNull LinearLayout rootView, @NonNull TabLayout b, @NonNull ViewPager d) {
    this.rootView = rootView;
    this.b = b;
    this.d = d;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params here and the single add happens just below. Passing attachToParent true with a null
    // parent fails on addView.
    View root = inflater.inflate(R.layout.activity_my_homework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyHomeworkBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding that view's id.
    // For example, a layout lacking R.id.d skips the return and reaches the throw, which names d.
    missingId: {
      id = R.id.b;
      TabLayout b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.d;
      ViewPager d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      return new ActivityMyHomeworkBinding((LinearLayout) rootView, b, d);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
