/*
 * Selection observer for one thumbnail that swaps its root background between the selected and
 * unselected drawables.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import com.zenvetia.module.bbs.databinding.AdapterPaintingThumbBinding
import app.resources.DrawableRes2 as DrawableRes

internal class ThumbSelectionUpdater(
    private val position: Int,
    private val thumbBinding: AdapterPaintingThumbBinding,
) : (Int?) -> Unit {
    override fun invoke(selectedPosition: Int?) {
        thumbBinding.run {
            // A null selection counts as unselected. With position 2, only selectedPosition 2
            // gives the selected background.
            if (selectedPosition == null || selectedPosition != position) {
                root.setBackgroundResource(DrawableRes.adapter_painting_thumb_bcg_notselect)
            } else {
                root.setBackgroundResource(DrawableRes.adapter_painting_thumb_bcg_select)
            }
        }
    }
}
