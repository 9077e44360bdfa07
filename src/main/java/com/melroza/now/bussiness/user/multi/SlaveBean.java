/*
 * One entry of the get_pet_slave list: suid, mobile and remark.
 */
package com.melroza.now.bussiness.user.multi;

import java.io.Serializable;

public class SlaveBean implements Serializable {
    public long suid;
    public String mobile;
    public String remark;
}
