/*
 * Response that HistroyTraceActivity fetches and plays back; each track point has coordinates, a
 * radius, a time string shown under the map, and an at_home int.
 */
package com.melroza.now.bussiness.location.history;

import com.melroza.now.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class HistoryTrackBean extends BaseBean {

    public List<TrackBean> data = new ArrayList<>();

    public static class TrackBean{

        public double latitude;
        public double longitude;
        public double radius;
        public String time;
        public int at_home;
    }

}
