/*
 * Binds layout_painting_main_action, a LinearLayout holding two TextViews used as buttons. Either
 * inflate variant ends in bind, which requires both views and throws naming the first missing one,
 * so callers can attach listeners to btnLike and btnStudy without null checks.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvetia.module.bbs.R;

/**
 * Binding for the like and study row under the painting of the painting-appreciation page (layout layout_painting_main_action).
 */
public final class LayoutPaintingMainActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnLike;

  @NonNull
  public final TextView btnStudy;

  private LayoutPaintingMainActionBinding(@NonNull LinearLayout rootView, @NonNull TextView btnLike, @NonNull TextView btnStudy) {
    this.rootView = rootView;
    this.btnLike = btnLike;
    this.btnStudy = btnStudy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaintingMainActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaintingMainActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When the one-argument inflate passes no parent, the layout_ attributes on the root are not
    // resolved against any container.
    View root = inflater.inflate(R.layout.layout_painting_main_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaintingMainActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btn_like is checked first, so if both ids are absent the error names btn_like.
      id = R.id.btn_like;
      TextView btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.btn_study;
      TextView btnStudy = ViewBindings.findChildViewById(rootView, id);
      if (btnStudy == null) {
        break missingId;
      }

      return new LayoutPaintingMainActionBinding((LinearLayout) rootView, btnLike, btnStudy);
    }
    // Reached only through break; id then holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
