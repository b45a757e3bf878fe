/*
 * Gives callers typed, non-null references to the root FrameLayout and the three views held in its
 * fields, found once by id rather than on each use. inflate reads the layout and passes its root
 * to bind. bind finds the views in declaration order and calls the private constructor, or throws
 * if one is absent.
 */
package com.zenvetia.bf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvetia.bf.R;

/**
 * Binding for the bf video page's teacher evaluation entrance (layout bf_teacher_evaluation_layout): the folded tab, the opened banner and the banner's close button.
 */
public final class BfTeacherEvaluationLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout closeLayout;

  @NonNull
  public final LinearLayout openLayout;

  @NonNull
  public final ImageView ivCloseEvaluation;

  private BfTeacherEvaluationLayoutBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout closeLayout, @NonNull LinearLayout openLayout, @NonNull ImageView ivCloseEvaluation) {
    this.rootView = rootView;
    this.closeLayout = closeLayout;
    this.openLayout = openLayout;
    this.ivCloseEvaluation = ivCloseEvaluation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BfTeacherEvaluationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BfTeacherEvaluationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is not handed to the inflater. Attaching is done by addView below, and the
    // parent is used here only for layout params.
    View root = inflater.inflate(R.layout.bf_teacher_evaluation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BfTeacherEvaluationLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_layout;
      // findChildViewById looks only inside the root's children, so a root that itself carries
      // this id does not count as a match.
      LinearLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.open_layout;
      LinearLayout openLayout = ViewBindings.findChildViewById(rootView, id);
      if (openLayout == null) {
        break missingId;
      }

      id = R.id.iv_close_evaluation;
      ImageView ivCloseEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseEvaluation == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a FrameLayout; any other root type fails here
      // with a ClassCastException.
      return new BfTeacherEvaluationLayoutBinding((FrameLayout) rootView, closeLayout, openLayout, ivCloseEvaluation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
