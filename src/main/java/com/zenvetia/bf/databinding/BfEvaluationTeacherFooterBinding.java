/*
 * Holds the footer of the evaluation list: an EditText inside a LinearLayout root. inflate creates
 * the layout detached, adds it to a parent only when asked, and passes it to bind. bind requires
 * the edit_evaluate child and throws naming it if absent.
 */
package com.zenvetia.bf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvetia.bf.R;

/**
 * Binding for the text box at the foot of the landscape evaluation list (layout bf_evaluation_teacher_footer).
 */
public final class BfEvaluationTeacherFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editEvaluate;

  private BfEvaluationTeacherFooterBinding(@NonNull LinearLayout rootView, @NonNull EditText editEvaluate) {
    this.rootView = rootView;
    this.editEvaluate = editEvaluate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BfEvaluationTeacherFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BfEvaluationTeacherFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated detached, then attached with addView only when requested. Either way
    // bind receives the LinearLayout root.
    View root = inflater.inflate(R.layout.bf_evaluation_teacher_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BfEvaluationTeacherFooterBinding bind(@NonNull View rootView) {
    int id;
    // There is only one required child, so the only id this block can report is edit_evaluate.
    missingId: {
      id = R.id.edit_evaluate;
      EditText editEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (editEvaluate == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. A different root type throws
      // ClassCastException.
      return new BfEvaluationTeacherFooterBinding((LinearLayout) rootView, editEvaluate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
