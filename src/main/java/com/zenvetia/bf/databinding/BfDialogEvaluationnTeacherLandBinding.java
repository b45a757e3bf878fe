/*
 * Holds the layout's root and its three required child views, of types ImageView, RecyclerView and
 * TextView, found by the ids d, c and e. inflate builds the tree and hands the root to bind, which
 * checks the views in that order and throws naming the first missing id.
 */
package com.zenvetia.bf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvetia.bf.R;

/**
 * Binding for the teacher evaluation dialog of the landscape pages (layout
 * bf_dialog_evaluationn_teacher_land): the close button, the list (stars, reasons, text box) and the
 * submit button.
 */
public final class BfDialogEvaluationnTeacherLandBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout, so any other root type fails in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView d;

  @NonNull
  public final RecyclerView c;

  @NonNull
  public final TextView e;

  private BfDialogEvaluationnTeacherLandBinding(@NonNull LinearLayout rootView, @NonNull ImageView d, @NonNull RecyclerView c, @NonNull TextView e) {
    this.rootView = rootView;
    this.d = d;
    this.c = c;
    this.e = e;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BfDialogEvaluationnTeacherLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BfDialogEvaluationnTeacherLandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.bf_dialog_evaluationn_teacher_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BfDialogEvaluationnTeacherLandBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order d, c, e decides which id is reported when more than one is missing. With c and e
      // both absent, the message names c.
      id = R.id.d;
      ImageView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.c;
      RecyclerView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.e;
      TextView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      return new BfDialogEvaluationnTeacherLandBinding((LinearLayout) rootView, d, c, e);
    }
    // getResourceName gives the id's full name, so the message shows the entry name d, c or e as
    // it appears in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
