/*
 * Formats the current time, or a time some hours earlier, as "yyyy-MM-dd HH:mm:ss" strings.
 */
package com.melroza.now.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtil {
    static SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式

    public static String nowTime() {
        return df.format(new Date());
    }


    /**
     * A lenient Calendar rolls a negative hour back into the previous day. For example, 01:00 with
     * hour 3 gives 22:00 the day before.
     */
    public static String beforeHourToNowDate(int hour) {
        Calendar now = Calendar.getInstance();
        //向前取指定的小时数
        now.set(Calendar.HOUR_OF_DAY, now.get(Calendar.HOUR_OF_DAY) - hour);
        return df.format(now.getTime());
    }
}
