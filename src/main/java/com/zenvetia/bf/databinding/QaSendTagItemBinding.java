/*
 * Binds the qa_send_tag_item layout, a ConstraintLayout root carrying one AppCompatTextView,
 * tvTag. inflate creates the tree and passes it to bind. bind returns a binding only when tv_tag
 * is found beneath the root, and otherwise throws a NullPointerException naming that ID.
 */
package com.zenvetia.bf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.Layout2;
import app.resources2.ViewIds;

public final class QaSendTagItemBinding implements ViewBinding {
  /**
   * Root view.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView tvTag;

  private QaSendTagItemBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView tvTag) {
    this.root = root;
    this.tvTag = tvTag;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    // This is the same view that was passed as rootView to bind, now typed as ConstraintLayout.
    return root;
  }

  @NonNull
  public static QaSendTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaSendTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layout2.qa_send_tag_item, parent, false);
    // For example, inflate(inflater, parent, true) adds the new root to parent and still returns a
    // binding for that root. With attachToParent false, the caller adds getRoot() itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaSendTagItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.tv_tag;
      AppCompatTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      return new QaSendTagItemBinding((ConstraintLayout) rootView, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
