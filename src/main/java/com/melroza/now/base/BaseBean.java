/*
 * Common response fields; callers map status through HttpCode.valueOf before using a body.
 */
package com.melroza.now.base;

import java.io.Serializable;

public class BaseBean implements Serializable {
    public int status;
    public String message;
}
