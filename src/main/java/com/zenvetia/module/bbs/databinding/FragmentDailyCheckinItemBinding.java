/*
 * Binds the fragment_daily_checkin_item layout, whose root is a ConstraintLayout, to typed fields
 * for three images, an inner frame container, four text views and one VerticalTextView. inflate
 * builds the tree and delegates to bind. bind resolves each child id in field order and treats the
 * root itself as the container field. The first missing id ends binding with an exception naming
 * it. The resulting instance holds one final reference per view, set once by the private
 * constructor.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvetia.calligraphy.ui.VerticalTextView;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class FragmentDailyCheckinItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ImageView ivQuote;

  /**
   * Same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout layoutFrame;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTranslate;

  @NonNull
  public final TextView tvTranslteTitle;

  @NonNull
  public final VerticalTextView tvVertical;

  @NonNull
  public final TextView tvYear;

  /**
   * Parameters must arrive in this exact order, since bind passes them positionally and several
   * share a type, so a swapped pair of TextViews would still compile.
   */
  private FragmentDailyCheckinItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImage, @NonNull ImageView ivQrcode, @NonNull ImageView ivQuote,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout layoutFrame,
      @NonNull TextView tvDate, @NonNull TextView tvTranslate, @NonNull TextView tvTranslteTitle,
      @NonNull VerticalTextView tvVertical, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivQrcode = ivQrcode;
    this.ivQuote = ivQuote;
    this.container = container;
    this.layoutFrame = layoutFrame;
    this.tvDate = tvDate;
    this.tvTranslate = tvTranslate;
    this.tvTranslteTitle = tvTranslteTitle;
    this.tvVertical = tvVertical;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailyCheckinItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailyCheckinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes the parent only for layout parameters, and the view is attached by the
    // explicit addView when requested.
    View root = inflater.inflate(LayoutRes.fragment_daily_checkin_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailyCheckinItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so after a break id names the failed view. With
    // iv_image present but iv_qrcode absent, the message names iv_qrcode.
    missingId: {
      id = ViewIds.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = ViewIds.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = ViewIds.iv_quote;
      ImageView ivQuote = ViewBindings.findChildViewById(rootView, id);
      if (ivQuote == null) {
        break missingId;
      }

      // container comes from a cast of the root, not from a lookup, so it cannot fail the null
      // check. A root that is not a ConstraintLayout throws ClassCastException at this step,
      // before layout_frame is searched.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ViewIds.layout_frame;
      ConstraintLayout layoutFrame = ViewBindings.findChildViewById(rootView, id);
      if (layoutFrame == null) {
        break missingId;
      }

      id = ViewIds.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = ViewIds.tv_translate;
      TextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      id = ViewIds.tv_translte_title;
      TextView tvTranslteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslteTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_vertical;
      VerticalTextView tvVertical = ViewBindings.findChildViewById(rootView, id);
      if (tvVertical == null) {
        break missingId;
      }

      id = ViewIds.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // rootView and container receive the same cast root, and the nine looked-up views follow in
      // constructor order.
      return new FragmentDailyCheckinItemBinding((ConstraintLayout) rootView, ivImage, ivQrcode,
          ivQuote, container, layoutFrame, tvDate, tvTranslate, tvTranslteTitle, tvVertical, tvYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The error text ends with the resource name of whichever id the block broke out on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
