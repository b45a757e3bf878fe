/*
 * Wraps the loading layout's root and its three child views for typed access. inflate builds
 * R.layout.bf_include_video_loading without attaching it, adds it to the parent only when asked,
 * and then calls bind. bind looks up each required child by id in turn, and either returns a
 * binding holding all three or throws naming the first id it could not find. The root must be a
 * LinearLayout for the cast in bind to succeed.
 */
package com.zenvetia.bf.databinding;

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
import com.zenvetia.bf.R;

/**
 * Binding for the bf video page's loading cover (layout bf_include_video_loading): its picture, its tip and the hint under it.
 */
public final class BfIncludeVideoLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final TextView tvLoadingTips;

  @NonNull
  public final TextView tvLoadingHint;

  private BfIncludeVideoLoadingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLoading, @NonNull TextView tvLoadingTips, @NonNull TextView tvLoadingHint) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.tvLoadingTips = tvLoadingTips;
    this.tvLoadingHint = tvLoadingHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BfIncludeVideoLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BfIncludeVideoLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards means the returned view is always
    // the inflated layout's root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.bf_include_video_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BfIncludeVideoLoadingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one error path, and id keeps the last id
    // tried so the message names the missing view.
    missingId: {
      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      // A null means the root has no child with this id; the break skips the remaining lookups.
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.tv_loading_tips;
      TextView tvLoadingTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingTips == null) {
        break missingId;
      }

      // Example: if tv_loading_hint is absent, the first two lookups succeed, id is left as
      // tv_loading_hint, and the exception names it.
      id = R.id.tv_loading_hint;
      TextView tvLoadingHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingHint == null) {
        break missingId;
      }

      return new BfIncludeVideoLoadingBinding((LinearLayout) rootView, ivLoading, tvLoadingTips, tvLoadingHint);
    }
    // getResourceName turns the int id into its full resource name of the form package:type/entry
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
