/*
 * Shows the activity_wechat_setting layout, whose only wired control is the back button that
 * finishes the activity.
 */
package com.melroza.now.bussiness.other;

import android.os.Bundle;
import android.view.View;

import com.melroza.now.base.BaseActivity;
import com.melroza.pet.R;

/**
 * 微信设置
 */
public class WeChatSettingActivity extends BaseActivity {

    @Override
    public int frameTemplate() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechat_setting);
        findViewById(R.id.btn_go_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing returns to whichever screen started this one, without setting a
                // result.
                finish();
            }
        });
    }
}
