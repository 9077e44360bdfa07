/*
 * Holds two strings, date and device_model, on top of BaseBean's fields.
 */
package com.melroza.now.bussiness.bean;

import com.melroza.now.base.BaseBean;

public class OtherLoginBean extends BaseBean {

    public String date;
    public String device_model;
}
