/*
 * Keeps two LiveData values of the view model on screen and writes edits made in the input field
 * back to one of them. Changes arrive through setViewModel or onFieldChange. Both only set bits in
 * pendingFlags and request a rebind. executeBindings later takes and clears those bits under the
 * instance lock and refreshes only the views each bit affects. Local field 0 is the view model's
 * visibility LiveData, which drives btnClear and ivClear. Local field 1 is its inputText LiveData,
 * which drives etInput in both directions.
 */
package com.zenvetia.module.bbs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.zenvetia.calligraphy.ui.bbs.painting.NewPaintingDetailFragmentViewModel;

import db.ViewBindingAdapters;
import app.resources.BindingIds;
import app.resources.ViewIds;

public class DialogPaintingDetailInfoBindingImpl extends DialogPaintingDetailInfoBinding {

  /**
   * The layout includes no nested binding layouts, so mapBindings receives null here.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array; slots 0 to 3 have no entry here and are
   * found by binding tags instead.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.view_mask, 4);
    sViewsWithIds.put(ViewIds.layout_keyboard, 5);
    sViewsWithIds.put(ViewIds.sv_tab, 6);
    sViewsWithIds.put(ViewIds.layout_tab, 7);
    sViewsWithIds.put(ViewIds.tv_tab_info, 8);
    sViewsWithIds.put(ViewIds.indicator_info, 9);
    sViewsWithIds.put(ViewIds.tv_tab_comment, 10);
    sViewsWithIds.put(ViewIds.indicator_comment, 11);
    sViewsWithIds.put(ViewIds.tv_tab_praise, 12);
    sViewsWithIds.put(ViewIds.indicator_praise, 13);
    sViewsWithIds.put(ViewIds.tv_tab_copy, 14);
    sViewsWithIds.put(ViewIds.indicator_copy, 15);
    sViewsWithIds.put(ViewIds.view_pager, 16);
    sViewsWithIds.put(ViewIds.layout_input, 17);
    sViewsWithIds.put(ViewIds.btn_upload, 18);
  }
  // Inverse Binding Event Handlers
  private InverseBindingListener inputBindingListener = new InverseBindingListener() {
    // Runs when etInput's text changes, through the text watcher installed in executeBindings, and
    // copies the current text into viewModel.inputText.
    @Override
    public void onChange() {
      // Writes the edited text back into viewModel.inputText
      String inputTextJavaLangObjectNull = null;

      inputTextJavaLangObjectNull = TextViewBindingAdapter.getTextString(etInput);
      // viewModel.inputText
      MutableLiveData<String> viewModelInput = null;
      // viewModel
      NewPaintingDetailFragmentViewModel viewModel = DialogPaintingDetailInfoBindingImpl.this.viewModel;
      // viewModel.inputText != null
      boolean viewModelInputJavaLangObjectNull = false;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // If no view model is set, or it returns no inputText LiveData, the edit is not stored
      // anywhere.
      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModelInput = viewModel.getInputText();
        viewModelInputJavaLangObjectNull = (viewModelInput) != (null);
        if (viewModelInputJavaLangObjectNull) {

          viewModelInput.setValue(((java.lang.String) inputTextJavaLangObjectNull));
        }
      }
    }
  };

  // Dirty bits: 0x1 visibility, 0x2 inputText, 0x4 viewModel, 0x8 initial setup
  private  long pendingFlags = -1L;

  /**
   * Resolves 19 views from the inflated root into slots 0 to 18 of the bindings array.
   */
  public DialogPaintingDetailInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private DialogPaintingDetailInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Declares 2 observable local fields, matching the two cases in onFieldChange, and hands each
    // slot to the parent constructor; for example, slot 1 becomes etInput and slot 0, the root,
    // becomes layoutOutsideTouch.
    super(bindingComponent, root, 2
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[18]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
        , (android.view.View) bindings[11]
        , (android.view.View) bindings[15]
        , (android.view.View) bindings[9]
        , (android.view.View) bindings[13]
        , (android.widget.ImageView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
        , (com.zenvetia.calligraphy.ui.bbs.painting.InterceptKeyboardOutsideTouchLayout) bindings[0]
        , (com.zenvetia.calligraphy.base.KeyboardConstraintLayout) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (android.widget.HorizontalScrollView) bindings[6]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[12]
        , (android.view.View) bindings[4]
        , (androidx.viewpager.widget.ViewPager) bindings[16]
        );
    // These four views were located by tag rather than by id; their tags are cleared once the
    // views are held in fields.
    this.btnClear.setTag(null);
    this.etInput.setTag(null);
    this.ivClear.setTag(null);
    this.layoutOutsideTouch.setTag(null);
    setRootTag(root);
    // Schedules the first full binding pass, which also installs the text watcher.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only the setup bit 0x8; every mask tested in executeBindings includes it, so 0x8
      // alone rebinds all views and installs the watcher.
      pendingFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True while any dirty bit remains, including the all-ones initial value before the first
      // pass.
      if (pendingFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BindingIds.viewModel == variableId) {
      setViewModel((com.zenvetia.calligraphy.ui.bbs.painting.NewPaintingDetailFragmentViewModel) variable);
    }
    else {
      // Any other variable id is refused, so the caller can tell that this layout declares no such
      // variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.zenvetia.calligraphy.ui.bbs.painting.NewPaintingDetailFragmentViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 makes executeBindings re-read both LiveData objects from the new view model and
      // re-register on them, while leaving the text watcher as it is (4 & 0x8 is zero).
      pendingFlags |= 4L;
    }
    notifyPropertyChanged(BindingIds.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field id is the index given to updateLiveDataRegistration in executeBindings, so 0
    // is visibility and 1 is inputText.
    switch (localFieldId) {
      case 0 :
        return onVisibilityChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onInputTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onVisibilityChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Visibility, int fieldId) {
    // A LiveData reports a value change with the catch-all field id; returning true lets the
    // library schedule a rebind for the bit just set.
    if (fieldId == BindingIds._all) {
      synchronized(this) {
        pendingFlags |= 1L;
      }
      return true;
    }
    return false;
  }
  private boolean onInputTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> InputText, int fieldId) {
    if (fieldId == BindingIds._all) {
      synchronized(this) {
        pendingFlags |= 2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes the pending bits and resets them inside the lock, so a change that lands during this
      // pass sets fresh bits and gets its own pass.
      dirtyFlags = pendingFlags;
      pendingFlags = 0;
    }
    // viewModel.inputText.getValue()
    java.lang.String inputTextJavaLangStringNull = null;
    // viewModel.visibility.getValue()
    java.lang.Boolean visibilityJavaLangObjectNull = null;
    // !unbox(viewModel.visibility.getValue())
    java.lang.Boolean visibilityJavaLangObjectNullInverse = null;
    // viewModel.visibility
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisibility = null;
    // viewModel
    com.zenvetia.calligraphy.ui.bbs.painting.NewPaintingDetailFragmentViewModel viewModel = this.viewModel;
    // viewModel.inputText
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInputText = null;
    // unbox(!unbox(viewModel.visibility.getValue()))
    boolean callVisibilityVisibilityJavaLangBooleanInverseGetBooleanViewModelJavaLangObjectNull = false;

    // 0xf covers all four bits; reading the LiveData values is skipped only when nothing is dirty.
    if ((dirtyFlags & 0xfL) != 0) {



        // 0xd is visibility, view model or setup; for example, a visibility change alone sets 0x1,
        // and since 0x1 & 0xd is nonzero while 0x1 & 0xe is zero, only the clear controls are
        // rebound.
        if ((dirtyFlags & 0xdL) != 0) {

                // read viewModel.visibility
                viewModelVisibility = ((viewModel != null) ? viewModel.getVisibility() : null);
                // Observes the current visibility LiveData as local field 0, so its later changes
                // come back through onFieldChange.
                updateLiveDataRegistration(0, viewModelVisibility);

            // read viewModel.visibility.getValue()
            visibilityJavaLangObjectNull = ((viewModelVisibility != null) ? viewModelVisibility.getValue() : null);
            // read !unbox(viewModel.visibility.getValue())
            visibilityJavaLangObjectNullInverse = !androidx.databinding.ViewDataBinding.safeUnbox(visibilityJavaLangObjectNull);
            // safeUnbox turns a null Boolean into false, so a missing view model, a missing
            // LiveData or a null value all make this flag true; only a stored true makes it false.
            callVisibilityVisibilityJavaLangBooleanInverseGetBooleanViewModelJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(visibilityJavaLangObjectNullInverse);
        }
        // 0xe is input text, view model or setup, so a pure visibility change leaves etInput
        // untouched.
        if ((dirtyFlags & 0xeL) != 0) {


                // read viewModel.inputText
                viewModelInputText = ((viewModel != null) ? viewModel.getInputText() : null);
                // Observes inputText as local field 1; with a null view model both values stay
                // null, and null is what gets bound to the field.
                updateLiveDataRegistration(1, viewModelInputText);
                // read viewModel.inputText.getValue()
                inputTextJavaLangStringNull = ((viewModelInputText != null) ? viewModelInputText.getValue() : null);
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {

        // The clear button and the clear icon always receive the same flag.
        ViewBindingAdapters.setVisible(this.btnClear, callVisibilityVisibilityJavaLangBooleanInverseGetBooleanViewModelJavaLangObjectNull);
        ViewBindingAdapters.setVisible(this.ivClear, callVisibilityVisibilityJavaLangBooleanInverseGetBooleanViewModelJavaLangObjectNull);
    }
    if ((dirtyFlags & 0xeL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInput, inputTextJavaLangStringNull);
    }
    // Only the setup bit installs the watcher; ordinary rebinds do not.
    if ((dirtyFlags & 0x8L) != 0) {

        // The inverse listener reads the view model field each time it runs, so a later
        // setViewModel needs no new watcher.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputBindingListener);
    }
  }
}
