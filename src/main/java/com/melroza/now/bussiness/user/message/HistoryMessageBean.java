/*
 * One history message entry with its id, time text and content.
 */
package com.melroza.now.bussiness.user.message;

import java.io.Serializable;

public class HistoryMessageBean implements Serializable {
    public long msg_id;
    public String time;
    public String content;
}
