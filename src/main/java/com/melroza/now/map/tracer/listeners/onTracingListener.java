/*
 * Single-method callback that delivers a list of LatLng map points to its implementer.
 */
package com.melroza.now.map.tracer.listeners;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/**
 * 鹰眼接口：返回猫咪当前的轨迹点
 */
public interface onTracingListener {

    void onGetCurTrancePos(List<LatLng> curTracingList);
}
