// The minified TimePickerBuilder (w2.b) under the second name that the app imports it by.
package w2;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public class b_2 extends b {
    public b_2(Context context, OnTimeSelectListener listener) {
        super(context, listener);
    }
}
