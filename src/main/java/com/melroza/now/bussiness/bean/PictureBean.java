/*
 * Adds one string field, file_url, to the fields BaseBean carries.
 */
package com.melroza.now.bussiness.bean;

import com.melroza.now.base.BaseBean;

public class PictureBean extends BaseBean {

    /**
     * status : 0
     * message : ok
     */


    public String file_url;
}
