/*
 * Binds a quiz option row with a ConstraintLayout root: a right icon, a wrong icon and the option
 * text, looked up by id in that order. inflate always delegates to bind, which either returns a
 * binding holding all three views or throws naming the first absent id.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutRes;
import app.resources.ViewIds;

/**
 * Holds only view references; showing or hiding the icons for a given answer is left to callers.
 */
public final class ItemQuizDetailOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under iv_right; wrongIcon under iv_wrong and optionText under tv_option.
   */
  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ImageView wrongIcon;

  @NonNull
  public final TextView optionText;

  private ItemQuizDetailOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView rightIcon, @NonNull ImageView wrongIcon, @NonNull TextView optionText) {
    this.rootView = rootView;
    this.rightIcon = rightIcon;
    this.wrongIcon = wrongIcon;
    this.optionText = optionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuizDetailOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuizDetailOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; when attachToParent is true it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(LayoutRes.item_quiz_detail_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuizDetailOptionBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the view that was not found; for
    // example, it holds iv_wrong when the first icon exists but the second does not.
    missingId: {
      id = ViewIds.iv_right;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }
      id = ViewIds.iv_wrong;
      ImageView wrongIcon = ViewBindings.findChildViewById(rootView, id);
      if (wrongIcon == null) {
        break missingId;
      }
      id = ViewIds.tv_option;
      TextView optionText = ViewBindings.findChildViewById(rootView, id);
      if (optionText == null) {
        break missingId;
      }
      // Reached only when all three lookups succeed; the root cast fails for any root other than a
      // ConstraintLayout.
      return new ItemQuizDetailOptionBinding((ConstraintLayout) rootView, rightIcon, wrongIcon,
          optionText);
    }
    // getResourceName supplies the readable id name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
