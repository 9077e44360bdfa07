/*
 * Holds a device's name, IMEI and ICCID, SIM status and deadline, battery level and status with
 * the time it was last read, and firmware and hardware versions.
 */
package com.melroza.now.bussiness.bean;

import com.melroza.now.base.BaseBean;

public class DeviceInfoBean extends BaseBean {
    public String device_name;
    public String imei;
    public String iccid;
    public int sim_status;
    public String sim_deadline;
    public int battery_level;
    public String firmware_version;
    public String hardware_version;
    public int battery_status;
    public long battery_last_get_time;
}
