/*
 * Wraps the inflated course list page: a LinearLayout root with a TextView, an ADView, a
 * LinearLayout, three plain Views and three RecyclerViews, each found by id. The inflate overloads
 * inflate without attaching, add the root to the parent when asked, and call bind. bind checks all
 * nine ids in a fixed order and only then builds the instance. The first missing one ends the
 * lookup and is named in a NullPointerException, so every field is non-null.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvetia.calligraphy.ui.bbs.advertise.ADView;

/**
 * View binding of layout learn_label_fragment: a course list page of the study tab (the formal course types, the trial SKUs and the calendar days each use their part of it)
 */
public final class LearnLabelFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final ADView adView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final View b;

  @NonNull
  public final View e;

  @NonNull
  public final View f;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvCourse;

  @NonNull
  public final RecyclerView d;

  /**
   * Only bind calls this, once all nine lookups have returned a view. Arguments follow field
   * declaration order.
   */
  private LearnLabelFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView tvClassName, @NonNull ADView adView, @NonNull LinearLayout emptyLayout, @NonNull View b, @NonNull View e, @NonNull View f, @NonNull RecyclerView recyclerView, @NonNull RecyclerView rvCourse, @NonNull RecyclerView d) {
    this.rootView = rootView;
    this.tvClassName = tvClassName;
    this.adView = adView;
    this.emptyLayout = emptyLayout;
    this.b = b;
    this.e = e;
    this.f = f;
    this.recyclerView = recyclerView;
    this.rvCourse = rvCourse;
    this.d = d;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnLabelFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearnLabelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from it and leaves
    // the add to the next step. With attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(app.res.LayoutIds.learn_label_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnLabelFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left by break at the first null lookup, and id then still holds that
    // lookup's id. For example, if tv_class_name and ad_view are found but empty_layout is not, id
    // is empty_layout and later ids are never checked.
    missingId: {
      id = com.zenvetia.appblogic.R.id.tv_class_name;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      // Ids here mix app.res.ViewIds and com.zenvetia.appblogic.R.id. Either way the int goes to
      // the same lookup and, if missing, to the same message.
      id = app.res.ViewIds.ad_view;
      ADView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = app.res.ViewIds.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = com.zenvetia.appblogic.R.id.b;
      View b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = com.zenvetia.appblogic.R.id.e;
      View e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = com.zenvetia.appblogic.R.id.f;
      View f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = app.res.ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.zenvetia.appblogic.R.id.rv_course;
      RecyclerView rvCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvCourse == null) {
        break missingId;
      }

      id = com.zenvetia.appblogic.R.id.d;
      RecyclerView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      return new LearnLabelFragmentBinding((LinearLayout) rootView, tvClassName, adView, emptyLayout, b, e, f, recyclerView, rvCourse, d);
    }
    // getResourceName turns the failing id into its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
