/*
 * Stand-in for the Baidu location SDK's com.baidu.location.LocationClientOption: how the
 * LocationClient locates (GPS on, address detail, coordinate system, interval, priority).
 */
package com.baidu.location;

public class LocationClientOption {
    public static final int GpsFirst = 1;

    boolean openGps;
    String addrType;
    String coorType;
    int scanSpan;
    int priority;

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setAddrType(String addrType) {
        this.addrType = addrType;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
