/*
 * Binds the audio player layout. bind finds the seven named views beneath the given root, checks
 * each one in order, and wraps them with the root in one object whose public final fields callers
 * use instead of looking views up. The two inflate methods first build the tree from the layout
 * resource and then reach the same bind, so every way in runs the same checks.
 */
package com.zenvetia.appblogic.databinding;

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
import com.zenvetia.appblogic.R;

/**
 * Binding for the audio player (layout activity_audio_player): back, the chapter's cover and title, and the previous, play/pause, next and list buttons.
 */
public final class ActivityAudioPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as Fresco's SimpleDraweeView, so bind fails with ClassCastException if the layout puts a
   * plain ImageView under iv_cover.
   */
  @NonNull
  public final SimpleDraweeView ivCover;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivPrev;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivList;

  private ActivityAudioPlayerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull SimpleDraweeView ivCover, @NonNull TextView tvTitle, @NonNull ImageView ivPrev, @NonNull ImageView ivPlay, @NonNull ImageView ivNext, @NonNull ImageView ivList) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.tvTitle = tvTitle;
    this.ivPrev = ivPrev;
    this.ivPlay = ivPlay;
    this.ivNext = ivNext;
    this.ivList = ivList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the root by hand below keeps the return value the layout's own
    // root, whatever attachToParent is. That root is what bind needs.
    View root = inflater.inflate(R.layout.activity_audio_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioPlayerBinding bind(@NonNull View rootView) {
    // Each assignment before a lookup keeps this naming the view that the error will report.
    int id;
    // A null lookup breaks out of the block and skips the return. With all seven views present the
    // method returns and never reaches the throw.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      SimpleDraweeView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.iv_prev;
      ImageView ivPrev = ViewBindings.findChildViewById(rootView, id);
      if (ivPrev == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_list;
      ImageView ivList = ViewBindings.findChildViewById(rootView, id);
      if (ivList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, the type the layout's top element must have.
      return new ActivityAudioPlayerBinding((LinearLayout) rootView, ivBack, ivCover, tvTitle, ivPrev, ivPlay, ivNext, ivList);
    }
    // For example, a missing iv_list is reported by its package:id/iv_list resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
