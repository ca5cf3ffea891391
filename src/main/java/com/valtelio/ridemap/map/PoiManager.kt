/*
 * Exposes one shared PoiManager, held by a nested object that is created on first access.
 */
package com.valtelio.ridemap.map

class PoiManager {

    companion object {
        val instance: PoiManager
            get() = InstanceHelper.poiManager
    }

    object InstanceHelper {
        val poiManager = PoiManager()
    }

}
