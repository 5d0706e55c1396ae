package jetbrains.jetpass.dao.remote.api

/**
 * Runs a task over and over, one period apart.
 */
interface ScheduledExecutor {
    fun scheduleAtFixedRate(task: Runnable, period: Long)
}
