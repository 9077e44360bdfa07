/*
 * Holds the signed-in user's context in a lazily created singleton. The uid and token are read
 * from SPUtil on each call, while pet_id, role and the pet list live here. A pet switch chains
 * choicePet, refreshUserInfo and saveUserInfo, then refetches the current pet and device and
 * clears the new-pet and new-device singletons. The switch reports its outcome only through
 * changeSuccess or changeError events.
 */
package com.melroza.now.bussiness.user;

import com.melroza.now.EventManage;
import com.melroza.now.base.BaseBean;
import com.melroza.now.bussiness.Device.DeviceInfoInstance;
import com.melroza.now.bussiness.Device.NewDeviceInfoInstance;
import com.melroza.now.bussiness.bean.UserBean;
import com.melroza.now.bussiness.pet.NewPetInfoInstance;
import com.melroza.now.bussiness.pet.PetInfoInstance;
import com.melroza.now.bussiness.pet.petalltype.PetAllInfoBean;
import com.melroza.now.http.ApiUtils;
import com.melroza.now.http.HttpCode;
import com.melroza.now.http.XMQCallback;
import com.melroza.now.util.SPUtil;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 当前登录用户：会话、当前宠物与宠物列表
 */
public class UserInstance {
    public static UserInstance instance;

    /**
     * Sent as pet_id by the pet and device requests in DeviceInfoInstance and PetInfoInstance.
     */
    public long pet_id;
    public String role;
    public String device_imei;
    public double latitude;
    public double longitude;
    public PetAllInfoBean petlist = new PetAllInfoBean();

    public static UserInstance getInstance() {
        if (instance == null) {
            instance = new UserInstance();
        }
        return instance;
    }

    private UserInstance() {
    }

    /**
     * Not cached, so a uid or token stored through SPUtil applies to the next request.
     */
    public long getUid() {
        return SPUtil.getUid();
    }

    public String getToken() {
        return SPUtil.getToken();
    }

    public boolean isMaster() {
        // Role "m" counts as master; any other value, including null before saveUserInfo has run,
        // does not.
        return "m".equals(role);
    }

    public void saveUserInfo(UserBean bean) {
        pet_id = bean.pet_id;
        role = bean.role;
        device_imei = bean.device_imei;
        latitude = bean.latitude;
        longitude = bean.longitude;
        // The outdoor wifi settings are written into the PetInfoInstance singleton, not kept here.
        PetInfoInstance.getInstance().outdoor_on_off = bean.outdoor_on_off;
        PetInfoInstance.getInstance().outdoor_wifi_ssid = bean.outdoor_wifi_ssid;
        PetInfoInstance.getInstance().outdoor_wifi_bssid = bean.outdoor_wifi_bssid;
    }

    public void getPetList() {
        ApiUtils.getApiService().getPetDevList(getUid(), getToken()).enqueue(new XMQCallback<PetAllInfoBean>() {
            @Override
            public void onSuccess(Response<PetAllInfoBean> response, PetAllInfoBean message) {
                // On a non-success status petlist keeps its previous value and no event is posted;
                // a failed request is also silent.
                if (HttpCode.valueOf(message.status) == HttpCode.EC_SUCCESS) {
                    petlist = message;
                    EventBus.getDefault().post(new EventManage.petListSuccess());
                }
            }

            @Override
            public void onFail(Call<PetAllInfoBean> call, Throwable t) {
            }
        });
    }

    //切换宠物：服务器切换后重新加载用户、宠物和设备信息
    public void choicePet(long choice_pet_id) {
        ApiUtils.getApiService().choicePet(getUid(), getToken(), choice_pet_id).enqueue(new XMQCallback<BaseBean>() {
            @Override
            public void onSuccess(Response<BaseBean> response, BaseBean message) {
                if (HttpCode.valueOf(message.status) == HttpCode.EC_SUCCESS) {
                    // Only a success status starts the reload; changeSuccess is posted later, once
                    // the user record has been reloaded.
                    refreshUserInfo();
                } else {
                    EventBus.getDefault().post(new EventManage.changeError());
                }
            }

            @Override
            public void onFail(Call<BaseBean> call, Throwable t) {
                EventBus.getDefault().post(new EventManage.changeError());
            }
        });
    }

    private void refreshUserInfo() {
        ApiUtils.getApiService().getUserInfo(getUid(), getToken()).enqueue(new XMQCallback<UserBean>() {
            @Override
            public void onSuccess(Response<UserBean> response, UserBean message) {
                if (HttpCode.valueOf(message.status) == HttpCode.EC_SUCCESS) {
                    saveUserInfo(message);
                    // These run after saveUserInfo so they use the new pet_id. They are
                    // asynchronous, so changeSuccess below can arrive before the pet or device
                    // data does.
                    PetInfoInstance.getInstance().getPetInfo();
                    DeviceInfoInstance.getInstance().getDeviceInfo();
                    NewPetInfoInstance.getInstance().clearPetInfo();
                    NewDeviceInfoInstance.getInstance().clearDeviceInfo();
                    EventBus.getDefault().post(new EventManage.changeSuccess());
                } else {
                    EventBus.getDefault().post(new EventManage.changeError());
                }
            }

            @Override
            public void onFail(Call<UserBean> call, Throwable t) {
                EventBus.getDefault().post(new EventManage.changeError());
            }
        });
    }
}
