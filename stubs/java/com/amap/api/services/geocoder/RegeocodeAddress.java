package com.amap.api.services.geocoder;

/** Stand-in for the AMap search SDK's RegeocodeAddress: formatted address, district and city (stubs/, see README). */
public class RegeocodeAddress {
    private final String formatAddress, district, city;

    RegeocodeAddress(String formatAddress, String district, String city) {
        this.formatAddress = formatAddress;
        this.district = district;
        this.city = city;
    }

    public String getFormatAddress() { return formatAddress; }

    public String getDistrict() { return district; }

    public String getCity() { return city; }

    @Override public String toString() { return formatAddress; }
}
