/*
 * Separate device-state singleton; its own static field hides the parent's, so the two getInstance
 * methods return distinct objects.
 */
package com.melroza.now.bussiness.Device;

/**
 * 正在添加的设备的信息
 */
public class NewDeviceInfoInstance extends DeviceInfoInstance {
    public static NewDeviceInfoInstance instance;

    public static NewDeviceInfoInstance getInstance() {
        if (instance == null) {
            instance = new NewDeviceInfoInstance();
        }
        return instance;
    }
}
