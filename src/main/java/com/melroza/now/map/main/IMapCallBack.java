/*
 * Callback reporting a successful trace, flagged by whether it starts now.
 */
package com.melroza.now.map.main;

public interface IMapCallBack {
    void onTraceSuccess(boolean isStartNow);
}
