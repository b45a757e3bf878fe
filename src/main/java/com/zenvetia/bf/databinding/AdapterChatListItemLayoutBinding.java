/*
 * Holds typed references to the three required views of the adapter_chat_list_item_layout layout
 * under its FrameLayout root. inflate hands the inflated root to bind. bind finds the views by id
 * in order and throws a NullPointerException naming the first id it cannot find.
 */
package com.zenvetia.bf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.Layout2;
import app.resources2.ViewIds;

public final class AdapterChatListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final ImageFilterView teacherHeaderIv;

  @NonNull
  public final TextView tvContent;

  private AdapterChatListItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout layoutContainer, @NonNull ImageFilterView teacherHeaderIv,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.teacherHeaderIv = teacherHeaderIv;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChatListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false, then adds the root to the parent only when asked, so bind receives
   * the item root itself. A null parent with attachToParent true throws at addView.
   */
  @NonNull
  public static AdapterChatListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layout2.adapter_chat_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts the given view to FrameLayout, so a root of another type throws ClassCastException.
   */
  @NonNull
  public static AdapterChatListItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that fails breaks out with id set to that view's id, so the error below names it.
    missingId: {
      id = ViewIds.layout_container;
      ConstraintLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = ViewIds.teacher_header_iv;
      ImageFilterView teacherHeaderIv = ViewBindings.findChildViewById(rootView, id);
      if (teacherHeaderIv == null) {
        break missingId;
      }

      id = ViewIds.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null views.
      return new AdapterChatListItemLayoutBinding((FrameLayout) rootView, layoutContainer,
          teacherHeaderIv, tvContent);
    }
    // Resolves the failed numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
