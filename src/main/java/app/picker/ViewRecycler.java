package app.picker;

import android.view.View;
import android.widget.LinearLayout;

import com.zenvetia.core.ui.customView.pickerViewWheel.WheelView;

import java.util.LinkedList;
import java.util.List;

/**
 * View recycler
 */
public class ViewRecycler {
	// Cached views
	private List<View> itemViews;
	private List<View> outOfRangeViews;
	
	// Wheel whose views are recycled
	private WheelView wheel;

	/**
	 * Constructor
	 */
	public ViewRecycler(WheelView wheel) {
		this.wheel = wheel;
	}
	
	/**
	 * Adds view to list   
	 */
	private List<View> addToCache(View view, List<View> cache) {
		// The list is created on first use, so callers must keep the returned reference.
		if (cache == null) {
			cache = new LinkedList<View>();
		}
		cache.add(view);
		return cache;
	}

	/**
	 * Clears all views
	 */
	public void clearAll() {
		if (itemViews != null) {
			itemViews.clear();
		}
		if (outOfRangeViews != null) {
			outOfRangeViews.clear();
		}
	}
	
	/**
	 * Returns first view from list and removes it
	 */
	private View pollFromCache(List<View> cache) {
		if (cache != null && cache.size() > 0) {
			View view = cache.get(0);
			cache.remove(0);
			return view;
		}
		return null;
	}
	
	/**
	 * Returns first out of range view from cache
	 */
	public View pollOutOfRangeView() {
		return pollFromCache(outOfRangeViews);
	}
	
	/**
	 * Returns first item view from cache
	 */
	public View pollItemView() {
		return pollFromCache(itemViews);
	}
	
	/**
	 * Adds view to specific cache
	 */
	private void recycleView(View view, int index) {
		int count = wheel.getViewAdapter().getItemsCount();

		// Only a non-cyclic wheel treats positions outside 0..count-1 as out of range.
		if ((index < 0 || index >= count) && !wheel.isCyclic()) {
			// To the out of range views
			outOfRangeViews = addToCache(view, outOfRangeViews);
		} else {
			// To the items views
			while (index < 0) {
				index = count + index;
			}
			index %= count;
			itemViews = addToCache(view, itemViews);
		}
	}

	/**
	 * Adds views to cache and removes them from layout
	 */
	public int recycleViews(LinearLayout queryLayout, int itemsRange, CommodityCardHelper helper) {
		int firstItem = itemsRange;
		// i advances only when a child is kept, because after a removal the next child moves into
		// slot i.
		for (int i = 0; i < queryLayout.getChildCount();) {
			if (!helper.contains(itemsRange)) {
				recycleView(queryLayout.getChildAt(i), itemsRange);
				queryLayout.removeViewAt(i);
				// For example, start at position 5 with children 5–8, where helper holds only 7
				// and 8: both removals hit slot 0, so 7 is returned.
				if (i == 0) { // first item
					firstItem++;
				}
			} else {
				i++; // go to next item
			}
			itemsRange++;
		}
		return firstItem;
	}
}
