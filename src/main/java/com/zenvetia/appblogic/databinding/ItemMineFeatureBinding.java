/*
 * Binds the item_mine_feature layout, which has an icon, a title, a label and a credit-number
 * text. Either inflate overload builds the views and then calls bind. bind finds the four children
 * by id and fails with an exception naming the first one that is absent. Once built, the binding's
 * view references never change, since every field is final.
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
 * Binding for a feature of the mine tab (layout item_mine_feature).
 */
public final class ItemMineFeatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the same id as in ItemMineFeatureBiggerBinding, because both bindings look up
   * item_icon.
   */
  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView itemLabel;

  @NonNull
  public final TextView creditNum;

  private ItemMineFeatureBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemIcon, @NonNull TextView itemTitle, @NonNull TextView itemLabel, @NonNull TextView creditNum) {
    this.rootView = rootView;
    this.itemIcon = itemIcon;
    this.itemTitle = itemTitle;
    this.itemLabel = itemLabel;
    this.creditNum = creditNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent fails at addView, so a non-null parent is
   * required in that case.
   */
  @NonNull
  public static ItemMineFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the only attachment is the addView call below, which keeps the root
    // from being added twice.
    View root = inflater.inflate(R.layout.item_mine_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineFeatureBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in a fixed order, and a failed one skips the rest. If item_label is
    // absent, credit_num is never searched for and the error names item_label.
    missingId: {
      id = R.id.item_icon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.item_label;
      TextView itemLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemLabel == null) {
        break missingId;
      }

      id = R.id.credit_num;
      TextView creditNum = ViewBindings.findChildViewById(rootView, id);
      if (creditNum == null) {
        break missingId;
      }

      // Succeeds only when the root element is a LinearLayout.
      return new ItemMineFeatureBinding((LinearLayout) rootView, itemIcon, itemTitle, itemLabel, creditNum);
    }
    // Reports the first missing child by resource name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
