/*
 * An empty FrameLayout subclass built from a Context alone; it adds no behaviour of its own.
 */
package com.zenvetia.core.ui

import android.content.Context
import android.widget.FrameLayout

class HomeTabButton(context: Context) : FrameLayout(context)
