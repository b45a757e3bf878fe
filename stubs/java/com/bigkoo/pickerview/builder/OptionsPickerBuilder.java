// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served): builds an options picker that
// reports the picked option to its listener.
package com.bigkoo.pickerview.builder;

import android.content.Context;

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

    public <T> OptionsPickerView<T> build() {
        OptionsPickerView<T> view = new OptionsPickerView<>(context, listener);
        view.setButtons(cancelText, outSideCancelable);
        return view;
    }
}
