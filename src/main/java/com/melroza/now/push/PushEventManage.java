/*
 * Nested classes for push events; only otherLogin holds fields, both of them strings.
 */
package com.melroza.now.push;

//推送事件类
public class PushEventManage {

    public static class otherLogin{
        public String X_OS_Name;
        public String remote_login_time;
    }

    /**
     * This class and the seven below it carry no data beyond their type.
     */
    public static class commonBattery{

    }

    public static class batteryLowLevel{

    }

    public static class batterySuperLowLevel{

    }

    public static class locationChange{

    }

    public static class petNotHome{

    }

    public static class petAtHome{

    }

    public static class outdoorInProtected{

    }

    public static class outdoorOutProtected{

    }

}
