/*
 * Small string helpers for text input.
 */
package com.melroza.now.util;

public class Apputil {

    //字符串长度：一个中文字符算2个
    public static int nowlenght(String value) {
        // Each char matching the range counts 2 and every other char counts 1, so one such char
        // plus "ab" gives 4.
        int valueLength = 0;
        for (int i = 0; i < value.length(); i++) {
            if (String.valueOf(value.charAt(i)).matches("[\u4e00-\u9fa5]")) {
                valueLength += 2;
            } else {
                valueLength += 1;
            }
        }
        return valueLength;
    }

    //是否正在输入中（拼音输入法组字时带有分隔符'）
    public static boolean isGoingWrite(String value) {
        return value.contains("'");
    }
}
