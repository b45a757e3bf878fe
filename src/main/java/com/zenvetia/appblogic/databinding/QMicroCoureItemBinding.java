/*
 * Gives typed access to a LinearLayout-rooted layout holding a SimpleDraweeView, a title TextView
 * and a play-count TextView. Callers either inflate, which builds the tree unattached and then
 * binds it, or call bind on a view they already hold. bind checks cover, title and play_count in
 * that order and throws on the first one it cannot find.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * View binding of layout q_micro_coure_item: one micro course card
 */
public final class QMicroCoureItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView cover;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView playCount;

  /**
   * Private so instances only come from bind, which returns before this point if any child is
   * missing, keeping every field non-null.
   */
  private QMicroCoureItemBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView cover, @NonNull TextView title, @NonNull TextView playCount) {
    this.rootView = rootView;
    this.cover = cover;
    this.title = title;
    this.playCount = playCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QMicroCoureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QMicroCoureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root itself; passing the parent still
    // lets it receive LayoutParams generated by that parent.
    View root = inflater.inflate(app.res.LayoutIds.q_micro_coure_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QMicroCoureItemBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a null lookup jumps straight to the error path with id set to the id of the
    // view that was not found.
    missingId: {
      id = com.zenvetia.appblogic.R.id.cover;
      SimpleDraweeView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = app.res.ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = app.res.ViewIds.play_count;
      TextView playCount = ViewBindings.findChildViewById(rootView, id);
      if (playCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the bound view is not a LinearLayout.
      return new QMicroCoureItemBinding((LinearLayout) rootView, cover, title, playCount);
    }
    // Reached only via break; the id is resolved to a readable resource name, for example one
    // ending in id/title when the title is missing, and reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
