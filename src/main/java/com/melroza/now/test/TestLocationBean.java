/*
 * Bean on BaseBean holding two PetLocationBean records, basedata and wifidata.
 */
package com.melroza.now.test;

import com.melroza.now.base.BaseBean;
import com.melroza.now.bussiness.bean.PetLocationBean;

public class TestLocationBean extends BaseBean {


    /**
     * basedata : {"dev_sn":"135700783838","bat":88,"chg":1,"sour":"WiFi","time":1806222150,"warn":null}
     * wifidata : {"dev_sn":"135700783838","bat":88,"chg":1,"sour":"WiFi","time":1806222150,"warn":null}
     */

    public PetLocationBean  basedata;

    /**
     * Same record type as basedata; the sample above shows both with identical fields.
     */
    public PetLocationBean  wifidata;
}
