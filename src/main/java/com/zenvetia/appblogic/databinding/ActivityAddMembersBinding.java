/*
 * Binds layout activity_add_members: inflate creates the tree and passes its root to bind, which
 * finds the back icon, the title and the banner, then seven included rows, then the save button,
 * in that order. Each row is found by its id in this layout and wrapped at once by
 * AddMemberItemBinding.bind, so the row fields are row bindings, not plain views. The first id
 * that is not found stops the lookup and throws a NullPointerException naming it.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.LayoutIds;
import app.res.ViewIds;
import com.zenvetia.appblogic.R;

/**
 * View binding of layout activity_add_members: the form that adds or edits a family member.
 */
public final class ActivityAddMembersBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it gets to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView personInfoBack;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final ImageView banner;

  /**
   * The seven rows from memberInfo to movement share the type AddMemberItemBinding; each wraps a
   * different included view, and its inner views are reached through it.
   */
  @NonNull
  public final AddMemberItemBinding memberInfo;

  @NonNull
  public final AddMemberItemBinding gender;

  @NonNull
  public final AddMemberItemBinding nickName;

  @NonNull
  public final AddMemberItemBinding birthday;

  @NonNull
  public final AddMemberItemBinding height;

  @NonNull
  public final AddMemberItemBinding weight;

  @NonNull
  public final AddMemberItemBinding movement;

  @NonNull
  public final TextView saveButton;

  private ActivityAddMembersBinding(@NonNull LinearLayout rootView, @NonNull ImageView personInfoBack, @NonNull TextView pageTitle, @NonNull ImageView banner, @NonNull AddMemberItemBinding memberInfo, @NonNull AddMemberItemBinding gender, @NonNull AddMemberItemBinding nickName, @NonNull AddMemberItemBinding birthday, @NonNull AddMemberItemBinding height, @NonNull AddMemberItemBinding weight, @NonNull AddMemberItemBinding movement, @NonNull TextView saveButton) {
    this.rootView = rootView;
    this.personInfoBack = personInfoBack;
    this.pageTitle = pageTitle;
    this.banner = banner;
    this.memberInfo = memberInfo;
    this.gender = gender;
    this.nickName = nickName;
    this.birthday = birthday;
    this.height = height;
    this.weight = weight;
    this.movement = movement;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddMembersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Called with attach set to false so the returned view is the layout root; attaching through
    // the parent's addView comes after, and only a non-null parent can take it.
    View root = inflater.inflate(LayoutIds.activity_add_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddMembersBinding bind(@NonNull View rootView) {
    // Updated just before each lookup, so at the error below it holds the id that failed.
    int id;
    missingId: {
      id = ViewIds.person_info_back;
      ImageView personInfoBack = ViewBindings.findChildViewById(rootView, id);
      if (personInfoBack == null) {
        break missingId;
      }
      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }
      id = ViewIds.banner;
      ImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      id = ViewIds.member_info;
      // Found as a plain View, because the included row only gets its type once
      // AddMemberItemBinding.bind wraps it in the next step.
      View memberInfo = ViewBindings.findChildViewById(rootView, id);
      if (memberInfo == null) {
        break missingId;
      }
      // Wrapped right after its own lookup and before the next one, so rows are bound in layout
      // order; the six rows below repeat this find-then-bind pair.
      AddMemberItemBinding binding_memberInfo = AddMemberItemBinding.bind(memberInfo);
      id = ViewIds.gender;
      View gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }
      AddMemberItemBinding binding_gender = AddMemberItemBinding.bind(gender);
      id = ViewIds.nick_name;
      View nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }
      AddMemberItemBinding binding_nickName = AddMemberItemBinding.bind(nickName);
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
      id = ViewIds.movement;
      View movement = ViewBindings.findChildViewById(rootView, id);
      if (movement == null) {
        break missingId;
      }
      AddMemberItemBinding binding_movement = AddMemberItemBinding.bind(movement);
      id = R.id.save_button;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }
      // Reached only when all eleven lookups succeeded.
      return new ActivityAddMembersBinding((LinearLayout) rootView, personInfoBack, pageTitle, banner, binding_memberInfo, binding_gender, binding_nickName, binding_birthday, binding_height, binding_weight, binding_movement, saveButton);
    }
    // For example, a layout without the save button ends here with a message naming
    // package:id/save_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
