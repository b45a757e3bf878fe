/*
 * Binds the recommendations layout to its RecyclerView and exposes it as rvTrials after inflate or
 * bind. This class sets no adapter or layout manager on it.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of layout learn_new_trila_view: the trial course recommendations of the study pages
 */
public final class LearnNewTrilaViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTrials;

  private LearnNewTrilaViewBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvTrials) {
    this.rootView = rootView;
    this.rvTrials = rvTrials;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnNewTrilaViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent. The view is left unattached
    // and is returned that way.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearnNewTrilaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(app.res.LayoutIds.learn_new_trila_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnNewTrilaViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.zenvetia.appblogic.R.id.rv_trials;
      RecyclerView rvTrials = ViewBindings.findChildViewById(rootView, id);
      if (rvTrials == null) {
        break missingId;
      }

      // The binding keeps the same view objects that were found, not copies, so changes made
      // through rvTrials act on the displayed list directly.
      return new LearnNewTrilaViewBinding((LinearLayout) rootView, rvTrials);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
