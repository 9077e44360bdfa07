package com.melroza.now.bussiness.bean;

import com.melroza.now.base.BaseBean;

/**
 * Flags and states are int codes rather than booleans. The codes are listed beside each field.
 */
public class PetStatusBean extends BaseBean {
    public long m_uid;
    public String m_mobile;
    public String role;
    public int pet_count;
    public int outdoor_on_off; // 在家后是否启用户外监测参数   :  1启用  0 禁用
    public int outdoor_in_protected;  // 当前是否在户外监测状态： 1是  0否

    public long pet_id;
    public int pet_status;    // 0宠物在家  1宠物离家
    public int device_status; // 0设备在线  1设备离线
    public int offline_reason; // 设备离线原因:0信号弱 1宠物被盗 2断电 3其他

    public int battery_status;
    public int battery_level;
    /**
     * A long, unlike the int battery fields above it.
     */
    public long battery_last_get_time;
    public int station_status;  // int 设备是否处于基站状态:
    // 0未知 1在家  2不在家   基准值:小于300m，在家;大于500m，不在家
    public int locator_status;  // int 设备室内、室外是否启用户外定位：
    // 0未知 1手机在家, 禁用户外定位,  2手机不在家,启用户外定位,  3人在车里
    public int pet_is_in_home;    //宠物是否在家
    public int has_new_msg;  // int 是否有新的报警消息：0无新的报警消息  1有新的报警消息
    public int light_status;

}
