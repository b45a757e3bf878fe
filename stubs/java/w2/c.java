// The minified names under which the app calls Android-PickerView's TimePickerView (stand-in in
// com/bigkoo/pickerview): B = setDate, u = show.
package w2;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class c extends TimePickerView {
    public c(Context context, OnTimeSelectListener listener) {
        super(context, listener);
    }

    public void B(Calendar date) {
        setDate(date);
    }

    public void u() {
        show();
    }
}
