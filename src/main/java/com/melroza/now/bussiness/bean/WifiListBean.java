/*
 * Holds a list of WifiBean entries, initially empty, plus get_wifi_list_time, which is stamped at
 * construction with the current epoch time in whole seconds.
 */
package com.melroza.now.bussiness.bean;

import com.melroza.now.base.BaseBean;

import java.util.ArrayList;

public class WifiListBean extends BaseBean {
    /**
     * status : 0
     * message : ok
     * data : []
     */

    public static final long serialVersionUID = -5809782578272943999L;
    public ArrayList<WifiBean> data = new ArrayList<>();

    public long get_wifi_list_time = System.currentTimeMillis()/1000;
}
