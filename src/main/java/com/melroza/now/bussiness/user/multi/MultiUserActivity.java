/*
 * Manages the sub-accounts of the current pet. It lists them through UserAllTypeAdapter from the
 * get_pet_slave request, and shows the device's battery or offline state in a BatteryView.
 * EventBus events keep the screen current: deleting or editing an account, or changing the master,
 * reloads the list. Device-state and offline events redraw the battery view from the
 * DeviceInfoInstance singleton. Registration happens at the end of onCreate and is undone in
 * onDestroy.
 */
package com.melroza.now.bussiness.user.multi;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melroza.now.EventManage;
import com.melroza.now.base.BaseActivity;
import com.melroza.now.bussiness.Device.DeviceInfoInstance;
import com.melroza.now.bussiness.bean.UserBean;
import com.melroza.now.bussiness.pet.PetInfoInstance;
import com.melroza.now.bussiness.user.UserInstance;
import com.melroza.now.http.ApiUtils;
import com.melroza.now.http.HttpCode;
import com.melroza.now.http.XMQCallback;
import com.melroza.now.util.DialogUtil;
import com.melroza.now.view.BatteryView;
import com.melroza.pet.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 子账号管理
 */
public class MultiUserActivity extends BaseActivity {
    private View btn_go_back;
    private BatteryView batteryView;
    RecyclerView rv_user_list;
    UserAllTypeAdapter adapter;

    @Subscribe(priority = 0, threadMode = ThreadMode.MAIN)
    public void onDeviceOffline(EventManage.DeviceOffline deviceOffline) {
        batteryView.setDeviceOffline();
    }

    @Subscribe(priority = 0, threadMode = ThreadMode.MAIN)
    public void onDeviceInfoChanged(EventManage.notifyDeviceStateChange notifyDeviceStateChange) {
        // The same choice as in onCreate: offline takes priority over the battery level, which is
        // drawn together with lastGetTime.
        if (!DeviceInfoInstance.getInstance().online) {
            batteryView.setDeviceOffline();
        } else {
            batteryView.showBatterylevel(DeviceInfoInstance.getInstance().battery_level, DeviceInfoInstance.getInstance().lastGetTime);
        }
    }

    @Subscribe(priority = 0, threadMode = ThreadMode.MAIN)
    public void receivePushDeviceOffline(EventManage.DeviceOffline deviceOffline) {
        batteryView.setDeviceOffline();
    }

    @Subscribe(priority = 0, threadMode = ThreadMode.MAIN)
    public void deleteSonSuccess(EventManage.deleteSonSuccess deleteSonSuccess) {
        getSonList();
    }

    //设为主账号后当前账号变成子账号：重新加载用户信息再刷新列表
    @Subscribe(priority = 0, threadMode = ThreadMode.MAIN)
    public void setMasterSuccess(EventManage.setMasterSuccess setMasterSuccess) {
        // getSonList reads pet_id from UserInstance, so the list is requested only once the
        // refreshed profile has come back.
        ApiUtils.getApiService().getUserInfo(UserInstance.getInstance().getUid(), UserInstance.getInstance().getToken()).enqueue(new XMQCallback<UserBean>() {
            @Override
            public void onSuccess(Response<UserBean> response, UserBean message) {
                if (HttpCode.valueOf(message.status) == HttpCode.EC_SUCCESS) {
                    UserInstance.getInstance().saveUserInfo(message);
                }
                // The list is reloaded whatever the status, even when the profile was not saved; a
                // network failure reloads nothing.
                getSonList();
            }

            @Override
            public void onFail(Call<UserBean> call, Throwable t) {
            }
        });
    }

    @Subscribe(priority = 0, threadMode = ThreadMode.MAIN)
    public void updateSonSuccess(EventManage.updateSonSuccess updateSonSuccess) {
        getSonList();
    }

    @Override
    public int frameTemplate() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_user);
        btn_go_back = findViewById(R.id.btn_go_back);
        btn_go_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        batteryView = findViewById(R.id.batteryView);
        batteryView.setActivity(this);
        batteryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Offline taps only show the offline dialog. When online, the battery dialog opens
                // at any level, and a level above 1 also requests the pet's location. For example,
                // level 1 opens the dialog without a location request.
                if (!DeviceInfoInstance.getInstance().online) {
                    DialogUtil.showofflineDialog(MultiUserActivity.this);
                } else {
                    if (DeviceInfoInstance.getInstance().battery_level > 1)
                        PetInfoInstance.getInstance().getPetLocation();
                    batteryView.pushBatteryDialog(DeviceInfoInstance.getInstance().battery_level, DeviceInfoInstance.getInstance().lastGetTime);
                }
            }
        });
        // Draws the singleton's current values once, before any change event arrives.
        if (!DeviceInfoInstance.getInstance().online) {
            batteryView.setDeviceOffline();
        } else {
            batteryView.showBatterylevel(DeviceInfoInstance.getInstance().battery_level, DeviceInfoInstance.getInstance().lastGetTime);
        }

        // Starting with an empty list lets the RecyclerView be attached before the first response;
        // getSonList swaps in the server's list later.
        adapter = new UserAllTypeAdapter(new ArrayList<SlaveBean>(), this);
        rv_user_list = findViewById(R.id.rv_user_list);
        rv_user_list.setLayoutManager(new LinearLayoutManager(this));
        rv_user_list.setAdapter(adapter);

        getSonList();
        // Registration comes after the views and the adapter are set, so no handler can run while
        // batteryView or adapter is still null.
        EventBus.getDefault().register(this);
    }

    //加载当前宠物的子账号
    void getSonList() {
        // Asks for the sub-accounts of UserInstance's pet_id. On EC_SUCCESS the adapter's list is
        // replaced by message.list and redrawn; any other status, or a failure, leaves the old
        // rows in place.
        ApiUtils.getApiService().get_pet_slave(UserInstance.getInstance().getUid(), UserInstance.getInstance().getToken(), UserInstance.getInstance().pet_id).enqueue(new XMQCallback<SonUserBean>() {
            @Override
            public void onSuccess(Response<SonUserBean> response, SonUserBean message) {
                if (HttpCode.valueOf(message.status) == HttpCode.EC_SUCCESS) {
                    adapter.mdatas = message.list;
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(Call<SonUserBean> call, Throwable t) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering events to this destroyed activity and from
        // keeping a reference to it.
        EventBus.getDefault().unregister(this);
    }
}
