/*
 * Shows the activity_confirm_battery layout; the back button that finishes the activity is the
 * only control wired up.
 */
package com.melroza.now.bussiness.user;

import android.os.Bundle;
import android.view.View;

import com.melroza.now.base.BaseActivity;
import com.melroza.pet.R;

public class ConfirmBatteryActivity extends BaseActivity {

    @Override
    public int frameTemplate() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_battery);
        findViewById(R.id.btn_go_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No result is set, so a caller that started this screen for a result receives
                // RESULT_CANCELED.
                finish();
            }
        });
    }
}
