/*
 * Tracks the current pet's device (online flag, battery and last wifi scan) in a lazily created
 * singleton with public fields. Every request sends the uid and token from UserInstance together
 * with its pet_id. Results arrive on the main thread, where they update fields and post EventBus
 * events instead of returning values. The wifi path runs sendGetWifiListCmd and then getWifiList,
 * which either stores the list or posts wifiListError.
 */
package com.melroza.now.bussiness.Device;

import com.melroza.now.EventManage;
import com.melroza.now.base.BaseBean;
import com.melroza.now.bussiness.bean.PetStatusBean;
import com.melroza.now.bussiness.bean.WifiListBean;
import com.melroza.now.bussiness.pet.PetInfoInstance;
import com.melroza.now.bussiness.user.UserInstance;
import com.melroza.now.http.ApiUtils;
import com.melroza.now.http.HttpCode;
import com.melroza.now.http.XMQCallback;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 当前宠物的设备：在线状态、电量、wifi扫描结果
 */
public class DeviceInfoInstance {
    /**
     * Used by getInstance; NewDeviceInfoInstance declares its own field with this name, so the two
     * singletons stay separate objects.
     */
    public static DeviceInfoInstance instance;

    public boolean online;
    public int battery_level;
    public long lastGetTime;
    public WifiListBean wiflist = new WifiListBean();

    public static DeviceInfoInstance getInstance() {
        if (instance == null) {
            instance = new DeviceInfoInstance();
        }
        return instance;
    }

    protected DeviceInfoInstance() {
    }

    public void getDeviceInfo() {
        UserInstance user = UserInstance.getInstance();
        ApiUtils.getApiService().getPetStatus(user.getUid(), user.getToken(), user.pet_id).enqueue(new XMQCallback<PetStatusBean>() {
            @Override
            public void onSuccess(Response<PetStatusBean> response, PetStatusBean message) {
                // A non-success status leaves every field untouched and posts nothing, so
                // listeners keep the previous state.
                if (HttpCode.valueOf(message.status) != HttpCode.EC_SUCCESS) return;
                // Both states use 0 as the positive case: device_status 0 sets online, and
                // pet_status 0 sets the pet singleton's atHome.
                online = message.device_status == 0;
                battery_level = message.battery_level;
                lastGetTime = message.battery_last_get_time;
                PetInfoInstance.getInstance().atHome = message.pet_status == 0;
                // The generic change event is posted first, and DeviceOffline follows only when
                // offline, so an offline update delivers both events in that order.
                EventBus.getDefault().post(new EventManage.notifyDeviceStateChange());
                if (!online) {
                    EventBus.getDefault().post(new EventManage.DeviceOffline());
                }
            }

            @Override
            public void onFail(Call<PetStatusBean> call, Throwable t) {
            }
        });
    }

    public void clearDeviceInfo() {
        online = false;
        battery_level = 0;
        lastGetTime = 0;
        wiflist = new WifiListBean();
    }

    //获取设备最近一次扫描到的wifi
    public void getWifiList() {
        UserInstance user = UserInstance.getInstance();
        ApiUtils.getApiService().getWifiList(user.getUid(), user.getToken(), user.pet_id).enqueue(new XMQCallback<WifiListBean>() {
            @Override
            public void onSuccess(Response<WifiListBean> response, WifiListBean message) {
                if (HttpCode.valueOf(message.status) == HttpCode.EC_SUCCESS) {
                    // Replaces the reference, so code holding the previous WifiListBean still sees
                    // the old list.
                    wiflist = message;
                    EventBus.getDefault().post(new EventManage.wifiListSuccess());
                } else {
                    EventBus.getDefault().post(new EventManage.wifiListError());
                }
            }

            @Override
            public void onFail(Call<WifiListBean> call, Throwable t) {
                EventBus.getDefault().post(new EventManage.wifiListError());
            }
        });
    }

    //让设备重新扫描wifi，然后再取结果
    public void sendGetWifiListCmd() {
        UserInstance user = UserInstance.getInstance();
        ApiUtils.getApiService().sendGetWifiListCmd(user.getUid(), user.getToken(), user.pet_id).enqueue(new XMQCallback<BaseBean>() {
            @Override
            public void onSuccess(Response<BaseBean> response, BaseBean message) {
                // Chains the fetch whatever this response's status field says; only a missing body
                // or a network failure stops it.
                getWifiList();
            }

            @Override
            public void onFail(Call<BaseBean> call, Throwable t) {
                EventBus.getDefault().post(new EventManage.wifiListError());
            }
        });
    }
}
