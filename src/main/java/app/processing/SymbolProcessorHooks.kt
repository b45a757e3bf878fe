/*
 * Groups setup and teardown hooks for a KSP SymbolProcessor behind static methods, each call
 * method passing its processor on to the matching hook.
 */
package app.processing

import com.google.devtools.ksp.processing.SymbolProcessor

object SymbolProcessorHooks {
    /**
     * JvmStatic lets Java call SymbolProcessorHooks.callSetup(p) without going through INSTANCE.
     */
    @JvmStatic
    fun callSetup(processor: SymbolProcessor) {
        setupProcessor(processor)
    }

    @JvmStatic
    fun callTearDown(processor: SymbolProcessor) {
        tearDownProcessor(processor)
    }

    @JvmStatic
    fun setupProcessor(processor: SymbolProcessor) {
    }

    @JvmStatic
    fun tearDownProcessor(processor: SymbolProcessor) {
    }
}
