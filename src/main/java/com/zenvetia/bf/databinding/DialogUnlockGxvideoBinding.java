/*
 * Binds the unlock panel's root FrameLayout and four views, found by id, into final fields.
 * inflate creates the view tree and forwards its root to bind. bind walks the ids with nested
 * checks and either returns a complete binding or throws, naming the missing view.
 */
package com.zenvetia.bf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvetia.bf.R;
import com.zenvetia.calligraphy.base.view.AvatarOverlayView;

/**
 * Binding for the unlock panel of a featured video (layout dialog_unlock_gxvideo): its cover, the
 * avatars and count of those who signed up, and the unlock button.
 */
public final class DialogUnlockGxvideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView ivCover;

  @NonNull
  public final AvatarOverlayView avatarOverlay;

  @NonNull
  public final TextView tvSignUpCount;

  @NonNull
  public final TextView btnUnlock;

  private DialogUnlockGxvideoBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeView ivCover, @NonNull AvatarOverlayView avatarOverlay,
      @NonNull TextView tvSignUpCount, @NonNull TextView btnUnlock) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.avatarOverlay = avatarOverlay;
    this.tvSignUpCount = tvSignUpCount;
    this.btnUnlock = btnUnlock;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnlockGxvideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnlockGxvideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is not forwarded. The root is added to the parent with the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_unlock_gxvideo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnlockGxvideoBinding bind(@NonNull View rootView) {
    // Uses nested checks instead of a labeled block. Each level assigns the next id before looking
    // it up, so on failure control falls through to the code after the outermost if, with id set
    // to the view that was just not found.
    int id = R.id.iv_cover;
    SimpleDraweeView ivCover = ViewBindings.findChildViewById(rootView, id);
    if (ivCover != null) {
      id = R.id.avatar_overlay;
      AvatarOverlayView avatarOverlay = ViewBindings.findChildViewById(rootView, id);
      if (avatarOverlay != null) {
        id = R.id.tv_sign_up_count;
        TextView tvSignUpCount = ViewBindings.findChildViewById(rootView, id);
        if (tvSignUpCount != null) {
          id = R.id.btn_unlock;
          TextView btnUnlock = ViewBindings.findChildViewById(rootView, id);
          if (btnUnlock != null) {
            // Reached only when all four lookups succeed. The root must be a FrameLayout for the
            // cast.
            return new DialogUnlockGxvideoBinding((FrameLayout) rootView, ivCover, avatarOverlay,
                tvSignUpCount, btnUnlock);
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
