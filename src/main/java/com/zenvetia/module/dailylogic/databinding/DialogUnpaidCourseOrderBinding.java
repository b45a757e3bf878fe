/*
 * Binds four views of the unpaid course order dialog: the close button, the course image, the
 * countdown text and the pay button. inflate creates the tree from dialog_unpaid_course_order and
 * passes it to bind. bind checks the ids in that order and returns the binding only if all four
 * are present; otherwise it throws, naming the first missing id.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvetia.module.dailylogic.R;

/**
 * Binding for the unpaid course order dialog (layout dialog_unpaid_course_order).
 */
public final class DialogUnpaidCourseOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  /**
   * A Fresco image view; its picture comes from a URI set on it by the caller.
   */
  @NonNull
  public final SimpleDraweeView courseImage;

  /**
   * Only a TextView reference; this class runs no timer, so any countdown updates come from the
   * code using the binding.
   */
  @NonNull
  public final TextView countdownText;

  @NonNull
  public final TextView payButton;

  private DialogUnpaidCourseOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull SimpleDraweeView courseImage, @NonNull TextView countdownText, @NonNull TextView payButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.courseImage = courseImage;
    this.countdownText = countdownText;
    this.payButton = payButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnpaidCourseOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because it receives addView directly.
   */
  @NonNull
  public static DialogUnpaidCourseOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_unpaid_course_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id tracks the current lookup, so the thrown message can name whichever of close_button,
   * course_image, countdown_text or pay_button was not found first.
   */
  @NonNull
  public static DialogUnpaidCourseOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.course_image;
      SimpleDraweeView courseImage = ViewBindings.findChildViewById(rootView, id);
      if (courseImage == null) {
        break missingId;
      }

      id = R.id.countdown_text;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.pay_button;
      TextView payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogUnpaidCourseOrderBinding((LinearLayout) rootView, closeButton, courseImage, countdownText, payButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
