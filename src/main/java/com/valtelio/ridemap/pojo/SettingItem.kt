/*
 * Holds one settings row: title and icon resource ids, text, switch state and extra values.
 */
package com.valtelio.ridemap.pojo

data class SettingItem(
    var titleTextId: Int = 0,
    var titleDrawableId: Int? = null,
    var contentText: String? = null,
    var isSwitchVisible: Boolean = false,
    var switchStatus: Boolean = false,
    var valueIndex: Int = 0,
    var cls: Class<*>? = null,
    var cmd: Int = 0
)
