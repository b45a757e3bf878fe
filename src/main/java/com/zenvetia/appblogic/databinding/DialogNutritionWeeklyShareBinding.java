package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvetia.appblogic.R;

/**
 * Binding for the weekly health share card (layout dialog_nutrition_weekly_share): the card (member, week, one row per ticked module, the app QR code) in its scroll view, the scroll tip, close, and the share and save buttons.
 */
public final class DialogNutritionWeeklyShareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView d;

  @NonNull
  public final NestedScrollView m;

  @NonNull
  public final LinearLayout e;

  @NonNull
  public final TextView b;

  @NonNull
  public final SimpleDraweeView h;

  @NonNull
  public final TextView p;

  @NonNull
  public final TextView o;

  @NonNull
  public final NutritionWeeklyWeightItemBinding t;

  @NonNull
  public final NutritionWeeklyWeightItemBinding c;

  @NonNull
  public final NutritionWeeklyKcalItemBinding j;

  @NonNull
  public final NutritionWeeklyKcalItemBinding r;

  @NonNull
  public final NutritionWeeklyKcalItemBinding f;

  @NonNull
  public final SimpleDraweeView i;

  @NonNull
  public final TextView q;

  @NonNull
  public final TextView s;

  @NonNull
  public final TextView g;

  @NonNull
  public final TextView l;

  private DialogNutritionWeeklyShareBinding(@NonNull FrameLayout rootView, @NonNull ImageView d, @NonNull NestedScrollView m, @NonNull LinearLayout e, @NonNull TextView b, @NonNull SimpleDraweeView h, @NonNull TextView p, @NonNull TextView o, @NonNull NutritionWeeklyWeightItemBinding t, @NonNull NutritionWeeklyWeightItemBinding c, @NonNull NutritionWeeklyKcalItemBinding j, @NonNull NutritionWeeklyKcalItemBinding r, @NonNull NutritionWeeklyKcalItemBinding f, @NonNull SimpleDraweeView i, @NonNull TextView q, @NonNull TextView s, @NonNull TextView g, @NonNull TextView l) {
    this.rootView = rootView;
    this.d = d;
    this.m = m;
    this.e = e;
    this.b = b;
    this.h = h;
    this.p = p;
    this.o = o;
    this.t = t;
    this.c = c;
    this.j = j;
    this.r = r;
    this.f = f;
    this.i = i;
    this.q = q;
    this.s = s;
    this.g = g;
    this.l = l;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNutritionWeeklyShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNutritionWeeklyShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_nutrition_weekly_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNutritionWeeklyShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_weekly_close;
      ImageView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.sv_weekly;
      NestedScrollView m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = R.id.ll_weekly_card;
      LinearLayout e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.tv_weekly_title;
      TextView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.iv_weekly_avatar;
      SimpleDraweeView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.tv_weekly_name;
      TextView p = ViewBindings.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }

      id = R.id.tv_weekly_date;
      TextView o = ViewBindings.findChildViewById(rootView, id);
      if (o == null) {
        break missingId;
      }

      id = R.id.weekly_weight;
      View tView = ViewBindings.findChildViewById(rootView, id);
      if (tView == null) {
        break missingId;
      }
      NutritionWeeklyWeightItemBinding t = NutritionWeeklyWeightItemBinding.bind(tView);

      id = R.id.weekly_bmi;
      View cView = ViewBindings.findChildViewById(rootView, id);
      if (cView == null) {
        break missingId;
      }
      NutritionWeeklyWeightItemBinding c = NutritionWeeklyWeightItemBinding.bind(cView);

      id = R.id.weekly_kcal;
      View jView = ViewBindings.findChildViewById(rootView, id);
      if (jView == null) {
        break missingId;
      }
      NutritionWeeklyKcalItemBinding j = NutritionWeeklyKcalItemBinding.bind(jView);

      id = R.id.weekly_water;
      View rView = ViewBindings.findChildViewById(rootView, id);
      if (rView == null) {
        break missingId;
      }
      NutritionWeeklyKcalItemBinding r = NutritionWeeklyKcalItemBinding.bind(rView);

      id = R.id.weekly_defecate;
      View fView = ViewBindings.findChildViewById(rootView, id);
      if (fView == null) {
        break missingId;
      }
      NutritionWeeklyKcalItemBinding f = NutritionWeeklyKcalItemBinding.bind(fView);

      id = R.id.iv_weekly_qr;
      SimpleDraweeView i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.tv_weekly_scroll_tip;
      TextView q = ViewBindings.findChildViewById(rootView, id);
      if (q == null) {
        break missingId;
      }

      id = R.id.tv_weekly_share_friend;
      TextView s = ViewBindings.findChildViewById(rootView, id);
      if (s == null) {
        break missingId;
      }

      id = R.id.tv_weekly_share_moments;
      TextView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.tv_weekly_save;
      TextView l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      return new DialogNutritionWeeklyShareBinding((FrameLayout) rootView, d, m, e, b, h, p, o, t, c, j, r, f, i, q, s, g, l);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
