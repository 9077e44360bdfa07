/*
 * Runnable that passes the buffered text to d.access$5000 when it is non-empty; otherwise it
 * reports code 14001 with a request-failed message through d.access$4500.
 */
package com.baidu.trace.c;

import android.text.TextUtils;

/**
 * <p>请求结果任务类</p>
 */
final class f implements Runnable {

    private d b;
    private StringBuffer a;

    f(d self, StringBuffer requestBuffer) {
        b = self;
        a = requestBuffer;
    }

    @Override
    public final void run() {
        // An empty buffer counts as a failed request, not as an empty result.
        if (!TextUtils.isEmpty(a.toString())) {
            d.access$5000(b.a_4, b.f_2, a.toString(), b.b, b.g);
        } else {
            d.access$4500(b.a_4, b.f_2, 14001, "请求失败", b.b, b.g);
        }
    }

}
