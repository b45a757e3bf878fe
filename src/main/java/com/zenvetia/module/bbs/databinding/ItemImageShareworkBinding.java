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
 * View binding of layout item_image_sharework: one lesson a made picture can be handed in to: its pick box (b), chapter (c), state (d), teacher (e) and time (f), with the hand-in button and status.
 */
public final class ItemImageShareworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox b;

  @NonNull
  public final TextView c;

  @NonNull
  public final TextView d;

  @NonNull
  public final TextView e;

  @NonNull
  public final TextView f;

  @NonNull
  public final TextView shareworkButton;

  @NonNull
  public final TextView shareworkStatus;

  private ItemImageShareworkBinding(@NonNull LinearLayout rootView, @NonNull CheckBox b, @NonNull TextView c, @NonNull TextView d, @NonNull TextView e, @NonNull TextView f, @NonNull TextView shareworkButton, @NonNull TextView shareworkStatus) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageShareworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_image_sharework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageShareworkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sharework_check;
      CheckBox b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.sharework_chapter;
      TextView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.sharework_state;
      TextView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.sharework_teacher;
      TextView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.sharework_time;
      TextView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.sharework_button;
      TextView shareworkButton = ViewBindings.findChildViewById(rootView, id);
      if (shareworkButton == null) {
        break missingId;
      }

      id = R.id.sharework_status;
      TextView shareworkStatus = ViewBindings.findChildViewById(rootView, id);
      if (shareworkStatus == null) {
        break missingId;
      }

      return new ItemImageShareworkBinding((LinearLayout) rootView, b, c, d, e, f, shareworkButton, shareworkStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
