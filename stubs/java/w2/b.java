// The minified names under which the app calls Android-PickerView's TimePickerBuilder (stand-in in
// com/bigkoo/pickerview): g = setType, c = setCancelText, f = setSubmitText, d = setDate,
// e = setRangeDate, b = setOutSideCancelable, a = build; each hands on to the builder's member.
package w2;

import android.content.Context;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class b extends TimePickerBuilder {
    public b(Context context, OnTimeSelectListener listener) {
        super(context, listener);
    }

    public b g(boolean[] type) {
        setType(type);
        return this;
    }

    public b c(CharSequence text) {
        setCancelText(text);
        return this;
    }

    public b f(CharSequence text) {
        setSubmitText(text);
        return this;
    }

    public b d(Calendar date) {
        setDate(date);
        return this;
    }

    public b e(Calendar startDate, Calendar endDate) {
        setRangeDate(startDate, endDate);
        return this;
    }

    public b b(boolean cancelable) {
        setOutSideCancelable(cancelable);
        return this;
    }

    public c a() {
        c view = new c(context, listener);
        fill(view);
        return view;
    }
}
