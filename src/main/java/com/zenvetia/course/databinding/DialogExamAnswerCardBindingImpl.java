/*
 * Keeps the views of an exam answer-card dialog styled for day or night by reading one Boolean
 * LiveData, isNightModel, from a DayNightModel. A caller sets the model through setVmodel or
 * setVariable. Each of those, invalidateAll, and a change in the LiveData's value sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings then snapshots and clears the bits under the
 * object lock, re-registers the LiveData observer, and chooses either the night or the regular
 * color and drawable for every styled view. A null model, a null LiveData and a null value all
 * lead to the regular resources, because safeUnbox turns a null Boolean into false.
 */
package com.zenvetia.course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvetia.course.BindingVariables;
import com.zenvetia.course.CourseColors;
import com.zenvetia.course.CourseIds;
import com.zenvetia.course.DrawableRes;

/**
 * Keeps the seven text views that have no field in the superclass; the superclass holds the named
 * views, which this class restyles through inherited fields.
 */
public class DialogExamAnswerCardBindingImpl extends DialogExamAnswerCardBinding {

    /**
     * No included layouts are declared, so mapBindings receives null for its includes argument.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the three views that are found by id to their slots in the bindings array; mapBindings
     * fills the other slots from the layout's tagged views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These indices must match the casts in the private constructor: 14 becomes the
        // MaxHeightRelativeLayout, 15 the RecyclerView and 16 a LinearLayout.
        sViewsWithIds.put(CourseIds.max_rv, 14);
        sViewsWithIds.put(CourseIds.rv_exam_card, 15);
        sViewsWithIds.put(CourseIds.ll_restart, 16);
    }
    /**
     * Each of these text views gets a start drawable and a text color in executeBindings. The
     * number in each name is the bindings[] index it is read from.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings walks the root's view tree into an array of 17 slots, covering indices 0 to 16
     * as used below, and hands the array to the private constructor.
     */
    public DialogExamAnswerCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each array slot to its expected view type; a slot holding a view of another type
     * throws ClassCastException here.
     */
    private DialogExamAnswerCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 lines up with the single observed field, slot 0, which executeBindings registers
        // and onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[16]
            , (com.zenvetia.core.ui.customView.MaxHeightRelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            );
        // Clears each mapped view's tag once the lookup is done, so the marker the layout placed
        // there does not stay on the view.
        this.ivExamCardClose.setTag(null);
        this.llExam.setTag(null);
        this.llExercise.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.rlExamCardDialog.setTag(null);
        this.tvAnswerCard.setTag(null);
        this.tvRestart.setTag(null);
        this.tvUnAnswerCount.setTag(null);
        // Links the root view to this binding so that the binding can later be found from the
        // view.
        setRootTag(root);
        // Runs after the field initializers, so it replaces the all-ones starting value of
        // mDirtyFlags with the invalidateAll bit alone and schedules the first full bind.
        invalidateAll();
    }

    /**
     * Forces a complete restyle on the next executeBindings, whatever the model or LiveData
     * currently hold.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which drops bits 0x1 and 0x2; nothing is lost, because
                // 0x4 by itself passes the 0x7 test in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any flag is set. executeBindings clears the flags, so this turns false after a
     * bind and stays false until a setter, invalidateAll or a LiveData change sets a bit again.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets a variable by its id. Only BindingVariables.vmodel belongs to this layout, and a value
     * of the wrong type for that id throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.vmodel == variableId) {
            setVmodel((com.zenvetia.course.questionbank.baseview.DayNightModel) variable);
        }
        else {
            // An unknown id returns false and leaves the binding untouched, so the caller can tell
            // that the variable is not part of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model without reading it. The LiveData inside is fetched and observed only during
     * the next executeBindings, and null is accepted and gives the regular resources.
     */
    @Override
    public void setVmodel(@Nullable com.zenvetia.course.questionbank.baseview.DayNightModel Vmodel) {
        this.mVmodel = Vmodel;
        synchronized(this) {
            // Bit 0x2 alone is enough to pass the 0x7 test in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners of this binding that vmodel changed before the rebind is queued.
        notifyPropertyChanged(BindingVariables.vmodel);
        super.requestRebind();
    }

    /**
     * Called when an observed field reports a change. localFieldId is the slot passed to
     * updateLiveDataRegistration, and returning true means the change needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only slot registered here and holds the isNightModel LiveData; every
            // other slot falls through to false.
            case 0 :
                return onChangeVmodelIsNightModel((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId _all sets bit 0x1 and returns true; any other id returns false and leaves the
     * flags alone.
     */
    private boolean onChangeVmodelIsNightModel(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmodelIsNightModel, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies the current night flag to every styled view. For example, when vmodel is null, the
     * LiveData and its value both stay null, safeUnbox gives false, and tvRestart gets
     * color_value_ff7767 text on exam_answer_card_btn. When the LiveData holds true, tvRestart
     * gets color_value_t50_ffffff text on exam_answer_card_btn_night.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a change that arrives during this
        // pass sets new bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean vmodelIsNightModelBoolean1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmodelIsNightModel = null;
        android.graphics.drawable.Drawable mboundView10AndroidDrawableExamIconHasAnswerDrawable = null;
        // Reads mVmodel once, so the whole pass uses the same model even if setVmodel runs in the
        // meantime.
        com.zenvetia.course.questionbank.baseview.DayNightModel vmodel = mVmodel;
        boolean vmodelIsNightModelBoolean = false;
        int vmodelIsNightModelColorColor_value_t50_ffffffColorColor_value_666666 = 0;
        android.graphics.drawable.Drawable mboundView4AndroidDrawableExamIconPractiseRightDrawable = null;
        android.graphics.drawable.Drawable tvRestartAndroidDrawableExamAnswerCardBtnDrawable = null;
        android.graphics.drawable.Drawable rlExamCardDialogAndroidDrawableExamWorkDialogDrawable = null;
        int vmodelIsNightModelColorColor_value_t50_ffffffColorColor_value_323232 = 0;
        android.graphics.drawable.Drawable mboundView5AndroidDrawableExamIconPractiseWrongDrawable = null;
        int vmodelIsNightModelColorColor_value_t50_ffffffColorColor_value_666666_1 = 0;
        int vmodelIsNightModelColorColor_value_t50_ffffffColorColor_value_ff7767 = 0;
        android.graphics.drawable.Drawable mboundView7AndroidDrawableExamIconAnsweringExamDrawable = null;
        android.graphics.drawable.Drawable ivExamCardCloseAndroidDrawableExamSettingCloseUpDrawable = null;
        int vmodelIsNightModelColorColor_value_t50_ffffffColorColor_value_666666_2 = 0;
        int vmodelIsNightModelColorColor_value_3b3d4cColorColor_value_fafafa = 0;
        android.graphics.drawable.Drawable mboundView9AndroidDrawableExamIconAnsweringExamDrawable = null;
        android.graphics.drawable.Drawable mboundView6AndroidDrawableExamIconHalfDrawable = null;
        int vmodelIsNightModelColorColor_value_t50_ffffffColorColor_value_666666_3 = 0;
        int vmodelIsNightModelColorColor_value_t50_ffffffColorColor_value_323232_1 = 0;
        android.graphics.drawable.Drawable mboundView11AndroidDrawableExamIconUnanswerDrawable = null;
        int vmodelIsNightModelColorColor_value_t50_ffffffColorColor_value_666666_4 = 0;
        int vmodelIsNightModelColorColor_value_t50_ffffffColorColor_value_666666_5 = 0;
        int vmodelIsNightModelColorColor_value_t50_ffffffColorColor_value_666666_6 = 0;
        int vmodelIsNightModelColorColor_value_3b3d4cColorColor_value_fafafa_1 = 0;

        // Each of the three bits (0x1 LiveData value, 0x2 new model, 0x4 invalidateAll) needs the
        // same work, because every styled value depends on the one Boolean.
        if ((dirtyFlags & 0x7L) != 0) {


                // With a null model, vmodelIsNightModel stays null and is passed as null to the
                // registration below.
                if (vmodel != null) {
                    // read vmodel.isNightModel()
                    vmodelIsNightModel = vmodel.isNightModel();
                }
                // Ties observer slot 0 to the current LiveData and lets go of the one from an
                // earlier model; with null, slot 0 watches nothing and later value changes cannot
                // reach onFieldChange.
                updateLiveDataRegistration(0, vmodelIsNightModel);


                // getValue returns null while the LiveData has no value yet; safeUnbox then maps
                // that null to false.
                if (vmodelIsNightModel != null) {
                    // read vmodel.isNightModel().getValue()
                    vmodelIsNightModelBoolean1 = vmodelIsNightModel.getValue();
                }


                // read vmodel.isNightModel().getValue()
                vmodelIsNightModelBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmodelIsNightModelBoolean1);
            // These bits go only into the local copy, which was taken after mDirtyFlags was
            // cleared, so they do not change mDirtyFlags or queue another bind. True sets the bits
            // from 0x10 upward in steps of four; false sets the bits from 0x8 upward in steps of
            // four, so the two sets never overlap.
            if((dirtyFlags & 0x7L) != 0) {
                if(vmodelIsNightModelBoolean) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x40000000L;
                        dirtyFlags |= 0x100000000L;
                        dirtyFlags |= 0x400000000L;
                        dirtyFlags |= 0x1000000000L;
                        dirtyFlags |= 0x4000000000L;
                        dirtyFlags |= 0x10000000000L;
                        dirtyFlags |= 0x40000000000L;
                        dirtyFlags |= 0x100000000000L;
                        dirtyFlags |= 0x400000000000L;
                } else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x20000000L;
                        dirtyFlags |= 0x80000000L;
                        dirtyFlags |= 0x200000000L;
                        dirtyFlags |= 0x800000000L;
                        dirtyFlags |= 0x2000000000L;
                        dirtyFlags |= 0x8000000000L;
                        dirtyFlags |= 0x20000000000L;
                        dirtyFlags |= 0x80000000000L;
                        dirtyFlags |= 0x200000000000L;
                }
            }


                // read vmodelIsNightModel ? @color/color_value_t50_ffffff : @color/color_value_666666
                vmodelIsNightModelColorColor_value_t50_ffffffColorColor_value_666666 = vmodelIsNightModelBoolean ? getColorFromResource(mboundView6, CourseColors.color_value_t50_ffffff) : getColorFromResource(mboundView6, CourseColors.color_value_666666);
                // read vmodelIsNightModel ? @drawable/icon_has_answer_exam_night : @drawable/icon_has_answer_exam
                mboundView10AndroidDrawableExamIconHasAnswerDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView10.getContext(), vmodelIsNightModelBoolean ? DrawableRes.icon_has_answer_exam_night : DrawableRes.icon_has_answer_exam);
                // read vmodelIsNightModel ? @color/color_value_t50_ffffff : @color/color_value_323232
                vmodelIsNightModelColorColor_value_t50_ffffffColorColor_value_323232 = vmodelIsNightModelBoolean ? getColorFromResource(tvUnAnswerCount, CourseColors.color_value_t50_ffffff) : getColorFromResource(tvUnAnswerCount, CourseColors.color_value_323232);
                // read vmodelIsNightModel ? @color/color_value_t50_ffffff : @color/color_value_666666
                vmodelIsNightModelColorColor_value_t50_ffffffColorColor_value_666666_1 = vmodelIsNightModelBoolean ? getColorFromResource(mboundView5, CourseColors.color_value_t50_ffffff) : getColorFromResource(mboundView5, CourseColors.color_value_666666);
                // read vmodelIsNightModel ? @color/color_value_t50_ffffff : @color/color_value_ff7767
                vmodelIsNightModelColorColor_value_t50_ffffffColorColor_value_ff7767 = vmodelIsNightModelBoolean ? getColorFromResource(tvRestart, CourseColors.color_value_t50_ffffff) : getColorFromResource(tvRestart, CourseColors.color_value_ff7767);
                // read vmodelIsNightModel ? @color/color_value_t50_ffffff : @color/color_value_666666
                vmodelIsNightModelColorColor_value_t50_ffffffColorColor_value_666666_2 = vmodelIsNightModelBoolean ? getColorFromResource(mboundView7, CourseColors.color_value_t50_ffffff) : getColorFromResource(mboundView7, CourseColors.color_value_666666);
                // read vmodelIsNightModel ? @drawable/icon_un_exam_night : @drawable/icon_un_exam
                mboundView11AndroidDrawableExamIconUnanswerDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView11.getContext(), vmodelIsNightModelBoolean ? DrawableRes.icon_un_exam_night : DrawableRes.icon_un_exam);
                // read vmodelIsNightModel ? @drawable/icon_right_night : @drawable/icon_right
                mboundView4AndroidDrawableExamIconPractiseRightDrawable = vmodelIsNightModelBoolean ?
                        androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView4.getContext(), DrawableRes.icon_right_night)
                        : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView4.getContext(), DrawableRes.icon_right);
                // read vmodelIsNightModel ? @drawable/exam_answer_card_btn_night : @drawable/exam_answer_card_btn
                tvRestartAndroidDrawableExamAnswerCardBtnDrawable = vmodelIsNightModelBoolean ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.tvRestart.getContext(), DrawableRes.exam_answer_card_btn_night)
                        : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.tvRestart.getContext(), DrawableRes.exam_answer_card_btn);
                // read vmodelIsNightModel ? @drawable/exam_work_dialog_night : @drawable/exam_work_dialog
                rlExamCardDialogAndroidDrawableExamWorkDialogDrawable = vmodelIsNightModelBoolean ? androidx.appcompat.content.res.AppCompatResources.getDrawable(rlExamCardDialog.getContext(), DrawableRes.exam_work_dialog_night)
                        : androidx.appcompat.content.res.AppCompatResources.getDrawable(rlExamCardDialog.getContext(), DrawableRes.exam_work_dialog);
                // read vmodelIsNightModel ? @drawable/icon_wrong_night : @drawable/icon_wrong
                mboundView5AndroidDrawableExamIconPractiseWrongDrawable = vmodelIsNightModelBoolean ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView5.getContext(), DrawableRes.icon_wrong_night)
                        : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView5.getContext(), DrawableRes.icon_wrong);
                // read vmodelIsNightModel ? @color/color_value_t50_ffffff : @color/color_value_666666
                vmodelIsNightModelColorColor_value_t50_ffffffColorColor_value_666666_3 = vmodelIsNightModelBoolean ? getColorFromResource(mboundView11, CourseColors.color_value_t50_ffffff) : getColorFromResource(mboundView11, CourseColors.color_value_666666);
                // read vmodelIsNightModel ? @color/color_value_3b3d4c : @color/color_value_fafafa
                vmodelIsNightModelColorColor_value_3b3d4cColorColor_value_fafafa = vmodelIsNightModelBoolean ? getColorFromResource(llExam, CourseColors.color_value_3b3d4c) : getColorFromResource(llExam, CourseColors.color_value_fafafa);
                // read vmodelIsNightModel ? @drawable/icon_answering_exam_night : @drawable/icon_answering_exam
                mboundView7AndroidDrawableExamIconAnsweringExamDrawable = vmodelIsNightModelBoolean ?
                        androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView7.getContext(), DrawableRes.icon_answering_exam_night)
                        : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView7.getContext(), DrawableRes.icon_answering_exam);
                // read vmodelIsNightModel ? @color/color_value_t50_ffffff : @color/color_value_666666
                vmodelIsNightModelColorColor_value_t50_ffffffColorColor_value_666666_4 = vmodelIsNightModelBoolean ? getColorFromResource(mboundView10, CourseColors.color_value_t50_ffffff) : getColorFromResource(mboundView10, CourseColors.color_value_666666);
                // read vmodelIsNightModel ? @color/color_value_3b3d4c : @color/color_value_fafafa
                vmodelIsNightModelColorColor_value_3b3d4cColorColor_value_fafafa_1 = vmodelIsNightModelBoolean ? getColorFromResource(llExercise, CourseColors.color_value_3b3d4c) : getColorFromResource(llExercise, CourseColors.color_value_fafafa);
                // read vmodelIsNightModel ? @drawable/icon_answering_exam_night : @drawable/icon_answering_exam
                mboundView9AndroidDrawableExamIconAnsweringExamDrawable = vmodelIsNightModelBoolean ?
                        androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView9.getContext(), DrawableRes.icon_answering_exam_night)
                        : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView9.getContext(), DrawableRes.icon_answering_exam);
                // read vmodelIsNightModel ? @drawable/icon_half_night : @drawable/icon_half
                mboundView6AndroidDrawableExamIconHalfDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView6.getContext(), vmodelIsNightModelBoolean ? DrawableRes.icon_half_night : DrawableRes.icon_half);
                // read vmodelIsNightModel ? @color/color_value_t50_ffffff : @color/color_value_666666
                vmodelIsNightModelColorColor_value_t50_ffffffColorColor_value_666666_5 = vmodelIsNightModelBoolean ? getColorFromResource(mboundView9, CourseColors.color_value_t50_ffffff) : getColorFromResource(mboundView9, CourseColors.color_value_666666);
                // read vmodelIsNightModel ? @drawable/exam_setting_close_up_night : @drawable/exam_setting_close_up
                ivExamCardCloseAndroidDrawableExamSettingCloseUpDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivExamCardClose.getContext(), vmodelIsNightModelBoolean ? DrawableRes.exam_setting_close_up_night : DrawableRes.exam_setting_close_up);
                // read vmodelIsNightModel ? @color/color_value_t50_ffffff : @color/color_value_323232
                vmodelIsNightModelColorColor_value_t50_ffffffColorColor_value_323232_1 = vmodelIsNightModelBoolean ? getColorFromResource(tvAnswerCard, CourseColors.color_value_t50_ffffff) : getColorFromResource(tvAnswerCard, CourseColors.color_value_323232);
                // read vmodelIsNightModel ? @color/color_value_t50_ffffff : @color/color_value_666666
                vmodelIsNightModelColorColor_value_t50_ffffffColorColor_value_666666_6 = vmodelIsNightModelBoolean ? getColorFromResource(mboundView4, CourseColors.color_value_t50_ffffff) : getColorFromResource(mboundView4, CourseColors.color_value_666666);
        }
        // The same 0x7 test as above, so views are written only in a pass that also worked out
        // their new values; a pass with no bit set changes no view.
        if ((dirtyFlags & 0x7L) != 0) {

            // The close icon switches its image between exam_setting_close_up and
            // exam_setting_close_up_night.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivExamCardClose, ivExamCardCloseAndroidDrawableExamSettingCloseUpDrawable);
            // Colors become backgrounds through convertColorToDrawable. llExam and llExercise get
            // color_value_3b3d4c at night and color_value_fafafa otherwise.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.llExam, androidx.databinding.adapters.Converters.convertColorToDrawable(vmodelIsNightModelColorColor_value_3b3d4cColorColor_value_fafafa));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.llExercise, androidx.databinding.adapters.Converters.convertColorToDrawable(vmodelIsNightModelColorColor_value_3b3d4cColorColor_value_fafafa_1));
            // Each private text view gets a start-side compound drawable and a text color:
            // color_value_t50_ffffff at night and color_value_666666 otherwise.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.mboundView10, mboundView10AndroidDrawableExamIconHasAnswerDrawable);
            this.mboundView10.setTextColor(vmodelIsNightModelColorColor_value_t50_ffffffColorColor_value_666666_4);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.mboundView11, mboundView11AndroidDrawableExamIconUnanswerDrawable);
            this.mboundView11.setTextColor(vmodelIsNightModelColorColor_value_t50_ffffffColorColor_value_666666_3);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.mboundView4, mboundView4AndroidDrawableExamIconPractiseRightDrawable);
            this.mboundView4.setTextColor(vmodelIsNightModelColorColor_value_t50_ffffffColorColor_value_666666_6);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.mboundView5, mboundView5AndroidDrawableExamIconPractiseWrongDrawable);
            this.mboundView5.setTextColor(vmodelIsNightModelColorColor_value_t50_ffffffColorColor_value_666666_1);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.mboundView6, mboundView6AndroidDrawableExamIconHalfDrawable);
            this.mboundView6.setTextColor(vmodelIsNightModelColorColor_value_t50_ffffffColorColor_value_666666);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.mboundView7, mboundView7AndroidDrawableExamIconAnsweringExamDrawable);
            this.mboundView7.setTextColor(vmodelIsNightModelColorColor_value_t50_ffffffColorColor_value_666666_2);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.mboundView9, mboundView9AndroidDrawableExamIconAnsweringExamDrawable);
            this.mboundView9.setTextColor(vmodelIsNightModelColorColor_value_t50_ffffffColorColor_value_666666_5);
            // The dialog root switches its background between exam_work_dialog and
            // exam_work_dialog_night.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rlExamCardDialog, rlExamCardDialogAndroidDrawableExamWorkDialogDrawable);
            this.tvAnswerCard.setTextColor(vmodelIsNightModelColorColor_value_t50_ffffffColorColor_value_323232_1);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvRestart, tvRestartAndroidDrawableExamAnswerCardBtnDrawable);
            this.tvRestart.setTextColor(vmodelIsNightModelColorColor_value_t50_ffffffColorColor_value_ff7767);

            // Together with tvAnswerCard above, this uses the pair color_value_t50_ffffff at night
            // and color_value_323232 otherwise.
            this.tvUnAnswerCount.setTextColor(vmodelIsNightModelColorColor_value_t50_ffffffColorColor_value_323232);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vmodel.isNightModel
        flag 1 (0x2L): vmodel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
