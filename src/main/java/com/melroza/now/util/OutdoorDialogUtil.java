/*
 * Shows a dialog for turning outdoor protection on or off and picking the Wi-Fi network it uses,
 * then saves the choice to the server. The single shared instance is registered with EventBus
 * while the dialog is open and unregistered when it is dismissed. Scan results reach it through
 * wifiListSuccess and wifiListError events. The switch icon only changes local state (isOpen); the
 * button sends set_outdoor_wifi and/or set_outdoor_on_off, updates the pet's saved values, and
 * closes the dialog on success. showOutdoorWifiDialog must run before any event arrives, because
 * it builds the adapter and views the handlers use.
 */
package com.melroza.now.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melroza.now.EventManage;
import com.melroza.now.PetAppLike;
import com.melroza.now.base.BaseBean;
import com.melroza.now.bussiness.Device.DeviceInfoInstance;
import com.melroza.now.bussiness.adapter.OutdoorCheckStateAdapter;
import com.melroza.now.bussiness.bean.WifiBean;
import com.melroza.now.bussiness.pet.PetInfoInstance;
import com.melroza.now.bussiness.user.UserInstance;
import com.melroza.now.http.ApiUtils;
import com.melroza.now.http.HttpCode;
import com.melroza.now.http.XMQCallback;
import com.melroza.pet.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

public class OutdoorDialogUtil {

    /**
     * Created on the first getInstance call. The same object is what initData registers and
     * onDismiss unregisters.
     */
    private static OutdoorDialogUtil instance;
    /**
     * Static so the nested network callbacks can dismiss it. Each showOutdoorWifiDialog call
     * replaces it.
     */
    public static Dialog outdoorDialog;

    public Context mcontext;


    Button btn_outdoor_on_off;
    TextView tv_outdoor_label;
    ImageView iv_outdoor_on_off;
    View ll_outdoor_wifilist;
    RecyclerView rv_wifilist;
    ImageView iv_loading;
    OutdoorCheckStateAdapter adapter;
    /**
     * Counts consecutive scan failures for getWifiListError's retry limit.
     */
    public static int getWifiTime = 0;
    /**
     * The chosen network. An empty value means none is chosen, and the confirm button then refuses
     * to save while the switch is on.
     */
    public static String wifi_ssid;
    public static String wifi_bssid;
    /**
     * Held whenever adapter.mdatas is replaced or its selection flags are changed.
     */
    public Object lock = new Object();

    private OutdoorDialogUtil() {
    }

    public static OutdoorDialogUtil getInstance() {
        if (instance == null) {
            instance = new OutdoorDialogUtil();
        }
        return instance;
    }

    /**
     * Replaces the adapter's list with the device's latest scan, warns when it is empty, and hides
     * the spinner. It needs adapter and iv_loading from initView.
     */
    @Subscribe(priority = 0, threadMode = ThreadMode.MAIN)
    public void getWifiList(EventManage.wifiListSuccess event) {
        synchronized (lock) {
            adapter.mdatas = DeviceInfoInstance.getInstance().wiflist.data;
            if (adapter.mdatas.size() == 0) {
                ToastUtil.showTost("当前没有扫描到wifi");
            }
            adapter.notifyDataSetChanged();
        }
        iv_loading.setVisibility(View.GONE);
    }

    /**
     * Starting from 0, the counter passes the test for values 0 to 9, so ten errors each resend
     * the scan command. The eleventh error finds 10, sends nothing and resets to 0, so a later
     * error starts a fresh round of ten.
     */
    @Subscribe(priority = 0, threadMode = ThreadMode.MAIN)
    public void getWifiListError(EventManage.wifiListError event) {
        if (getWifiTime++ < 10) {
            DeviceInfoInstance.getInstance().sendGetWifiListCmd();
        } else {
            getWifiTime = 0;
        }
    }

    /**
     * The switch state shown in the dialog. It is written to the pet's saved state only after the
     * server confirms.
     */
    public boolean isOpen = false;

