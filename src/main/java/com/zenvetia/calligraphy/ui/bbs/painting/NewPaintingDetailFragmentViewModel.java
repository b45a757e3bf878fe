package com.zenvetia.calligraphy.ui.bbs.painting;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The state of the painting detail info dialog: the text typed into its input (two-way bound) and
 * the visibility flag that hides the dialog's clear controls while it is true.
 */
public class NewPaintingDetailFragmentViewModel extends ViewModel {

    private final MutableLiveData<String> inputText = new MutableLiveData<>("");
    private final MutableLiveData<Boolean> visibility = new MutableLiveData<>(false);

    public MutableLiveData<String> getInputText() {
        return inputText;
    }

    public MutableLiveData<Boolean> getVisibility() {
        return visibility;
    }
}
