/*
 * Holds typed views of the include_homework_detail layout under a LinearLayout root: three
 * TextViews and an ImageView. Both inflate overloads build the tree without attaching and delegate
 * to bind. bind finds each child by ID in declaration order and either returns a complete binding
 * or throws, naming the first ID it could not find. The fields are final and set once, so a
 * binding always refers to the views of a single inflation.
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
 * Binding for the head of a class homework: its title, time and teacher (layout include_homework_detail).
 */
public final class IncludeHomeworkDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ImageView ivTeacherAvatar;

  @NonNull
  public final TextView tvTeacherName;

  private IncludeHomeworkDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvTime, @NonNull ImageView ivTeacherAvatar, @NonNull TextView tvTeacherName) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvTime = tvTime;
    this.ivTeacherAvatar = ivTeacherAvatar;
    this.tvTeacherName = tvTeacherName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHomeworkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_* attributes are not turned into LayoutParams; use the
    // three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHomeworkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the LayoutParams here; when attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.include_homework_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHomeworkDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each child is checked right after its lookup; a break leaves id set to the ID just tried,
    // which the exception message then reports.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.iv_teacher_avatar;
      // The generic lookup is assigned to ImageView, so a view of another class with this ID fails
      // with ClassCastException rather than returning null.
      ImageView ivTeacherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherAvatar == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      // Only reached when all four children are found; the root must be a LinearLayout or the cast
      // throws.
      return new IncludeHomeworkDetailBinding((LinearLayout) rootView, tvTitle, tvTime, ivTeacherAvatar, tvTeacherName);
    }
    // For example, if tv_time is missing, the message ends with a name of the form
    // package:id/tv_time, because tv_title was found and the block broke at the second lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
