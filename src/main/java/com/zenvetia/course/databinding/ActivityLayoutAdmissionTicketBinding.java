/*
 * Data-binding class for the admission-ticket form. It exposes each form row's input, pop-up view
 * and container, the tip texts and a toolbar binding, plus two bindable variables: a
 * TranscriptHandler and an AdmissionTicketAddViewModel. Every inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.activity_layout_admission_ticket.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The variable
 * setters are abstract, so a concrete subclass decides how setting them updates the views, while
 * the getters only read the stored fields.
 */
package com.zenvetia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvetia.course.R;
import com.zenvetia.course.ui.transcript.TranscriptHandler;
import com.zenvetia.course.ui.transcript.vmodel.AdmissionTicketAddViewModel;

/**
 * Abstract because the variable setters have no body here; callers get an instance from inflate or
 * bind and use it through this type.
 */
public abstract class ActivityLayoutAdmissionTicketBinding extends ViewDataBinding {
  @NonNull
  public final TextView areaEditTscript;

  @NonNull
  public final ImageView areaPopTscript;

  @NonNull
  public final LinearLayout areaTscript;

  @NonNull
  public final EditText idNumberEditTscript;

  @NonNull
  public final ImageView idNumberPopTscript;

  @NonNull
  public final LinearLayout idNumberTscript;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageHeaderTscript;

  @NonNull
  public final EditText nameEditTscript;

  @NonNull
  public final ImageView namePopTscript;

  @NonNull
  public final LinearLayout nameTscript;

  @NonNull
  public final EditText passwordEditTscript;

  /**
   * Unlike the other pop-up slots this one is a FrameLayout rather than an ImageView, so code that
   * treats every pop-up view as an image must handle it separately.
   */
  @NonNull
  public final FrameLayout passwordPopTscript;

  @NonNull
  public final LinearLayout passwordTscript;

  @NonNull
  public final EditText ticketNumberEditTscript;

  @NonNull
  public final ImageView ticketNumberPopTscript;

  @NonNull
  public final LinearLayout ticketNumberTscript;

  @NonNull
  public final TextView tipsCertNo;

  @NonNull
  public final TextView tipsPassword;

  @NonNull
  public final TextView tipsTicketId;

  @NonNull
  public final TextView tipsUsername;

  /**
   * Binding of the toolbar layout; the constructor registers it as a contained binding.
   */
  @NonNull
  public final CommonWhiteToolbarBinding toolbarTscript;

  @NonNull
  public final TextView typeEditTscript;

  @NonNull
  public final ImageView typePopTscript;

  @NonNull
  public final LinearLayout typeTscript;

  /**
   * Stored value of the handler variable; it is protected so a subclass's setHandler can write it,
   * and getHandler reads it back.
   */
  @Bindable
  protected TranscriptHandler mHandler;

  /**
   * Stored value of the view-model variable, written by a subclass's setVmodel and read back by
   * getVmodel.
   */
  @Bindable
  protected AdmissionTicketAddViewModel mVmodel;

