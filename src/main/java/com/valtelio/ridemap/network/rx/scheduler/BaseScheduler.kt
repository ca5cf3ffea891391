/*
 * Thread switching for compose: upstream subscribes on the first scheduler and delivers on the
 * second, with subclasses fixing the pair.
 */
package com.valtelio.ridemap.network.rx.scheduler

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler

/**
 * 线程控制类抽象
 */
abstract class BaseScheduler<T>(
    private val subscribeOnScheduler: Scheduler,
    private val observeOnScheduler: Scheduler
) : ObservableTransformer<T, T> {

    override fun apply(upstream: Observable<T>): ObservableSource<T> =
        upstream.subscribeOn(subscribeOnScheduler).observeOn(observeOnScheduler)
}
