/*
 * Typed holder for a photo-review share-poster layout, exposing its twelve child views as final
 * fields. inflate always goes through bind(), which looks up each required child by id in a fixed
 * order and builds the holder only when all are found. The first missing id stops the lookups and
 * is reported by resource name in a NullPointerException. The root must be a ConstraintLayout,
 * since bind() casts it to one.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutRes;
import app.resources.ViewIds;

/**
 * Field names mostly follow the layout ids, but image is found under a different id name, so
 * renaming that layout id must be matched in bind().
 */
public final class DialogPhotoReviewSharePosterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ScrollView layoutContainer;
    @NonNull
    public final ConstraintLayout photoBg;
    @NonNull
    public final ImageView qrcode;
    @NonNull
    public final ImageView qrcodeBg;
    @NonNull
    public final ImageView text1;
    @NonNull
    public final ImageView text2;
    @NonNull
    public final ImageView text3;
    @NonNull
    public final TextView text4;
    @NonNull
    public final TextView tip;
    @NonNull
    public final ImageView userAvatar;
    @NonNull
    public final TextView userName;

    /**
     * Private so that the only way in is bind(), which ensures every argument is non-null.
     * Arguments are positional, and the ImageView parameters would swap without a compile error if
     * the call order changed.
     */
    private DialogPhotoReviewSharePosterBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView image, @NonNull ScrollView layoutContainer, @NonNull ConstraintLayout photoBg, @NonNull ImageView qrcode, @NonNull ImageView qrcodeBg, @NonNull ImageView text1, @NonNull ImageView text2, @NonNull ImageView text3, @NonNull TextView text4, @NonNull TextView tip, @NonNull ImageView userAvatar, @NonNull TextView userName) {
        this.rootLayout = rootLayout;
        this.image = image;
        this.layoutContainer = layoutContainer;
        this.photoBg = photoBg;
        this.qrcode = qrcode;
        this.qrcodeBg = qrcodeBg;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.tip = tip;
        this.userAvatar = userAvatar;
        this.userName = userName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Delegates with a null parent and no attachment, leaving the caller to add getRoot() to a
     * hierarchy.
     */
    @NonNull
    public static DialogPhotoReviewSharePosterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPhotoReviewSharePosterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching even when asked, so the parent only supplies layout params
        // and the single addView below does the attaching.
        View root = inflater.inflate(LayoutRes.dialog_photo_review_share_poster, parent, false);
        // parent must be non-null when attachToParent is true, or addView fails.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPhotoReviewSharePosterBinding bind(@NonNull View rootView) {
        // Keeps the id being looked up so the error path can name it after a break.
        int id;
        missingId: {
            // The image field is bound from the iv_image id, not an id called image.
            id = ViewIds.iv_image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = ViewIds.layout_container;
            ScrollView layoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutContainer == null) {
                break missingId;
            }

            id = ViewIds.photo_bg;
            ConstraintLayout photoBg = ViewBindings.findChildViewById(rootView, id);
            if (photoBg == null) {
                break missingId;
            }

            id = ViewIds.qrcode;
            ImageView qrcode = ViewBindings.findChildViewById(rootView, id);
            if (qrcode == null) {
                break missingId;
            }

            id = ViewIds.qrcode_bg;
            ImageView qrcodeBg = ViewBindings.findChildViewById(rootView, id);
            if (qrcodeBg == null) {
                break missingId;
            }

            id = ViewIds.text1;
            ImageView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = ViewIds.text2;
            ImageView text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }

            id = ViewIds.text3;
            ImageView text3 = ViewBindings.findChildViewById(rootView, id);
            if (text3 == null) {
                break missingId;
            }

            id = ViewIds.text4;
            TextView text4 = ViewBindings.findChildViewById(rootView, id);
            if (text4 == null) {
                break missingId;
            }

            id = ViewIds.tip;
            TextView tip = ViewBindings.findChildViewById(rootView, id);
            if (tip == null) {
                break missingId;
            }

            id = ViewIds.user_avatar;
            ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
            if (userAvatar == null) {
                break missingId;
            }

            id = ViewIds.user_name;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            // Reached only when all twelve lookups return a view. The root cast throws
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new DialogPhotoReviewSharePosterBinding((ConstraintLayout) rootView, image,
                    layoutContainer, photoBg, qrcode, qrcodeBg, text1, text2, text3, text4, tip,
                    userAvatar, userName);
        }
        // Resolves the failing numeric id to its full resource name for the message. If that id
        // does not exist in the resources, this call throws instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
