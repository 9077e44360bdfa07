/*
 * Shows the user's pets in a vertical list for choosing the active pet, while a battery view
 * mirrors the tracker device's state. onCreate builds the views, asks the user singleton to fetch
 * the pet list, then registers on EventBus. When the list-success event arrives, the adapter is
 * pointed at the refreshed list and redrawn. Tapping the current pet closes the screen, and
 * tapping another opens a switch confirmation dialog. Leaving by the back button or back key is
 * blocked with a centered toast until a pet is selected, meaning pet_id is above zero.
 */
package com.melroza.now.bussiness.pet.petalltype;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melroza.now.EventManage;
import com.melroza.now.base.BaseActivity;
import com.melroza.now.bussiness.Device.DeviceInfoInstance;
import com.melroza.now.bussiness.pet.PetInfoInstance;
import com.melroza.now.bussiness.user.UserInstance;
import com.melroza.now.util.CheckPetUtil;
import com.melroza.now.util.DialogUtil;
import com.melroza.now.util.ToastUtil;
import com.melroza.now.view.BatteryView;
import com.melroza.pet.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PetAllTypeActivity extends BaseActivity {

    private View btn_go_back;
    RecyclerView rv_pet_list;
    PetAllTypeAdapter adapter;
    private BatteryView batteryView;

    /**
     * An offline event switches the battery indicator to its offline state;
     * receivePushDeviceOffline subscribes to the same event type, so both methods run for each
     * post.
     */
    @Subscribe(priority = 0,threadMode = ThreadMode.MAIN)
    public void onDeviceOffline(EventManage.DeviceOffline deviceOffline){
        batteryView.setDeviceOffline();
    }

    /**
     * On any device state change, re-reads the device singleton: offline shows the offline state,
     * otherwise the current battery level with its last fetch time.
     */
    @Subscribe(priority = 0,threadMode = ThreadMode.MAIN)
    public void onDeviceInfoChanged(EventManage.notifyDeviceStateChange notifyDeviceStateChange){
        if(!DeviceInfoInstance.getInstance().online){
            batteryView.setDeviceOffline();
        }else{
            batteryView.showBatterylevel(DeviceInfoInstance.getInstance().battery_level,DeviceInfoInstance.getInstance().lastGetTime);
        }
    }

    @Subscribe(priority = 0,threadMode = ThreadMode.MAIN)
    public void receivePushDeviceOffline(EventManage.DeviceOffline deviceOffline){
        batteryView.setDeviceOffline();
    }

    @Override
    public int frameTemplate() {
        return 0;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_petalltype);
        initView();
        initData();
        // Registered after initView, so handlers never see a null batteryView or adapter.
        EventBus.getDefault().register(this);
    }
    void initView(){
        btn_go_back = findViewById(R.id.btn_go_back);
        btn_go_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A pet_id of zero or below means no pet is selected yet, so the screen refuses to
                // close.
                if(UserInstance.getInstance().pet_id <= 0){
                    ToastUtil.showAtCenter("您必须选择一个宠物！");
                }else{
                    finish();
                }
            }
        });


        batteryView = findViewById(R.id.batteryView);
        batteryView.setActivity(this);

        batteryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // When online, a battery level above 1 also requests the pet's location before the
                // battery dialog opens; at level 1 or below, only the dialog shows.
                if(!DeviceInfoInstance.getInstance().online){
                    DialogUtil.showofflineDialog(PetAllTypeActivity.this);
                }else{
                    if(DeviceInfoInstance.getInstance().battery_level > 1) PetInfoInstance.getInstance().getPetLocation();
                    batteryView.pushBatteryDialog(DeviceInfoInstance.getInstance().battery_level,DeviceInfoInstance.getInstance().lastGetTime);
                }
            }
        });

        // Sets the initial indicator from cached device state, because change events only arrive
        // later.
        if(!DeviceInfoInstance.getInstance().online){
            batteryView.setDeviceOffline();
        }else{
            batteryView.showBatterylevel(DeviceInfoInstance.getInstance().battery_level,DeviceInfoInstance.getInstance().lastGetTime);
        }

        // The adapter starts with the user's cached pet list; initData then requests a fresh copy.
        adapter = new PetAllTypeAdapter(UserInstance.getInstance().petlist,this);
        adapter.setOnItemClickListener(new PetAllTypeAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(View view, PetAllTypeAdapter.PetAllTypeHolder holder, int position) {
                // Reads from adapter.mdatas, not the original list, because getPetListSuccess
                // replaces that reference.
                long temp_pet_id = adapter.mdatas.get(position).pet_id;
                if (temp_pet_id == UserInstance.getInstance().pet_id){
                    finish();
                }else{//切换宠物
                    // Choosing a different pet does not switch directly; the dialog asks for
                    // confirmation first.
                    CheckPetUtil.getInstance().showChangeDialog(PetAllTypeActivity.this,temp_pet_id);
                }
            }
        });
        rv_pet_list = findViewById(R.id.rv_pet_list);
        rv_pet_list.setLayoutManager(new LinearLayoutManager(this));

        rv_pet_list.setAdapter(adapter);
    }

    void initData(){
        UserInstance.getInstance().getPetList();
    }

    @Subscribe(priority=0,threadMode = ThreadMode.MAIN)//刷新数据
    public void getPetListSuccess(EventManage.petListSuccess petListSuccess){
        // Swaps in the refreshed list and redraws all rows; mdatasWrapper keeps referring to the
        // wrapper given at construction.
        adapter.mdatas = UserInstance.getInstance().petlist.list;
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onBackPressed() {
        // Same rule as the back button: the hardware back key only shows the toast until pet_id is
        // positive.
        if(UserInstance.getInstance().pet_id <= 0){
            ToastUtil.showAtCenter("您必须选择一个宠物！");
        }else{
            finish();
        }
    }
}
