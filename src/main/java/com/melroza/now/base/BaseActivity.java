/*
 * Abstract activity base; isDestroy is true once the activity is finishing or already destroyed.
 */
package com.melroza.now.base;

import android.app.Activity;

public abstract class BaseActivity extends Activity {

    public abstract int frameTemplate();

    public boolean isDestroy() {
        return isFinishing() || isDestroyed();
    }
}
