/*
 * Binds the header_painting layout, whose root is a LinearLayoutCompat, to typed fields for two
 * Space views and four TextViews. Both inflate overloads route into bind. bind resolves each child
 * by id in turn and either builds the binding or throws, naming the first id it could not find.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class HeaderPaintingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Space emptyView;

  @NonNull
  public final Space emptyViewTwo;

  @NonNull
  public final TextView tvAddFrame;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvAppreciation;

  @NonNull
  public final TextView tvMember;

  private HeaderPaintingBinding(@NonNull LinearLayoutCompat rootView, @NonNull Space emptyView,
      @NonNull Space emptyViewTwo, @NonNull TextView tvAddFrame, @NonNull TextView tvAlbum,
      @NonNull TextView tvAppreciation, @NonNull TextView tvMember) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.emptyViewTwo = emptyViewTwo;
    this.tvAddFrame = tvAddFrame;
    this.tvAlbum = tvAlbum;
    this.tvAppreciation = tvAppreciation;
    this.tvMember = tvMember;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderPaintingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderPaintingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, and the view is added on the next
    // lines instead, which needs a non-null parent in that case.
    View root = inflater.inflate(LayoutIds.header_painting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderPaintingBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // The order here fixes which id is reported. If tv_album and tv_member are both missing,
    // tv_album is checked first, so the error names it and tv_member is never looked up.
    missingId: {
      id = ViewIds.empty_view;
      // Space views are required like the others, so a layout without empty_view fails binding
      // even though a Space draws nothing.
      Space emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = ViewIds.empty_view_two;
      Space emptyViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewTwo == null) {
        break missingId;
      }

      id = ViewIds.tv_addFrame;
      TextView tvAddFrame = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFrame == null) {
        break missingId;
      }

      id = ViewIds.tv_album;
      TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = ViewIds.tv_appreciation;
      TextView tvAppreciation = ViewBindings.findChildViewById(rootView, id);
      if (tvAppreciation == null) {
        break missingId;
      }

      id = ViewIds.tv_member;
      TextView tvMember = ViewBindings.findChildViewById(rootView, id);
      if (tvMember == null) {
        break missingId;
      }

      // The layout root must be a LinearLayoutCompat, or this cast throws ClassCastException
      // instead of the missing-view error.
      return new HeaderPaintingBinding((LinearLayoutCompat) rootView, emptyView, emptyViewTwo,
          tvAddFrame, tvAlbum, tvAppreciation, tvMember);
    }
    // getResourceName converts the id recorded at the break into a readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
