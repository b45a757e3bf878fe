package model

/** The outcome of a request as a screen shows it: its data, nothing, or the text of what failed. */
sealed class ApiResult<out T> {
    class Success<out T>(val result: T) : ApiResult<T>()

    object Empty : ApiResult<Nothing>()

    sealed class Failure(val errorText: String?) : ApiResult<Nothing>() {
        /** The request did not get an answer. */
        class NetworkError(errorText: String?, val exception: Throwable?) : Failure(errorText)

        /** The server answered with a failure code. */
        class ErrorWithCode(errorText: String?, val code: Int?) : Failure(errorText)
    }
}
