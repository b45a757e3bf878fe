/*
 * Supplies a java.util.Random per thread, created lazily on that thread's first getRandom call.
 */
package app.random

import java.util.Random

class RandomProvider : RandomBase() {
    private val implStorage = object : ThreadLocal<Random>() {
        override fun initialValue(): Random {
            return Random()
        }
    }

    override fun getRandom(): Random {
        return implStorage.get()
    }
}
