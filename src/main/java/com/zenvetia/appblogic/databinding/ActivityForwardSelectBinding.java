/*
 * Binds the activity_forward_select layout, a ConstraintLayout root with sixteen required views.
 * These are a toolbar with back and title controls, a RecyclerView, an error-page Group with an
 * image and text, and a send-message panel with an edit field, texts and an image view. Inflation
 * and binding take one path: inflate produces the root and bind resolves each child id in a fixed
 * sequence. The binding is built only after all sixteen lookups succeed. The first missing id
 * aborts the sequence with a NullPointerException carrying that id's resource name.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * Each public field mirrors one id in the layout; a binding is never partially filled, because the
 * constructor runs only after every lookup has passed.
 */
public final class ActivityForwardSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ConstraintLayout clSendMessage;

  /**
   * errorPage is a ConstraintLayout Group, a helper found by id like any other view.
   */
  @NonNull
  public final Group errorPage;

  @NonNull
  public final AppCompatEditText etSend;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView ivBackText;

  @NonNull
  public final ConstraintLayout layoutToolbar;

  /**
   * The field and id spellings packageForbiden are used as they stand; the field names must match
   * the ids that bind looks up.
   */
  @NonNull
  public final ImageView packageForbidenImg;

  @NonNull
  public final TextView packageForbidenText;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Space space;

  @NonNull
  public final AppCompatTextView tvSend;

  /**
   * tvSendIcon holds a SimpleDraweeView, an image view, despite the tv prefix of its name.
   */
  @NonNull
  public final SimpleDraweeView tvSendIcon;

  @NonNull
  public final AppCompatTextView tvSendText;

  @NonNull
  public final AppCompatTextView tvSendTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor takes the sixteen views in the same order bind finds them; several parameters
   * share a type, so reordering them would still compile but would mix up the fields.
   */
  private ActivityForwardSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull ConstraintLayout clSendMessage, @NonNull Group errorPage,
      @NonNull AppCompatEditText etSend, @NonNull ImageView ivBack, @NonNull TextView ivBackText,
      @NonNull ConstraintLayout layoutToolbar, @NonNull ImageView packageForbidenImg,
      @NonNull TextView packageForbidenText, @NonNull RecyclerView recycler, @NonNull Space space,
      @NonNull AppCompatTextView tvSend, @NonNull SimpleDraweeView tvSendIcon,
      @NonNull AppCompatTextView tvSendText, @NonNull AppCompatTextView tvSendTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.clSendMessage = clSendMessage;
    this.errorPage = errorPage;
    this.etSend = etSend;
    this.ivBack = ivBack;
    this.ivBackText = ivBackText;
    this.layoutToolbar = layoutToolbar;
    this.packageForbidenImg = packageForbidenImg;
    this.packageForbidenText = packageForbidenText;
    this.recycler = recycler;
    this.space = space;
    this.tvSend = tvSend;
    this.tvSendIcon = tvSendIcon;
    this.tvSendText = tvSendText;
    this.tvSendTitle = tvSendTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForwardSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a root that the caller attaches itself, for example through
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForwardSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater derive layout params without
    // adding the view; the addView below does the attaching.
    View root = inflater.inflate(LayoutIds.activity_forward_select, parent, false);
    // A true attachToParent with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForwardSelectBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The lookups run top to bottom, so when several views are missing, only the earliest in
      // this sequence is reported.
      id = ViewIds.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = ViewIds.cl_send_message;
      ConstraintLayout clSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (clSendMessage == null) {
        break missingId;
      }

      id = ViewIds.error_page;
      // The Group is cast on assignment, so a non-Group view with this id fails with a
      // ClassCastException instead of returning null.
      Group errorPage = ViewBindings.findChildViewById(rootView, id);
      if (errorPage == null) {
        break missingId;
      }

      id = ViewIds.et_send;
      AppCompatEditText etSend = ViewBindings.findChildViewById(rootView, id);
      if (etSend == null) {
        break missingId;
      }

      id = ViewIds.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = ViewIds.iv_back_text;
      TextView ivBackText = ViewBindings.findChildViewById(rootView, id);
      if (ivBackText == null) {
        break missingId;
      }

      // Here layout_toolbar is a ConstraintLayout, while the formal course question binding
      // resolves an id of the same name as a RelativeLayout; each binding casts according to its
      // own layout.
      id = ViewIds.layout_toolbar;
      ConstraintLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = ViewIds.package_forbiden_img;
      ImageView packageForbidenImg = ViewBindings.findChildViewById(rootView, id);
      if (packageForbidenImg == null) {
        break missingId;
      }

      id = ViewIds.package_forbiden_text;
      TextView packageForbidenText = ViewBindings.findChildViewById(rootView, id);
      if (packageForbidenText == null) {
        break missingId;
      }

      id = ViewIds.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // space is a plain Space view but is still required; its absence throws like any other
      // missing view.
      id = ViewIds.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = ViewIds.tv_send;
      AppCompatTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = ViewIds.tv_send_icon;
      SimpleDraweeView tvSendIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvSendIcon == null) {
        break missingId;
      }

      id = ViewIds.tv_send_text;
      AppCompatTextView tvSendText = ViewBindings.findChildViewById(rootView, id);
      if (tvSendText == null) {
        break missingId;
      }

      id = ViewIds.tv_send_title;
      AppCompatTextView tvSendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen locals are non-null; the root must be a ConstraintLayout or
      // the cast throws.
      return new ActivityForwardSelectBinding((ConstraintLayout) rootView, bottomLine,
          clSendMessage, errorPage, etSend, ivBack, ivBackText, layoutToolbar, packageForbidenImg,
          packageForbidenText, recycler, space, tvSend, tvSendIcon, tvSendText, tvSendTitle,
          tvTitle);
    }
    // Example: if everything up to recycler is found but space is missing, id still holds the
    // space value, and getResourceName puts its full name into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
