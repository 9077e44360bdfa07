package com.melroza.now.push;

import java.util.HashMap;

/**
 * Sample payload shows data keys arriving inside a generic map.
 */
public class RemoteMessageBean {

    /**
     * signal : refresh
     * type : device
     * data : {"device_sn":135700783838,"battery":30,"charging":0,"gps":0,"wifi":0,"lbs":0,"alarm":null,"ts_change":1532348432151}
     */
    public String type;
    /**
     * type and signal together select how data is read.
     */
    public String signal;

    /**
     * device_sn : 135700783838
     * battery : 30
     * charging : 0
     * gps : 0
     * wifi : 0
     * lbs : 0
     * alarm : null
     * ts_change : 1532348432151
     */

    public HashMap data;


}
