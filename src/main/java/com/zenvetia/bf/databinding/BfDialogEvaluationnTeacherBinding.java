/*
 * Holds the six required views of the dialog, including a StarBar from the calligraphy ui package,
 * a RecyclerView and an EditText. inflate builds the tree and passes its root to bind. bind finds
 * each view in turn and returns the binding, or throws with the resource name of the first view
 * that is missing. The fields are final, so one binding stays attached to one inflated tree, and a
 * new tree needs a new bind.
 */
package com.zenvetia.bf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvetia.bf.R;
import com.zenvetia.calligraphy.ui.StarBar;

/**
 * Binding for the teacher evaluation dialog of the portrait pages (layout bf_dialog_evaluationn_teacher):
 * the stars, their hint, the tabs of the chosen star, the text box and the submit button.
 */
public final class BfDialogEvaluationnTeacherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * A custom view type that bind gets through the generic lookup, so the view with id star_bar
   * must really be a StarBar, or the assignment fails with a ClassCastException.
   */
  @NonNull
  public final StarBar starBar;

  @NonNull
  public final TextView tvEvaluateHint;

  @NonNull
  public final RecyclerView recyclerTabs;

  @NonNull
  public final EditText editEvaluate;

  @NonNull
  public final TextView btnSubmit;

  private BfDialogEvaluationnTeacherBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull StarBar starBar, @NonNull TextView tvEvaluateHint, @NonNull RecyclerView recyclerTabs, @NonNull EditText editEvaluate, @NonNull TextView btnSubmit) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.starBar = starBar;
    this.tvEvaluateHint = tvEvaluateHint;
    this.recyclerTabs = recyclerTabs;
    this.editEvaluate = editEvaluate;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BfDialogEvaluationnTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent works only while attachToParent is false.
   */
  @NonNull
  public static BfDialogEvaluationnTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With false, the inflater returns the new LinearLayout root, not parent, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.bf_dialog_evaluationn_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BfDialogEvaluationnTeacherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.star_bar;
      StarBar starBar = ViewBindings.findChildViewById(rootView, id);
      if (starBar == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_hint;
      TextView tvEvaluateHint = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateHint == null) {
        break missingId;
      }

      // A required RecyclerView. Nothing here sets an adapter or layout manager on it, so the code
      // using the binding must do that.
      id = R.id.recycler_tabs;
      RecyclerView recyclerTabs = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTabs == null) {
        break missingId;
      }

      id = R.id.edit_evaluate;
      EditText editEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (editEvaluate == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      return new BfDialogEvaluationnTeacherBinding((LinearLayout) rootView, ivClose, starBar, tvEvaluateHint, recyclerTabs, editEvaluate, btnSubmit);
    }
    // If edit_evaluate alone is missing, id is R.id.edit_evaluate at this point and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
