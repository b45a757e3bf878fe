// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served): what a picked option is
// reported to, by its index in each of the (up to three) option columns.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
