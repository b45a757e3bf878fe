/*
 * Exposes the feedback layout's input, submit button and two extra text views as typed fields.
 * inflate creates the tree from R.layout.activity_feedback, and bind finds all four by id. When
 * any one is absent, bind throws instead of returning, so every field of a returned binding is
 * non-null.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvetia.module.dailylogic.R;

/**
 * Binding for the feedback screen (layout activity_feedback).
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so this layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText feedbackInput;

  @NonNull
  public final TextView submitButton;

  /**
   * testText and debugEntry are required just like the input and the button: removing either from
   * the layout makes bind throw.
   */
  @NonNull
  public final TextView testText;

  @NonNull
  public final TextView debugEntry;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText feedbackInput, @NonNull TextView submitButton, @NonNull TextView testText, @NonNull TextView debugEntry) {
    this.rootView = rootView;
    this.feedbackInput = feedbackInput;
    this.submitButton = submitButton;
    this.testText = testText;
    this.debugEntry = debugEntry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; with attachToParent true
    // the parent must not be null.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // The search order is input, button, testText, debugEntry; only the first missing one is
    // reported, because the block is left at once.
    missingId: {
      id = R.id.feedback_input;
      EditText feedbackInput = ViewBindings.findChildViewById(rootView, id);
      if (feedbackInput == null) {
        break missingId;
      }

      id = R.id.submit_button;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.test_text;
      TextView testText = ViewBindings.findChildViewById(rootView, id);
      if (testText == null) {
        break missingId;
      }

      id = R.id.debug_entry;
      TextView debugEntry = ViewBindings.findChildViewById(rootView, id);
      if (debugEntry == null) {
        break missingId;
      }

      return new ActivityFeedbackBinding((LinearLayout) rootView, feedbackInput, submitButton, testText, debugEntry);
    }
    // The integer id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
