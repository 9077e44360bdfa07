/*
 * Serializable banner record of four strings, so it can be put into an Intent or Bundle.
 */
package com.melroza.now.bussiness.user.message;

import java.io.Serializable;

public class BannerModel implements Serializable {
    public String url;
    public String type;
    public String expiry_time;
    public String picUrl;
}
