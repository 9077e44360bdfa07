/*
 * Host callback the JavaScript bridge uses to show the share dialog.
 */
package com.melroza.now.bussiness.other;

public interface ViewChange {
    public void share1();
    public void showShareDialog();
}
