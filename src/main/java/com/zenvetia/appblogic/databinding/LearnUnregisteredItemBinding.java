/*
 * Binds a recommended course card: three TextViews and a CourseTagsView under a LinearLayout root.
 * bind checks the class type, name, price and tags in that order and throws at the first one
 * absent, naming it. The inflate overloads create the card and finish in bind. No text or tags are
 * set here; only the references are kept.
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
import com.zenvetia.dailystudy.usercenter.ui.main.find.CourseTagsView;

/**
 * View binding of layout learn_unregistered_item: one recommended course card
 */
public final class LearnUnregisteredItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvClassType;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemPrice;

  @NonNull
  public final CourseTagsView courseTags;

  private LearnUnregisteredItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvClassType, @NonNull TextView tvItemName, @NonNull TextView tvItemPrice, @NonNull CourseTagsView courseTags) {
    this.rootView = rootView;
    this.tvClassType = tvClassType;
    this.tvItemName = tvItemName;
    this.tvItemPrice = tvItemPrice;
    this.courseTags = courseTags;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnUnregisteredItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearnUnregisteredItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the card comes back unattached but with layout params from parent
    // when one is given. With true, parent must be non-null for the addView call.
    View root = inflater.inflate(app.res.LayoutIds.learn_unregistered_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnUnregisteredItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.zenvetia.appblogic.R.id.tv_class_type;
      TextView tvClassType = ViewBindings.findChildViewById(rootView, id);
      if (tvClassType == null) {
        break missingId;
      }

      id = com.zenvetia.appblogic.R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = com.zenvetia.appblogic.R.id.tv_item_price;
      TextView tvItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPrice == null) {
        break missingId;
      }

      // The tags view is the only id here taken from app.res.ViewIds; the others come from the
      // module's R.id. Both kinds feed the same lookup and error path.
      id = app.res.ViewIds.course_tags;
      CourseTagsView courseTags = ViewBindings.findChildViewById(rootView, id);
      if (courseTags == null) {
        break missingId;
      }

      return new LearnUnregisteredItemBinding((LinearLayout) rootView, tvClassType, tvItemName, tvItemPrice, courseTags);
    }
    // getResourceName gives the full resource name of the failed id. For example, a missing price
    // view yields a message ending in tv_item_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
