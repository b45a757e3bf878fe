/*
 * Wraps the label_flex_item layout, whose ConstraintLayout root holds one required TextView;
 * inflate creates the view tree and bind checks for that TextView before building the binding.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;

public final class LabelFlexItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView groupLabelFlexItem;

  private LabelFlexItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView groupLabelFlexItem) {
    this.rootView = rootView;
    this.groupLabelFlexItem = groupLabelFlexItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelFlexItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabelFlexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the method gets the new root back rather than parent; if
    // attachToParent is true, parent must not be null, because it is added by hand next.
    View root = inflater.inflate(R.layout.label_flex_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelFlexItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one required view, a break here can only mean group_label_flex_item is absent from
    // rootView's children; the code after the block then names it in the exception.
    missingId: {
      id = R.id.group_label_flex_item;
      TextView groupLabelFlexItem = ViewBindings.findChildViewById(rootView, id);
      if (groupLabelFlexItem == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type throws ClassCastException.
      return new LabelFlexItemBinding((ConstraintLayout) rootView, groupLabelFlexItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
