/*
 * Holds one process-wide observable boolean that starts false and is shared by every user.
 */
package app.resources3

import androidx.databinding.ObservableBoolean

class SharedFlags {
    companion object{
        val flag = ObservableBoolean(false)
    }
}
