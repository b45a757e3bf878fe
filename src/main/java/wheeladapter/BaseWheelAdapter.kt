package wheeladapter

import com.zenvetia.core.ui.customView.pickerViewWheel.WheelViewAdapter

/** The base of a WheelView's item adapter: a subclass gives the item count and each item's view. */
abstract class BaseWheelAdapter : WheelViewAdapter
