/*
 * Wraps an inflated share-poster dialog layout in a typed holder, so callers reach its twenty
 * child views through fields and skip repeated id lookups. Inflation always goes through bind(),
 * which resolves every required child id against the root before the private constructor stores
 * them. If any lookup comes back empty, no holder is built and an exception names the first
 * missing id. The fields are final and set once, so a holder stays tied to the view tree it was
 * bound from.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.chrisbanes.photoview.PhotoView;

import app.resources.LayoutRes;
import app.resources.ViewIds;

/**
 * Each public field points at a descendant of the root found by its layout id, and the declared
 * field types must match the view classes in the layout.
 */
public final class DialogPaintingSharePosterChoiceBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot(), which narrows the ViewBinding return type
     * to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TextView author;
    @NonNull
    public final View bottomBg;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final TextView dynasty;
    @NonNull
    public final ConstraintLayout photoBg;
    @NonNull
    public final ScrollView photoLayout;
    /**
     * A zoomable PhotoView from the PhotoView library, held inside the photoLayout ScrollView in
     * the same layout.
     */
    @NonNull
    public final PhotoView photoView;
    /**
     * A Fresco SimpleDraweeView, so the image it shows is loaded through Fresco rather than set as
     * a plain bitmap.
     */
    @NonNull
    public final SimpleDraweeView qrcode;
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
    public final AppCompatImageView timelineIcon;
    @NonNull
    public final AppCompatTextView timelineText;
    @NonNull
    public final TextView tip;
    @NonNull
    public final TextView title;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final AppCompatImageView wechatIcon;
    @NonNull
    public final AppCompatTextView wechatText;

    /**
     * Only bind() calls this constructor, after it has checked every argument for null. The
     * parameter order must match the call in bind(), because several neighbouring parameters share
     * a type and would swap silently if reordered.
     */
    private DialogPaintingSharePosterChoiceBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView author, @NonNull View bottomBg, @NonNull ConstraintLayout bottomLayout, @NonNull TextView dynasty, @NonNull ConstraintLayout photoBg, @NonNull ScrollView photoLayout, @NonNull PhotoView photoView, @NonNull SimpleDraweeView qrcode, @NonNull ImageView qrcodeBg, @NonNull ImageView text1, @NonNull ImageView text2, @NonNull ImageView text3, @NonNull TextView text4, @NonNull AppCompatImageView timelineIcon, @NonNull AppCompatTextView timelineText, @NonNull TextView tip, @NonNull TextView title, @NonNull AppCompatTextView tvTitle, @NonNull AppCompatImageView wechatIcon, @NonNull AppCompatTextView wechatText) {
        this.rootLayout = rootLayout;
        this.author = author;
        this.bottomBg = bottomBg;
        this.bottomLayout = bottomLayout;
        this.dynasty = dynasty;
        this.photoBg = photoBg;
        this.photoLayout = photoLayout;
        this.photoView = photoView;
        this.qrcode = qrcode;
        this.qrcodeBg = qrcodeBg;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.timelineIcon = timelineIcon;
        this.timelineText = timelineText;
        this.tip = tip;
        this.title = title;
        this.tvTitle = tvTitle;
        this.wechatIcon = wechatIcon;
        this.wechatText = wechatText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Builds a detached tree, since it passes a null parent and false, so the caller must attach
     * getRoot() before it is shown.
     */
    @NonNull
    public static DialogPaintingSharePosterChoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPaintingSharePosterChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here even when attachToParent is true lets the inflater use the parent to
        // build layout params without adding the view. The add is done once, below.
        View root = inflater.inflate(LayoutRes.dialog_painting_share_poster_choice, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPaintingSharePosterChoiceBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so that after a break it still names the view
        // that was not found.
        int id;
        // The labelled block lets any failed lookup jump straight to the error path with break,
        // with no nested ifs. The constructor call at its end runs only if all twenty lookups
        // succeed.
        missingId: {
            id = ViewIds.author;
            // findChildViewById searches the descendants of rootView by id and returns null when
            // none matches. The generic return is assigned straight to the field type, so a view
            // of another class under this id fails with a cast error rather than a null.
            TextView author = ViewBindings.findChildViewById(rootView, id);
            if (author == null) {
                break missingId;
            }

            id = ViewIds.bottom_bg;
            View bottomBg = ViewBindings.findChildViewById(rootView, id);
            if (bottomBg == null) {
                break missingId;
            }

            id = ViewIds.bottom_layout;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = ViewIds.dynasty;
            TextView dynasty = ViewBindings.findChildViewById(rootView, id);
            if (dynasty == null) {
                break missingId;
            }

            id = ViewIds.photo_bg;
            ConstraintLayout photoBg = ViewBindings.findChildViewById(rootView, id);
            if (photoBg == null) {
                break missingId;
            }

            id = ViewIds.photo_layout;
            ScrollView photoLayout = ViewBindings.findChildViewById(rootView, id);
            if (photoLayout == null) {
                break missingId;
            }

            id = ViewIds.photo_view;
            PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
            if (photoView == null) {
                break missingId;
            }

            id = ViewIds.qrcode;
            SimpleDraweeView qrcode = ViewBindings.findChildViewById(rootView, id);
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

            id = ViewIds.timeline_icon;
            AppCompatImageView timelineIcon = ViewBindings.findChildViewById(rootView, id);
            if (timelineIcon == null) {
                break missingId;
            }

            id = ViewIds.timeline_text;
            AppCompatTextView timelineText = ViewBindings.findChildViewById(rootView, id);
            if (timelineText == null) {
                break missingId;
            }

            id = ViewIds.tip;
            TextView tip = ViewBindings.findChildViewById(rootView, id);
            if (tip == null) {
                break missingId;
            }

            id = ViewIds.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = ViewIds.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = ViewIds.wechat_icon;
            AppCompatImageView wechatIcon = ViewBindings.findChildViewById(rootView, id);
            if (wechatIcon == null) {
                break missingId;
            }

            id = ViewIds.wechat_text;
            AppCompatTextView wechatText = ViewBindings.findChildViewById(rootView, id);
            if (wechatText == null) {
                break missingId;
            }

            // The cast assumes the inflated root is a ConstraintLayout, so a layout whose root is
            // another class fails here with ClassCastException.
            return new DialogPaintingSharePosterChoiceBinding((ConstraintLayout) rootView, author,
                    bottomBg, bottomLayout, dynasty, photoBg, photoLayout, photoView, qrcode,
                    qrcodeBg, text1, text2, text3, text4, timelineIcon, timelineText, tip, title,
                    tvTitle, wechatIcon, wechatText);
        }
        // Turns the numeric id into its resource name so the message is readable. The id is always
        // the last one assigned, which is the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        // Lookups run in field order and stop at the first missing view, so when several ids are
        // absent only the first is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
