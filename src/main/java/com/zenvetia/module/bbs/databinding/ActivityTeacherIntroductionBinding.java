/*
 * Gives typed access to the teacher introduction layout: a ScrollView root and its one resume
 * image. inflate builds it unattached, attaches it on request and calls bind. bind throws, naming
 * iv_resume, when that image is absent.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zenvetia.module.bbs.R;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of layout activity_teacher_introduction: the teacher's introduction page: the resume picture.
 */
public final class ActivityTeacherIntroductionBinding implements ViewBinding {
  /**
   * The root is a ScrollView, so getRoot returns that type and bind casts the given view to it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivResume;

  private ActivityTeacherIntroductionBinding(@NonNull ScrollView rootView, @NonNull ImageView ivResume) {
    this.rootView = rootView;
    this.ivResume = ivResume;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true it must be non-null for
    // addView below.
    View root = inflater.inflate(R.layout.activity_teacher_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherIntroductionBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here always means iv_resume was not found.
    missingId: {
      id = R.id.iv_resume;
      ImageView ivResume = ViewBindings.findChildViewById(rootView, id);
      if (ivResume == null) {
        break missingId;
      }

      return new ActivityTeacherIntroductionBinding((ScrollView) rootView, ivResume);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
