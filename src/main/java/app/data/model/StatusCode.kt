/*
 * Tags an integer code as either Active or Inactive status.
 */
package app.data.model

sealed class StatusCode(val code: Int) {

    class Active(code: Int) : StatusCode(code)
    class Inactive(code: Int) : StatusCode(code)
}
