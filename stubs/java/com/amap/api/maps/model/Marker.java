/** Stand-in for the AMap SDK's Marker: one marker on a map, removable, carrying a caller's object (stubs/, see README). */
package com.amap.api.maps.model;

import java.util.List;

public final class Marker {
    private final MarkerOptions options;
    private final List<Marker> owner;
    private final Runnable changed;
    private Object object;

    /** Made by AMap.addMarker: owner is the map's marker list, changed redraws the map. */
    public Marker(MarkerOptions options, List<Marker> owner, Runnable changed) {
        this.options = options;
        this.owner = owner;
        this.changed = changed;
    }

    public LatLng getPosition() { return options.getPosition(); }
    public MarkerOptions getOptions() { return options; }
    public Object getObject() { return object; }
    public void setObject(Object object) { this.object = object; }

    public void remove() {
        if (owner.remove(this)) changed.run();
    }
}
