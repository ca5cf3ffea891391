/**
 * Stand-in for the AMap SDK's AMapLocation: a device fix (an android.location.Location) with the city and address
 * of the nearest known place, or an error code and text; Parcelable with its own CREATOR (stubs/, see README).
 */
package com.amap.api.location;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

public class AMapLocation extends Location {
    String city, address, errorInfo = "success";
    int errorCode;

    public AMapLocation(String provider) { super(provider); }

    public AMapLocation(Location location) { super(location); }

    public String getCity() { return city; }
    public String getAddress() { return address; }
    /** 0 on success. */
    public int getErrorCode() { return errorCode; }
    public String getErrorInfo() { return errorInfo; }

    AMapLocation fail(int code, String info) {
        errorCode = code;
        errorInfo = info;
        return this;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeString(city);
        out.writeString(address);
        out.writeInt(errorCode);
        out.writeString(errorInfo);
    }

    public static final Parcelable.Creator<AMapLocation> CREATOR = new Parcelable.Creator<AMapLocation>() {
        @Override public AMapLocation createFromParcel(Parcel in) {
            AMapLocation l = new AMapLocation(Location.CREATOR.createFromParcel(in));
            l.city = in.readString();
            l.address = in.readString();
            l.errorCode = in.readInt();
            l.errorInfo = in.readString();
            return l;
        }

        @Override public AMapLocation[] newArray(int size) { return new AMapLocation[size]; }
    };
}
