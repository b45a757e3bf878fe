/*
 * Holds typed references to one list row's root and its six views, resolved once by id so the code
 * that fills the row can reuse them without new lookups. inflate creates the row and passes it to
 * bind, and bind may also be called on a row that is already inflated. bind checks the views in
 * field order and throws on the first absent one, so every field of a constructed binding is
 * non-null.
 */
package com.zenvetia.bf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvetia.bf.R;

/**
 * Binding for one note of the classroom notes list (layout class_room_notes_item): the author, when,
 * the text with its "show all" and the first picture.
 */
public final class ClassRoomNotesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvShowAll;

  @NonNull
  public final SimpleDraweeView ivPicture;

  private ClassRoomNotesItemBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView ivAvatar, @NonNull TextView tvNickName, @NonNull TextView tvTime, @NonNull TextView tvContent, @NonNull TextView tvShowAll, @NonNull SimpleDraweeView ivPicture) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvNickName = tvNickName;
    this.tvTime = tvTime;
    this.tvContent = tvContent;
    this.tvShowAll = tvShowAll;
    this.ivPicture = ivPicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassRoomNotesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassRoomNotesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing a parent with attachToParent false gives the row layout params built for that parent
    // without adding it to the parent. Passing true adds it at once through the addView below.
    View root = inflater.inflate(R.layout.class_room_notes_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassRoomNotesItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup so that, after a break, id identifies the view that was
    // not found. The views after it are never searched for.
    missingId: {
      id = R.id.iv_avatar;
      // findChildViewById searches only below the root, not the root itself.
      SimpleDraweeView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_show_all;
      TextView tvShowAll = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAll == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      SimpleDraweeView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      // All six views were found. The cast needs the row's top element to be a LinearLayout.
      return new ClassRoomNotesItemBinding((LinearLayout) rootView, ivAvatar, tvNickName, tvTime, tvContent, tvShowAll, ivPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
