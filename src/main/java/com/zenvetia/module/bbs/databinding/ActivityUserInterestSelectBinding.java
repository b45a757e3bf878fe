/*
 * Binds the interest-choice screen's inflated view tree to typed fields for the back, skip, list
 * and confirm views. Both inflate overloads end in bind, and callers may also call bind on a root
 * they inflated themselves, so a layout lacking any of the four ids fails the same way on every
 * path. The private constructor runs only after all four lookups succeed, so every public field is
 * non-null.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvetia.module.bbs.R;

/**
 * View binding of layout activity_user_interest_select: the interest choice shown after login.
 */
public final class ActivityUserInterestSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView skipButton;

  @NonNull
  public final RecyclerView interestList;

  @NonNull
  public final Button confirmButton;

  /**
   * Private so that only bind, after every lookup has succeeded, can create an instance.
   */
  private ActivityUserInterestSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull TextView skipButton, @NonNull RecyclerView interestList, @NonNull Button confirmButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.skipButton = skipButton;
    this.interestList = interestList;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInterestSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInterestSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater and done by hand below, because inflating with attach
    // set to true returns the parent rather than the layout's own root, and bind needs that root.
    // The parent still lends its layout params.
    View root = inflater.inflate(R.layout.activity_user_interest_select, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInterestSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing id, so
    // the code after the block can name that view.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.skip_button;
      TextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.interest_list;
      RecyclerView interestList = ViewBindings.findChildViewById(rootView, id);
      if (interestList == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      return new ActivityUserInterestSelectBinding((LinearLayout) rootView, backButton, skipButton, interestList, confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
