/*
 * Holds a title with an icon id and a span size, which default to 0 and 1.
 */
package com.valtelio.ridemap.bean

data class ItemInfo(
    val title: String,
    val iconId: Int = 0,
    val spanSize: Int = 1
)
