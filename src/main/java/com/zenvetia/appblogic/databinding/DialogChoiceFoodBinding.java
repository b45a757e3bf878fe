/*
 * Binds layout dialog_choice_food to a LinearLayout root and six children: a close ImageView, four
 * TextViews (statistics, message count, layoutEmpty, confirm) and the food RecyclerView. inflate
 * builds the view tree and passes its root to bind. bind looks up the children in a fixed order
 * and returns a binding only when all six exist; otherwise it throws, naming the first missing
 * one. Only tv_statistics comes from the module R and the other five ids come from
 * app.res.ViewIds, so changing either id class changes which resource is searched.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.LayoutIds;
import app.res.ViewIds;
import com.zenvetia.appblogic.R;

/**
 * View binding of layout dialog_choice_food: the chosen entries with their total energy, or the empty state.
 */
public final class DialogChoiceFoodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvStatistics;

  @NonNull
  public final TextView tvMessageCount;

  @NonNull
  public final RecyclerView rvFood;

  /**
   * Declared and cast as a TextView, so the layout_empty view in the layout must be a TextView or
   * a subclass of it.
   */
  @NonNull
  public final TextView layoutEmpty;

  @NonNull
  public final TextView tvConfirm;

  private DialogChoiceFoodBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvStatistics, @NonNull TextView tvMessageCount, @NonNull RecyclerView rvFood, @NonNull TextView layoutEmpty, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvStatistics = tvStatistics;
    this.tvMessageCount = tvMessageCount;
    this.rvFood = rvFood;
    this.layoutEmpty = layoutEmpty;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoiceFoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoiceFoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only for layout params, with attach set to false so the returned view is
    // this layout's root. The addView call below does the attaching and needs parent to be
    // non-null.
    View root = inflater.inflate(LayoutIds.dialog_choice_food, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoiceFoodBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id still holds the id just searched; for example, with iv_close and
    // tv_statistics found but tv_message_count absent, the message names ViewIds.tv_message_count.
    // getResourceName itself throws Resources.NotFoundException if that id is unknown to the
    // root's resources.
    missingId: {
      id = ViewIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }
      id = R.id.tv_statistics;
      TextView tvStatistics = ViewBindings.findChildViewById(rootView, id);
      if (tvStatistics == null) {
        break missingId;
      }
      id = ViewIds.tv_message_count;
      TextView tvMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageCount == null) {
        break missingId;
      }
      id = ViewIds.rv_food;
      RecyclerView rvFood = ViewBindings.findChildViewById(rootView, id);
      if (rvFood == null) {
        break missingId;
      }
      id = ViewIds.layout_empty;
      TextView layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      id = ViewIds.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }
      // The cast requires the root passed to bind to be a LinearLayout.
      return new DialogChoiceFoodBinding((LinearLayout) rootView, ivClose, tvStatistics, tvMessageCount, rvFood, layoutEmpty, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
