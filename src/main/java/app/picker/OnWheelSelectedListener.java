package app.picker;

import com.zenvetia.core.ui.customView.pickerViewWheel.WheelView;

/**
 * Unlike OnWheelChangedListener, this reports only the chosen position, without the previous one.
 */
public interface OnWheelSelectedListener {

    /**
     * Callback method to be invoked when current item changed
     *
     * @param wheel
     *            the wheel view whose state has changed
     * @param position
     *            the item value of current item should be selected
     */
    public void onWheelSelected(WheelView wheel, int position);
}
