/*
 * Carries old_account and sim_status on top of whatever BaseBean provides.
 */
package com.melroza.now.bussiness.bean;

import com.melroza.now.base.BaseBean;

public class AlreadyBindDeviceBean extends BaseBean {


    public String old_account;
    public int sim_status;
}
