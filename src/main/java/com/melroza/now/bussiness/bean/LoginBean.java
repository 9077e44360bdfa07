/*
 * Holds a numeric uid, a token string and token_expire_secs as an int.
 */
package com.melroza.now.bussiness.bean;

import com.melroza.now.base.BaseBean;

public class LoginBean extends BaseBean {
    public long uid;
    public String token;
    public int token_expire_secs;
}
