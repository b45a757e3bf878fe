/*
 * Binds the evaluation header: a StarBar and a TextView inside a LinearLayout root. Both inflate
 * methods finish in bind. bind checks star_bar before tv_evaluate_text, so when both are absent
 * the error names star_bar.
 */
package com.zenvetia.bf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvetia.bf.R;
import com.zenvetia.calligraphy.ui.StarBar;

/**
 * Binding for the stars at the head of the landscape evaluation list (layout bf_evaluation_teacher_header).
 */
public final class BfEvaluationTeacherHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StarBar starBar;

  @NonNull
  public final TextView tvEvaluateText;

  private BfEvaluationTeacherHeaderBinding(@NonNull LinearLayout rootView, @NonNull StarBar starBar, @NonNull TextView tvEvaluateText) {
    this.rootView = rootView;
    this.starBar = starBar;
    this.tvEvaluateText = tvEvaluateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BfEvaluationTeacherHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller gets the root detached and attaches it where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BfEvaluationTeacherHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.bf_evaluation_teacher_header, parent, false);
    // This branch needs a non-null parent. With a null parent and true, addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BfEvaluationTeacherHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.star_bar;
      // The lookup is typed as StarBar. A view with this id of another type throws
      // ClassCastException here.
      StarBar starBar = ViewBindings.findChildViewById(rootView, id);
      if (starBar == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_text;
      TextView tvEvaluateText = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateText == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded, so both fields are non-null.
      return new BfEvaluationTeacherHeaderBinding((LinearLayout) rootView, starBar, tvEvaluateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
