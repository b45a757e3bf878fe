/*
 * Binds a question card whose root is a CardView to five TextView fields: a button and the
 * correct-ratio, count, index and title texts. The inflate methods build the layout and forward to
 * bind. bind resolves each id in order and throws on the first one that is absent, so a returned
 * binding never holds a null view.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class AdapterFormalCourseQuestionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView button;

  @NonNull
  public final TextView tvCorrectRatio;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvTitle;

  private AdapterFormalCourseQuestionBinding(@NonNull CardView rootView, @NonNull TextView button,
      @NonNull TextView tvCorrectRatio, @NonNull TextView tvCount, @NonNull TextView tvIndex,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.button = button;
    this.tvCorrectRatio = tvCorrectRatio;
    this.tvCount = tvCount;
    this.tvIndex = tvIndex;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFormalCourseQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the CardView root's layout params are not derived from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFormalCourseQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; parent only supplies layout params. When
    // attachToParent is true the view is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.adapter_formal_course_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFormalCourseQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.button;
      // Lookups run in field order. The first null result ends the block with id still naming that
      // view.
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.tv_correct_ratio;
      TextView tvCorrectRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectRatio == null) {
        break missingId;
      }

      id = ViewIds.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = ViewIds.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to CardView fails with ClassCastException when the given view is not this layout's
      // root.
      return new AdapterFormalCourseQuestionBinding((CardView) rootView, button, tvCorrectRatio,
          tvCount, tvIndex, tvTitle);
    }
    // getResourceName gives the full resource name of the missing id for the exception text. It
    // throws Resources.NotFoundException instead if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
