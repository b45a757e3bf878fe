/*
 * Turns a wheel's items into text rows: getItem reuses the view it is handed or inflates
 * itemResource into the parent without attaching it, then sets the text that the subclass's
 * getItemText gives for the index.
 */
package com.zenvetia.core.ui.customView.wheel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvetia.core.ui.customView.pickerViewWheel.WheelViewAdapter;

/**
 * A wheel's items as texts: each item is the given layout (a TextView) showing getItemText.
 */
public abstract class WheelTextAdapter implements WheelViewAdapter {
    protected final Context context;
    private final int itemResource;

    protected WheelTextAdapter(Context context, int itemResource) {
        this.context = context;
        this.itemResource = itemResource;
    }

    public abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // Both the layout's root and any convertView must be TextViews, or the cast throws.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(itemResource, parent, false));
        view.setText(getItemText(index));
        return view;
    }
}
