/*
 * View binding for item_family_archives, a single family-member card. It holds a SimpleDraweeView
 * avatar, text views for name, body, age and BMI title, value and label, edit and gender image
 * views, and a delete text view. bind finds these ten views under the root one by one and builds
 * the binding only if each is present. Each inflate overload inflates the layout, optionally adds
 * it to a parent and passes the root to bind. The binding only holds references and sets no text
 * or image itself.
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvetia.appblogic.R;

/**
 * Binding for a member of the family archives (layout item_family_archives).
 */
public final class ItemFamilyArchivesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView familyMemberAvatar;

  @NonNull
  public final TextView familyMemberName;

  @NonNull
  public final TextView familyMemberBody;

  @NonNull
  public final TextView familyMemberAge;

  @NonNull
  public final ImageView familyMemberEdit;

  @NonNull
  public final ImageView familyMemberGender;

  @NonNull
  public final TextView familyMemberBmiTitle;

  @NonNull
  public final TextView familyMemberBmi;

  @NonNull
  public final TextView familyMemberBmiLabel;

  @NonNull
  public final TextView deleteButton;

  /**
   * The constructor is private, so bind is the only way an instance is made and every field is
   * non-null afterwards.
   */
  private ItemFamilyArchivesBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView familyMemberAvatar, @NonNull TextView familyMemberName, @NonNull TextView familyMemberBody, @NonNull TextView familyMemberAge, @NonNull ImageView familyMemberEdit, @NonNull ImageView familyMemberGender, @NonNull TextView familyMemberBmiTitle, @NonNull TextView familyMemberBmi, @NonNull TextView familyMemberBmiLabel, @NonNull TextView deleteButton) {
    this.rootView = rootView;
    this.familyMemberAvatar = familyMemberAvatar;
    this.familyMemberName = familyMemberName;
    this.familyMemberBody = familyMemberBody;
    this.familyMemberAge = familyMemberAge;
    this.familyMemberEdit = familyMemberEdit;
    this.familyMemberGender = familyMemberGender;
    this.familyMemberBmiTitle = familyMemberBmiTitle;
    this.familyMemberBmi = familyMemberBmi;
    this.familyMemberBmiLabel = familyMemberBmiLabel;
    this.deleteButton = deleteButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyArchivesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyArchivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the view returned is this item's root; if
    // attachToParent is true it is added next, and parent must then not be null.
    View root = inflater.inflate(R.layout.item_family_archives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyArchivesBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, and a missing view breaks out with that id still
    // set. For example, with avatar through gender found but family_member_bmi_title absent, id is
    // the bmi_title id and the message names it; views after it are never searched.
    missingId: {
      id = R.id.family_member_avatar;
      // findChildViewById returns the type of the variable it is assigned to, so a view with this
      // id of another class fails here with ClassCastException.
      SimpleDraweeView familyMemberAvatar = ViewBindings.findChildViewById(rootView, id);
      if (familyMemberAvatar == null) {
        break missingId;
      }

      id = R.id.family_member_name;
      TextView familyMemberName = ViewBindings.findChildViewById(rootView, id);
      if (familyMemberName == null) {
        break missingId;
      }

      id = R.id.family_member_body;
      TextView familyMemberBody = ViewBindings.findChildViewById(rootView, id);
      if (familyMemberBody == null) {
        break missingId;
      }

      id = R.id.family_member_age;
      TextView familyMemberAge = ViewBindings.findChildViewById(rootView, id);
      if (familyMemberAge == null) {
        break missingId;
      }

      id = R.id.family_member_edit;
      ImageView familyMemberEdit = ViewBindings.findChildViewById(rootView, id);
      if (familyMemberEdit == null) {
        break missingId;
      }

      id = R.id.family_member_gender;
      ImageView familyMemberGender = ViewBindings.findChildViewById(rootView, id);
      if (familyMemberGender == null) {
        break missingId;
      }

      id = R.id.family_member_bmi_title;
      TextView familyMemberBmiTitle = ViewBindings.findChildViewById(rootView, id);
      if (familyMemberBmiTitle == null) {
        break missingId;
      }

      id = R.id.family_member_bmi;
      TextView familyMemberBmi = ViewBindings.findChildViewById(rootView, id);
      if (familyMemberBmi == null) {
        break missingId;
      }

      id = R.id.family_member_bmi_label;
      TextView familyMemberBmiLabel = ViewBindings.findChildViewById(rootView, id);
      if (familyMemberBmiLabel == null) {
        break missingId;
      }

      id = R.id.delete_button;
      TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      return new ItemFamilyArchivesBinding((LinearLayout) rootView, familyMemberAvatar, familyMemberName, familyMemberBody, familyMemberAge, familyMemberEdit, familyMemberGender, familyMemberBmiTitle, familyMemberBmi, familyMemberBmiLabel, deleteButton);
    }
    // The local String shares the label's name, which Java allows since labels have their own
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
