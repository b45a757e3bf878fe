/*
 * Holds direct references to the views of the item_video_onlive_gift_dialog layout so callers can
 * reach them without looking each one up again. A caller can use either inflate overload, which
 * inflates the layout and passes its root to bind, or call bind on a view tree that already
 * exists. bind looks up all 23 child views by id in a fixed order and stops at the first one that
 * is missing, so a returned instance never holds a null field. The root must be a RelativeLayout,
 * because bind casts it to that type and getRoot returns it as one.
 */
package com.zenvetia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.zenvetia.course.CourseIds;
import com.zenvetia.course.CourseLayouts;
import com.zenvetia.course.ui.video.gift.RoundProgressBar;
import com.zenvetia.course.ui.video.gift.VideoOnliveGiftMagicTextView;

/**
 * The constructor is private, so instances come only from bind, and every field is final and set
 * exactly once.
 */
public final class ItemVideoOnliveGiftDialogBinding implements ViewBinding {
  /**
   * This is the same view object that was passed to bind, narrowed to RelativeLayout, and it is
   * exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogBack;

  @NonNull
  public final View dialogLine;

  @NonNull
  public final TextView dialogTitle;

  /**
   * This view is found and held as a TextView even though its id and name end in image, so code
   * that reaches it gets only TextView methods.
   */
  @NonNull
  public final TextView itemVideoGiftDialogEffectsImage;

  @NonNull
  public final RelativeLayout itemVideoGiftDialogEffectsLayout;

  @NonNull
  public final TextView itemVideoGiftDialogEffectsText;

  @NonNull
  public final RelativeLayout itemVideoGiftDialogGiftContinuousClickLayout;

  /**
   * Assigning the generic result of findViewById to the app's RoundProgressBar type means the view
   * with this id must be that class or a subclass. Otherwise bind fails with a ClassCastException
   * at the lookup.
   */
  @NonNull
  public final RoundProgressBar itemVideoGiftDialogGiftContinuousClickProgress;

  @NonNull
  public final TextView itemVideoGiftDialogGiftContinuousClickText;

  @NonNull
  public final ImageView itemVideoGiftDialogGiftEmptyImage;

  @NonNull
  public final TextView itemVideoGiftDialogGiftEmptyText;

  @NonNull
  public final View itemVideoGiftDialogGiftLine;

  @NonNull
  public final LinearLayout itemVideoGiftDialogGiftShowDotLayout;

  @NonNull
  public final RelativeLayout itemVideoGiftDialogGiftShowGiftLayout;

  /**
   * bind only stores this ViewPager and attaches no adapter, so any paging content is set up by
   * whoever holds the binding.
   */
  @NonNull
  public final ViewPager itemVideoGiftDialogGiftShowLayout;

  @NonNull
  public final RelativeLayout itemVideoGiftDialogGiftShowRelativelayout;

  @NonNull
  public final ImageView itemVideoGiftDialogImageInstructions;

  @NonNull
  public final RelativeLayout itemVideoGiftDialogInstaructionsLayout;

  @NonNull
  public final TextView itemVideoGiftDialogMyShangdeYuan;

  @NonNull
  public final Button itemVideoGiftDialogSendGiftBtn;

  @NonNull
  public final ImageView itemVideoGiftDialogShowGiftEffects;

  @NonNull
  public final VideoOnliveGiftMagicTextView itemVideoGiftDialogShowGiftText;

  @NonNull
  public final ImageView ivMoreOperationGift;

