/*
 * Groups account fields (m_uid, nick, mobile, role), pet_id, device_imei, coordinates, and the
 * agree_policy and pet_count ints, with two Wi-Fi SSID/BSSID pairs, one of them tied to the
 * outdoor monitoring flags.
 */
package com.melroza.now.bussiness.bean;

import com.melroza.now.base.BaseBean;

public class UserBean extends BaseBean {
    public long m_uid;
    public String nick;
    public String m_mobile;
    public String role;
    public long pet_id;

    public int agree_policy;
    public String device_imei;
    public double latitude;
    public double longitude;

    public int outdoor_in_protected;  // 当前是否在户外监测状态： 1 是  0 否
    public int outdoor_on_off;
    public String outdoor_wifi_bssid;
    public String outdoor_wifi_ssid;
    public String wifi_bssid;
    public String wifi_ssid;

    public int pet_count; //多宠物
}
