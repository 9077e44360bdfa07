/*
 * Stand-in for the Baidu location SDK's com.baidu.location.BDLocationListener: hears the
 * LocationClient's fixes and hot-spot messages.
 */
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);

    void onConnectHotSpotMessage(String connectWifiMac, int hotSpotState);
}
