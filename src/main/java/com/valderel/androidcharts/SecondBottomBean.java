/*
 * Mutable holder that pairs an integer index with a string, both public.
 */
package com.valderel.androidcharts;

public class SecondBottomBean {
    public int index;
    public String data;
    public SecondBottomBean(int index, String data) {
        this.index = index;
        this.data =  data;
    }
}
