/*
 * Binds the check-in message content layout: a ConstraintLayout root holding an ImageFilterView
 * cover, a play icon, two praise icons, an inner container layout and two text views. inflate
 * produces the view tree and routes it through bind, which resolves each view by ID in turn and
 * builds the binding only once all seven are present. Fields are final and set once in the private
 * constructor, so a binding always refers to the one view tree it was made from.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;

public final class MessageAdapterContentCheckinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ImageFilterView is the ConstraintLayout library's ImageView subclass; the layout's widget at
   * iv_cover must be of this type or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageFilterView ivCover;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPraiseLeft;

  @NonNull
  public final ImageView ivPraiseRight;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final TextView tvCheckIn;

  @NonNull
  public final TextView tvDays;

  private MessageAdapterContentCheckinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivCover, @NonNull ImageView ivPlay, @NonNull ImageView ivPraiseLeft,
      @NonNull ImageView ivPraiseRight, @NonNull ConstraintLayout layoutContainer,
      @NonNull TextView tvCheckIn, @NonNull TextView tvDays) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.ivPraiseLeft = ivPraiseLeft;
    this.ivPraiseRight = ivPraiseRight;
    this.layoutContainer = layoutContainer;
    this.tvCheckIn = tvCheckIn;
    this.tvDays = tvDays;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAdapterContentCheckinBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, so the caller must place getRoot() in
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageAdapterContentCheckinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root instead of parent; attaching, when asked for, is
    // done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.message_adapter_content_checkin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageAdapterContentCheckinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seven lookups in a fixed order; the first one that returns null breaks out with id still set
    // to it, so only that ID is reported even if later ones are missing too.
    missingId: {
      id = R.id.iv_cover;
      ImageFilterView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_praise_left;
      ImageView ivPraiseLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivPraiseLeft == null) {
        break missingId;
      }

      id = R.id.iv_praise_right;
      ImageView ivPraiseRight = ViewBindings.findChildViewById(rootView, id);
      if (ivPraiseRight == null) {
        break missingId;
      }

      id = R.id.layout_container;
      ConstraintLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.tv_check_in;
      TextView tvCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckIn == null) {
        break missingId;
      }

      id = R.id.tv_days;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      // The root is cast rather than searched for, since the lookups only cover its children.
      return new MessageAdapterContentCheckinBinding((ConstraintLayout) rootView, ivCover, ivPlay,
          ivPraiseLeft, ivPraiseRight, layoutContainer, tvCheckIn, tvDays);
    }
    // Reached only through a break; the exception text is the prefix joined with the resource name
    // of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
