/*
 * Binds activity_family_archives to its LinearLayout root and three children: two TextView buttons
 * and the member RecyclerView. inflate creates the tree and defers to bind. bind looks the ids up
 * in order and either builds the binding or throws, naming the first one absent.
 */
package com.zenvetia.appblogic.databinding;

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
import com.zenvetia.appblogic.R;

/**
 * Binding for the family archives screen (layout activity_family_archives).
 */
public final class ActivityFamilyArchivesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView addMemberButton;

  @NonNull
  public final RecyclerView memberList;

  private ActivityFamilyArchivesBinding(@NonNull LinearLayout rootView, @NonNull TextView backButton, @NonNull TextView addMemberButton, @NonNull RecyclerView memberList) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.addMemberButton = addMemberButton;
    this.memberList = memberList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyArchivesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyArchivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout root while a parent can still supply layout params.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_family_archives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyArchivesBinding bind(@NonNull View rootView) {
    // Tracks the current lookup. For example, with member_list missing, the first two lookups
    // succeed, id holds R.id.member_list at the break, and its resource name goes into the
    // exception.
    int id;
    missingId: {
      id = R.id.back_button;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.add_member_button;
      TextView addMemberButton = ViewBindings.findChildViewById(rootView, id);
      if (addMemberButton == null) {
        break missingId;
      }

      id = R.id.member_list;
      RecyclerView memberList = ViewBindings.findChildViewById(rootView, id);
      if (memberList == null) {
        break missingId;
      }

      // Reached only when all three views were found. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityFamilyArchivesBinding((LinearLayout) rootView, backButton, addMemberButton, memberList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
