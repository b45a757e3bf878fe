/*
 * Holds typed references to the four required child views of the dialog_image_sharework layout,
 * whose root is a ConstraintLayout. The inflate overloads create the tree and pass its root to
 * bind. bind resolves each id in order and builds the instance, or throws a NullPointerException
 * naming the first id not found.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class DialogImageShareworkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View shareworkBottomBg;

  @NonNull
  public final ImageView shareworkClose;

  @NonNull
  public final RecyclerView shareworkList;

  @NonNull
  public final Button shareworkNext;

  private DialogImageShareworkBinding(@NonNull ConstraintLayout root,
      @NonNull View shareworkBottomBg, @NonNull ImageView shareworkClose,
      @NonNull RecyclerView shareworkList, @NonNull Button shareworkNext) {
    this.root = root;
    this.shareworkBottomBg = shareworkBottomBg;
    this.shareworkClose = shareworkClose;
    this.shareworkList = shareworkList;
    this.shareworkNext = shareworkNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogImageShareworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageShareworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value the layout root instead of the parent, while a
    // non-null parent still provides layout params. Attaching happens in the next step and needs
    // parent to be non-null.
    View root = inflater.inflate(LayoutRes.dialog_image_sharework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageShareworkBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a missing view can be reported by name.
    int id;
    // A null result from any lookup jumps past the return to the throw, so the message always
    // reflects the current value of id. With sharework_list and sharework_next both absent,
    // sharework_list is reported.
    missingId: {
      id = ViewIds.sharework_bottom_bg;
      View shareworkBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (shareworkBottomBg == null) {
        break missingId;
      }

      id = ViewIds.sharework_close;
      ImageView shareworkClose = ViewBindings.findChildViewById(rootView, id);
      if (shareworkClose == null) {
        break missingId;
      }

      id = ViewIds.sharework_list;
      RecyclerView shareworkList = ViewBindings.findChildViewById(rootView, id);
      if (shareworkList == null) {
        break missingId;
      }

      id = ViewIds.sharework_next;
      Button shareworkNext = ViewBindings.findChildViewById(rootView, id);
      if (shareworkNext == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new DialogImageShareworkBinding((ConstraintLayout) rootView, shareworkBottomBg,
          shareworkClose, shareworkList, shareworkNext);
    }
    // getResourceName gives the package:type/entry text and throws Resources.NotFoundException for
    // an id without a resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
