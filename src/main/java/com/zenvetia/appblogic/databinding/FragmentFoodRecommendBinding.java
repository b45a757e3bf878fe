/*
 * Binds a NestedScrollView-rooted screen holding two groups, each made of a change text and a
 * RecyclerView, with the second group under its own LinearLayout. inflate builds the tree and
 * passes it to bind, which looks up the five children in field order. It constructs the holder
 * only when all five are found. Otherwise it throws a NullPointerException with the resource name
 * of the first missing id.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * View binding of layout fragment_food_recommend.
 */
public final class FragmentFoodRecommendBinding implements ViewBinding {
  /**
   * The root is a scroll container, so getRoot hands back the NestedScrollView and not either
   * list.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView tvChangeRecommend;

  @NonNull
  public final RecyclerView rvRecommend;

  /**
   * Kept as its own field so the whole second group can be handled as one view, separately from
   * the first.
   */
  @NonNull
  public final LinearLayout layoutMatch;

  @NonNull
  public final TextView tvChangeMatch;

  @NonNull
  public final RecyclerView rvMatch;

  /**
   * Private and reached only from bind, so all five child fields are set from successful lookups.
   */
  private FragmentFoodRecommendBinding(@NonNull NestedScrollView rootView, @NonNull TextView tvChangeRecommend, @NonNull RecyclerView rvRecommend, @NonNull LinearLayout layoutMatch, @NonNull TextView tvChangeMatch, @NonNull RecyclerView rvMatch) {
    this.rootView = rootView;
    this.tvChangeRecommend = tvChangeRecommend;
    this.rvRecommend = rvRecommend;
    this.layoutMatch = layoutMatch;
    this.tvChangeMatch = tvChangeMatch;
    this.rvMatch = rvMatch;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFoodRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFoodRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, then adds the view by hand below; attachToParent true with a
    // null parent fails there.
    View root = inflater.inflate(LayoutIds.fragment_food_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFoodRecommendBinding bind(@NonNull View rootView) {
    int id;
    // Two ids here come from ViewIds and three from R; each is still looked up under rootView in
    // the order written.
    missingId: {
      id = com.zenvetia.appblogic.R.id.tv_change_recommend;
      TextView tvChangeRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeRecommend == null) {
        break missingId;
      }
      // A missing rv_recommend stops the search here, so a layout lacking both lists reports
      // rv_recommend and never reaches rv_match.
      id = ViewIds.rv_recommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }
      id = com.zenvetia.appblogic.R.id.layout_match;
      LinearLayout layoutMatch = ViewBindings.findChildViewById(rootView, id);
      if (layoutMatch == null) {
        break missingId;
      }
      id = com.zenvetia.appblogic.R.id.tv_change_match;
      TextView tvChangeMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeMatch == null) {
        break missingId;
      }
      id = ViewIds.rv_match;
      RecyclerView rvMatch = ViewBindings.findChildViewById(rootView, id);
      if (rvMatch == null) {
        break missingId;
      }
      // The cast requires the layout root to be a NestedScrollView; any other root throws a
      // ClassCastException.
      return new FragmentFoodRecommendBinding((NestedScrollView) rootView, tvChangeRecommend, rvRecommend, layoutMatch, tvChangeMatch, rvMatch);
    }
    // Reached only after a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
