/*
 * Holds typed references to the views of the message_adapter_self_introduction layout: an avatar
 * image inside a rounded container, a gender container, a label RecyclerView and four text views.
 * The constructor is private, so every instance comes from bind, called either directly on an
 * already inflated root or through inflate, which inflates the layout first. bind either returns a
 * binding with every field set or throws, so callers need no null checks on these fields.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvetia.calligraphy.base.RoundCornerLayout;
import com.tencent.qcloud.tuikit.tuichat.R;

public final class MessageAdapterSelfIntroductionBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value returned by getRoot; bind casts the supplied view to
   * ConstraintLayout, so the layout's root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardIvAvatar;

  @NonNull
  public final RoundCornerLayout cardLayoutAvatar;

  @NonNull
  public final LinearLayoutCompat cardLayoutGender;

  @NonNull
  public final RecyclerView cardRecyclerLabel;

  @NonNull
  public final TextView cardTvAge;

  @NonNull
  public final TextView cardTvCity;

  @NonNull
  public final TextView cardTvGender;

  @NonNull
  public final TextView cardTvName;

  private MessageAdapterSelfIntroductionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cardIvAvatar, @NonNull RoundCornerLayout cardLayoutAvatar,
      @NonNull LinearLayoutCompat cardLayoutGender, @NonNull RecyclerView cardRecyclerLabel,
      @NonNull TextView cardTvAge, @NonNull TextView cardTvCity, @NonNull TextView cardTvGender,
      @NonNull TextView cardTvName) {
    this.rootView = rootView;
    this.cardIvAvatar = cardIvAvatar;
    this.cardLayoutAvatar = cardLayoutAvatar;
    this.cardLayoutGender = cardLayoutGender;
    this.cardRecyclerLabel = cardRecyclerLabel;
    this.cardTvAge = cardTvAge;
    this.cardTvCity = cardTvCity;
    this.cardTvGender = cardTvGender;
    this.cardTvName = cardTvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's XML layout attributes are not turned
   * into layout params; use the three-argument form when those matter.
   */
  @NonNull
  public static MessageAdapterSelfIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageAdapterSelfIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the parent only supplies layout params, and attaching
    // is done by hand below. With attachToParent true, a null parent fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.message_adapter_self_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageAdapterSelfIntroductionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes id before searching, so a break leaves id holding the first view that was
    // not found, in the listed order. For example, if card_iv_avatar and card_layout_avatar exist
    // but card_layout_gender does not, the block exits with id set to R.id.card_layout_gender, and
    // that name goes into the exception.
    missingId: {
      id = R.id.card_iv_avatar;
      ImageView cardIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cardIvAvatar == null) {
        break missingId;
      }

      id = R.id.card_layout_avatar;
      RoundCornerLayout cardLayoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cardLayoutAvatar == null) {
        break missingId;
      }

      id = R.id.card_layout_gender;
      LinearLayoutCompat cardLayoutGender = ViewBindings.findChildViewById(rootView, id);
      if (cardLayoutGender == null) {
        break missingId;
      }

      id = R.id.card_recycler_label;
      RecyclerView cardRecyclerLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardRecyclerLabel == null) {
        break missingId;
      }

      id = R.id.card_tv_age;
      TextView cardTvAge = ViewBindings.findChildViewById(rootView, id);
      if (cardTvAge == null) {
        break missingId;
      }

      id = R.id.card_tv_city;
      TextView cardTvCity = ViewBindings.findChildViewById(rootView, id);
      if (cardTvCity == null) {
        break missingId;
      }

      id = R.id.card_tv_gender;
      TextView cardTvGender = ViewBindings.findChildViewById(rootView, id);
      if (cardTvGender == null) {
        break missingId;
      }

      id = R.id.card_tv_name;
      TextView cardTvName = ViewBindings.findChildViewById(rootView, id);
      if (cardTvName == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; a root that is not a ConstraintLayout
      // throws ClassCastException here instead.
      return new MessageAdapterSelfIntroductionBinding((ConstraintLayout) rootView, cardIvAvatar,
          cardLayoutAvatar, cardLayoutGender, cardRecyclerLabel, cardTvAge, cardTvCity, cardTvGender,
          cardTvName);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
