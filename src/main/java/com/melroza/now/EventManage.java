/*
 * Declares the event types posted on the default EventBus. Subscribers choose a handler by the
 * event's class, so most of these are empty markers and only two carry data fields.
 */
package com.melroza.now;

//应用内事件类
public class EventManage {

    /**
     * Posted after a pet switch has reloaded the user record; every failure along that path posts
     * changeError instead.
     */
    public static class changeSuccess {
    }

    public static class changeError {
    }

    public static class nextHistory {
    }

    public static class nextOneMinuteGetMessage {
        public String startStr;
        public String endStr;
    }

    public static class has_new_msgChange {
        public boolean has_newMessage;
    }

    public static class DeviceOffline {
    }

    public static class notifyDeviceStateChange {
    }

    public static class notifyPetInfoChange {
    }

    public static class petListSuccess {
    }

    public static class wifiListSuccess {
    }

    public static class wifiListError {
    }

    public static class outdoorOnOff {
    }

    public static class deleteSonSuccess {
    }

    public static class setMasterSuccess {
    }

    public static class updateSonSuccess {
    }
}
