/*
 * Loads the place table once, on first use, into an unmodifiable list that byId and nearest scan
 * linearly.
 */
package com.amap.api.services.core;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in data source for the AMap search services (stubs/, see README): the places of the
 * class-path resource amap_places.tsv (id, name, types joined by ';', address, district, city,
 * latitude, longitude; '#' lines are comments), shared by the search, map and navigation stand-ins.
 */
public final class LocalPlaceData {
    public static final class Place {
        public final String id, name, types, address, district, city;
        public final double latitude, longitude;

        Place(String[] f) {
            id = f[0]; name = f[1]; types = f[2]; address = f[3]; district = f[4]; city = f[5];
            latitude = Double.parseDouble(f[6]); longitude = Double.parseDouble(f[7]);
        }

        public boolean hasType(String word) {
            return Arrays.asList(types.split(";")).contains(word);
        }
    }

    private static List<Place> places;

    private LocalPlaceData() {}

    public static synchronized List<Place> all() {
        if (places == null) {
            List<Place> list = new ArrayList<>();
            try (InputStream in = LocalPlaceData.class.getClassLoader().getResourceAsStream("amap_places.tsv")) {
                // A missing resource leaves the table empty, so byId and nearest then give null.
                if (in != null) {
                    BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
                    for (String line; (line = r.readLine()) != null; ) {
                        String[] f = line.split("\t");
                        if (!line.startsWith("#") && f.length >= 8) list.add(new Place(f));
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("amap_places.tsv unreadable", e);
            }
            places = Collections.unmodifiableList(list);
        }
        return places;
    }

    public static Place byId(String id) {
        for (Place p : all()) if (p.id.equals(id)) return p;
        return null;
    }

    public static Place nearest(double lat, double lng) {
        Place best = null;
        double bestDist = Double.MAX_VALUE;
        for (Place p : all()) {
            double d = distance(lat, lng, p.latitude, p.longitude);
            if (d < bestDist) { bestDist = d; best = p; }
        }
        return best;
    }

    /** Great-circle distance in metres (haversine, mean earth radius). */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        // Math.min keeps rounding from pushing the square root above 1, where asin would give NaN.
        return 2 * 6371000.0 * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
