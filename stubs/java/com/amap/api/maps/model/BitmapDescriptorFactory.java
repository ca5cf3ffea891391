/** Stand-in for the AMap SDK's BitmapDescriptorFactory (stubs/, see README). */
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {}

    /** Null for a null bitmap (the marker is then drawn as a dot). */
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return bitmap == null ? null : new BitmapDescriptor(bitmap);
    }
}
