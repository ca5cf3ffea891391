/** Stand-in for the AMap SDK's AMapLocationClientOption: mode and interval of the location client (stubs/, see README). */
package com.amap.api.location;

public class AMapLocationClientOption {
    /** The one mode here: the device's GPS fix. */
    public enum AMapLocationMode { Hight_Accuracy }

    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private long interval = 2000;

    public AMapLocationMode getLocationMode() { return locationMode; }
    public void setLocationMode(AMapLocationMode mode) { locationMode = mode; }

    /** Milliseconds between two deliveries. */
    public long getInterval() { return interval; }
    public void setInterval(long interval) { this.interval = interval; }
}
