/*
 * Holds three strings, expert_remind, sleep_summary and activity_summary, beside BaseBean's
 * fields.
 */
package com.melroza.now.bussiness.bean;

import com.melroza.now.base.BaseBean;

public class Summary extends BaseBean {


    public String expert_remind;
    public String sleep_summary;
    public String activity_summary;
}
