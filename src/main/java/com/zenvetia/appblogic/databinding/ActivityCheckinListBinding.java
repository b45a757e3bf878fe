/*
 * Gives typed, non-null access to the views that the activity_checkin_list layout requires.
 * inflate produces the tree and passes its root to bind, which finds each required child by ID in
 * a fixed order, wraps the included toolbar in a ToolbarBinding and then creates the instance
 * through the private constructor. The first missing view stops bind with a NullPointerException
 * naming its ID.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvetia.module.core.databinding.ToolbarBinding;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ActivityCheckinListBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, a helper that sets the visibility of the views it references; it is
   * found by ID like any other view.
   */
  @NonNull
  public final Group errorPage;

  @NonNull
  public final ImageView packageForbidenImg;

  @NonNull
  public final TextView packageForbidenText;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Private, so bind alone creates instances, each field set once from a view already found.
   */
  private ActivityCheckinListBinding(@NonNull ConstraintLayout rootView, @NonNull Group errorPage,
      @NonNull ImageView packageForbidenImg, @NonNull TextView packageForbidenText,
      @NonNull RecyclerView recycler, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.errorPage = errorPage;
    this.packageForbidenImg = packageForbidenImg;
    this.packageForbidenText = packageForbidenText;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckinListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckinListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout parameters, and addView handles any
    // attach.
    View root = inflater.inflate(LayoutIds.activity_checkin_list, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckinListBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block with id holding the missing ID, skipping the lookups after it
    // and the return.
    missingId: {
      id = ViewIds.error_page;
      Group errorPage = ViewBindings.findChildViewById(rootView, id);
      if (errorPage == null) {
        break missingId;
      }

      id = ViewIds.package_forbiden_img;
      ImageView packageForbidenImg = ViewBindings.findChildViewById(rootView, id);
      if (packageForbidenImg == null) {
        break missingId;
      }

      id = ViewIds.package_forbiden_text;
      TextView packageForbidenText = ViewBindings.findChildViewById(rootView, id);
      if (packageForbidenText == null) {
        break missingId;
      }

      id = ViewIds.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is wrapped only after its null check; failures inside the toolbar layout
      // are reported by ToolbarBinding.bind.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Reached only when all five lookups succeeded.
      return new ActivityCheckinListBinding((ConstraintLayout) rootView, errorPage,
          packageForbidenImg, packageForbidenText, recycler, binding_toolbar);
    }
    // Turns the numeric ID into package:id/entry; for example, an absent recycler gives a message
    // ending in :id/recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
