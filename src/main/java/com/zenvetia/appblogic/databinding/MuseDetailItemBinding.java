/*
 * Gives typed access to the five child views of one inflated row layout, found once by id and kept
 * in final fields. Callers either inflate through one of the two inflate methods, which both end
 * in bind, or call bind on a root they already hold. bind returns a binding with every view
 * present or throws, so the fields are never null afterwards.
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
import com.zenvetia.appblogic.R;

/**
 * Binding for a chapter row (layout muse_detail_item): its number, title, length, state icon and the playing mark.
 */
public final class MuseDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final View vPlaying;

  /**
   * Private, so an instance only comes from bind after all five lookups succeeded.
   */
  private MuseDetailItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvIndex, @NonNull TextView tvTitle, @NonNull TextView tvDuration, @NonNull ImageView ivState, @NonNull View vPlaying) {
    this.rootView = rootView;
    this.tvIndex = tvIndex;
    this.tvTitle = tvTitle;
    this.tvDuration = tvDuration;
    this.ivState = ivState;
    this.vPlaying = vPlaying;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MuseDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MuseDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets a non-null parent supply the root's layout params;
    // attaching, when asked, happens by hand below.
    View root = inflater.inflate(R.layout.muse_detail_item, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MuseDetailItemBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that after a break it holds the id of the first view not
    // found; the checks run in field order.
    int id;
    missingId: {
      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.v_playing;
      View vPlaying = ViewBindings.findChildViewById(rootView, id);
      if (vPlaying == null) {
        break missingId;
      }

      return new MuseDetailItemBinding((LinearLayout) rootView, tvIndex, tvTitle, tvDuration, ivState, vPlaying);
    }
    // Maps the int to a resource name, so a missing title gives a message ending in
    // "<package>:id/tv_title" rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
