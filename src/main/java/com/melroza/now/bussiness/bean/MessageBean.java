/*
 * Adds a single int, next_req_interval, to the fields BaseBean defines.
 */
package com.melroza.now.bussiness.bean;

import com.melroza.now.base.BaseBean;

public class MessageBean extends BaseBean {

    public int next_req_interval;
}
