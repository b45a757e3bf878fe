// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served): builds an options picker that
// reports the picked option to its listener.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final Context context;
    private final OnOptionsSelectListener listener;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    private CharSequence cancelText;
    private boolean outSideCancelable = true;

    public OptionsPickerBuilder setCancelText(CharSequence text) {
        cancelText = text;
        return this;
    }

    /** A tap on an option submits it here, so there is no submit button to name. */
    public OptionsPickerBuilder setSubmitText(CharSequence text) {
        return this;
    }

    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) {
        outSideCancelable = cancelable;
        return this;
    }

    private int layoutRes;
    private CustomListener customListener;

    /** The picker's own layout (shown above the options), whose buttons customListener wires. */
    public OptionsPickerBuilder setLayoutRes(int res, CustomListener customListener) {
        layoutRes = res;
        this.customListener = customListener;
        return this;
    }

    /** The view the picker shows in; the picker is a dialog here, so it needs none. */
    public OptionsPickerBuilder setDecorView(ViewGroup decorView) {
        return this;
    }

    /**
     * f, k, i (the shrunk library's short names, kept), setLineSpacingMultiplier: colours, label style and
     * line spacing of the wheels, which this picker does not draw.
     */
    public OptionsPickerBuilder f(int color) {
        return this;
    }

    public OptionsPickerBuilder k(int color) {
        return this;
    }

    public OptionsPickerBuilder setLineSpacingMultiplier(float spacing) {
        return this;
    }

    public OptionsPickerBuilder i(boolean enabled) {
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        OptionsPickerView<T> view = new OptionsPickerView<>(context, listener);
        view.setButtons(cancelText, outSideCancelable);
        view.setLayout(layoutRes, customListener);
        return view;
    }
}
