/*
 * Contract for a single no-argument execute() step.
 */
package common

interface Action<IT, SL> {
    fun execute()
}
