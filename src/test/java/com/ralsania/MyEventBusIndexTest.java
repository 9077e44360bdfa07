package com.ralsania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Map;

public class MyEventBusIndexTest {

    /** EventBus looks each entry's method up when its subscriber registers: each must exist as the index says */
    @Test
    public void everyEntryNamesAnExistingSubscriberMethod() throws Exception {
        // SUBSCRIBER_INDEX is private static, so it is read by reflection.
        Field field = MyEventBusIndex.class.getDeclaredField("SUBSCRIBER_INDEX");
        field.setAccessible(true);
        Map<?, ?> index = (Map<?, ?>) field.get(null);
        // One entry per subscriber class: adding or removing a subscriber means changing this
        // count.
        assertEquals(6, index.size());
        for (Object info : index.values()) {
            // throws EventBusException when a method the entry names is missing
            assertTrue(((SubscriberInfo) info).getSubscriberMethods().length > 0);
        }
    }
}
