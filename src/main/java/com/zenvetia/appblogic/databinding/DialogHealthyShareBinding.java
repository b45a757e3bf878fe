/*
 * Binds the share card layout under a FrameLayout root to thirteen typed child fields, two of them
 * SimpleDraweeViews and one an EnergyRingView. inflate reads R.layout.dialog_healthy_share and
 * gives the root to bind. bind checks the children in field order and builds the binding only when
 * every id resolves; the first absent one ends the search with a NullPointerException naming that
 * id.
 */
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
import androidx.viewbinding.ViewBindings;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvetia.appblogic.R;
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.EnergyRingView;

/**
 * Binding for the health record's share card (layout dialog_healthy_share), under the one-letter
 * field names HealthyShareDialog reads; each field's view has the id of its name.
 */
public final class DialogHealthyShareBinding implements ViewBinding {
  /**
   * Held as a FrameLayout to match the cast in bind; getRoot returns this same view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView b;

  @NonNull
  public final ImageView d;

  @NonNull
  public final LinearLayout e;

  @NonNull
  public final TextView g;

  @NonNull
  public final SimpleDraweeView h;

  @NonNull
  public final SimpleDraweeView i;

  @NonNull
  public final TextView k;

  /**
   * An EnergyRingView from the usercenter food package; the lookup in bind casts to this type, so
   * another view class under this id throws ClassCastException.
   */
  @NonNull
  public final EnergyRingView l;

  @NonNull
  public final TextView o;

  @NonNull
  public final TextView p;

  @NonNull
  public final TextView q;

  @NonNull
  public final TextView r;

  @NonNull
  public final TextView s;

  private DialogHealthyShareBinding(@NonNull FrameLayout rootView, @NonNull TextView b, @NonNull ImageView d, @NonNull LinearLayout e, @NonNull TextView g, @NonNull SimpleDraweeView h, @NonNull SimpleDraweeView i, @NonNull TextView k, @NonNull EnergyRingView l, @NonNull TextView o, @NonNull TextView p, @NonNull TextView q, @NonNull TextView r, @NonNull TextView s) {
    this.rootView = rootView;
    this.b = b;
    this.d = d;
    this.e = e;
    this.g = g;
    this.h = h;
    this.i = i;
    this.k = k;
    this.l = l;
    this.o = o;
    this.p = p;
    this.q = q;
    this.r = r;
    this.s = s;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHealthyShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHealthyShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since the root is added to it after
    // inflation. With a parent and false, the parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_healthy_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHealthyShareBinding bind(@NonNull View rootView) {
    int id;
    // Thirteen lookups run in field order, b through s, and each sets id first. A break therefore
    // leaves id on the missing view, and the message below names it. For example, a layout with no
    // view under R.id.k reports that id after b through i were found.
    missingId: {
      id = R.id.b;
      TextView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.d;
      ImageView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      LinearLayout e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.g;
      TextView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.h;
      SimpleDraweeView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.i;
      SimpleDraweeView i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.k;
      TextView k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.l;
      EnergyRingView l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.o;
      TextView o = ViewBindings.findChildViewById(rootView, id);
      if (o == null) {
        break missingId;
      }

      id = R.id.p;
      TextView p = ViewBindings.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }

      id = R.id.q;
      TextView q = ViewBindings.findChildViewById(rootView, id);
      if (q == null) {
        break missingId;
      }

      id = R.id.r;
      TextView r = ViewBindings.findChildViewById(rootView, id);
      if (r == null) {
        break missingId;
      }

      id = R.id.s;
      TextView s = ViewBindings.findChildViewById(rootView, id);
      if (s == null) {
        break missingId;
      }

      // The constructor's argument order matches the field order. Swapping two TextView arguments
      // here would still compile but attach each field to the other's view.
      return new DialogHealthyShareBinding((FrameLayout) rootView, b, d, e, g, h, i, k, l, o, p, q, r, s);
    }
    // Reached only through a break. getResourceName reads the missing id's name from the root's
    // resources for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
