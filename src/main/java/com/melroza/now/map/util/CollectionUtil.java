/*
 * Null-safe list sizing: a null list is reported as zero elements.
 */
package com.melroza.now.map.util;

import java.util.List;

public class CollectionUtil {
    public static int size(List list){
        return list == null? 0:list.size();
    }
}
