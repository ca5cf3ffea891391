/*
 * Describes a settings row with an icon, a title, status text, and an optional target class or web
 * URL; it is never a section header.
 */
package com.valtelio.ridemap.bean

import com.chad.library.adapter.base.entity.SectionEntity

class SettingSection(
    val iconId: Int,
    val title: String,
    val status: String = "",
    val cls: Class<*>? = null,
    val webUrl: String? = null
) :
    SectionEntity {
    override val isHeader: Boolean
        get() = false
}
