package com.zenvetia.calligraphy.ui.bbs.painting

/**
 * The "others are watching" reply of the painting search screen: the paintings it recommends.
 */
class PaintingOtherWatchingDataObject(
    var list: List<PaintingOtherSeeDataObject>? = null
)
