/*
 * Runs two task classes on one request object whose listener appends every callback it receives to
 * a StringBuilder, so each test compares the full callback text. setUp supplies the listener and
 * the values 7, "/u" and "?p". The assertions expect these back as the tag, url and params.
 */
package com.baidu.trace.c;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RequestTaskTest {
    private final StringBuilder got = new StringBuilder();
    private final d request = new d();

    @Before
    public void setUp() {
        request.a_4 = new d.OnRequestListener() {
            @Override
            public void onRequestFailed(int tag, int errorCode, String message, String url, String params) {
                got.append(tag).append(" fail ").append(errorCode).append(message).append(url).append(params);
            }

            @Override
            public void onRequestSucceeded(int tag, String responseText, String url, String params) {
                got.append(tag).append(" ok ").append(responseText).append(url).append(params);
            }
        };
        request.f_2 = 7;
        request.b = "/u";
        request.g = "?p";
    }

    @Test
    public void networkUnavailable() {
        new e(request).run();
        // The expected text is the tag 7, " fail ", error code 14002, the message, then the url
        // and the params.
        assertEquals("7 fail 14002网络不可用/u?p", got.toString());
    }

    @Test
    public void resultOrFailureWhenEmpty() {
        new f(request, new StringBuffer("{\"status\":0}")).run();
        assertEquals("7 ok {\"status\":0}/u?p", got.toString());
        // The builder is cleared so the second run is checked on its own. An empty response buffer
        // must come back as failure 14001, not as success.
        got.setLength(0);
        new f(request, new StringBuffer()).run();
        assertEquals("7 fail 14001请求失败/u?p", got.toString());
    }
}
