/*
 * Body of get_pet_slave and del_pet_slave: a pet count plus the SlaveBean list.
 */
package com.melroza.now.bussiness.user.multi;

import com.melroza.now.base.BaseBean;

import java.util.ArrayList;

public class SonUserBean extends BaseBean {
    public int pet_count;
    public ArrayList<SlaveBean> list = new ArrayList<>();
}
