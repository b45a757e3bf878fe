/*
 * Binds a white toolbar layout to two variables: a TranscriptHandler giving click callbacks and
 * share visibility, and a CourseViewModel whose observable title fills the title text. Setters and
 * title changes only set bits in mDirtyFlags and request a rebind; executeBindings later takes and
 * clears those bits and updates just the views tied to them. Click listeners are cached objects
 * re-pointed at the current handler on each pass.
 */
package com.zenvetia.course.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zenvetia.course.BindingVariables;
import com.zenvetia.course.CourseIds;
import com.zenvetia.course.CourseViewModel;
import com.zenvetia.course.ui.transcript.TranscriptHandler;

public class CommonWhiteToolbarBindingImpl extends CommonWhiteToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Marks a view that has an ID but no expression; mapBindings puts commonRightButton into
        // slot 4.
        sViewsWithIds.put(CourseIds.commonRightButton, 4);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl mHandlerOnClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHandlerOnRightImageClickAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = -1;

    public CommonWhiteToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects views into 5 slots: slot 0 is the root, slots 1 to 3 the back button, title and
        // share frame, slot 4 the view registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CommonWhiteToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is how many observable fields this binding watches, matching local field ID 0 for
        // the title.
        super(bindingComponent, root, 1
            , (ImageView) bindings[4]
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            , (FrameLayout) bindings[3]
            );
        this.commonWhiteActionBarTitle.setTag(null);
        this.commonWhiteButtonBack.setTag(null);
        this.flShare.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // With both variables still null, the first pass leaves no click listeners and hides the
        // share frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 title changed, 0x2 handler, 0x4 view model, 0x8 everything; assigning
                // 0x8 suffices because it falls in both masks executeBindings tests, 0xa and 0xd.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.handler == variableId) {
            setHandler((TranscriptHandler) variable);
        }
        else if (BindingVariables.vmodel == variableId) {
            setVmodel((CourseViewModel) variable);
        }
        else {
            // Returning false tells the caller this layout declares no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable TranscriptHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Example: with only 0x2 set, 0x2 & 0xa is non-zero and 0x2 & 0xd is zero, so
            // listeners and share visibility refresh while the title is left alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.handler);
        super.requestRebind();
    }
    @Override
    public void setVmodel(@Nullable CourseViewModel Vmodel) {
        this.mVmodel = Vmodel;
        synchronized(this) {
            // 0x4 lies only in 0xd, so a new view model re-reads and re-registers the title
            // without touching listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.vmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmodelTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmodelTitle(ObservableField<String> VmodelTitle, int fieldId) {
        // ObservableField reports set() with the _all ID; returning true makes the base class
        // schedule a rebind.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock, so a setter running during this pass
            // leaves fresh bits for the next one instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String vmodelTitleGet = null;
        TranscriptHandler handler = mHandler;
        ObservableField<String> vmodelTitle = null;
        int handlerShareVisibleVISIBLEViewGONE = 0;
        OnClickListenerImpl1 handlerOnRightImageClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl handlerOnClickAndroidViewViewOnClickListener = null;
        boolean handlerShareVisible = false;
        CourseViewModel vmodel = mVmodel;

        if ((dirtyFlags & 0xaL) != 0) {

                // A null handler keeps both listeners null and handlerShareVisible false, so the
                // share frame ends up GONE.
                if (handler != null) {
                    // read handler.isShareVisible()
                    handlerShareVisible = handler.isShareVisible();
                    // read handler::onClick
                    handlerOnClickAndroidViewViewOnClickListener = (((mHandlerOnClickAndroidViewViewOnClickListener == null) ? (mHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnClickAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::onRightImageClick
                    handlerOnRightImageClickAndroidViewViewOnClickListener = (((mHandlerOnRightImageClickAndroidViewViewOnClickListener == null) ? (mHandlerOnRightImageClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlerOnRightImageClickAndroidViewViewOnClickListener).setValue(handler));
                }
            if((dirtyFlags & 0xaL) != 0) {
                if(handlerShareVisible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read handler.isShareVisible() ? VISIBLE : GONE
                handlerShareVisibleVISIBLEViewGONE = ((handlerShareVisible) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xdL) != 0) {

                if (vmodel != null) {
                    // read vmodel.title
                    vmodelTitle = vmodel.title;
                }
                // Moves the single title listener to the current observable; passing null when
                // there is no view model drops the old registration.
                updateRegistration(0, vmodelTitle);

                if (vmodelTitle != null) {
                    // read vmodel.title.get()
                    vmodelTitleGet = vmodelTitle.get();
                }

        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.commonWhiteActionBarTitle, vmodelTitleGet);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.commonWhiteButtonBack.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.flShare.setOnClickListener(handlerOnRightImageClickAndroidViewViewOnClickListener);
            this.flShare.setVisibility(handlerShareVisibleVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private TranscriptHandler value;
        public OnClickListenerImpl setValue(TranscriptHandler value) {
            this.value = value;
            // A null handler yields a null listener, so the view loses its click listener instead
            // of later dereferencing null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private TranscriptHandler value;
        public OnClickListenerImpl1 setValue(TranscriptHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onRightImageClick(arg0); 
        }
    }
}
