/*
 * Maps subscriber classes to their EventBus handler methods, so EventBus can find each handler by
 * method name, event type and thread mode. A static block fills one shared map once, when the
 * class is loaded, by passing each SimpleSubscriberInfo through putIndex. After that, EventBus
 * only reads the map, through getSubscriberInfo, whenever an object of one of these classes is
 * registered.
 */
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
    /**
     * Keyed by the exact subscriber class, with that class's handler list as the value; it is
     * filled only in the static block and only read afterwards.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // The true flag tells EventBus to check the superclass as well. onDeviceOffline and
        // receivePushDeviceOffline both take DeviceOffline, so one posted DeviceOffline event
        // calls both methods on a registered MultiUserActivity.
        putIndex(new SimpleSubscriberInfo(com.melroza.now.bussiness.user.multi.MultiUserActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDeviceOffline", EventManage.DeviceOffline.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDeviceInfoChanged", EventManage.notifyDeviceStateChange.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("receivePushDeviceOffline", EventManage.DeviceOffline.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("deleteSonSuccess", EventManage.deleteSonSuccess.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("setMasterSuccess", EventManage.setMasterSuccess.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("updateSonSuccess", EventManage.updateSonSuccess.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.melroza.now.util.CheckPetUtil.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("changeSuccess", EventManage.changeSuccess.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("changeError", EventManage.changeError.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.melroza.now.bussiness.location.history.HistroyTraceActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("nextHistory", EventManage.nextHistory.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("nextOneMinuteGetMessage", EventManage.nextOneMinuteGetMessage.class, ThreadMode.MAIN),
        }));

        // MessageActivity uses the same three device-state handlers as MultiUserActivity, but has
        // no user-management events.
        putIndex(new SimpleSubscriberInfo(com.melroza.now.bussiness.user.MessageActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDeviceOffline", EventManage.DeviceOffline.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDeviceInfoChanged", EventManage.notifyDeviceStateChange.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("receivePushDeviceOffline", EventManage.DeviceOffline.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.melroza.now.util.OutdoorDialogUtil.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getWifiList", EventManage.wifiListSuccess.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("getWifiListError", EventManage.wifiListError.class, ThreadMode.MAIN),
        }));

        // Adds getPetListSuccess to the three shared device-state handlers, so this entry lists
        // four methods.
        putIndex(new SimpleSubscriberInfo(com.melroza.now.bussiness.pet.petalltype.PetAllTypeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDeviceOffline", EventManage.DeviceOffline.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDeviceInfoChanged", EventManage.notifyDeviceStateChange.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("receivePushDeviceOffline", EventManage.DeviceOffline.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("getPetListSuccess", EventManage.petListSuccess.class, ThreadMode.MAIN),
        }));

    }

    /**
     * Keys the entry by its own subscriber class, so a second entry for the same class would
     * replace the first.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // A subscriber class that is not in the index gets null, which leaves EventBus to find
        // that class's handlers some other way.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
