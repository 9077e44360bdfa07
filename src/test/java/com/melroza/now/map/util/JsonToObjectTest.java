/*
 * Checks that JsonToObject parses an object into a bean, an array into a bean list, and plain text
 * into a fastjson JSONObject. Each of these answers null for null or malformed text instead of
 * throwing.
 */
package com.melroza.now.map.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.melroza.now.bussiness.bean.PetLocationBean;

import org.junit.Test;

import java.util.List;

public class JsonToObjectTest {

    @Test
    public void parsesObjectListAndJsonObject() {
        assertEquals(39.9, JsonToObject.toObject("{\"latitude\":39.9}", PetLocationBean.class).latitude, 0);
        List<PetLocationBean> list = JsonToObject.toArray("[{\"radius\":30},{\"radius\":5}]", PetLocationBean.class);
        assertEquals(2, list.size());
        // The delta 0 makes the float comparison exact.
        assertEquals(5, list.get(1).radius, 0);
        assertEquals(3, JsonToObject.toObject("{\"status\":3}").getIntValue("status"));
    }

    @Test
    public void nullForNullOrBadText() {
        assertNull(JsonToObject.toObject(null, PetLocationBean.class));
        assertNull(JsonToObject.toObject("{bad", PetLocationBean.class));
        assertNull(JsonToObject.toArray("[1,", PetLocationBean.class));
        assertNull(JsonToObject.toArray(null, PetLocationBean.class));
        assertNull(JsonToObject.toObject("nope{"));
        assertNull(JsonToObject.toObject(null));
    }
}
