/*
 * Binds one album card. inflate builds R.layout.voice_item, either detached or added to the given
 * parent, and bind collects the two image views and two text views by id. A binding is returned
 * only when all four exist. Otherwise a NullPointerException names the first absent id in lookup
 * order.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvetia.appblogic.R;

/**
 * Binding for an album card (layout voice_item): its blurred background, cover, title and listener count.
 */
public final class VoiceItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView ivBackground;

  @NonNull
  public final SimpleDraweeView ivCover;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvListenCount;

  private VoiceItemBinding(@NonNull FrameLayout rootView, @NonNull SimpleDraweeView ivBackground, @NonNull SimpleDraweeView ivCover, @NonNull TextView tvTitle, @NonNull TextView tvListenCount) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivCover = ivCover;
    this.tvTitle = tvTitle;
    this.tvListenCount = tvListenCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach; the card's root layout params from XML
    // are not applied until it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.voice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, after a break, it names the view that was not
    // found. For example, if iv_cover is absent, iv_background has already passed and the message
    // names iv_cover.
    missingId: {
      id = R.id.iv_background;
      SimpleDraweeView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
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

      id = R.id.tv_listen_count;
      TextView tvListenCount = ViewBindings.findChildViewById(rootView, id);
      if (tvListenCount == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a FrameLayout.
      return new VoiceItemBinding((FrameLayout) rootView, ivBackground, ivCover, tvTitle, tvListenCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
