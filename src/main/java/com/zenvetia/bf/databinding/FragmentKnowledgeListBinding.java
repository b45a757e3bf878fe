/*
 * Holds typed references to the FrameLayout root and three children of the fragment_knowledge_list
 * layout: a content LinearLayout, a RecyclerView and an empty-state ImageView. inflate creates the
 * view tree and hands its root to bind, which finds each child by id. bind returns the binding
 * only when all three are present and otherwise throws NullPointerException carrying the missing
 * view's resource name.
 */
package com.zenvetia.bf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvetia.bf.R;

/**
 * Binding for the live lesson's knowledge points tab (layout fragment_knowledge_list).
 */
public final class FragmentKnowledgeListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView ivEmpty;

  /**
   * Reached only through bind after every lookup has succeeded, so no field is null.
   */
  private FragmentKnowledgeListBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout content, @NonNull RecyclerView recyclerView, @NonNull ImageView ivEmpty) {
    this.rootView = rootView;
    this.content = content;
    this.recyclerView = recyclerView;
    this.ivEmpty = ivEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKnowledgeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKnowledgeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is left to addView below, so the value passed on is always the layout root and
    // never the parent; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_knowledge_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKnowledgeListBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order content, recycler_view, iv_empty; the first null leaves the
    // block with id still set to that view's id for the error message.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentKnowledgeListBinding((FrameLayout) rootView, content, recyclerView, ivEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
