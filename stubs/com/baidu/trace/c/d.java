/*
 * Stand-in for the Baidu trace SDK's request class com.baidu.trace.c.d (the SDK is not available
 * here): a request's listener, tag and values, and the two hand-overs its request tasks e
 * (network unavailable) and f (request result) call to give the outcome to that listener.
 */
package com.baidu.trace.c;

public class d {

    /** 接收请求结果 */
    public interface OnRequestListener {
        void onRequestFailed(int tag, int errorCode, String message, String url, String params);

        void onRequestSucceeded(int tag, String responseText, String url, String params);
    }

    OnRequestListener a_4;
    int f_2;
    String b;
    String g;

    static void access$4500(OnRequestListener listener, int tag, int errorCode, String message, String url, String params) {
        listener.onRequestFailed(tag, errorCode, message, url, params);
    }

    static void access$5000(OnRequestListener listener, int tag, String responseText, String url, String params) {
        listener.onRequestSucceeded(tag, responseText, url, params);
    }
}
