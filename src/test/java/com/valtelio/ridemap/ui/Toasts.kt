package com.valtelio.ridemap.ui

import android.widget.TextView
import org.robolectric.shadows.ShadowToast

/** The text of the latest toast (utilcodex's ToastUtils puts it into its own view, not into Toast's text). */
internal fun latestToast(): String? =
    ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
