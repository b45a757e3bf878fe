/*
 * Binds a layout rooted in a NestedScrollView and exposes its buttons, text views, check box,
 * RecyclerView, ConstraintLayout cards and Groups, and a HealthyCalculateView as typed fields. The
 * inflate overloads build the tree from LayoutIds.item_healthy_cal_bmi and call bind, which
 * resolves every child id in a fixed order. For the views found by bmi_add_member and
 * bmi_division, bind delegates to ItemHealthyCalAddMemberBinding.bind and
 * StampDivisionBinding.bind, so those two fields hold bindings of included layouts rather than
 * plain views. A binding is returned only when every lookup succeeds.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvetia.dailystudy.usercenter.ui.main.find.food.healthycal.HealthyCalculateView;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ItemHealthyCalBmiBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * This field is the nested binding of the included add-member layout, not a view. Use
   * bmiAddMember.getRoot() for the view itself and bmiAddMember.bmrAddMember for its text.
   */
  @NonNull
  public final ItemHealthyCalAddMemberBinding bmiAddMember;

  @NonNull
  public final ImageView bmiCalAsk;

  @NonNull
  public final ConstraintLayout bmiCalCard;

  @NonNull
  public final ConstraintLayout bmiCalDataCard;

  /**
   * bmiCalGroup and bmiDateNoGroup are ConstraintLayout Group helpers, which apply their
   * visibility to the views they reference instead of drawing anything themselves.
   */
  @NonNull
  public final Group bmiCalGroup;

  @NonNull
  public final HealthyCalculateView bmiCalResult;

  @NonNull
  public final TextView bmiCalStatus;

  @NonNull
  public final Button bmiCalSubmit;

  @NonNull
  public final Button bmiClear;

  @NonNull
  public final ImageView bmiDataNoImg;

  @NonNull
  public final TextView bmiDataNoTxt;

  @NonNull
  public final RecyclerView bmiDataRecyclerview;

  @NonNull
  public final TextView bmiDataTitle;

  @NonNull
  public final Group bmiDateNoGroup;

  /**
   * This field holds the binding that StampDivisionBinding.bind returns for the view found by
   * bmi_division, not that raw view.
   */
  @NonNull
  public final StampDivisionBinding bmiDivision;

  @NonNull
  public final TextView bmiHeight;

  @NonNull
  public final TextView bmiHeightText;

  @NonNull
  public final LinearLayout bmiNikename;

  @NonNull
  public final TextView bmiNikenameText;

  @NonNull
  public final TextView bmiNotice;

  @NonNull
  public final CheckBox bmiRecord;

  @NonNull
  public final TextView bmiRecordTxt;

  @NonNull
  public final TextView bmiResultTitle;

  @NonNull
  public final TextView bmiWeight;

  @NonNull
  public final TextView bmiWeightText;

  /**
   * The constructor takes 26 arguments in the same order as the fields. Many adjacent ones are
   * TextViews, so swapping two would still compile but wire the wrong views, and any reordering
   * here must be matched in the call at the end of bind.
   */
  private ItemHealthyCalBmiBinding(@NonNull NestedScrollView rootView,
      @NonNull ItemHealthyCalAddMemberBinding bmiAddMember, @NonNull ImageView bmiCalAsk,
      @NonNull ConstraintLayout bmiCalCard, @NonNull ConstraintLayout bmiCalDataCard,
      @NonNull Group bmiCalGroup, @NonNull HealthyCalculateView bmiCalResult,
      @NonNull TextView bmiCalStatus, @NonNull Button bmiCalSubmit, @NonNull Button bmiClear,
      @NonNull ImageView bmiDataNoImg, @NonNull TextView bmiDataNoTxt,
      @NonNull RecyclerView bmiDataRecyclerview, @NonNull TextView bmiDataTitle,
      @NonNull Group bmiDateNoGroup, @NonNull StampDivisionBinding bmiDivision,
      @NonNull TextView bmiHeight, @NonNull TextView bmiHeightText,
      @NonNull LinearLayout bmiNikename, @NonNull TextView bmiNikenameText,
      @NonNull TextView bmiNotice, @NonNull CheckBox bmiRecord, @NonNull TextView bmiRecordTxt,
      @NonNull TextView bmiResultTitle, @NonNull TextView bmiWeight,
      @NonNull TextView bmiWeightText) {
    this.rootView = rootView;
    this.bmiAddMember = bmiAddMember;
    this.bmiCalAsk = bmiCalAsk;
    this.bmiCalCard = bmiCalCard;
    this.bmiCalDataCard = bmiCalDataCard;
    this.bmiCalGroup = bmiCalGroup;
    this.bmiCalResult = bmiCalResult;
    this.bmiCalStatus = bmiCalStatus;
    this.bmiCalSubmit = bmiCalSubmit;
    this.bmiClear = bmiClear;
    this.bmiDataNoImg = bmiDataNoImg;
    this.bmiDataNoTxt = bmiDataNoTxt;
    this.bmiDataRecyclerview = bmiDataRecyclerview;
    this.bmiDataTitle = bmiDataTitle;
    this.bmiDateNoGroup = bmiDateNoGroup;
    this.bmiDivision = bmiDivision;
    this.bmiHeight = bmiHeight;
    this.bmiHeightText = bmiHeightText;
    this.bmiNikename = bmiNikename;
    this.bmiNikenameText = bmiNikenameText;
    this.bmiNotice = bmiNotice;
    this.bmiRecord = bmiRecord;
    this.bmiRecordTxt = bmiRecordTxt;
    this.bmiResultTitle = bmiResultTitle;
    this.bmiWeight = bmiWeight;
    this.bmiWeightText = bmiWeightText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthyCalBmiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthyCalBmiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root gets layout params from it while staying detached. addView
    // attaches it only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(LayoutIds.item_healthy_cal_bmi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthyCalBmiBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the order of the fields, and id is reassigned before each one so that a break
    // leaves the missing view's id. For example, if bmi_notice is absent, the nineteen earlier
    // lookups succeed and the message names bmi_notice.
    missingId: {
      id = ViewIds.bmi_add_member;
      // This view is found as a plain View because its type is checked by the nested bind call,
      // not by this lookup.
      View bmiAddMember = ViewBindings.findChildViewById(rootView, id);
      if (bmiAddMember == null) {
        break missingId;
      }
      // This call runs before bmi_cal_ask is searched. If that view is not a LinearLayout, or has
      // no bmr_add_member child, ItemHealthyCalAddMemberBinding.bind throws and the rest of this
      // method is skipped.
      ItemHealthyCalAddMemberBinding binding_bmiAddMember = ItemHealthyCalAddMemberBinding.bind(bmiAddMember);

      id = ViewIds.bmi_cal_ask;
      ImageView bmiCalAsk = ViewBindings.findChildViewById(rootView, id);
      if (bmiCalAsk == null) {
        break missingId;
      }

      id = ViewIds.bmi_cal_card;
      ConstraintLayout bmiCalCard = ViewBindings.findChildViewById(rootView, id);
      if (bmiCalCard == null) {
        break missingId;
      }

      id = ViewIds.bmi_cal_data_card;
      ConstraintLayout bmiCalDataCard = ViewBindings.findChildViewById(rootView, id);
      if (bmiCalDataCard == null) {
        break missingId;
      }

      id = ViewIds.bmi_cal_group;
      Group bmiCalGroup = ViewBindings.findChildViewById(rootView, id);
      if (bmiCalGroup == null) {
        break missingId;
      }

      id = ViewIds.bmi_cal_result;
      // The assignment to HealthyCalculateView checks the found view's class. A mismatch throws
      // ClassCastException instead of reaching the missing-id path.
      HealthyCalculateView bmiCalResult = ViewBindings.findChildViewById(rootView, id);
      if (bmiCalResult == null) {
        break missingId;
      }

      id = ViewIds.bmi_cal_status;
      TextView bmiCalStatus = ViewBindings.findChildViewById(rootView, id);
      if (bmiCalStatus == null) {
        break missingId;
      }

      id = ViewIds.bmi_cal_submit;
      Button bmiCalSubmit = ViewBindings.findChildViewById(rootView, id);
      if (bmiCalSubmit == null) {
        break missingId;
      }

      id = ViewIds.bmi_clear;
      Button bmiClear = ViewBindings.findChildViewById(rootView, id);
      if (bmiClear == null) {
        break missingId;
      }

      id = ViewIds.bmi_data_no_img;
      ImageView bmiDataNoImg = ViewBindings.findChildViewById(rootView, id);
      if (bmiDataNoImg == null) {
        break missingId;
      }

      id = ViewIds.bmi_data_no_txt;
      TextView bmiDataNoTxt = ViewBindings.findChildViewById(rootView, id);
      if (bmiDataNoTxt == null) {
        break missingId;
      }

      id = ViewIds.bmi_data_recyclerview;
      RecyclerView bmiDataRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (bmiDataRecyclerview == null) {
        break missingId;
      }

      id = ViewIds.bmi_data_title;
      TextView bmiDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (bmiDataTitle == null) {
        break missingId;
      }

      id = ViewIds.bmi_date_no_group;
      Group bmiDateNoGroup = ViewBindings.findChildViewById(rootView, id);
      if (bmiDateNoGroup == null) {
        break missingId;
      }

      id = ViewIds.bmi_division;
      // This view is looked up as a plain View and handed to StampDivisionBinding.bind. Any
      // exception that call throws leaves this method directly instead of reaching the shared
      // message below.
      View bmiDivision = ViewBindings.findChildViewById(rootView, id);
      if (bmiDivision == null) {
        break missingId;
      }
      StampDivisionBinding binding_bmiDivision = StampDivisionBinding.bind(bmiDivision);

      id = ViewIds.bmi_height;
      TextView bmiHeight = ViewBindings.findChildViewById(rootView, id);
      if (bmiHeight == null) {
        break missingId;
      }

      id = ViewIds.bmi_height_text;
      TextView bmiHeightText = ViewBindings.findChildViewById(rootView, id);
      if (bmiHeightText == null) {
        break missingId;
      }

      id = ViewIds.bmi_nikename;
      LinearLayout bmiNikename = ViewBindings.findChildViewById(rootView, id);
      if (bmiNikename == null) {
        break missingId;
      }

      id = ViewIds.bmi_nikename_text;
      TextView bmiNikenameText = ViewBindings.findChildViewById(rootView, id);
      if (bmiNikenameText == null) {
        break missingId;
      }

      id = ViewIds.bmi_notice;
      TextView bmiNotice = ViewBindings.findChildViewById(rootView, id);
      if (bmiNotice == null) {
        break missingId;
      }

      id = ViewIds.bmi_record;
      CheckBox bmiRecord = ViewBindings.findChildViewById(rootView, id);
      if (bmiRecord == null) {
        break missingId;
      }

      id = ViewIds.bmi_record_txt;
      TextView bmiRecordTxt = ViewBindings.findChildViewById(rootView, id);
      if (bmiRecordTxt == null) {
        break missingId;
      }

      id = ViewIds.bmi_result_title;
      TextView bmiResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (bmiResultTitle == null) {
        break missingId;
      }

      id = ViewIds.bmi_weight;
      TextView bmiWeight = ViewBindings.findChildViewById(rootView, id);
      if (bmiWeight == null) {
        break missingId;
      }

      id = ViewIds.bmi_weight_text;
      TextView bmiWeightText = ViewBindings.findChildViewById(rootView, id);
      if (bmiWeightText == null) {
        break missingId;
      }

      // The nested-binding slots receive binding_bmiAddMember and binding_bmiDivision, not the
      // views found for them. The NestedScrollView cast throws ClassCastException if the layout's
      // root is of another type.
      return new ItemHealthyCalBmiBinding((NestedScrollView) rootView, binding_bmiAddMember,
          bmiCalAsk, bmiCalCard, bmiCalDataCard, bmiCalGroup, bmiCalResult, bmiCalStatus,
          bmiCalSubmit, bmiClear, bmiDataNoImg, bmiDataNoTxt, bmiDataRecyclerview, bmiDataTitle,
          bmiDateNoGroup, binding_bmiDivision, bmiHeight, bmiHeightText, bmiNikename,
          bmiNikenameText, bmiNotice, bmiRecord, bmiRecordTxt, bmiResultTitle, bmiWeight,
          bmiWeightText);
    }
    // This line is reached only through a break, so id is the last id assigned before a lookup
    // returned null. getResourceName turns it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
