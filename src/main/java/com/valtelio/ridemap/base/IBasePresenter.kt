/*
 * Presenter holds its view softly; mView.get() may return null.
 */
package com.valtelio.ridemap.base

import java.lang.ref.SoftReference

abstract class IBasePresenter<T : IBaseView>(v: T) {
    // 持有View的软引用
    open val mView: SoftReference<T> = SoftReference(v)
}
