/*
 * Pairs a latitude and a longitude as mutable, nullable floats.
 */
package com.valtelio.ridemap.bean

data class LocationPoints(
    var lat: Float?,
    var lon: Float?
)
