/** Stand-in for the AMap navigation SDK's AMapCarInfo: the vehicle a drive route is planned for (stubs/, see README). */
package com.amap.api.navi.model;

public class AMapCarInfo {
    private String carNumber;
    private String carType = "0";
    private boolean restriction;
    private int motorcycleCC;

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public boolean isRestriction() {
        return restriction;
    }

    public void setRestriction(boolean restriction) {
        this.restriction = restriction;
    }

    public int getMotorcycleCC() {
        return motorcycleCC;
    }

    public void setMotorcycleCC(int motorcycleCC) {
        this.motorcycleCC = motorcycleCC;
    }

    @Override
    public String toString() {
        return "AMapCarInfo{carNumber=" + carNumber + ", carType=" + carType + ", restriction=" + restriction
                + ", motorcycleCC=" + motorcycleCC + "}";
    }
}
