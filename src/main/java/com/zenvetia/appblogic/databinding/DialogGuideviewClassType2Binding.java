/*
 * Binds layout dialog_guideview_class_type2: a LinearLayout root with two TextViews, btn_next and
 * btn_know. It has the same fields, ids and lookup order as DialogGuideviewClassTypeBinding and
 * differs only in the layout it inflates. inflate creates the tree and passes the root to bind,
 * which throws naming btn_next or btn_know, whichever it fails to find first.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of layout dialog_guideview_class_type2: the second guide to the class types
 */
public final class DialogGuideviewClassType2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView btnKnow;

  private DialogGuideviewClassType2Binding(@NonNull LinearLayout rootView, @NonNull TextView btnNext, @NonNull TextView btnKnow) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnKnow = btnKnow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideviewClassType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideviewClassType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach set to false makes inflate return this layout's root. parent only supplies layout
    // params and must be non-null if attachToParent is true.
    View root = inflater.inflate(app.res.LayoutIds.dialog_guideview_class_type2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideviewClassType2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.zenvetia.appblogic.R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = com.zenvetia.appblogic.R.id.btn_know;
      TextView btnKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnKnow == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogGuideviewClassType2Binding((LinearLayout) rootView, btnNext, btnKnow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
