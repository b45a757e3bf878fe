/*
 * Binds a LinearLayout-rooted card with eight required children: a SimpleDraweeView cover, an
 * ImageView icon and six TextViews for name, subtitle, tag, price, credit price and count. inflate
 * builds the unattached card, adds it to a parent if asked and then calls bind. bind looks up each
 * child in a fixed sequence, storing its id before every search. It builds the binding only after
 * all eight lookups succeed. The fields are final references, so a caller can bind a view once and
 * reuse them each time it fills the card.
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
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * View binding of layout quality_rv_item: one course card of the quality course lists
 */
public final class QualityRvItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView courseCover;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final TextView courseSubtitle;

  @NonNull
  public final TextView memberFreeTag;

  @NonNull
  public final ImageView moneyIcon;

  @NonNull
  public final TextView coursePrice;

  @NonNull
  public final TextView creditPrice;

  @NonNull
  public final TextView applyCount;

  /**
   * Parameters arrive in the order bind resolves them; all are non-null because bind never reaches
   * construction after a failed lookup.
   */
  private QualityRvItemBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView courseCover, @NonNull TextView courseName, @NonNull TextView courseSubtitle, @NonNull TextView memberFreeTag, @NonNull ImageView moneyIcon, @NonNull TextView coursePrice, @NonNull TextView creditPrice, @NonNull TextView applyCount) {
    this.rootView = rootView;
    this.courseCover = courseCover;
    this.courseName = courseName;
    this.courseSubtitle = courseSubtitle;
    this.memberFreeTag = memberFreeTag;
    this.moneyIcon = moneyIcon;
    this.coursePrice = coursePrice;
    this.creditPrice = creditPrice;
    this.applyCount = applyCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QualityRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QualityRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the card root; passing the parent lets the card receive
    // LayoutParams suited to that parent.
    View root = inflater.inflate(app.res.LayoutIds.quality_rv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QualityRvItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order: course_cover, course_name, course_subtitle, member_free_tag, money_icon,
    // course_price, credit_price, apply_count. Each step overwrites id first, so if money_icon and
    // apply_count are both absent, the exception names money_icon and apply_count is never
    // searched.
    missingId: {
      id = com.zenvetia.appblogic.R.id.course_cover;
      SimpleDraweeView courseCover = ViewBindings.findChildViewById(rootView, id);
      if (courseCover == null) {
        break missingId;
      }

      id = app.res.ViewIds.course_name;
      TextView courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      id = com.zenvetia.appblogic.R.id.course_subtitle;
      TextView courseSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (courseSubtitle == null) {
        break missingId;
      }

      id = com.zenvetia.appblogic.R.id.member_free_tag;
      TextView memberFreeTag = ViewBindings.findChildViewById(rootView, id);
      if (memberFreeTag == null) {
        break missingId;
      }

      // findChildViewById is generic, so a view of another type under this id would fail with
      // ClassCastException at this assignment rather than come back null.
      id = app.res.ViewIds.money_icon;
      ImageView moneyIcon = ViewBindings.findChildViewById(rootView, id);
      if (moneyIcon == null) {
        break missingId;
      }

      id = com.zenvetia.appblogic.R.id.course_price;
      TextView coursePrice = ViewBindings.findChildViewById(rootView, id);
      if (coursePrice == null) {
        break missingId;
      }

      id = com.zenvetia.appblogic.R.id.credit_price;
      TextView creditPrice = ViewBindings.findChildViewById(rootView, id);
      if (creditPrice == null) {
        break missingId;
      }

      id = com.zenvetia.appblogic.R.id.apply_count;
      TextView applyCount = ViewBindings.findChildViewById(rootView, id);
      if (applyCount == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the root must be a LinearLayout for the
      // cast to succeed.
      return new QualityRvItemBinding((LinearLayout) rootView, courseCover, courseName, courseSubtitle, memberFreeTag, moneyIcon, coursePrice, creditPrice, applyCount);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
