/*
 * Binds the member-choice layout: a member list, a prompt, a details group, five rows that each
 * reuse the included AddMemberItemBinding layout, and a confirm button. bind looks up the ten ids
 * in order under the given root. Each included row is found as a plain View and wrapped in its own
 * AddMemberItemBinding right after its lookup, so the five rows are separate objects of the same
 * class. The object is built only when every lookup succeeds, and the first miss throws with that
 * id's name. inflate makes the tree and passes it to bind.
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
import app.res.LayoutIds;
import app.res.ViewIds;
import com.zenvetia.appblogic.R;

/**
 * View binding of layout activity_choice_home_member: the family members in a row, and the
 * chosen one's details to confirm before the recipes are worked out for them.
 */
public final class ActivityChoiceHomeMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView memberList;

  @NonNull
  public final TextView selectTip;

  @NonNull
  public final LinearLayout infoGroup;

  /**
   * One of five fields of the same binding class. Each wraps a different included row, so a row's
   * views are reached through that row's field, such as gender or weight.
   */
  @NonNull
  public final AddMemberItemBinding gender;

  @NonNull
  public final AddMemberItemBinding birthday;

  @NonNull
  public final AddMemberItemBinding height;

  @NonNull
  public final AddMemberItemBinding weight;

  @NonNull
  public final AddMemberItemBinding sport;

  @NonNull
  public final TextView confirm;

  private ActivityChoiceHomeMemberBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView memberList, @NonNull TextView selectTip, @NonNull LinearLayout infoGroup, @NonNull AddMemberItemBinding gender, @NonNull AddMemberItemBinding birthday, @NonNull AddMemberItemBinding height, @NonNull AddMemberItemBinding weight, @NonNull AddMemberItemBinding sport, @NonNull TextView confirm) {
    this.rootView = rootView;
    this.memberList = memberList;
    this.selectTip = selectTip;
    this.infoGroup = infoGroup;
    this.gender = gender;
    this.birthday = birthday;
    this.height = height;
    this.weight = weight;
    this.sport = sport;
    this.confirm = confirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoiceHomeMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoiceHomeMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout id comes from LayoutIds while the views use both R.id and ViewIds. Every one must
    // resolve inside this one inflated tree.
    View root = inflater.inflate(LayoutIds.activity_choice_home_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoiceHomeMemberBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so a miss reports exactly that view.
    int id;
    // A null result breaks to the throw, skipping any remaining lookups and the return.
    missingId: {
      id = R.id.member_list;
      RecyclerView memberList = ViewBindings.findChildViewById(rootView, id);
      if (memberList == null) {
        break missingId;
      }
      id = R.id.select_tip;
      TextView selectTip = ViewBindings.findChildViewById(rootView, id);
      if (selectTip == null) {
        break missingId;
      }
      id = R.id.info_group;
      LinearLayout infoGroup = ViewBindings.findChildViewById(rootView, id);
      if (infoGroup == null) {
        break missingId;
      }
      id = ViewIds.gender;
      // The included row is kept as a plain View. The nested bind below uses it as the root of
      // that row.
      View gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }
      // Built before the next lookup. If a later id is missing, the throw still happens and this
      // nested binding is simply dropped.
      AddMemberItemBinding binding_gender = AddMemberItemBinding.bind(gender);
      id = ViewIds.birthday;
      View birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }
      AddMemberItemBinding binding_birthday = AddMemberItemBinding.bind(birthday);
      id = ViewIds.height;
      View height = ViewBindings.findChildViewById(rootView, id);
      if (height == null) {
        break missingId;
      }
      AddMemberItemBinding binding_height = AddMemberItemBinding.bind(height);
      id = ViewIds.weight;
      View weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }
      AddMemberItemBinding binding_weight = AddMemberItemBinding.bind(weight);
      id = ViewIds.sport;
      View sport = ViewBindings.findChildViewById(rootView, id);
      if (sport == null) {
        break missingId;
      }
      AddMemberItemBinding binding_sport = AddMemberItemBinding.bind(sport);
      // confirm's id comes from ViewIds, while the first three come from R.id. bind only needs
      // each to resolve to a view under this root.
      id = ViewIds.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }
      // Cast to LinearLayout, the type the layout's top element must have.
      return new ActivityChoiceHomeMemberBinding((LinearLayout) rootView, memberList, selectTip, infoGroup, binding_gender, binding_birthday, binding_height, binding_weight, binding_sport, confirm);
    }
    // For example, a missing sport row is reported by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
