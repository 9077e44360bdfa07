/*
 * Wraps a list of per-date sleep entries, each with deep and light sleep values as doubles; the
 * list starts empty rather than null.
 */
package com.melroza.now.bussiness.bean;

import com.melroza.now.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class PetSleepInfoBean extends BaseBean {

    public List<SleepBean> data = new ArrayList<>();

    public static class SleepBean{
        public String date;
        public double deep_sleep;
        public double light_sleep;
    }
}
