/*
 * Binds a LinearLayout holding five star images, exposed as star1 to star5. bind looks them up
 * from star_1 to star_5 in that order, and inflate always ends in bind. A binding therefore exists
 * only when all five stars are present; a missing star raises an exception naming its id.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvetia.module.dailylogic.R;

/**
 * Binding for the five stars of a rating (layout comment_star_view), first to last.
 */
public final class CommentStarViewBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  private CommentStarViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView star1, @NonNull ImageView star2, @NonNull ImageView star3, @NonNull ImageView star4, @NonNull ImageView star5) {
    this.rootView = rootView;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentStarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentStarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attachToRoot stays false
    // and attaching is left to the branch below.
    View root = inflater.inflate(R.layout.comment_star_view, parent, false);
    // When this is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentStarViewBinding bind(@NonNull View rootView) {
    int id;
    // The order matters for the message: with star_3 and star_5 both absent, the lookup stops at
    // star_3, so that is the id reported.
    missingId: {
      id = R.id.star_1;
      ImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star_2;
      ImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star_3;
      ImageView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star_4;
      ImageView star4 = ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star_5;
      ImageView star5 = ViewBindings.findChildViewById(rootView, id);
      if (star5 == null) {
        break missingId;
      }

      return new CommentStarViewBinding((LinearLayout) rootView, star1, star2, star3, star4, star5);
    }
    // getResourceName gives the full resource name of the failing id for the message. The
    // exception thrown is a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
