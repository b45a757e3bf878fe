package app.platform

import app.random.AbstractRandom
import app.random.RandomProvider

/** What the JVM this app runs on provides: the default random source, one Random per thread. */
object PlatformSupport {
    fun defaultRandom(): AbstractRandom = RandomProvider()
}
