// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served): a picker over one column of
// options, or three linked ones (each option's sub-options), shown as titled lists one column after
// the other; picking reports the index in each column and closes the picker.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final List<T> options = new ArrayList<>();
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private CharSequence title;
    private CharSequence cancelText;
    private boolean cancelable = true;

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

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        setPicker(options1);
        this.options2 = options2;
        this.options3 = options3;
    }

    public void setButtons(CharSequence cancelText, boolean cancelable) {
        this.cancelText = cancelText;
        this.cancelable = cancelable;
    }

    private int layoutRes;
    private CustomListener customListener;
    private AlertDialog dialog;
    private int picked;

    public void setLayout(int layoutRes, CustomListener customListener) {
        this.layoutRes = layoutRes;
        this.customListener = customListener;
    }

    /** Submits the option picked last (the first until one is picked). */
    public void returnData() {
        // Only the first column's index is real here: the second and third always go as 0, even
        // after they were picked. The library reports the current position of every wheel.
        report(picked, 0, 0);
    }

    /** Closes the picker. */
    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    public void show() {
        showColumn(options, (which) -> {
            picked = which;
            if (options2 == null || which >= options2.size()) {
                report(which, 0, 0);
                return;
            }
            showColumn(options2.get(which), (second) -> {
                if (options3 == null) {
                    report(which, second, 0);
                    return;
                }
                showColumn(options3.get(which).get(second), (third) -> report(which, second, third));
            });
        });
    }

    private void report(int o1, int o2, int o3) {
        // The view passed is always null, where the library passes the view that was clicked.
        if (listener != null) listener.onOptionsSelect(o1, o2, o3, null);
    }

    private interface Picked {
        void on(int index);
    }

    private void showColumn(List<T> column, Picked picked) {
        CharSequence[] labels = new CharSequence[column.size()];
        for (int i = 0; i < labels.length; i++) {
            T o = column.get(i);
            labels[i] = o == null ? "" : o instanceof IPickerViewData ? ((IPickerViewData) o).getPickerViewText() : String.valueOf(o);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setCancelable(cancelable)
                .setItems(labels, (d, which) -> picked.on(which));
        if (cancelText != null) builder.setNegativeButton(cancelText, null);
        if (layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(layoutRes, null);
            if (customListener != null) customListener.customLayout(custom);
            builder.setCustomTitle(custom);
        }
        dialog = builder.show();
    }
}
