/*
 * Holds a pet_id, plus target_energy and target_amount, which are both kept as strings.
 */
package com.melroza.now.bussiness.bean;

import com.melroza.now.base.BaseBean;

public class NetPetBean extends BaseBean {


    public String target_energy;

    public String target_amount;

    public long pet_id;
}
