/*
 * Binds a layout whose root is itself a single TextView with no children to look up. bind only
 * checks for null and casts, so the root is the whole holder.
 */
package com.zenvetia.bf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zenvetia.bf.R;

/**
 * Binding for one reason tab of the teacher evaluation (layout bf_evaluation_teacher_holder).
 */
public final class BfEvaluationTeacherHolderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private BfEvaluationTeacherHolderBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BfEvaluationTeacherHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent, attach false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BfEvaluationTeacherHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.bf_evaluation_teacher_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no child ids, bind has no missing-view path. A null rootView throws NullPointerException
   * with the message rootView, and a root that is not a TextView fails the cast below.
   */
  @NonNull
  public static BfEvaluationTeacherHolderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new BfEvaluationTeacherHolderBinding((TextView) rootView);
  }
}
