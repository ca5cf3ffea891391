/*
 * Holds an icon id, a name and an integer type for one entry.
 */
package com.valtelio.ridemap.bean

data class MapPointList(
    val icon: Int,
    val name: String,
    val type: Int
)
