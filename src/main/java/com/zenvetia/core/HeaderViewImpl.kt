/*
 * Abstract FrameLayout taking only a Context; subclasses supply all behaviour.
 */
package com.zenvetia.core

import android.content.Context
import android.widget.FrameLayout

abstract class HeaderViewImpl(context: Context) : FrameLayout(context)
