// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served): a picker over one column of
// options, shown as a titled list; picking one reports its index and closes the picker.
package com.bigkoo.pickerview.view;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final List<T> options = new ArrayList<>();
    private CharSequence title;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setTitleText(CharSequence title) {
        this.title = title;
    }

    public void setPicker(List<T> options) {
        this.options.clear();
        if (options != null) this.options.addAll(options);
    }

    public void show() {
        CharSequence[] labels = new CharSequence[options.size()];
        for (int i = 0; i < labels.length; i++) labels[i] = options.get(i) == null ? "" : String.valueOf(options.get(i));
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(labels, (d, which) -> {
                    if (listener != null) listener.onOptionsSelect(which, 0, 0, null);
                })
                .show();
    }
}
