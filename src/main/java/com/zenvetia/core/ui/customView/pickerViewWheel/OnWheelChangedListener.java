package com.zenvetia.core.ui.customView.pickerViewWheel;

/** Told each time a WheelView's current item changes. */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
