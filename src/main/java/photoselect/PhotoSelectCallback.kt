package photoselect

import pickercallback.PhotoCallback

/** The photo picker's answer, as a class to extend. */
abstract class PhotoSelectCallback : PhotoCallback
