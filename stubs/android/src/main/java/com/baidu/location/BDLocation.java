package com.baidu.location;

/** Stand-in for the Baidu Location SDK's BDLocation: one fix, as LocationClient reports it. */
public class BDLocation {
    double latitude;
    double longitude;
    float radius;
    float direction = -1;
    String province;
    String city;
    String addrStr;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Accuracy in metres. */
    public float getRadius() {
        return radius;
    }

    /** -1 when the device gives no heading. */
    public float getDirection() {
        return direction;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    /** The full address, or null unless the client's option asked for addresses. */
    public String getAddrStr() {
        return addrStr;
    }
}
