/*
 * Gives typed access to the student painting detail layout: the root and three views found by id.
 * inflate creates the view without attaching, attaches it only on request and passes it to bind.
 * bind builds the binding or throws, naming the missing view.
 */
package com.zenvetia.module.bbs.databinding;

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
import com.zenvetia.module.bbs.R;

/**
 * View binding of layout activity_student_painting_detail: one fellow student's work: the picture, its vip badge and the make-the-same button.
 */
public final class ActivityStudentPaintingDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView paintingView;

  /**
   * vipView is held as a plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View vipView;

  @NonNull
  public final TextView makeSameView;

  private ActivityStudentPaintingDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView paintingView, @NonNull View vipView, @NonNull TextView makeSameView) {
    this.rootView = rootView;
    this.paintingView = paintingView;
    this.vipView = vipView;
    this.makeSameView = makeSameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentPaintingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentPaintingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false even when parent is given, and attaching happens
    // below. That step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_student_painting_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentPaintingDetailBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in order; the first null result leaves its id in id and skips to the
    // exception.
    missingId: {
      id = R.id.painting_view;
      ImageView paintingView = ViewBindings.findChildViewById(rootView, id);
      if (paintingView == null) {
        break missingId;
      }

      id = R.id.vip_view;
      View vipView = ViewBindings.findChildViewById(rootView, id);
      if (vipView == null) {
        break missingId;
      }

      id = R.id.make_same_view;
      TextView makeSameView = ViewBindings.findChildViewById(rootView, id);
      if (makeSameView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException.
      return new ActivityStudentPaintingDetailBinding((LinearLayout) rootView, paintingView, vipView, makeSameView);
    }
    // The exception message carries the resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
