/*
 * Passes the RxJava io scheduler and then the Android main-thread scheduler to BaseScheduler.
 */
package com.valtelio.breakthrough.network.rx.scheduler

import com.valtelio.ridemap.network.rx.scheduler.BaseScheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class IoMainScheduler<T> : BaseScheduler<T>(Schedulers.io(), AndroidSchedulers.mainThread())
