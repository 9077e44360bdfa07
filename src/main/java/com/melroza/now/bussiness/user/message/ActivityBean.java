/*
 * Response carrying a list of BannerModel entries, initialized empty.
 */
package com.melroza.now.bussiness.user.message;

import com.melroza.now.base.BaseBean;

import java.util.ArrayList;

public class ActivityBean extends BaseBean {
    public ArrayList<BannerModel> data = new ArrayList<>();
}
