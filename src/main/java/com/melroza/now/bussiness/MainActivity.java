/*
 * Home screen that loads the user's profile, then the current pet and device, and shows the pet's
 * nickname. onCreate registers with the default EventBus and then requests the profile. Later
 * notifyPetInfoChange events reach onPetInfoChanged, which reads the nickname from the shared
 * PetInfoInstance singleton rather than from the event. The remaining views open other screens:
 * track history, messages, pet switching and sub-accounts. The outdoor entry opens a Wi-Fi dialog
 * instead. onDestroy unregisters from the bus.
 */
package com.melroza.now.bussiness;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melroza.now.EventManage;
import com.melroza.now.base.BaseActivity;
import com.melroza.now.bussiness.Device.DeviceInfoInstance;
import com.melroza.now.bussiness.bean.UserBean;
import com.melroza.now.bussiness.location.history.TimeSelectActivity;
import com.melroza.now.bussiness.pet.PetInfoInstance;
import com.melroza.now.bussiness.user.MessageActivity;
import com.melroza.now.bussiness.pet.petalltype.PetAllTypeActivity;
import com.melroza.now.bussiness.user.UserInstance;
import com.melroza.now.bussiness.user.multi.MultiUserActivity;
import com.melroza.now.http.ApiUtils;
import com.melroza.now.http.HttpCode;
import com.melroza.now.http.XMQCallback;
import com.melroza.now.util.OutdoorDialogUtil;
import com.melroza.pet.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 首页：当前宠物与各功能入口
 */
public class MainActivity extends BaseActivity {
    private TextView tv_pet_name;

    @Override
    public int frameTemplate() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tv_pet_name = findViewById(R.id.tv_pet_name);
        // Registration lasts until onDestroy; onPetInfoChanged is the only code here that fills
        // the nickname label, so without it the label would stay empty.
        EventBus.getDefault().register(this);
        getUserInfo();
        // Each entry point below starts its screen with a plain intent that carries no extras.
        findViewById(R.id.tv_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, TimeSelectActivity.class));
            }
        });
        findViewById(R.id.tv_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, MessageActivity.class));
            }
        });
        findViewById(R.id.tv_switch_pet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, PetAllTypeActivity.class));
            }
        });
        findViewById(R.id.tv_multi_user).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, MultiUserActivity.class));
            }
        });
        findViewById(R.id.tv_outdoor).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This entry starts no activity; it shows a dialog through a singleton helper,
                // passing this activity as its context.
                OutdoorDialogUtil.getInstance().showOutdoorWifiDialog(MainActivity.this);
            }
        });
    }

    /**
     * Fetches the profile with UserInstance's uid and token. Only on an EC_SUCCESS status does it
     * save the profile and start the pet and device loads, so any other status stops the chain
     * here.
     */
    void getUserInfo() {
        ApiUtils.getApiService().getUserInfo(UserInstance.getInstance().getUid(), UserInstance.getInstance().getToken()).enqueue(new XMQCallback<UserBean>() {
            @Override
            public void onSuccess(Response<UserBean> response, UserBean message) {
                if (HttpCode.valueOf(message.status) == HttpCode.EC_SUCCESS) {
                    UserInstance.getInstance().saveUserInfo(message);
                    PetInfoInstance.getInstance().getPetInfo();
                    DeviceInfoInstance.getInstance().getDeviceInfo();
                }
            }

            // A failed request is dropped: nothing is retried or shown to the user.
            @Override
            public void onFail(Call<UserBean> call, Throwable t) {
            }
        });
    }

    @Subscribe(priority = 0, threadMode = ThreadMode.MAIN)
    public void onPetInfoChanged(EventManage.notifyPetInfoChange event) {
        // The annotation delivers this on the main thread, so it can touch the view directly.
        tv_pet_name.setText(PetInfoInstance.getInstance().packBean.nick);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
