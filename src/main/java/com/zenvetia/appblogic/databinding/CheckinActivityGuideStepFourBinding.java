/*
 * Wraps the guide step's root with its skip text, found once so that callers can, for example,
 * attach a listener to it. inflate creates the layout and then calls bind. bind throws a
 * NullPointerException naming the skip id when that view is absent, so the skip field is never
 * null.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvetia.appblogic.R;

/**
 * View binding of layout checkin_activity_guide_step_four.
 */
public final class CheckinActivityGuideStepFourBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView skip;

  private CheckinActivityGuideStepFourBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView skip) {
    this.rootView = rootView;
    this.skip = skip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckinActivityGuideStepFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckinActivityGuideStepFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below; with false, a non-null parent only supplies layout
    // params, and attachToParent true requires that parent to be given.
    View root = inflater.inflate(R.layout.checkin_activity_guide_step_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckinActivityGuideStepFourBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup fails, the break leaves id set to the skip id, and the code after the block
    // resolves it to a resource name for the message.
    missingId: {
      id = R.id.skip;
      AppCompatTextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      // This cast requires the root of the step to be a ConstraintLayout.
      return new CheckinActivityGuideStepFourBinding((ConstraintLayout) rootView, skip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
