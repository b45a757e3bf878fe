/*
 * Observer of Unit whose onChanged does nothing with the value.
 */
package com.zenvetia.course.ui.video.fragvideo

import androidx.lifecycle.Observer

object NoopObserver: Observer<Unit> {
    override fun onChanged(t: Unit) {
    }

}
