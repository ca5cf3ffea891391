/*
 * Returns a new IoMainScheduler for the requested element type on each call.
 */
package com.valtelio.breakthrough.network.rx.scheduler

object SchedulerUtils {
    fun <T> ioToMain(): IoMainScheduler<T> {
        return IoMainScheduler()
    }
}
