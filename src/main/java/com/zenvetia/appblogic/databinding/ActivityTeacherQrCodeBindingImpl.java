/*
 * Implements the QR screen's binding: the constructor takes the layout's views from mapBindings
 * once, and later passes load the URL into the image view. setQrUrl and invalidateAll set bits in
 * mDirtyFlags and ask for a rebind. The library then runs executeBindings, which takes and clears
 * the bits under the lock and binds the image when either bit was set.
 */
package com.zenvetia.appblogic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.res.BindingIds;
import com.zenvetia.appblogic.R;
import com.zenvetia.core.binding.ImageBindingHelper;

/**
 * Binds activity_teacher_qr_code: the views found by their ids and tags, the variables the screen sets.
 */
public class ActivityTeacherQrCodeBindingImpl extends ActivityTeacherQrCodeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Ids map the three buttons to their slots; slots 0 and 1, the root and the image view, are
    // found by their binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.home_button, 2);
    sViewsWithIds.put(R.id.btn_save, 3);
    sViewsWithIds.put(R.id.button, 4);
  }

  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final com.facebook.drawee.view.SimpleDraweeView mboundView1;

  // one dirty bit a variable (in order), the last bit: everything must be rebound
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityTeacherQrCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root, the image view and the three buttons mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityTeacherQrCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order decides each field: slot 3 becomes btnSave, 4 becomes button and 2 becomes
    // homeButton.
    super(bindingComponent, root, 0,
        (TextView) bindings[3],
        (TextView) bindings[4],
        (TextView) bindings[2]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the binding tag the view was found by.
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the initial all-ones value, so only bit 0x2 is pending after construction.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BindingIds.qrUrl == variableId) {
      setQrUrl((java.lang.String) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setQrUrl(@Nullable java.lang.String qrUrl) {
    this.mQrUrl = qrUrl;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.qrUrl);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing before the views are touched lets a setter that runs during the pass set its bit
      // again for a later pass.
      mDirtyFlags = 0;
    }
    java.lang.String qrUrl = mQrUrl;
    // Example: after construction the flags are 0x2, and 0x2 & 0x3 is 2, so the image binds even
    // with a null URL; after setQrUrl alone they are 0x1, which also matches.
    if ((dirtyFlags & 0x3L) != 0) {
      ImageBindingHelper.setImageUrl(this.mboundView1, qrUrl, 0.0F, 0.0F, null);
    }
  }
}
