/*
 * Defines a random-number contract whose companion is a shared default instance that delegates to
 * the platform's generator. Serializing that companion writes a marker object, and the marker's
 * readResolve brings back the same singleton.
 */
package app.random

import app.platform.PlatformSupport
import java.io.Serializable

/**
 * The internal constructor keeps subclasses inside this module.
 */
abstract class AbstractRandom internal constructor() {
    abstract fun nextInt(): Int

    abstract fun nextInt(bound: Int): Int

    companion object DefaultRandom : AbstractRandom(), Serializable {
        private val defaultRandom: AbstractRandom = PlatformSupport.defaultRandom()

        override fun nextInt(): Int {
            return defaultRandom.nextInt()
        }

        override fun nextInt(bound: Int): Int {
            return defaultRandom.nextInt(bound)
        }

        private fun writeReplace(): Any {
            return SerializedForm
        }

        private object SerializedForm : Serializable {
            private const val serialVersionUID: Long = 0

            private fun readResolve(): Any {
                return AbstractRandom
            }
        }
    }
}
