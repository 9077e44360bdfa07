/*
 * Callbacks for the login verification-code flow: progress dialog and resend wait time.
 */
package com.melroza.now.bussiness.user;

/**
 * 登录验证码
 */
public interface LoginView {
    void showDialog();
    void dismissDialog();
    void getVerifyNextTime(int time);
}
