/*
 * Fans each debug or error message out to every registered Logger, in the order they were added.
 */
package app.livelog

/**
 * 日志打印类
 */
object LogDispatcher : Logger {
    /**
     * The list has no duplicate check, so adding the same logger twice makes it log each message
     * twice.
     */
    private val loggers: ArrayList<Logger> = ArrayList()

    /** Callers reach the dispatcher as LogDispatcher.instance too. */
    @JvmStatic val instance: LogDispatcher get() = this

    fun addLogger(log: Logger) {
        loggers.add(log)
    }

    override fun debug(message: String?) {
        for (logger in loggers) {
            logger.debug(message)
        }
    }

    override fun error(message: String?) {
        for (logger in loggers) {
            logger.error(message)
        }
    }
}
