/*
 * Carries only name, address, district, poiID and point, written to and read from a Parcel in that
 * order; the AMap SDK's Tip also holds other fields, such as adcode and type code.
 */
package com.amap.api.services.help;

import android.os.Parcel;
import android.os.Parcelable;
import com.amap.api.services.core.LatLonPoint;

/** Stand-in for the AMap search SDK's input tip: plain fields, Parcelable for intents and stored by Gson (stubs/, see README). */
public class Tip implements Parcelable {
    private String name;
    private String address;
    private String district;
    private String poiID;
    private LatLonPoint point;

    public Tip() {}

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getAddress() { return address; }

    public void setAddress(String address) { this.address = address; }

    public String getDistrict() { return district; }

    public void setDistrict(String district) { this.district = district; }

    public String getPoiID() { return poiID; }

    public void setID(String poiID) { this.poiID = poiID; }

    public LatLonPoint getPoint() { return point; }

    public void setPostion(LatLonPoint point) { this.point = point; }

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(district);
        dest.writeString(poiID);
        dest.writeParcelable(point, flags);
    }

    public static final Creator<Tip> CREATOR = new Creator<Tip>() {
        @Override public Tip createFromParcel(Parcel in) {
            Tip t = new Tip();
            t.name = in.readString();
            t.address = in.readString();
            t.district = in.readString();
            t.poiID = in.readString();
            t.point = in.readParcelable(LatLonPoint.class.getClassLoader(), LatLonPoint.class);
            return t;
        }

        @Override public Tip[] newArray(int size) { return new Tip[size]; }
    };
}
