package app.random

import java.util.Random

/** A random source that draws from the java.util.Random a subclass hands out. */
abstract class RandomBase : AbstractRandom() {
    abstract fun getRandom(): Random

    override fun nextInt(): Int = getRandom().nextInt()

    override fun nextInt(bound: Int): Int = getRandom().nextInt(bound)
}
