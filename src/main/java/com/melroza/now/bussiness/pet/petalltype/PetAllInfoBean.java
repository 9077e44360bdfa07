/*
 * Wraps the list of pet records that the pet selection screen and its adapter display.
 */
package com.melroza.now.bussiness.pet.petalltype;

import com.melroza.now.base.BaseBean;

import java.util.ArrayList;

public class PetAllInfoBean extends BaseBean {

    public static final long serialVersionUID = -5809782578272943999L;

    public ArrayList<PetInfoBean> list = new ArrayList<PetInfoBean>();
}