  /**
   * The constructor only stores references and does no checks of its own, because bind has already
   * confirmed that every argument is non-null.
   */
  private ItemVideoOnliveGiftDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dialogBack, @NonNull View dialogLine, @NonNull TextView dialogTitle,
      @NonNull TextView itemVideoGiftDialogEffectsImage,
      @NonNull RelativeLayout itemVideoGiftDialogEffectsLayout,
      @NonNull TextView itemVideoGiftDialogEffectsText,
      @NonNull RelativeLayout itemVideoGiftDialogGiftContinuousClickLayout,
      @NonNull RoundProgressBar itemVideoGiftDialogGiftContinuousClickProgress,
      @NonNull TextView itemVideoGiftDialogGiftContinuousClickText,
      @NonNull ImageView itemVideoGiftDialogGiftEmptyImage,
      @NonNull TextView itemVideoGiftDialogGiftEmptyText, @NonNull View itemVideoGiftDialogGiftLine,
      @NonNull LinearLayout itemVideoGiftDialogGiftShowDotLayout,
      @NonNull RelativeLayout itemVideoGiftDialogGiftShowGiftLayout,
      @NonNull ViewPager itemVideoGiftDialogGiftShowLayout,
      @NonNull RelativeLayout itemVideoGiftDialogGiftShowRelativelayout,
      @NonNull ImageView itemVideoGiftDialogImageInstructions,
      @NonNull RelativeLayout itemVideoGiftDialogInstaructionsLayout,
      @NonNull TextView itemVideoGiftDialogMyShangdeYuan, @NonNull Button itemVideoGiftDialogSendGiftBtn,
      @NonNull ImageView itemVideoGiftDialogShowGiftEffects,
      @NonNull VideoOnliveGiftMagicTextView itemVideoGiftDialogShowGiftText,
      @NonNull ImageView ivMoreOperationGift) {
    this.rootView = rootView;
    this.dialogBack = dialogBack;
    this.dialogLine = dialogLine;
    this.dialogTitle = dialogTitle;
    this.itemVideoGiftDialogEffectsImage = itemVideoGiftDialogEffectsImage;
    this.itemVideoGiftDialogEffectsLayout = itemVideoGiftDialogEffectsLayout;
    this.itemVideoGiftDialogEffectsText = itemVideoGiftDialogEffectsText;
    this.itemVideoGiftDialogGiftContinuousClickLayout = itemVideoGiftDialogGiftContinuousClickLayout;
    this.itemVideoGiftDialogGiftContinuousClickProgress = itemVideoGiftDialogGiftContinuousClickProgress;
    this.itemVideoGiftDialogGiftContinuousClickText = itemVideoGiftDialogGiftContinuousClickText;
    this.itemVideoGiftDialogGiftEmptyImage = itemVideoGiftDialogGiftEmptyImage;
    this.itemVideoGiftDialogGiftEmptyText = itemVideoGiftDialogGiftEmptyText;
    this.itemVideoGiftDialogGiftLine = itemVideoGiftDialogGiftLine;
    this.itemVideoGiftDialogGiftShowDotLayout = itemVideoGiftDialogGiftShowDotLayout;
    this.itemVideoGiftDialogGiftShowGiftLayout = itemVideoGiftDialogGiftShowGiftLayout;
    this.itemVideoGiftDialogGiftShowLayout = itemVideoGiftDialogGiftShowLayout;
    this.itemVideoGiftDialogGiftShowRelativelayout = itemVideoGiftDialogGiftShowRelativelayout;
    this.itemVideoGiftDialogImageInstructions = itemVideoGiftDialogImageInstructions;
    this.itemVideoGiftDialogInstaructionsLayout = itemVideoGiftDialogInstaructionsLayout;
    this.itemVideoGiftDialogMyShangdeYuan = itemVideoGiftDialogMyShangdeYuan;
    this.itemVideoGiftDialogSendGiftBtn = itemVideoGiftDialogSendGiftBtn;
    this.itemVideoGiftDialogShowGiftEffects = itemVideoGiftDialogShowGiftEffects;
    this.itemVideoGiftDialogShowGiftText = itemVideoGiftDialogShowGiftText;
    this.ivMoreOperationGift = ivMoreOperationGift;
  }

  /**
   * Returns the root as a RelativeLayout, which is allowed as a covariant override of the View
   * return type in ViewBinding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static ItemVideoOnliveGiftDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. If attachToParent is true and parent is
   * null, parent.addView throws a NullPointerException.
   */
  @NonNull
  public static ItemVideoOnliveGiftDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets LayoutInflater build layout params that suit parent without
    // adding the view. Attaching is done explicitly below, so inflate always gets back the
    // layout's own root, which bind must be able to cast to RelativeLayout.
    View root = inflater.inflate(CourseLayouts.item_video_onlive_gift_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // findViewById searches only the subtree of root, so calling bind after the attach does not
    // change which views it finds.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a RelativeLayout and that contains all 23 ids anywhere in
   * its subtree, not only among its direct children.
   */
  @NonNull
  public static ItemVideoOnliveGiftDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = CourseIds.dialog_back;
      ImageView dialogBack = rootView.findViewById(id);
      if (dialogBack == null) {
        break missingId;
      }

      id = CourseIds.dialog_line;
      View dialogLine = rootView.findViewById(id);
      if (dialogLine == null) {
        break missingId;
      }

      id = CourseIds.dialog_title;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = CourseIds.item_video_gift_dialog_effects_image;
      TextView itemVideoGiftDialogEffectsImage = rootView.findViewById(id);
      if (itemVideoGiftDialogEffectsImage == null) {
        break missingId;
      }

      id = CourseIds.item_video_gift_dialog_effects_layout;
      RelativeLayout itemVideoGiftDialogEffectsLayout = rootView.findViewById(id);
      if (itemVideoGiftDialogEffectsLayout == null) {
        break missingId;
      }

      id = CourseIds.item_video_gift_dialog_effects_text;
      TextView itemVideoGiftDialogEffectsText = rootView.findViewById(id);
      if (itemVideoGiftDialogEffectsText == null) {
        break missingId;
      }

      id = CourseIds.item_video_gift_dialog_gift_continuous_click_layout;
      RelativeLayout itemVideoGiftDialogGiftContinuousClickLayout = rootView.findViewById(id);
      if (itemVideoGiftDialogGiftContinuousClickLayout == null) {
        break missingId;
      }

      id = CourseIds.item_video_gift_dialog_gift_continuous_click_progress;
      RoundProgressBar itemVideoGiftDialogGiftContinuousClickProgress = rootView.findViewById(id);
      if (itemVideoGiftDialogGiftContinuousClickProgress == null) {
        break missingId;
      }

      id = CourseIds.item_video_gift_dialog_gift_continuous_click_text;
      TextView itemVideoGiftDialogGiftContinuousClickText = rootView.findViewById(id);
      if (itemVideoGiftDialogGiftContinuousClickText == null) {
        break missingId;
      }

      id = CourseIds.item_video_gift_dialog_gift_empty_image;
      ImageView itemVideoGiftDialogGiftEmptyImage = rootView.findViewById(id);
      if (itemVideoGiftDialogGiftEmptyImage == null) {
        break missingId;
      }

      id = CourseIds.item_video_gift_dialog_gift_empty_text;
      TextView itemVideoGiftDialogGiftEmptyText = rootView.findViewById(id);
      if (itemVideoGiftDialogGiftEmptyText == null) {
        break missingId;
      }

      id = CourseIds.item_video_gift_dialog_gift_line;
      View itemVideoGiftDialogGiftLine = rootView.findViewById(id);
      if (itemVideoGiftDialogGiftLine == null) {
        break missingId;
      }

      id = CourseIds.item_video_gift_dialog_gift_show_dot_layout;
      LinearLayout itemVideoGiftDialogGiftShowDotLayout = rootView.findViewById(id);
      if (itemVideoGiftDialogGiftShowDotLayout == null) {
        break missingId;
      }

      id = CourseIds.item_video_gift_dialog_gift_show_gift_layout;
      RelativeLayout itemVideoGiftDialogGiftShowGiftLayout = rootView.findViewById(id);
      if (itemVideoGiftDialogGiftShowGiftLayout == null) {
        break missingId;
      }

      id = CourseIds.item_video_gift_dialog_gift_show_layout;
      ViewPager itemVideoGiftDialogGiftShowLayout = rootView.findViewById(id);
      if (itemVideoGiftDialogGiftShowLayout == null) {
        break missingId;
      }

      id = CourseIds.item_video_gift_dialog_gift_show_relativelayout;
      RelativeLayout itemVideoGiftDialogGiftShowRelativelayout = rootView.findViewById(id);
      if (itemVideoGiftDialogGiftShowRelativelayout == null) {
        break missingId;
      }

      id = CourseIds.item_video_gift_dialog_image_instructions;
      ImageView itemVideoGiftDialogImageInstructions = rootView.findViewById(id);
      if (itemVideoGiftDialogImageInstructions == null) {
        break missingId;
      }

      id = CourseIds.item_video_gift_dialog_instaructions_layout;
      RelativeLayout itemVideoGiftDialogInstaructionsLayout = rootView.findViewById(id);
      if (itemVideoGiftDialogInstaructionsLayout == null) {
        break missingId;
      }

      id = CourseIds.item_video_gift_dialog_my_shangde_yuan;
      TextView itemVideoGiftDialogMyShangdeYuan = rootView.findViewById(id);
      if (itemVideoGiftDialogMyShangdeYuan == null) {
        break missingId;
      }

      id = CourseIds.item_video_gift_dialog_send_gift_btn;
      Button itemVideoGiftDialogSendGiftBtn = rootView.findViewById(id);
      if (itemVideoGiftDialogSendGiftBtn == null) {
        break missingId;
      }

      id = CourseIds.item_video_gift_dialog_show_gift_effects;
      ImageView itemVideoGiftDialogShowGiftEffects = rootView.findViewById(id);
      if (itemVideoGiftDialogShowGiftEffects == null) {
        break missingId;
      }

      id = CourseIds.item_video_gift_dialog_show_gift_text;
      VideoOnliveGiftMagicTextView itemVideoGiftDialogShowGiftText = rootView.findViewById(id);
      if (itemVideoGiftDialogShowGiftText == null) {
        break missingId;
      }

      id = CourseIds.iv_more_operation_gift;
      ImageView ivMoreOperationGift = rootView.findViewById(id);
      if (ivMoreOperationGift == null) {
        break missingId;
      }

      // This line is reached only when all 23 lookups have succeeded. If the root is some other
      // ViewGroup, the cast throws a ClassCastException before any binding is built.
      return new ItemVideoOnliveGiftDialogBinding((RelativeLayout) rootView, dialogBack, dialogLine,
          dialogTitle, itemVideoGiftDialogEffectsImage, itemVideoGiftDialogEffectsLayout,
          itemVideoGiftDialogEffectsText, itemVideoGiftDialogGiftContinuousClickLayout,
          itemVideoGiftDialogGiftContinuousClickProgress, itemVideoGiftDialogGiftContinuousClickText,
          itemVideoGiftDialogGiftEmptyImage, itemVideoGiftDialogGiftEmptyText,
          itemVideoGiftDialogGiftLine, itemVideoGiftDialogGiftShowDotLayout,
          itemVideoGiftDialogGiftShowGiftLayout, itemVideoGiftDialogGiftShowLayout,
          itemVideoGiftDialogGiftShowRelativelayout, itemVideoGiftDialogImageInstructions,
          itemVideoGiftDialogInstaructionsLayout, itemVideoGiftDialogMyShangdeYuan,
          itemVideoGiftDialogSendGiftBtn, itemVideoGiftDialogShowGiftEffects,
          itemVideoGiftDialogShowGiftText, ivMoreOperationGift);
    }
    // This line is reached only through a break. For example, if dialog_back and dialog_line are
    // found but dialog_title is not, id still equals CourseIds.dialog_title, and the message ends
    // with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull fields from ever holding null. Because the later lookups
    // are skipped, only the first missing id is reported even when several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