  /**
   * Receives views that the data-binding runtime has already located; unlike the ViewBinding
   * classes alongside it, it does no null checks of its own.
   */
  protected ActivityLayoutAdmissionTicketBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView areaEditTscript, ImageView areaPopTscript,
      LinearLayout areaTscript, EditText idNumberEditTscript, ImageView idNumberPopTscript,
      LinearLayout idNumberTscript, ImageView image, ImageView imageHeaderTscript,
      EditText nameEditTscript, ImageView namePopTscript, LinearLayout nameTscript,
      EditText passwordEditTscript, FrameLayout passwordPopTscript, LinearLayout passwordTscript,
      EditText ticketNumberEditTscript, ImageView ticketNumberPopTscript,
      LinearLayout ticketNumberTscript, TextView tipsCertNo, TextView tipsPassword,
      TextView tipsTicketId, TextView tipsUsername, CommonWhiteToolbarBinding toolbarTscript,
      TextView typeEditTscript, ImageView typePopTscript, LinearLayout typeTscript) {
    // _localFieldCount tells the base class how many observable local fields to track; Java
    // requires this call before any of the field assignments below.
    super(_bindingComponent, _root, _localFieldCount);
    this.areaEditTscript = areaEditTscript;
    this.areaPopTscript = areaPopTscript;
    this.areaTscript = areaTscript;
    this.idNumberEditTscript = idNumberEditTscript;
    this.idNumberPopTscript = idNumberPopTscript;
    this.idNumberTscript = idNumberTscript;
    this.image = image;
    this.imageHeaderTscript = imageHeaderTscript;
    this.nameEditTscript = nameEditTscript;
    this.namePopTscript = namePopTscript;
    this.nameTscript = nameTscript;
    this.passwordEditTscript = passwordEditTscript;
    this.passwordPopTscript = passwordPopTscript;
    this.passwordTscript = passwordTscript;
    this.ticketNumberEditTscript = ticketNumberEditTscript;
    this.ticketNumberPopTscript = ticketNumberPopTscript;
    this.ticketNumberTscript = ticketNumberTscript;
    this.tipsCertNo = tipsCertNo;
    this.tipsPassword = tipsPassword;
    this.tipsTicketId = tipsTicketId;
    this.tipsUsername = tipsUsername;
    this.toolbarTscript = toolbarTscript;
    // Links the toolbar's binding to this one so the runtime treats it as a child of this binding
    // rather than a standalone one; it must run after the field is assigned.
    setContainedBinding(this.toolbarTscript);
    this.typeEditTscript = typeEditTscript;
    this.typePopTscript = typePopTscript;
    this.typeTscript = typeTscript;
  }

  /**
   * A concrete subclass supplies the body; the annotation allows null.
   */
  public abstract void setHandler(@Nullable TranscriptHandler handler);

  /**
   * Returns whatever was last stored in mHandler, which may be null.
   */
  @Nullable
  public TranscriptHandler getHandler() {
    return mHandler;
  }

  /**
   * A concrete subclass supplies the body; the annotation allows null.
   */
  public abstract void setVmodel(@Nullable AdmissionTicketAddViewModel vmodel);

  /**
   * Returns whatever was last stored in mVmodel, which may be null.
   */
  @Nullable
  public AdmissionTicketAddViewModel getVmodel() {
    return mVmodel;
  }

  /**
   * Uses the component set through DataBindingUtil.setDefaultComponent, or null if none was ever
   * set.
   */
  @NonNull
  public static ActivityLayoutAdmissionTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attaching, using the default component.
   */
  @NonNull
  public static ActivityLayoutAdmissionTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view with the default component; unlike the inflate overloads, it
   * carries no NonNull annotation.
   */
  public static ActivityLayoutAdmissionTicketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * Use DataBindingUtil.setDefaultComponent to set a DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityLayoutAdmissionTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; with attachToRoot true the tree
    // is also added to root.
    return ViewDataBinding.<ActivityLayoutAdmissionTicketBinding>inflateInternal(inflater, R.layout.activity_layout_admission_ticket, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * Use DataBindingUtil.setDefaultComponent to set a DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityLayoutAdmissionTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated tree has no parent and gets no layout params
    // from one.
    return ViewDataBinding.<ActivityLayoutAdmissionTicketBinding>inflateInternal(inflater, R.layout.activity_layout_admission_ticket, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * Use DataBindingUtil.setDefaultComponent to set a DataBindingComponent.
   */
  @Deprecated
  public static ActivityLayoutAdmissionTicketBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base class's bind returns a ViewDataBinding for the given layout id, and the cast
    // narrows it to this type.
    return (ActivityLayoutAdmissionTicketBinding)bind(component, view, R.layout.activity_layout_admission_ticket);
  }
}
