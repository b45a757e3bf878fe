/*
 * Binds the learn-tab guide layout, whose two tab rows are included layouts wrapped in nested
 * ItemMainTabBinding objects, alongside two text buttons. inflate feeds the new root to bind. bind
 * finds each child by id, builds the nested bindings from the tab views it finds, and throws with
 * the resource name of the first child it cannot find.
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
 * View binding of layout dialog_guideview_learn: the guide to the study tab of the main screen
 */
public final class DialogGuideviewLearnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding whose root is the view found under contact_tab; the tab's inner views are
   * reached through it rather than through fields of this class.
   */
  @NonNull
  public final ItemMainTabBinding contactTab;

  @NonNull
  public final ItemMainTabBinding mallTab;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final TextView gotItButton;

  private DialogGuideviewLearnBinding(@NonNull LinearLayout rootView, @NonNull ItemMainTabBinding contactTab, @NonNull ItemMainTabBinding mallTab, @NonNull TextView nextButton, @NonNull TextView gotItButton) {
    this.rootView = rootView;
    this.contactTab = contactTab;
    this.mallTab = mallTab;
    this.nextButton = nextButton;
    this.gotItButton = gotItButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideviewLearnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideviewLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(app.res.LayoutIds.dialog_guideview_learn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideviewLearnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.zenvetia.appblogic.R.id.contact_tab;
      // Fetched as a plain View because ItemMainTabBinding.bind takes a View. Any exception thrown
      // inside that call leaves this method directly rather than going through the missingId
      // message path below.
      View contactTabView = ViewBindings.findChildViewById(rootView, id);
      if (contactTabView == null) {
        break missingId;
      }
      ItemMainTabBinding contactTab = ItemMainTabBinding.bind(contactTabView);

      id = com.zenvetia.appblogic.R.id.mall_tab;
      View mallTabView = ViewBindings.findChildViewById(rootView, id);
      if (mallTabView == null) {
        break missingId;
      }
      ItemMainTabBinding mallTab = ItemMainTabBinding.bind(mallTabView);

      id = com.zenvetia.appblogic.R.id.next_button;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = com.zenvetia.appblogic.R.id.got_it_button;
      TextView gotItButton = ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed, so the constructor always receives non-null
      // children; the root itself must be a LinearLayout.
      return new DialogGuideviewLearnBinding((LinearLayout) rootView, contactTab, mallTab, nextButton, gotItButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
