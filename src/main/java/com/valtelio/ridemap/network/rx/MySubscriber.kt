/*
 * Base RxJava observer that binds a request to a weakly held screen, so every callback does
 * nothing once that screen is collected. On subscribe it stops the request when offline; otherwise
 * it shows a loading dialog or view and registers the Disposable with the screen. Errors and
 * completion then hide the loading state and report failures, while subclasses supply onNext.
 */
package com.valtelio.ridemap.network.rx

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.valtelio.breakthrough.network.exception.ApiException
import com.valtelio.breakthrough.network.exception.ExceptionHandle
import com.valtelio.ridemap.R
import com.valtelio.ridemap.base.IBaseView
import com.valtelio.ridemap.network.ApiConstants
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference

abstract class MySubscriber<T>(
    view: IBaseView,
    val isShowLoadingDialog: Boolean = false,
    val loadingStrId: Int? = R.string.loading,
    val isShowLoadingView: Boolean = false
) : Observer<T> {

    val mView: WeakReference<IBaseView> by lazy { WeakReference(view) }

    override fun onSubscribe(d: Disposable) {

        //检查网络
        val baseView = mView.get()
        baseView?.run {
            // When offline, the Disposable is disposed and never passed to addSubscribe, and this
            // return exits onSubscribe because run is inline.
            if (!isNetworkAvailable()) {
                LogUtils.d("xuan", "------当前网络不可用")
                ToastUtils.showShort(R.string.network_not_available)
                showNetworkErrorView()
                requestResponseError()
                d.dispose()
                return
            }

            //显示加载弹框
            if (isShowLoadingDialog) {
                // The dialog wins when both flags are set; a null loadingStrId passes null as its
                // text.
                showLoadingDialog(loadingStrId?.let { StringUtils.getString(it) })
            } else if (isShowLoadingView) {
                showLoadingView()
            }

            //添加RxJava任务
            addSubscribe(d)
        }
    }

    override fun onError(e: Throwable) {
        val baseView = mView.get()
        baseView?.run {

            //关闭弹框
            hideLoadingDialog()

            val isApiException = e is ApiException
            //对token失效的情况进行处理
            if (isApiException && ApiConstants.LOGIN_ERROR.contains((e as ApiException).status)) {
                signOut()
                return
            }

            requestResponseError()

            if (isApiException) {
                if((e as ApiException).status == 421){
                    //当前账号已在其他设备登录，不做任何处理
                    return
                }
                ToastUtils.showShort(ExceptionHandle.handleException(e))
            } else {
                // Errors other than ApiException show the generic error view and no toast.
                showUnknownErrorView()
            }

        }

    }

    override fun onComplete() {
        val baseView = mView.get()
        baseView?.run {
            //关闭弹框
            hideLoadingDialog()
            hideLoadingView()
        }
    }

}
