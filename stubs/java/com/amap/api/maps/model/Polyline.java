/** Stand-in for the AMap SDK's Polyline: one line on a map with a unique id (stubs/, see README). */
package com.amap.api.maps.model;

import java.util.List;

public final class Polyline {
    private static int lastId;
    private final String id = "Polyline" + (++lastId);
    private final PolylineOptions options;
    private final List<Polyline> owner;
    private final Runnable changed;

    /** Made by AMap.addPolyline: owner is the map's line list, changed redraws the map. */
    public Polyline(PolylineOptions options, List<Polyline> owner, Runnable changed) {
        this.options = options;
        this.owner = owner;
        this.changed = changed;
    }

    public String getId() { return id; }
    public List<LatLng> getPoints() { return options.getPoints(); }
    public float getWidth() { return options.getWidth(); }
    public int getColor() { return options.getColor(); }
    public float getZIndex() { return options.getZIndex(); }

    public void remove() {
        if (owner.remove(this)) changed.run();
    }
}
