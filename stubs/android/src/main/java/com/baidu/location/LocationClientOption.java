package com.baidu.location;

/**
 * Stand-in for the Baidu Location SDK's LocationClientOption. Only the address switch changes what
 * the stand-in reports; the rest describe a real device's scanning.
 */
public class LocationClientOption {
    public enum LocationMode {
        Hight_Accuracy
    }

    boolean isNeedAddress;

    public void setScanSpan(int scanSpan) {
    }

    public void setLocationMode(LocationMode mode) {
    }

    public void setNeedNewVersionRgc(boolean need) {
    }

    public void setCoorType(String coorType) {
    }

    public void setIsNeedAddress(boolean need) {
        this.isNeedAddress = need;
    }
}
