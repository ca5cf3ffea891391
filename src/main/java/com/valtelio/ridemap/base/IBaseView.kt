/*
 * Contract between views and presenters for loading, error, sign-out and subscription hooks. Every
 * method has a body, so an implementer overrides only what it needs. The one default with real
 * behaviour is isNetworkAvailable, which reports device connectivity through
 * NetworkUtils.isConnected.
 */
package com.valtelio.ridemap.base

import com.blankj.utilcode.util.NetworkUtils
import io.reactivex.disposables.Disposable

/**
 * The addSubscribe default keeps nothing, so holding disposables requires an override.
 */
interface IBaseView {
    /**
     * 显示数据加载前的UI
     */
    fun showLoadingView() {}
    /**
     * 隐藏数据加载前的UI
     */
    fun hideLoadingView() {}

    /**
     * 显示数据加载前的UI(Dialog形式)
     * @param loadingText 弹框的文本
     * @param loadingSrcId 弹框的图片
     */
    fun showLoadingDialog(loadingText: String? = null, loadingSrcId: Int? = null) {}
    /**
     * 隐藏加载数据前的UI(Dialog形式)
     */
    fun hideLoadingDialog() {}

    /**
     * 网络断开导致的数据加载失败（显示某个页面或者弹框）
     * 子类需重写
     */
    fun showNetworkErrorView() {}

    /**
     * 网络正常，接口无返回值（显示某个页面或者弹框）
     * 子类需重写
     */
    fun requestResponseError() {}

    /**
     * 未知错误（显示某个页面或者弹框）
     * 子类需重写
     */
    fun showUnknownErrorView() {}

    /**
     * 将disposable对象添加到CompositeDisposable容器管理
     */
    fun addSubscribe(disposable: Disposable){}

    /**
     * 重新登录
     */
    fun signOut() {

    }

    /**
     * 网络是否可用
     */
    fun isNetworkAvailable(): Boolean = NetworkUtils.isConnected()

}
