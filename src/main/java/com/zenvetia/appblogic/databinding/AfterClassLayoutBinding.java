/*
 * Looks up the avatar list and the duration text once and keeps them in final fields next to the
 * root. inflate builds the layout and then calls bind, and bind may also be called on a view
 * inflated elsewhere. Both lookups must succeed: the first one that fails ends bind with a
 * NullPointerException that names the missing id.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvetia.appblogic.R;
import com.zenvetia.dailystudy.learn.view.AutoPollRecyclerView;

/**
 * View binding of layout after_class_layout: the after-class summary (the classmates' avatars and the time studied).
 */
public final class AfterClassLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoPollRecyclerView avatarList;

  @NonNull
  public final TextView durationText;

  private AfterClassLayoutBinding(@NonNull LinearLayout rootView, @NonNull AutoPollRecyclerView avatarList, @NonNull TextView durationText) {
    this.rootView = rootView;
    this.avatarList = avatarList;
    this.durationText = durationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AfterClassLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AfterClassLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach, so a given parent only lends its layout params; the
    // manual addView below does the attaching and needs that parent to be non-null.
    View root = inflater.inflate(R.layout.after_class_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AfterClassLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. If avatar_list is found but duration_text is not, id still holds
    // duration_text when the break jumps out, and the thrown message names it.
    missingId: {
      id = R.id.avatar_list;
      AutoPollRecyclerView avatarList = ViewBindings.findChildViewById(rootView, id);
      if (avatarList == null) {
        break missingId;
      }
      id = R.id.duration_text;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }
      return new AfterClassLayoutBinding((LinearLayout) rootView, avatarList, durationText);
    }
    // getResourceName turns the numeric id into its resource name, so the message reads as a name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

