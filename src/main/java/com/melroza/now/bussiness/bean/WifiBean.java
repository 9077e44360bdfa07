/*
 * Describes one Wi-Fi network by SSID, BSSID and a power value, with int flags is_selected and
 * is_homewifi.
 */
package com.melroza.now.bussiness.bean;

import com.melroza.now.base.BaseBean;

public class WifiBean extends BaseBean {
    public String wifi_ssid;
    public String wifi_bssid;
    public double wifi_power;
    public int is_selected;
    public int is_homewifi;

    public WifiBean() {

    }

}
