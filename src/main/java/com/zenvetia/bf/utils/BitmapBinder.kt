package com.zenvetia.bf.utils

import android.graphics.Bitmap
import android.os.Binder

/** Carries a screenshot in a fragment's arguments (a bundle's binder), in the same process. */
class BitmapBinder(val bitmap: Bitmap?) : Binder()
