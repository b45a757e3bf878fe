/*
 * Gives typed access to the single TextView of the hot courses header, with inflate and bind as
 * the two ways in. inflate always finishes by calling bind on the new root.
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

/**
 * View binding of layout learn_new_trila_bf_title: the hot courses header of the trial course recommendations
 */
public final class LearnNewTrilaBfTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMore;

  private LearnNewTrilaBfTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnNewTrilaBfTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearnNewTrilaBfTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned, not the parent, because attachToParent is always false at
    // this call. The flag only controls the addView step that follows.
    View root = inflater.inflate(app.res.LayoutIds.learn_new_trila_bf_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnNewTrilaBfTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = app.res.ViewIds.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      return new LearnNewTrilaBfTitleBinding((LinearLayout) rootView, tvMore);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view. That call itself throws Resources.NotFoundException if these resources do
    // not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
