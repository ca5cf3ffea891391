/*
 * Stores a favourite location's coordinates, address, id, name and type, all nullable, and makes
 * it Parcelable so it can be passed through Bundles or Intents. The Parcel constructor and
 * writeToParcel must agree on the field order: lat, lon, address, id, name, type. A change to one
 * must be mirrored in the other, or every later field is read from the wrong position.
 */
package com.valtelio.ridemap.bean

import android.os.Parcel
import android.os.Parcelable

data class MyFavoriteLoc(
    var lat: Double? = null,
    var lon: Double? = null,
    var address: String? = null,
    var id: Int? = null,
    var name: String? = null,
    var type: Int? = null
) : Parcelable {

    // Nullable numbers are stored as a presence flag (0/1) followed by the value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The property is copied into a local so the null check can smart-cast it, which a mutable
        // var property does not allow.
        val lat = lat
        if (lat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(lat)
        }
        val lon = lon
        if (lon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(lon)
        }
        // Strings get no presence flag because writeString accepts null and readString returns it.
        parcel.writeString(address)
        val id = id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(name)
        val type = type
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Android looks up a Parcelable's creator under that
     * name.
     */
    companion object CREATOR : Parcelable.Creator<MyFavoriteLoc> {
        override fun createFromParcel(parcel: Parcel): MyFavoriteLoc {
            return MyFavoriteLoc(parcel)
        }

        override fun newArray(size: Int): Array<MyFavoriteLoc?> {
            return arrayOfNulls(size)
        }
    }
}
