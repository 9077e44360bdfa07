/*
 * Shows a web page under a title bar: the title text and the page address both come from the
 * starting intent's extras, and the back button just finishes the activity.
 */
package com.melroza.now.bussiness;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.melroza.now.base.BaseActivity;
import com.melroza.pet.R;

/**
 * 网页：标题与地址由extras的title、web_url给出
 */
public class BaseWebViewActivity extends BaseActivity {
    private WebView webview;

    @Override
    public int frameTemplate() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_web_view);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.btn_go_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webview = findViewById(R.id.webview);
        // No WebView settings are changed before loading, so the page runs with the WebView
        // defaults and has no bridge into the app.
        webview.loadUrl(getIntent().getStringExtra("web_url"));
    }
}
