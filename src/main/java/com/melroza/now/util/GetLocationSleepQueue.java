/*
 * Throttles instant pet-location requests through a lazily created singleton and a shared
 * timestamp of the last request sent.
 */
package com.melroza.now.util;

import com.melroza.now.bussiness.pet.PetInfoInstance;

public class GetLocationSleepQueue {

    public static GetLocationSleepQueue instance;
    public static long last_get_locaiton_time;

    public static GetLocationSleepQueue getInstance(){
        if(instance == null){
            instance = new GetLocationSleepQueue();

        }
        return instance;
    }

    private GetLocationSleepQueue(){

    }

    //获取猫咪即时定位
    //两次请求之间至少间隔20秒，否则忽略
    public void putWork(){
        // Integer division needs elapsed/10000 to be at least 2: 19999 ms gives 1 and the call is
        // skipped, while 20000 ms gives 2 and a request is sent. The timestamp starts at 0, so the
        // first call always goes through.
        if((System.currentTimeMillis()-last_get_locaiton_time)/(10*1000) > 1){
            PetInfoInstance.getInstance().simpleGetLocation();
            last_get_locaiton_time = System.currentTimeMillis();
        }
    }
}
