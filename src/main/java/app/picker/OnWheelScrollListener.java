package app.picker;

import com.zenvetia.core.ui.customView.pickerViewWheel.WheelView;

/**
 * Wheel scrolled listener interface.
 * 
 * <p>
 * The onScrollingStarted() method is called when the wheel view means the user start scrolling.
 * <p>
 * The onScrollingFinished() method is called when the wheel view means the user finish scrolling.
 */
public interface OnWheelScrollListener {
	/**
	 * Callback method to be invoked when scrolling started.
	 * 
	 * @param wheel
	 *            the wheel view whose state has changed.
	 */
	public void onScrollingStarted(WheelView wheel);

	/**
	 * Callback method to be invoked when scrolling finished.
	 * 
	 * @param wheel
	 *            the wheel view whose state has changed.
	 */
	public void onScrollingFinished(WheelView wheel);

}
