/*
 * Holds the current pet's profile and outdoor settings in a lazily created singleton. Its public
 * fields are also written from outside: UserInstance.saveUserInfo sets the outdoor values and
 * DeviceInfoInstance sets atHome. getPetInfo fetches the whole pet list and keeps the entry that
 * matches UserInstance.pet_id. getPetLocation only hands work to GetLocationSleepQueue, while
 * simpleGetLocation makes the request itself and stores the coordinates in SPUtil rather than in a
 * field.
 */
package com.melroza.now.bussiness.pet;

import com.melroza.now.EventManage;
import com.melroza.now.bussiness.bean.PetLocationBean;
import com.melroza.now.bussiness.pet.petalltype.PetAllInfoBean;
import com.melroza.now.bussiness.pet.petalltype.PetInfoBean;
import com.melroza.now.bussiness.user.UserInstance;
import com.melroza.now.http.ApiUtils;
import com.melroza.now.http.HttpCode;
import com.melroza.now.http.XMQCallback;
import com.melroza.now.util.GetLocationSleepQueue;
import com.melroza.now.util.SPUtil;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 当前宠物的信息
 */
public class PetInfoInstance {
    public static PetInfoInstance instance;

    public PetInfoBean packBean = new PetInfoBean();
    public boolean atHome;
    public int outdoor_on_off;
    public String outdoor_wifi_ssid;
    public String outdoor_wifi_bssid;

    public static PetInfoInstance getInstance() {
        if (instance == null) {
            instance = new PetInfoInstance();
        }
        return instance;
    }

    protected PetInfoInstance() {
    }

    public boolean getAtHome() {
        return atHome;
    }

    public void setoutdoor_on_off(int outdoor_on_off) {
        this.outdoor_on_off = outdoor_on_off;
    }

    //从宠物列表中取当前宠物
    public void getPetInfo() {
        UserInstance user = UserInstance.getInstance();
        ApiUtils.getApiService().getPetDevList(user.getUid(), user.getToken()).enqueue(new XMQCallback<PetAllInfoBean>() {
            @Override
            public void onSuccess(Response<PetAllInfoBean> response, PetAllInfoBean message) {
                // On a non-success status packBean keeps its old value and no event is posted.
                if (HttpCode.valueOf(message.status) != HttpCode.EC_SUCCESS) return;
                for (PetInfoBean bean : message.list) {
                    // Reads pet_id when the callback runs, not when the request was sent, so a pet
                    // switch in between selects the new pet's entry.
                    if (bean.pet_id == UserInstance.getInstance().pet_id) {
                        packBean = bean;
                        // Posted once for each matching entry; when no entry matches, packBean
                        // stays as it was and nothing is posted.
                        EventBus.getDefault().post(new EventManage.notifyPetInfoChange());
                    }
                }
            }

            @Override
            public void onFail(Call<PetAllInfoBean> call, Throwable t) {
            }
        });
    }

    public void clearPetInfo() {
        packBean = new PetInfoBean();
        atHome = false;
        outdoor_on_off = 0;
        outdoor_wifi_ssid = null;
        outdoor_wifi_bssid = null;
    }

    //获取宠物即时定位，两次请求至少间隔20秒
    public void getPetLocation() {
        // Only enqueues work; this method sends no request itself.
        GetLocationSleepQueue.getInstance().putWork();
    }

    public void simpleGetLocation() {
        UserInstance user = UserInstance.getInstance();
        ApiUtils.getApiService().getPetLocation(user.getUid(), user.getToken(), user.pet_id).enqueue(new XMQCallback<PetLocationBean>() {
            @Override
            public void onSuccess(Response<PetLocationBean> response, PetLocationBean message) {
                if (HttpCode.valueOf(message.status) == HttpCode.EC_SUCCESS) {
                    // Saved as text through String.valueOf and read back by SPUtil's getters,
                    // which return "0" until something has been saved.
                    SPUtil.putPetLatitude(String.valueOf(message.latitude));
                    SPUtil.putPetLongtitude(String.valueOf(message.longitude));
                }
            }

            @Override
            public void onFail(Call<PetLocationBean> call, Throwable t) {
            }
        });
    }
}
