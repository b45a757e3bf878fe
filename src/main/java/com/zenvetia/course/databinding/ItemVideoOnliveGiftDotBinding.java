/*
 * Binds the item_video_onlive_gift_dot layout, whose root must be a RelativeLayout, to its single
 * required child view. inflate builds the layout and hands its root to bind, which either returns
 * the binding or throws an exception that names the missing id.
 */
package com.zenvetia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvetia.course.CourseIds;
import com.zenvetia.course.CourseLayouts;

public final class ItemVideoOnliveGiftDotBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View itemVideoGiftDotView;

  private ItemVideoOnliveGiftDotBinding(@NonNull RelativeLayout rootView,
      @NonNull View itemVideoGiftDotView) {
    this.rootView = rootView;
    this.itemVideoGiftDotView = itemVideoGiftDotView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoOnliveGiftDotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoOnliveGiftDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, and the
    // addView call below does the attaching. parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(CourseLayouts.item_video_onlive_gift_dot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoOnliveGiftDotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = CourseIds.item_video_gift_dot_view;
      View itemVideoGiftDotView = rootView.findViewById(id);
      if (itemVideoGiftDotView == null) {
        break missingId;
      }
      return new ItemVideoOnliveGiftDotBinding((RelativeLayout) rootView, itemVideoGiftDotView);
    }
    // There is only one lookup, so this message always names item_video_gift_dot_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
