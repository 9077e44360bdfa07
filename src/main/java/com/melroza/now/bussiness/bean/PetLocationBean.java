/*
 * Holds a latitude/longitude pair with a radius, a location_time as a long, and station and
 * locator status codes.
 */
package com.melroza.now.bussiness.bean;

import com.melroza.now.base.BaseBean;

public class PetLocationBean extends BaseBean {

    public double latitude;
    public double longitude;
    public double radius;
    public long location_time;
    public int station_status;
    public int locator_status;
}
