/*
 * Models an outcome as a value, a success with nothing, or a failure with error text; isSuccess is
 * true for the first two, so callers can check it without matching on type.
 */
package app.data.model

sealed interface Result<out T> {

    data class ResultOk<out T : Any>(val result: T) : Result<T> {
        override val isSuccess: Boolean
            get() = true
    }

    object Empty : Result<Nothing> {
        override val isSuccess: Boolean
            get() = true
    }

    sealed class Failure(val errorText: String) : Result<Nothing> {
        override val isSuccess: Boolean
            get() = false

        class ErrorWithCode(errorText: String, private val code: Int? = null) :
            Failure(errorText)

        class NetworkError(errorText: String, private val cause: Throwable?) : Failure(errorText)
    }

    val isSuccess: Boolean
}
