/*
 * Runnable that sends error code 14002 with a network-unavailable message, plus fields of the held
 * d, to d.access$4500.
 */
package com.baidu.trace.c;

/**
 * <p>网络异常任务类</p>
 */
final class e implements Runnable {

    private d a;

    e(d self) {
        a = self;
    }

    @Override
    public final void run() {
        d.access$4500(a.a_4, a.f_2, 14002, "网络不可用", a.b, a.g);
    }

}
