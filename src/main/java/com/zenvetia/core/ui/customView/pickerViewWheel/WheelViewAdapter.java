package com.zenvetia.core.ui.customView.pickerViewWheel;

import android.view.View;
import android.view.ViewGroup;

/** The items of a WheelView: how many there are, and the view of one (reusing convertView when given). */
public interface WheelViewAdapter {
    int getItemsCount();

    View getItem(int index, View convertView, ViewGroup parent);
}
