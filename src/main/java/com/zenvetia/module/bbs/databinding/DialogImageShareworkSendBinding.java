/*
 * Binds the dialog_image_sharework_send layout, rooted at a ConstraintLayout, including a nested
 * ItemImageShareworkBinding for its sharework_item child. bind looks up six required children in
 * order, binds the nested one as soon as it is found, and passes everything to the private
 * constructor. A missing child ends with a NullPointerException naming it. The inflate overloads
 * only build the tree and delegate to bind.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class DialogImageShareworkSendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View shareworkBottomBg;

  @NonNull
  public final ImageView shareworkClose;

  @NonNull
  public final EditText shareworkContent;

  /**
   * Holds the binding built for the sharework_item child rather than that view itself.
   */
  @NonNull
  public final ItemImageShareworkBinding shareworkItem;

  @NonNull
  public final Button shareworkPre;

  @NonNull
  public final Button shareworkSubmit;

  private DialogImageShareworkSendBinding(@NonNull ConstraintLayout root,
      @NonNull View shareworkBottomBg, @NonNull ImageView shareworkClose,
      @NonNull EditText shareworkContent, @NonNull ItemImageShareworkBinding shareworkItem,
      @NonNull Button shareworkPre, @NonNull Button shareworkSubmit) {
    this.root = root;
    this.shareworkBottomBg = shareworkBottomBg;
    this.shareworkClose = shareworkClose;
    this.shareworkContent = shareworkContent;
    this.shareworkItem = shareworkItem;
    this.shareworkPre = shareworkPre;
    this.shareworkSubmit = shareworkSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogImageShareworkSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageShareworkSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root. A given parent still supplies layout params,
    // and attachToParent true needs that parent to be non-null.
    View root = inflater.inflate(LayoutRes.dialog_image_sharework_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageShareworkSendBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a missing view can be reported by name.
    int id;
    // Each null lookup breaks to the throw below with id naming that view. Order matters: if
    // sharework_content is missing, it is reported before anything after it is checked.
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

      id = ViewIds.sharework_content;
      EditText shareworkContent = ViewBindings.findChildViewById(rootView, id);
      if (shareworkContent == null) {
        break missingId;
      }

      id = ViewIds.sharework_item;
      View shareworkItem = ViewBindings.findChildViewById(rootView, id);
      if (shareworkItem == null) {
        break missingId;
      }
      // The nested binding is built from the found view right away, before sharework_pre and
      // sharework_submit are checked; only the view itself was null-checked above.
      ItemImageShareworkBinding binding_shareworkItem = ItemImageShareworkBinding.bind(shareworkItem);

      id = ViewIds.sharework_pre;
      Button shareworkPre = ViewBindings.findChildViewById(rootView, id);
      if (shareworkPre == null) {
        break missingId;
      }

      id = ViewIds.sharework_submit;
      Button shareworkSubmit = ViewBindings.findChildViewById(rootView, id);
      if (shareworkSubmit == null) {
        break missingId;
      }

      return new DialogImageShareworkSendBinding((ConstraintLayout) rootView, shareworkBottomBg,
          shareworkClose, shareworkContent, binding_shareworkItem, shareworkPre, shareworkSubmit);
    }
    // getResourceName turns id into package:type/entry text for the message and throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
