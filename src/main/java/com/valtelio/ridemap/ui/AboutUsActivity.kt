/*
 * Shows the app version and a one-row settings list whose row asks AboutUsPresenter whether a
 * newer version exists. initViews sets the title from the "bar_title" extra and builds the list. A
 * row tap goes to onItemClick, which may open the row's cls screen and, for the check-update row,
 * calls checkAppVersion. The presenter answers through foundNewVersion or noNewVersion. Confirming
 * the new-version dialog passes the download URL to startDownload.
 */
package com.valtelio.ridemap.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.valtelio.ridemap.R
import com.valtelio.ridemap.adapter.QuickAdapter
import com.valtelio.ridemap.base.BaseActivity
import com.valtelio.ridemap.databinding.ActivityAboutUsBinding
import com.valtelio.ridemap.mvc.contract.AboutUsContract
import com.valtelio.ridemap.mvc.presenter.AboutUsPresenter
import com.valtelio.ridemap.pojo.AppVersion
import com.valtelio.ridemap.pojo.SettingItem
import com.valtelio.ridemap.ui.version.AppUpdateService
import com.valtelio.ridemap.widget.dialog.ControlTipsDialogFragment
import com.valtelio.ridemap.widget.dialog.GeneralTipsDialogFragment

/**
 * 关于我们
 */
class AboutUsActivity : BaseActivity<ActivityAboutUsBinding>(), AboutUsContract.IView,
    QuickAdapter.OnRecyclerViewItemClickListener {
    /**
     * Custom getter, so every read constructs a new AboutUsPresenter bound to this view and no
     * presenter instance is kept between calls.
     */
    val mPresenter: AboutUsPresenter
        get() = AboutUsPresenter(this)

    /**
     * The list holds a single row, and onItemClick matches that row by its titleTextId.
     */
    val menuList: List<SettingItem> by lazy { arrayListOf(SettingItem(R.string.title_check_update)) }

    override fun getViewBing(): ActivityAboutUsBinding = ActivityAboutUsBinding.inflate(layoutInflater)

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        // 统一标题
        viewBinding.titleBar.tvTitle.text = intent.getStringExtra("bar_title")
        // 版本
        viewBinding.tvVersion.text = getString(R.string.text_version_) + AppUtils.getAppVersionName()

        initRecycler()
    }

    override fun addEvents() {
    }

    override fun initData() {
    }

    /**
     * loadingSrcId is ignored; only the text reaches the general loading view.
     */
    override fun showLoadingDialog(loadingText: String?, loadingSrcId: Int?) = showGeneralLoading(loadingText)

    override fun hideLoadingDialog() = hideGeneralLoading()

    fun initRecycler() {
        viewBinding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@AboutUsActivity)
            // The adapter receives this activity as its click listener, so taps on any row end up
            // in onItemClick with the row's position.
            adapter = object : QuickAdapter<SettingItem>(menuList) {
                override fun getItemClickListener(): OnRecyclerViewItemClickListener {
                    return this@AboutUsActivity
                }

                override fun convert(holder: VH, data: SettingItem, position: Int) {
                    val titleTv: TextView? = holder.getTextView(R.id.tv_item_setting_title)
                    val contentTv: TextView? = holder.getTextView(R.id.tv_item_setting_content)
                    // 数据
                    titleTv?.text = getString(data.titleTextId)
                    contentTv?.text = data.contentText
                    // 左边 drawable
                    data.titleDrawableId?.let {
                        // setCompoundDrawables draws with the drawable's current bounds, so they
                        // are set to the intrinsic minimum size first. Without that, the icon
                        // would have empty bounds and not appear.
                        ContextCompat.getDrawable(this@AboutUsActivity, it)?.let { icon ->
                            icon.setBounds(0, 0, icon.minimumWidth, icon.minimumHeight)
                            titleTv?.setCompoundDrawables(icon, null, null, null)
                        }
                    }

                    // 右边 drawable
                    ContextCompat.getDrawable(this@AboutUsActivity, R.drawable.ic_activity_setting_right)?.let {
                        it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
                        contentTv?.setCompoundDrawables(null, null, it, null)
                    }
                }

                override fun getLayoutId(viewId: Int): Int {
                    // One layout for every view type, since viewId is not consulted.
                    return R.layout.item_setting
                }
            }
        }
    }

    override fun onItemClick(view: View, position: Int) {
        // Opening a screen and checking for updates are independent checks, so a row with both a
        // cls and the check-update title would do both.
        menuList[position].cls?.let { cls ->
            val bundle = Bundle()
            bundle.putString("bar_title", getString(menuList[position].titleTextId))
            val intent = Intent(this, cls)
            intent.putExtras(bundle)
            startActivity(intent)
        }
        if (menuList[position].titleTextId == R.string.title_check_update) {
            mPresenter.checkAppVersion()
        }
    }

    override fun foundNewVersion(info: AppVersion) {
        // Falls back to the default_text resource when the server gives no versionName, so the
        // format argument is never null.
        val tips = String.format(getString(R.string.found_new_version), (info.versionName ?: getString(R.string.default_text)))
        // 升级提示
        ControlTipsDialogFragment(tips, object : ControlTipsDialogFragment.ClickListener {
            override fun onClickConfirm() {
                startDownload(info.url)
            }
        }).showAllowingStateLoss(supportFragmentManager, GeneralTipsDialogFragment::class.java.simpleName)
    }

    override fun noNewVersion() {
        val tips = getString(R.string.latest_version_now)
        // Both dialogs use the GeneralTipsDialogFragment class name as their fragment tag.
        GeneralTipsDialogFragment(tips).showAllowingStateLoss(supportFragmentManager, GeneralTipsDialogFragment::class.java.simpleName)
    }

    fun startDownload(fileUrl: String?) {
        // Covers both a null URL and an empty one, showing the update-failed toast instead of
        // starting a download.
        if (fileUrl.isNullOrEmpty()) {
            ToastUtils.showShort(R.string.hint_update_failed)
        } else {
            // 提示正在下载
            ToastUtils.showShort(R.string.hint_download_now)
            // The target is the app-specific external "download" directory; getExternalFilesDir
            // can return null, in which case null is passed as the path.
            AppUpdateService().downloadApk(fileUrl, getExternalFilesDir("download")?.path)
        }
    }
}
