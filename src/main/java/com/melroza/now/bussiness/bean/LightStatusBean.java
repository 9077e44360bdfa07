/*
 * Adds one int, light_status, to the fields BaseBean carries.
 */
package com.melroza.now.bussiness.bean;

import com.melroza.now.base.BaseBean;

public class LightStatusBean extends BaseBean {
    /**
     * status : 0
     * message : ok
     * light_status : 0
     */

    public int light_status;
}
