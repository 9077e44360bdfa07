/*
 * Callback for a trace start attempt: success, or failure with a message.
 */
package com.melroza.now.map.tracer.listeners;

public interface onStartTracerListener {
    void onSuccessStartTrace();
    void onFailStartTrace(String msg);
}
