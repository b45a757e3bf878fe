/*
 * Binds the video guide overlay. The layout id comes from LayoutIds, while the four child ids come
 * from this module's R.id. inflate hands the new root to bind, which finds each child and throws
 * naming the first one absent. The binding then holds those views for the caller.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvetia.appblogic.R;

import app.res.LayoutIds;

/**
 * Binding of the guide over a playing video (layout video_guide_animation_view): the student's
 * avatar and name, the course text and the block that opens the course.
 */
public final class VideoGuideAnimationViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final ConstraintLayout layoutDetail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvText;

  private VideoGuideAnimationViewBinding(@NonNull ConstraintLayout rootView, @NonNull SimpleDraweeView ivAvatar,
      @NonNull ConstraintLayout layoutDetail, @NonNull TextView tvName, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.layoutDetail = layoutDetail;
    this.tvName = tvName;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form exists and parent is marked non-null, so callers must always
   * supply a container, even when attachToParent is false.
   */
  @NonNull
  public static VideoGuideAnimationViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.video_guide_animation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoGuideAnimationViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first null breaks out with id still set to that view's id,
    // which the throw below turns into its resource name.
    missingId: {
      id = R.id.iv_avatar;
      SimpleDraweeView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }
      id = R.id.layout_detail;
      ConstraintLayout layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }
      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }
      // rootView must be a ConstraintLayout; layoutDetail is a separate ConstraintLayout found
      // beneath it.
      return new VideoGuideAnimationViewBinding((ConstraintLayout) rootView, ivAvatar, layoutDetail, tvName, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
