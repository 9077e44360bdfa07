/*
 * Single callback a view implements to learn that logout succeeded.
 */
package com.melroza.now.bussiness.user;

/**
 * 退出登录
 */
public interface LogoutView {
    void success();
}
