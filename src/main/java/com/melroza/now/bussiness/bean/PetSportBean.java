/*
 * Wraps a list of per-date activity entries, each giving reality and target amounts and a
 * percentage as doubles; the list starts empty, so callers can iterate it without a null check if
 * nothing replaces it.
 */
package com.melroza.now.bussiness.bean;

import com.melroza.now.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class PetSportBean extends BaseBean {

    public List<SportBean> data = new ArrayList<>();

    public static class SportBean {
        public String date;
        public double reality_amount;
        public double target_amount;
        public double percentage;
    }

}
