/*
 * Named values for the status field of response bodies.
 */
package com.melroza.now.http;

public enum HttpCode {
    EC_SUCCESS(0),
    EC_USER_NOT_EXIST(1),
    EC_PERMISSION_DENIED(2),
    EC_UNKNOWN(-1);

    public final int code;

    HttpCode(int code) {
        this.code = code;
    }

    /**
     * Any unmatched code, such as 7, maps to EC_UNKNOWN instead of throwing.
     */
    public static HttpCode valueOf(int code) {
        for (HttpCode httpCode : values()) {
            if (httpCode.code == code) {
                return httpCode;
            }
        }
        return EC_UNKNOWN;
    }
}
