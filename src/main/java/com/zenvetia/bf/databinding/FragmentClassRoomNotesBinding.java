/*
 * Holds the notes screen's root LinearLayout and five views, found by id, as final fields so the
 * code using the screen needs no lookups of its own. inflate runs the layout inflater and passes
 * the root to bind. bind resolves the refresh container, the list, the empty view and the two
 * buttons in that order and builds the binding, or throws on the first missing one. getRoot
 * returns the root.
 */
package com.zenvetia.bf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvetia.bf.R;

/**
 * Binding for the classroom notes tab (layout fragment_class_room_notes): the notes list in its refresh
 * layout, the empty view and the voice/text note buttons.
 */
public final class FragmentClassRoomNotesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final TextView audioNoteButton;

  @NonNull
  public final TextView textNoteButton;

  private FragmentClassRoomNotesBinding(@NonNull LinearLayout rootView, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView, @NonNull TextView emptyView, @NonNull TextView audioNoteButton, @NonNull TextView textNoteButton) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
    this.audioNoteButton = audioNoteButton;
    this.textNoteButton = textNoteButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassRoomNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not built for any container; pass a container
    // through the other overload when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassRoomNotesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // An inflater that attaches by itself returns the parent instead of the inflated view.
    // Inflating unattached and then calling addView keeps root as the layout's own top view for
    // bind, whatever the flag.
    View root = inflater.inflate(R.layout.fragment_class_room_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassRoomNotesBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id is left at the id whose lookup returned null, and the code after the block
    // reports it.
    missingId: {
      id = R.id.refresh_layout;
      // findChildViewById only searches beneath the root, so each id must sit on a descendant, not
      // on the root.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.audio_note_button;
      TextView audioNoteButton = ViewBindings.findChildViewById(rootView, id);
      if (audioNoteButton == null) {
        break missingId;
      }

      id = R.id.text_note_button;
      TextView textNoteButton = ViewBindings.findChildViewById(rootView, id);
      if (textNoteButton == null) {
        break missingId;
      }

      return new FragmentClassRoomNotesBinding((LinearLayout) rootView, refreshLayout, recyclerView, emptyView, audioNoteButton, textNoteButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
