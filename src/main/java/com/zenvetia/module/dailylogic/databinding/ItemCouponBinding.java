/*
 * Binds one coupon row with a LinearLayout root and four required TextViews: tvValue, tvContent,
 * tvDate and invalidTag, each read from the id of matching name. Both inflate overloads create the
 * root and pass it to bind. bind checks the ids in that order and either builds the holder or
 * throws a NullPointerException naming the first missing id. The binding sets no text or
 * visibility of its own.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvetia.module.dailylogic.R;

/**
 * Binding for a coupon (layout item_coupon).
 */
public final class ItemCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  /**
   * TextView bound from id invalid_tag.
   */
  @NonNull
  public final TextView invalidTag;

  private ItemCouponBinding(@NonNull LinearLayout rootView, @NonNull TextView tvValue, @NonNull TextView tvContent, @NonNull TextView tvDate, @NonNull TextView invalidTag) {
    this.rootView = rootView;
    this.tvValue = tvValue;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.invalidTag = invalidTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent only shapes LayoutParams, and addView attaches,
    // failing on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponBinding bind(@NonNull View rootView) {
    int id;
    // Four lookups run in order and stop at the first null; with tv_date and invalid_tag both
    // missing, the message names tv_date.
    missingId: {
      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.invalid_tag;
      TextView invalidTag = ViewBindings.findChildViewById(rootView, id);
      if (invalidTag == null) {
        break missingId;
      }

      // Reached only when all four views exist; the cast needs a LinearLayout root.
      return new ItemCouponBinding((LinearLayout) rootView, tvValue, tvContent, tvDate, invalidTag);
    }
    // Resource name of the failed id, used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
