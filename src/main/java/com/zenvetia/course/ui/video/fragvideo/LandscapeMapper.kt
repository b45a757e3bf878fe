/*
 * Identity Boolean mapper, so a LiveData mapped with it repeats each source value.
 */
package com.zenvetia.course.ui.video.fragvideo

import androidx.arch.core.util.Function

object LandscapeMapper : Function<Boolean, Boolean> {
    override fun apply(input: Boolean?): Boolean? {
        return input
    }

}
