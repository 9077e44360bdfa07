package com.ralsania;

import com.melroza.now.EventManage;
import com.melroza.now.push.PushEventManage;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class MyEventBusIndex implements SubscriberInfoIndex {
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        putIndex(new SimpleSubscriberInfo(com.melroza.now.push.XMPushManagerInstance.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("setUserAccount", EventManage.XMPushRegister.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.melroza.now.bussiness.MapLocationActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getActivityInfo", EventManage.bindingLocationChanged.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.melroza.now.bussiness.Device.MeWifiListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getWifiList", EventManage.wifiListSuccess.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("getWifiListError", EventManage.wifiListError.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDeviceOffline", EventManage.DeviceOffline.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.melroza.now.bussiness.MainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("has_new_msgChange", EventManage.has_new_msgChange.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("otherPetOutHome", EventManage.otherPetOutHome.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("otherPetInHome", EventManage.otherPetInHome.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("otherPetOutProtected", EventManage.otherPetOutProtected.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("otherPetInProtected", EventManage.otherPetInProtected.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("getActivityInfo", EventManage.notifyPetInfoChange.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDeviceOffline", EventManage.DeviceOffline.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDeviceInfoChanged", EventManage.notifyDeviceStateChange.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onSimDeadline", EventManage.notifySimDeadline.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("getActivityInfo", EventManage.uploadImageSuccess.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("distanceCloseiInGPS", EventManage.distanceClose.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("getCommonBattery", PushEventManage.commonBattery.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("batteryLowlevel", PushEventManage.batteryLowLevel.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("batterySuperLowlevel", PushEventManage.batterySuperLowLevel.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("receivePushDeviceOffline", EventManage.DeviceOffline.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("receivePushDeviceOnline", EventManage.DeviceOnline.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("petNotHome", PushEventManage.petNotHome.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("PetAtHome", PushEventManage.petAtHome.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("inProtected", PushEventManage.outdoorInProtected.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("outProtected", PushEventManage.outdoorOutProtected.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.melroza.now.bussiness.user.ConfirmBatteryActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDeviceReboot", EventManage.PolicyAgree.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.melroza.now.bussiness.user.multi.MultiUserActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDeviceOffline", EventManage.DeviceOffline.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDeviceInfoChanged", EventManage.notifyDeviceStateChange.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("receivePushDeviceOffline", EventManage.DeviceOffline.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("deleteSonSuccess", EventManage.deleteSonSuccess.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("setMasterSuccess", EventManage.setMasterSuccess.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("updateSonSuccess", EventManage.updateSonSuccess.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.melroza.now.bussiness.Device.InitBindDeviceActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("deviceOffline", EventManage.DeviceOffline.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("toDeviceActivity", EventManage.bindDeviceSuccess.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("deviceAlreadyBind", EventManage.deviceAlreadyBind.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.melroza.now.util.CheckPetUtil.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("changeSuccess", EventManage.changeSuccess.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("changeError", EventManage.changeError.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.melroza.now.bussiness.user.RebootActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDeviceReboot", EventManage.deviceReboot.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.melroza.now.bussiness.pet.info.petdata.SportIndexActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDeviceOffline", EventManage.DeviceOffline.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDeviceInfoChanged", EventManage.notifyDeviceStateChange.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("receivePushDeviceOffline", EventManage.DeviceOffline.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.melroza.now.bussiness.InitMapLocationActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getActivityInfo", EventManage.bindingLocationChanged.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.melroza.now.bussiness.AboutActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDeviceOffline", EventManage.DeviceOffline.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDeviceInfoChanged", EventManage.notifyDeviceStateChange.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("receivePushDeviceOffline", EventManage.DeviceOffline.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.melroza.now.bussiness.pet.PetFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getActivityInfo", EventManage.notifyPetInfoChange.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("todaySportData", EventManage.TodaySportData.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("sportTargetDataChange", EventManage.targetSportData.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("updateActivityView", EventManage.petModeChanged.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.melroza.now.bussiness.user.LoginActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("next", EventManage.getUserInfoEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onKickOff", PushEventManage.otherLogin.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(com.melroza.now.view.crop.CropImageActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("upLoadSucess", EventManage.uploadImageSuccess.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.melroza.now.bussiness.location.history.HistroyTraceActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("nextHistory", EventManage.nextHistory.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("nextOneMinuteGetMessage", EventManage.nextOneMinuteGetMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.melroza.now.bussiness.location.LocateFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateActivityView", EventManage.petModeChanged.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("outdoorMessage", EventManage.outdoorOnOff.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("lightStatusChanged", EventManage.DeviceLightStats.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onPetInfoChanged", EventManage.atHomeOrNotHome.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("petInchange", EventManage.notifyPetInfoChange.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("getActivityInfo", EventManage.uploadImageSuccess.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onLocateResult", EventManage.notifyPetLocationChange.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onLocateResult", PushEventManage.locationChange.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("receivePushDeviceOffline", EventManage.DeviceOffline.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("receivePushDeviceOnline", EventManage.DeviceOnline.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.melroza.now.bussiness.pet.info.PetInfoActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("oncallbackUpdatePetInfo", EventManage.callbackUpdatePetInfo.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDeviceOffline", EventManage.DeviceOffline.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDeviceInfoChanged", EventManage.notifyDeviceStateChange.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("receivePushDeviceOffline", EventManage.DeviceOffline.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.melroza.now.bussiness.pet.info.AddPetInfoActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("addPetInfoSuccess", EventManage.addPetInfoSuccess.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDeviceOffline", EventManage.DeviceOffline.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("unbindDeviceSuccess", EventManage.unbindDeviceSuccess.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.melroza.now.bussiness.Device.InitWifiListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getWifiList", EventManage.wifiListSuccess.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("getWifiListError", EventManage.wifiListError.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDeviceOffline", EventManage.DeviceOffline.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.melroza.now.bussiness.user.MessageActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDeviceOffline", EventManage.DeviceOffline.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDeviceInfoChanged", EventManage.notifyDeviceStateChange.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("receivePushDeviceOffline", EventManage.DeviceOffline.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.melroza.now.bussiness.Device.HomeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDeviceOffline", EventManage.DeviceOffline.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDeviceInfoChanged", EventManage.notifyDeviceStateChange.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("receivePushDeviceOffline", EventManage.DeviceOffline.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.melroza.now.bussiness.pet.info.petdata.SleepIndexActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDeviceOffline", EventManage.DeviceOffline.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDeviceInfoChanged", EventManage.notifyDeviceStateChange.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("receivePushDeviceOffline", EventManage.DeviceOffline.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.melroza.now.bussiness.user.multi.AddSonActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDeviceOffline", EventManage.DeviceOffline.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDeviceInfoChanged", EventManage.notifyDeviceStateChange.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("receivePushDeviceOffline", EventManage.DeviceOffline.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.melroza.now.bussiness.BaseWebViewHasBatteryViewActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("oncallbackUpdatePetInfo", EventManage.callbackUpdatePetInfo.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDeviceOffline", EventManage.DeviceOffline.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDeviceInfoChanged", EventManage.notifyDeviceStateChange.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("receivePushDeviceOffline", EventManage.DeviceOffline.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.melroza.now.bussiness.Device.DeviceActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDeviceOffline", EventManage.DeviceOffline.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDeviceInfoChanged", EventManage.notifyDeviceStateChange.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("unbindDeviceSuccess", EventManage.unbindDeviceSuccess.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("unbindDeviceHasOther", EventManage.unbindDeviceHasOther.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.melroza.now.bussiness.NewInitMapLocationActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getActivityInfo", EventManage.bindingLocationChanged.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.melroza.now.bussiness.Device.NewInitWifiListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getWifiList", EventManage.wifiListSuccess.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("getWifiListError", EventManage.wifiListError.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDeviceOffline", EventManage.DeviceOffline.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.melroza.now.bussiness.PolicyActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("next", EventManage.getUserInfoEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.melroza.now.bussiness.user.MeFrament.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("has_new_msgChange", EventManage.has_new_msgChange.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(com.melroza.now.bussiness.SplashActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("next", EventManage.getUserInfoEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.melroza.now.util.OutdoorDialogUtil.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getWifiList", EventManage.wifiListSuccess.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("getWifiListError", EventManage.wifiListError.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.melroza.now.bussiness.pet.info.NewAddPetInfoActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("addPetInfoSuccess", EventManage.addPetInfoSuccess.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDeviceOffline", EventManage.DeviceOffline.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("unbindDeviceSuccess", EventManage.otherunbindDeviceSuccess.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.melroza.now.bussiness.user.NewConfirmBatteryActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDeviceReboot", EventManage.OhterPolicyAgree.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.melroza.now.bussiness.pet.petalltype.PetAllTypeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDeviceOffline", EventManage.DeviceOffline.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDeviceInfoChanged", EventManage.notifyDeviceStateChange.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("receivePushDeviceOffline", EventManage.DeviceOffline.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("getPetListSuccess", EventManage.petListSuccess.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.melroza.now.bussiness.pet.info.petdata.HealthIndexActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDeviceOffline", EventManage.DeviceOffline.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDeviceInfoChanged", EventManage.notifyDeviceStateChange.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("receivePushDeviceOffline", EventManage.DeviceOffline.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.melroza.now.bussiness.Device.NewInitBindDeviceActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("deviceOffline", EventManage.DeviceOffline.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("toDeviceActivity", EventManage.bindDeviceSuccess.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("deviceAlreadyBind", EventManage.deviceAlreadyBind.class, ThreadMode.MAIN),
        }));
    }

    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
