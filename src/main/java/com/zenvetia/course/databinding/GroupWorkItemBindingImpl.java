/*
 * Keeps one row's image and text in step with a GroupWorkItemEntity: the image shows icon_finish
 * when hasDone is 1 and icon_unfinish otherwise, and the text shows paperName. setEntity and the
 * entity's property-change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the instance lock and updates only the
 * views whose masks match. The item_line view is located and handed to the superclass but has no
 * expression here.
 */
package com.zenvetia.course.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvetia.course.BindingVariables;
import com.zenvetia.course.CourseIds;
import com.zenvetia.course.DrawableRes;

public class GroupWorkItemBindingImpl extends GroupWorkItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps item_line to slot 3 of the array that mapBindings fills, which is where the private
     * constructor reads it; slots 0 to 2 hold the three bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(CourseIds.item_line, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public GroupWorkItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the total slot count: the three expression-bound views plus item_line.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GroupWorkItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields; the entity is the only one, registered at
        // local field ID 0.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills both views before any entity
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x8 lies in both view masks, 0xb = 0x1|0x2|0x8 and
                // 0xd = 0x1|0x4|0x8, so this bit alone refreshes both the icon and the text.
                mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        if (BindingVariables.entity == variableId) {
            setEntity((com.zenvetia.course.entity.GroupWorkItemEntity) variable);
        }
        else {
            // Unknown variable IDs are rejected without changing state, and false is returned to
            // the caller.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.zenvetia.course.entity.GroupWorkItemEntity Entity) {
        // Moves the property-change listener to the new entity at local field 0, so its later
        // changes arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Entity);
        this.mEntity = Entity;
        synchronized(this) {
            // 0x1 is in both masks, so a new entity refreshes the icon and the text together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.entity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEntity((com.zenvetia.course.entity.GroupWorkItemEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEntity(com.zenvetia.course.entity.GroupWorkItemEntity Entity, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.isfinish) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.papername) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing happen under one lock, so a change that arrives during binding sets
        // new bits for another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String papernameEntity = null;
        com.zenvetia.course.entity.GroupWorkItemEntity Entity = mEntity;
        android.graphics.drawable.Drawable javaLangObjectNullBooleanIconFinishDrawableIconUnfinishDrawable = null;
        int isfinishValue = 0;

        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xbL) != 0) {
                    // With a null entity, isfinishValue stays 0 and gives icon_unfinish;
                    // papernameEntity likewise stays null and is passed to setText as null.
                    if (Entity != null) {
                        // read entity.hasDone
                        isfinishValue = Entity.getHasDone();
                    }
                if ((dirtyFlags & 0xbL) != 0) {
                    if (isfinishValue == 1) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // Only exactly 1 selects icon_finish; 0, 2 or any other value selects
                // icon_unfinish. The drawable is resolved with the image view's own context.
                javaLangObjectNullBooleanIconFinishDrawableIconUnfinishDrawable = isfinishValue == 1 ? AppCompatResources.getDrawable(mboundView1.getContext(), DrawableRes.icon_finish) : AppCompatResources.getDrawable(mboundView1.getContext(), DrawableRes.icon_unfinish);
            }

            if ((dirtyFlags & 0xdL) != 0) {

                    if (Entity != null) {
                        // read entity.paperName
                        papernameEntity = Entity.getPaperName();
                    }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, javaLangObjectNullBooleanIconFinishDrawableIconUnfinishDrawable);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, papernameEntity);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): entity.hasDone
        flag 2 (0x4L): entity.paperName
        flag 3 (0x8L): null
        flag 4 (0x10L): entity.hasDone != 1 -> icon_unfinish
        flag 5 (0x20L): entity.hasDone == 1 -> icon_finish
    flag mapping end*/
}
