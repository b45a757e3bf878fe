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
 * Binding for the shared work of the send dialog (layout item_image_sharework).
 */
public final class ItemImageShareworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView shareworkButton;

  @NonNull
  public final TextView shareworkStatus;

  private ItemImageShareworkBinding(@NonNull LinearLayout rootView, @NonNull TextView shareworkButton, @NonNull TextView shareworkStatus) {
    this.rootView = rootView;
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

      return new ItemImageShareworkBinding((LinearLayout) rootView, shareworkButton, shareworkStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
