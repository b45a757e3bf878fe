package com.zenvetia.calligraphy.ui.bbs.painting

/**
 * The "others are watching" reply of the painting search screen. No caller reads a member yet.
 */
class PaintingOtherWatchingDataObject
