/*
 * Callback for a tracer stop attempt: success, or failure with a message.
 */
package com.melroza.now.map.tracer.listeners;

public interface onStopTracerListener {
    void onSuccessStopTracer();
    void onFailStopTracer(String msg);
}
