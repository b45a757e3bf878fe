/*
 * Binds a VideoControlViewModel to the video control overlay. It watches the model's landscape and
 * free LiveData and its control-visibility and side-bar ObservableBooleans, and turns them into
 * visibility, drawables and click wiring on the views. Each change sets a bit in mDirtyFlags: 0x1
 * to 0x80 for the eight observable slots, 0x100 for the model and 0x200 for a full refresh.
 * executeBindings then takes and clears those bits, reads only the values the dirty bits need, and
 * updates only the views whose masks overlap them. Three click listeners carry presses into
 * _internalCallbackOnClick, which calls the model's toggle or close methods. The four included
 * layouts get invalidation, lifecycle owner and pending-binding checks in step with this binding.
 */
package com.zenvetia.course.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zenvetia.core.binding.ImageBindingHelper;
import com.zenvetia.course.BindingVariables;
import com.zenvetia.course.DrawableRes;
import view.click.ClickListener;
import com.zenvetia.course.ui.video.fragvideo.VideoControlViewModel;

public class FragmentVideoControlBindingImpl extends FragmentVideoControlBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are twelve binding slots. The four included layouts sit in slots 7 to 10 under the
        // root at index 0, and fv_card_view, which is found only by its id, takes slot 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0,
            new String[] {"include_video_progress", "include_video_control_up", "include_video_control_bottom", "view_screenshots"},
            new int[] {7, 8, 9, 10},
            new int[] {com.zenvetia.course.CourseLayouts.include_video_progress, com.zenvetia.course.CourseLayouts.include_video_control_up, com.zenvetia.course.CourseLayouts.include_video_control_bottom, com.zenvetia.course.CourseLayouts.view_screenshots});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zenvetia.course.CourseIds.fv_card_view, 11);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The three listeners are built once in the constructor and attached on the first full-refresh
     * pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    // invalidation flags
    private long mDirtyFlags = -1L;

    public FragmentVideoControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentVideoControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots, matching the eight cases in onFieldChange. Slots 1
        // to 6 are the views with bound attributes, cast in the order the parent constructor takes
        // them.
        super(bindingComponent, root, 8
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.zenvetia.course.databinding.IncludeVideoControlBottomBinding) bindings[9]
            , (com.zenvetia.course.databinding.IncludeVideoProgressBinding) bindings[7]
            , (com.zenvetia.course.databinding.IncludeVideoControlUpBinding) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (com.zenvetia.course.databinding.ViewScreenshotsBinding) bindings[10]
            , (android.widget.SeekBar) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags the layout used to mark these views, now that each is held in a field.
        this.barrageLl.setTag(null);
        this.ivBarrageIcon.setTag(null);
        this.ivGiftIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.screenshotsIcon.setTag(null);
        this.seekbarBottom.setTag(null);
        this.tvSendBarrageTips.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new ClickListener(this, 2);
        // The second argument is the sourceId that _internalCallbackOnClick switches on: 1 for the
        // root, 2 for the barrage icon and 3 for the gift icon, matching where executeBindings
        // attaches each listener.
        mCallback16 = new ClickListener(this, 1);
        mCallback18 = new ClickListener(this, 3);
        // Sets the full-refresh bit so that the first executeBindings computes every view,
        // replacing the initial -1 in mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, because every mask tested in executeBindings includes
                // 0x200, so no other stale bit is needed.
                mDirtyFlags = 0x200L;
        }
        // The nested bindings keep their own dirty state, so each one is invalidated separately.
        includeProgress.invalidateAll();
        includeUp.invalidateAll();
        includeBottom.invalidateAll();
        screenshotsview.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any nested binding counts, because executeBindings runs each of them
        // through executeBindingsOn at its end.
        if (includeProgress.hasPendingBindings()) {
            return true;
        }
        if (includeUp.hasPendingBindings()) {
            return true;
        }
        if (includeBottom.hasPendingBindings()) {
            return true;
        }
        if (screenshotsview.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, telling the caller this layout has no such
        // variable.
        if (BindingVariables.vmodel == variableId) {
            setVmodel((com.zenvetia.course.ui.video.fragvideo.VideoControlViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVmodel(@Nullable com.zenvetia.course.ui.video.fragvideo.VideoControlViewModel Vmodel) {
        this.mVmodel = Vmodel;
        synchronized(this) {
            // Bit 0x100 is in every model-dependent mask. The next pass therefore re-reads each
            // property from the new model and moves the observer registrations onto it.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BindingVariables.vmodel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The LiveData slots need an owner to observe. The owner is also handed to each nested
        // binding so their own observers can work.
        super.setLifecycleOwner(lifecycleOwner);
        includeProgress.setLifecycleOwner(lifecycleOwner);
        includeUp.setLifecycleOwner(lifecycleOwner);
        includeBottom.setLifecycleOwner(lifecycleOwner);
        screenshotsview.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration in
        // executeBindings: 0 is landscape, 1 control visibility, 3 the side bar and 7 the free
        // flag. Slots 2, 4, 5 and 6 belong to the nested bindings.
        switch (localFieldId) {
            case 0 :
                return onChangeVmodelMIsLandscape((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmodelShowControl((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeIncludeProgress((com.zenvetia.course.databinding.IncludeVideoProgressBinding) object, fieldId);
            case 3 :
                return onChangeVmodelIsOpen((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeIncludeBottom((com.zenvetia.course.databinding.IncludeVideoControlBottomBinding) object, fieldId);
            case 5 :
                return onChangeIncludeUp((com.zenvetia.course.databinding.IncludeVideoControlUpBinding) object, fieldId);
            case 6 :
                return onChangeScreenshotsview((com.zenvetia.course.databinding.ViewScreenshotsBinding) object, fieldId);
            case 7 :
                return onChangeVmodelMIsFree((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmodelMIsLandscape(androidx.lifecycle.LiveData<java.lang.Boolean> VmodelMIsLandscape, int fieldId) {
        // Only a whole-object change (BindingVariables.all) marks the slot dirty and returns true;
        // any other field id returns false and leaves the flags untouched.
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds masks 0x302, 0x303, 0x383 and 0x38b. A control-visibility change can therefore
     * update the seek bar, the barrage row, the screenshot icon and the gift icon.
     */
    private boolean onChangeVmodelShowControl(androidx.databinding.ObservableBoolean VmodelShowControl, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits 0x4, 0x10, 0x20 and 0x40 for the nested bindings appear in none of the masks in
     * executeBindings. Setting them only makes hasPendingBindings true and causes a pass.
     */
    private boolean onChangeIncludeProgress(com.zenvetia.course.databinding.IncludeVideoProgressBinding IncludeProgress, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds masks 0x308 and 0x38b: the barrage icon drawable, the tips text visibility and
     * the gift icon.
     */
    private boolean onChangeVmodelIsOpen(androidx.databinding.ObservableBoolean VmodelIsOpen, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeBottom(com.zenvetia.course.databinding.IncludeVideoControlBottomBinding IncludeBottom, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeUp(com.zenvetia.course.databinding.IncludeVideoControlUpBinding IncludeUp, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScreenshotsview(com.zenvetia.course.databinding.ViewScreenshotsBinding Screenshotsview, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 is in 0x38b and 0x383, so a change in the free flag re-evaluates both the
     * screenshot icon and the gift icon.
     */
    private boolean onChangeVmodelMIsFree(androidx.lifecycle.LiveData<java.lang.Boolean> VmodelMIsFree, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock. Changes that arrive while this pass runs
        // therefore set new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoControlViewModel vmodel = mVmodel;
        Boolean vmodelMIsFreeGetValue = null;
        LiveData<Boolean> vmodelMIsFree = null;
        // 0x38b covers the landscape, control, side-bar and free slots plus the model and
        // full-refresh bits. Any of them means the landscape value must be read, because every
        // combined rule below is gated on it.
        long landscapeFlags = dirtyFlags & 0x38bL;
        boolean vmodelMIsLandscapeGetValue;
        ObservableBoolean vmodelShowControl;
        boolean vmodelShowControlGet;
        ObservableBoolean vmodelIsOpen;
        boolean vmodelIsOpenGet;
        Drawable barrageIconDrawable;
        boolean vmodelShowControlGetNot;
        int vmodelIsOpenVisibility;
        if (landscapeFlags != 0) {
            LiveData<Boolean> vmodelMIsLandscape;
            if (vmodel != null) {
                // read vmodel.mIsLandscape
                vmodelMIsLandscape = vmodel.getLandscapeLive();
            } else {
                vmodelMIsLandscape = null;
            }
            // Registering slot 0 moves the observer to the current LiveData, or drops it when the
            // model is null. A null value unboxes to false.
            updateLiveDataRegistration(0, vmodelMIsLandscape);
            vmodelMIsLandscapeGetValue = ViewDataBinding.safeUnbox(vmodelMIsLandscape != null ? vmodelMIsLandscape.getValue() : null);
            if (landscapeFlags != 0) {
                if (vmodelMIsLandscapeGetValue) {
                    // The bits from 0x400 upward are not kept state. Within this pass they record
                    // which branch each value took, so later blocks know whether to read more
                    // values.
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            // The raw control flag is read here only when it, the model or everything changed. Its
            // negation drives the seek bar, which is shown whenever the controls are hidden,
            // whatever the orientation.
            if ((dirtyFlags & 0x302L) != 0) {
                if (vmodel != null) {
                    // read vmodel.mShowControl
                    vmodelShowControl = vmodel.getControlsVisible();
                } else {
                    vmodelShowControl = null;
                }
                updateRegistration(1, vmodelShowControl);
                if (vmodelShowControl != null) {
                    vmodelShowControlGet = vmodelShowControl.get();
                } else {
                    vmodelShowControlGet = false;
                }
                vmodelShowControlGetNot = !vmodelShowControlGet;
            } else {
                vmodelShowControl = null;
                vmodelShowControlGet = false;
                vmodelShowControlGetNot = false;
            }
            long openFlags = dirtyFlags & 0x308L;
            if (openFlags != 0) {
                if (vmodel != null) {
                    // read vmodel.mIsOpen
                    vmodelIsOpen = vmodel.getSideBarVisible();
                } else {
                    vmodelIsOpen = null;
                }
                updateRegistration(3, vmodelIsOpen);
                if (vmodelIsOpen != null) {
                    vmodelIsOpenGet = vmodelIsOpen.get();
                } else {
                    vmodelIsOpenGet = false;
                }
                if (openFlags != 0) {
                    if (vmodelIsOpenGet) {
                        dirtyFlags = dirtyFlags | 0x2000L | 0x200000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x1000L | 0x100000L;
                    }
                }
                // The tips text visibility and the barrage icon drawable follow the raw side-bar
                // flag, not the combined one used for the gift icon. Example: side bar open gives
                // VISIBLE and the open icon; closed gives GONE and the close icon.
                vmodelIsOpenVisibility = vmodelIsOpenGet ? android.view.View.VISIBLE : android.view.View.GONE;
                barrageIconDrawable = AppCompatResources.getDrawable(ivBarrageIcon.getContext(),
                        vmodelIsOpenGet ? DrawableRes.barrage_open_icon : DrawableRes.barrage_close_icon);
            } else {
                barrageIconDrawable = null;
                vmodelIsOpen = null;
                vmodelIsOpenGet = false;
                vmodelIsOpenVisibility = 0;
            }
        } else {
            vmodelShowControl = null;
            barrageIconDrawable = null;
            vmodelIsOpen = null;
            vmodelMIsLandscapeGetValue = false;
            vmodelShowControlGetNot = false;
            vmodelShowControlGet = false;
            vmodelIsOpenGet = false;
            vmodelIsOpenVisibility = 0;
        }
        // When landscape is true, the combined values below need the control flag even if only the
        // landscape slot changed. So the flag is read and registered again here.
        if ((dirtyFlags & 0x800L) != 0) {
            if (vmodel != null) {
                vmodelShowControl = vmodel.getControlsVisible();
            }
            updateRegistration(1, vmodelShowControl);
            if (vmodelShowControl != null) {
                vmodelShowControlGet = vmodelShowControl.get();
            }
        }
        long showControlFlags = dirtyFlags & 0x38bL;
        if (showControlFlags != 0) {
            // from here on: landscape and controls shown
            if (!vmodelMIsLandscapeGetValue) {
                // From here on, vmodelShowControlGet means landscape and controls shown together.
                // In portrait it is forced to false, which hides the barrage row and the
                // screenshot icon.
                vmodelShowControlGet = false;
            }
            if (showControlFlags != 0) {
                if (vmodelShowControlGet) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            // 0x20000 records that the combined flag is true within mask 0x383, which is the case
            // in which the free flag must be read below.
            if ((dirtyFlags & 0x383L) != 0) {
                if (vmodelShowControlGet) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
        } else {
            vmodelShowControlGet = false;
        }
        // The side bar follows the same pattern: once landscape and controls are both true, its
        // flag is read even if only landscape or control visibility changed.
        if ((dirtyFlags & 0x8000L) != 0) {
            if (vmodel != null) {
                vmodelIsOpen = vmodel.getSideBarVisible();
            }
            updateRegistration(3, vmodelIsOpen);
            if (vmodelIsOpen != null) {
                vmodelIsOpenGet = vmodelIsOpen.get();
            }
            if ((dirtyFlags & 0x308L) != 0) {
                if (vmodelIsOpenGet) {
                    dirtyFlags = dirtyFlags | 0x2000L | 0x200000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x1000L | 0x100000L;
                }
            }
        }
        boolean vmodelMIsFreeGetValueNot;
        // Read only when landscape and controls are both shown. Otherwise the free value stays
        // null and the screenshot icon is hidden without consulting it.
        if ((dirtyFlags & 0x20000L) != 0) {
            if (vmodel != null) {
                // read vmodel.mIsFree
                vmodelMIsFree = vmodel.getFreeLive();
            } else {
                vmodelMIsFree = null;
            }
            updateLiveDataRegistration(7, vmodelMIsFree);
            if (vmodelMIsFree != null) {
                vmodelMIsFreeGetValue = vmodelMIsFree.getValue();
            }
            vmodelMIsFreeGetValueNot = !ViewDataBinding.safeUnbox(vmodelMIsFreeGetValue);
        } else {
            vmodelMIsFreeGetValue = null;
            vmodelMIsFreeGetValueNot = false;
        }
        long openFlags = dirtyFlags & 0x38bL;
        if (openFlags != 0) {
            // from here on: landscape, controls shown and side bar open
            if (!vmodelShowControlGet) {
                // vmodelIsOpenGet now means landscape, controls shown and side bar open together.
                vmodelIsOpenGet = false;
            }
            if (openFlags != 0) {
                if (vmodelIsOpenGet) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
        } else {
            vmodelIsOpenGet = false;
        }
        long screenshotsFlags = dirtyFlags & 0x383L;
        // Example: landscape true, controls shown and free false give true, so the screenshot icon
        // shows; free true or portrait hides it.
        boolean screenshotsIconVisible = screenshotsFlags != 0 ? vmodelShowControlGet ? vmodelMIsFreeGetValueNot : false : false;
        if ((dirtyFlags & 0x80000L) != 0) {
            // Re-reads and re-registers the free flag once the full chain is known to be true, so
            // the gift icon uses the current value.
            LiveData<Boolean> vmodelMIsFree1 = vmodel != null ? vmodel.getFreeLive() : vmodelMIsFree;
            updateLiveDataRegistration(7, vmodelMIsFree1);
            vmodelMIsFreeGetValueNot = !ViewDataBinding.safeUnbox(vmodelMIsFree1 != null ? vmodelMIsFree1.getValue() : vmodelMIsFreeGetValue);
        }
        long giftFlags = dirtyFlags & 0x38bL;
        // The gift icon shows only when all four hold: landscape, controls shown, side bar open
        // and not free. Example: landscape true, controls true and side bar closed give false
        // here, so the icon is hidden even when free is false.
        if (giftFlags == 0 || !vmodelIsOpenGet) {
            vmodelMIsFreeGetValueNot = false;
        }

        if ((dirtyFlags & 0x303L) != 0) {
            ImageBindingHelper.setVisible(this.barrageLl, vmodelShowControlGet);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // Only a model change or a full refresh passes the model down.
            this.includeBottom.setVmodel(vmodel);
            this.includeProgress.setVmodel(vmodel);
            this.includeUp.setVmodel(vmodel);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Listeners are attached only on full-refresh passes, since the listener objects never
            // change.
            this.ivBarrageIcon.setOnClickListener(mCallback17);
            this.ivGiftIcon.setOnClickListener(mCallback18);
            this.mboundView0.setOnClickListener(mCallback16);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivBarrageIcon, barrageIconDrawable);
            this.tvSendBarrageTips.setVisibility(vmodelIsOpenVisibility);
        }
        if (giftFlags != 0) {
            ImageBindingHelper.setVisible(this.ivGiftIcon, vmodelMIsFreeGetValueNot);
        }
        if (screenshotsFlags != 0) {
            ImageBindingHelper.setVisible(this.screenshotsIcon, screenshotsIconVisible);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            ImageBindingHelper.setVisible(this.seekbarBottom, vmodelShowControlGetNot);
        }
        // The nested bindings run after this binding's own views are set, so within the same pass
        // they see the model passed to them above.
        executeBindingsOn(includeProgress);
        executeBindingsOn(includeUp);
        executeBindingsOn(includeBottom);
        executeBindingsOn(screenshotsview);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A press while no model is set does nothing.
        switch (sourceId) {
            case 3: {
                // localize fields for thread safety
                com.zenvetia.course.ui.video.fragvideo.VideoControlViewModel vmodel = mVmodel;
                boolean vmodelJavaLangObjectNull = (vmodel) != (null);
                if (vmodelJavaLangObjectNull) {
                    vmodel.closeFullScreen();
                }
                break;
            }
            case 2: {
                // localize fields for thread safety
                com.zenvetia.course.ui.video.fragvideo.VideoControlViewModel vmodel = mVmodel;
                boolean vmodelJavaLangObjectNull = (vmodel) != (null);
                if (vmodelJavaLangObjectNull) {
                    vmodel.toggleSideBar();
                }
                break;
            }
            case 1: {
                // localize fields for thread safety
                com.zenvetia.course.ui.video.fragvideo.VideoControlViewModel vmodel = mVmodel;
                boolean vmodelJavaLangObjectNull = (vmodel) != (null);
                if (vmodelJavaLangObjectNull) {
                    vmodel.toggleControls();
                }
                break;
            }
        }
    }
}