    /**
     * The dialog cannot be cancelled by back or by an outside touch, so only a successful button
     * action closes it. The selection is cleared before views are built. initView runs before
     * initData, so the adapter exists before any event can reach it.
     */
    public void showOutdoorWifiDialog(Activity context) {
        mcontext = context;
        outdoorDialog = new AppDialog(context, R.layout.dialog_outdoor_wifi, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, R.style.mystyle, Gravity.CENTER);
        outdoorDialog.getWindow().setWindowAnimations(0);
        outdoorDialog.setCancelable(false);
        outdoorDialog.setCanceledOnTouchOutside(false);
        outdoorDialog.show();
        // Pairs with the register call in initData, so the next show can register the instance
        // again.
        outdoorDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                EventBus.getDefault().unregister(instance);
            }
        });
        wifi_bssid = "";
        wifi_ssid = "";
        initView();
        initData();
    }

    void initView() {
        tv_outdoor_label = outdoorDialog.findViewById(R.id.tv_outdoor_label);
        iv_outdoor_on_off = outdoorDialog.findViewById(R.id.iv_outdoor_on_off);
        iv_loading = outdoorDialog.findViewById(R.id.iv_loading);
        ll_outdoor_wifilist = outdoorDialog.findViewById(R.id.ll_outdoor_wifilist);
        rv_wifilist = outdoorDialog.findViewById(R.id.rv_wifilist);
        btn_outdoor_on_off = outdoorDialog.findViewById(R.id.btn_outdoor_on_off);
        // The adapter starts with the device's current list. getWifiList later swaps in newer scan
        // data.
        adapter = new OutdoorCheckStateAdapter(DeviceInfoInstance.getInstance().wiflist, PetAppLike.mcontext);
        adapter.setOnItemClickListener(new OutdoorCheckStateAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(View view, OutdoorCheckStateAdapter.StateHolder holder, int position) {
                synchronized (lock) {
                    if (position >= adapter.mdatas.size() || position < 0) {
                        return;
                    }
                    wifi_bssid = "";
                    wifi_ssid = "";
                    adapter.mdatas.get(position).is_selected = adapter.mdatas.get(position).is_selected == 0 ? 1 : 0;
                    if (adapter.mdatas.get(position).is_selected == 1) {
                        wifi_bssid = adapter.mdatas.get(position).wifi_bssid;
                        wifi_ssid = adapter.mdatas.get(position).wifi_ssid;
                        for (WifiBean bean : adapter.mdatas) {
                            if (!bean.wifi_bssid.equals(adapter.mdatas.get(position).wifi_bssid)) {
                                bean.is_selected = 0;
                            }
                        }
                    }

                    adapter.notifyDataSetChanged();

                }
            }
        });
        rv_wifilist.setLayoutManager(new LinearLayoutManager(PetAppLike.mcontext));
        rv_wifilist.setAdapter(adapter);
        // The first display follows the pet's saved outdoor flag. It does not start a scan itself;
        // initData does.
        if (PetInfoInstance.getInstance().outdoor_on_off == 1) {
            iv_outdoor_on_off.setImageDrawable(mcontext.getResources().getDrawable(R.drawable.outdoor_on));
            ll_outdoor_wifilist.setVisibility(View.VISIBLE);
            tv_outdoor_label.setTextColor(Color.parseColor("#141e41"));
            isOpen = true;
            setbtn_outdoor_on();
        } else {
            iv_outdoor_on_off.setImageDrawable(mcontext.getResources().getDrawable(R.drawable.outdoor_off));
            ll_outdoor_wifilist.setVisibility(View.GONE);
            tv_outdoor_label.setTextColor(Color.parseColor("#b4b4b4"));
            isOpen = false;
            setbtn_outdoor_off();
        }
        iv_outdoor_on_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This only changes the dialog, with no server call. Turning on also requests a
                // new scan and shows the spinner.
                if (isOpen) {
                    iv_outdoor_on_off.setImageDrawable(mcontext.getResources().getDrawable(R.drawable.outdoor_off));
                    ll_outdoor_wifilist.setVisibility(View.GONE);
                    tv_outdoor_label.setTextColor(Color.parseColor("#b4b4b4"));
                    isOpen = false;
                    setbtn_outdoor_off();

                } else {
                    iv_outdoor_on_off.setImageDrawable(mcontext.getResources().getDrawable(R.drawable.outdoor_on));
                    ll_outdoor_wifilist.setVisibility(View.VISIBLE);
                    tv_outdoor_label.setTextColor(Color.parseColor("#141e41"));
                    isOpen = true;
                    setbtn_outdoor_on();
                    DeviceInfoInstance.getInstance().getWifiList();
                    iv_loading.setVisibility(View.VISIBLE);
                }
            }
        });
        btn_outdoor_on_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switch on with no network chosen: it shows a warning and stays open. Switch on
                // with a network: it saves the Wi-Fi, then enables protection if the server had it
                // off. Switch off: it disables protection only if it was on, otherwise it just
                // closes.
                if (isOpen) {
                    if (wifi_bssid == null || "".equals(wifi_bssid)) {
                        ToastUtil.showAtCenter("请选择户外保护WIFI或者关闭户外保护开关");
                        return;
                    } else {
                        ApiUtils.getApiService().set_outdoor_wifi(UserInstance.getInstance().getUid(), UserInstance.getInstance().getToken(), UserInstance.getInstance().pet_id, wifi_ssid, wifi_bssid).enqueue(new XMQCallback<BaseBean>() {
                            @Override
                            public void onSuccess(Response<BaseBean> response, BaseBean data) {
                                HttpCode ret = HttpCode.valueOf(data.status);
                                if (ret == HttpCode.EC_SUCCESS) {
                                    PetInfoInstance.getInstance().outdoor_wifi_bssid = wifi_bssid;
                                    PetInfoInstance.getInstance().outdoor_wifi_ssid = wifi_ssid;
                                    SPUtil.putOUTDOOR_WIFI_MAC(wifi_bssid);
                                    SPUtil.putOUTDOOR_WIFI_SSID(wifi_ssid);
                                    // If protection is already on, saving the new network is
                                    // enough. Otherwise a second request turns it on, and the
                                    // dialog closes only after that succeeds.
                                    if (PetInfoInstance.getInstance().outdoor_on_off == 0) {
                                        ApiUtils.getApiService().set_outdoor_on_off(UserInstance.getInstance().getUid(), UserInstance.getInstance().getToken(), UserInstance.getInstance().pet_id, 1).enqueue(new XMQCallback<BaseBean>() {
                                            @Override
                                            public void onSuccess(Response<BaseBean> response, BaseBean data) {
                                                HttpCode ret = HttpCode.valueOf(data.status);
                                                if (ret == HttpCode.EC_SUCCESS) {
                                                    PetInfoInstance.getInstance().setoutdoor_on_off(1);
                                                    EventBus.getDefault().post(new EventManage.outdoorOnOff());
                                                    // The response can arrive after the dialog is gone,
                                                    // so its state is checked and any exception from
                                                    // dismiss is ignored.
                                                    if (outdoorDialog != null && outdoorDialog.isShowing()) {
                                                        try {
                                                            outdoorDialog.dismiss();
                                                        } catch (Exception ex) {
                                                        }
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onFail(Call<BaseBean> call, Throwable t) {
                                                ToastUtil.showAtCenter("设置失败");
                                            }
                                        });
                                    } else {
                                        if (outdoorDialog != null && outdoorDialog.isShowing()) {
                                            try {
                                                outdoorDialog.dismiss();
                                            } catch (Exception ex) {
                                            }
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFail(Call<BaseBean> call, Throwable t) {
                                ToastUtil.showAtCenter("设置失败");
                            }
                        });
                    }
                } else {
                    // Sends 0 only when the saved state is on. On success, the new state is
                    // broadcast as an outdoorOnOff event.
                    if (PetInfoInstance.getInstance().outdoor_on_off == 1) {
                        ApiUtils.getApiService().set_outdoor_on_off(UserInstance.getInstance().getUid(), UserInstance.getInstance().getToken(), UserInstance.getInstance().pet_id, 0).enqueue(new XMQCallback<BaseBean>() {
                            @Override
                            public void onSuccess(Response<BaseBean> response, BaseBean data) {
                                HttpCode ret = HttpCode.valueOf(data.status);
                                if (ret == HttpCode.EC_SUCCESS) {
                                    PetInfoInstance.getInstance().setoutdoor_on_off(0);
                                    EventBus.getDefault().post(new EventManage.outdoorOnOff());
                                    if (outdoorDialog != null && outdoorDialog.isShowing()) {
                                        try {
                                            outdoorDialog.dismiss();
                                        } catch (Exception ex) {
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFail(Call<BaseBean> call, Throwable t) {
                                ToastUtil.showAtCenter("设置失败");
                            }
                        });
                    } else {// 之前是关闭的
                        if (outdoorDialog != null && outdoorDialog.isShowing()) {
                            try {
                                outdoorDialog.dismiss();
                            } catch (Exception ex) {
                            }
                        }
                    }
                }
            }
        });
        // Posted so the animation starts once the view is attached. This relies on the layout
        // giving iv_loading an AnimationDrawable.
        iv_loading.post(new Runnable() {
            @Override
            public void run() {

                AnimationDrawable ad = (AnimationDrawable) iv_loading.getDrawable();
                ad.start();
            }
        });
        iv_loading.setVisibility(View.VISIBLE);

    }

    /**
     * Registers this instance first, then asks for a scan. The result comes back through
     * getWifiList or getWifiListError.
     */
    void initData() {
        EventBus.getDefault().register(instance);
        DeviceInfoInstance.getInstance().getWifiList();
    }


    /**
     * Filled button style for enabling, chosen to match isOpen.
     */
    void setbtn_outdoor_on() {
        btn_outdoor_on_off.setBackgroundColor(Color.parseColor("#F4B1B2"));
        btn_outdoor_on_off.setText("开启");
    }

    void setbtn_outdoor_off() {
        btn_outdoor_on_off.setBackgroundColor(Color.parseColor("#b4b4b4"));
        btn_outdoor_on_off.setText("不开启");
    }

}
