/*
 * Response wrapper that adds a list of history messages to BaseBean; the list is created empty, so
 * it is not null before anything is filled in.
 */
package com.melroza.now.bussiness.user.message;

import com.melroza.now.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class HistoryMessageBeanWrap extends BaseBean {
    public List<HistoryMessageBean> data = new ArrayList<>();
}
