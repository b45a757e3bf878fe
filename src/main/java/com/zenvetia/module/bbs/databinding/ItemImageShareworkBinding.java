/*
 * Binds item_image_sharework, a LinearLayout root holding one CheckBox and six TextViews. The
 * inflate overloads create the tree without attaching, optionally add it to the parent, and pass
 * the root to bind. bind looks up the seven children by ID in field order, stopping at the first
 * one absent and throwing with its resource name. Each binding keeps the views of one inflated
 * row.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvetia.module.bbs.R;

/**
 * View binding of layout item_image_sharework: one lesson a made picture can be handed in to: its pick box, chapter, state, teacher and time, with the hand-in button and status.
 */
public final class ItemImageShareworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CheckBox, so its checked state and listener are reachable without a cast.
   */
  @NonNull
  public final CheckBox shareworkCheck;

  @NonNull
  public final TextView shareworkChapter;

  @NonNull
  public final TextView shareworkState;

  @NonNull
  public final TextView shareworkTeacher;

  @NonNull
  public final TextView shareworkTime;

  /**
   * Typed as TextView, so a Button, which extends TextView, also satisfies the lookup.
   */
  @NonNull
  public final TextView shareworkButton;

  @NonNull
  public final TextView shareworkStatus;

  private ItemImageShareworkBinding(@NonNull LinearLayout rootView, @NonNull CheckBox shareworkCheck, @NonNull TextView shareworkChapter, @NonNull TextView shareworkState, @NonNull TextView shareworkTeacher, @NonNull TextView shareworkTime, @NonNull TextView shareworkButton, @NonNull TextView shareworkStatus) {
    this.rootView = rootView;
    this.shareworkCheck = shareworkCheck;
    this.shareworkChapter = shareworkChapter;
    this.shareworkState = shareworkState;
    this.shareworkTeacher = shareworkTeacher;
    this.shareworkTime = shareworkTime;
    this.shareworkButton = shareworkButton;
    this.shareworkStatus = shareworkStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageShareworkBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_* attributes are not turned into LayoutParams; the
    // three-argument form with the parent avoids this.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageShareworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the inflater returns the item's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_image_sharework, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageShareworkBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so any break leaves the missing view's ID there for
    // the message.
    missingId: {
      id = R.id.sharework_check;
      // The cast to CheckBox on assignment means a different widget class under this ID throws
      // ClassCastException, not the missing-view exception.
      CheckBox shareworkCheck = ViewBindings.findChildViewById(rootView, id);
      if (shareworkCheck == null) {
        break missingId;
      }

      id = R.id.sharework_chapter;
      TextView shareworkChapter = ViewBindings.findChildViewById(rootView, id);
      if (shareworkChapter == null) {
        break missingId;
      }

      id = R.id.sharework_state;
      TextView shareworkState = ViewBindings.findChildViewById(rootView, id);
      if (shareworkState == null) {
        break missingId;
      }

      id = R.id.sharework_teacher;
      TextView shareworkTeacher = ViewBindings.findChildViewById(rootView, id);
      if (shareworkTeacher == null) {
        break missingId;
      }

      id = R.id.sharework_time;
      TextView shareworkTime = ViewBindings.findChildViewById(rootView, id);
      if (shareworkTime == null) {
        break missingId;
      }

      id = R.id.sharework_button;
      TextView shareworkButton = ViewBindings.findChildViewById(rootView, id);
      if (shareworkButton == null) {
        break missingId;
      }

      // The final check; for example, if only sharework_status is absent, the six lookups before
      // it succeed and this one breaks with id set to sharework_status.
      id = R.id.sharework_status;
      TextView shareworkStatus = ViewBindings.findChildViewById(rootView, id);
      if (shareworkStatus == null) {
        break missingId;
      }

      // Reached only when all seven children were found; the root must be a LinearLayout or the
      // cast fails.
      return new ItemImageShareworkBinding((LinearLayout) rootView, shareworkCheck, shareworkChapter, shareworkState, shareworkTeacher, shareworkTime, shareworkButton, shareworkStatus);
    }
    // Runs only through a break; getResourceName gives the package:type/name form used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
