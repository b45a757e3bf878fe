// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served): wires the views of a picker's
// own layout (its buttons) once the layout is inflated.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
