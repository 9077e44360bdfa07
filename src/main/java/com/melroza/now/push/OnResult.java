/*
 * Payload-free callback reporting either success or failure of an operation.
 */
package com.melroza.now.push;

public interface OnResult {

    void onSuccess();

    void onFailed();
}
