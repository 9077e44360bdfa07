/*
 * Hosts a campaign web page whose title and address come from the intent extras. JavaScript is
 * enabled, and a BaseJavaScript bridge is registered under BaseJavaScript.space, which gives the
 * page a way to call into the app. The bridge is handed this activity as its ViewChange, whose
 * methods open the share dialog. The WebView is held in a static field that is set in onCreate and
 * nulled in onDestroy, so other code that reads it must expect null once the page is closed.
 */
package com.melroza.now.bussiness.other;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.melroza.now.base.BaseActivity;
import com.melroza.now.util.DialogSecondUtil;
import com.melroza.pet.R;

/**
 * 活动页：网页通过 appNative 调用原生（宠物列表、推荐码、分享图片、跳过分享）
 */
public class GetNewActivity extends BaseActivity implements ViewChange {
    public static WebView webview;
    public static String urlString;
    public static String toH5_PET_DEV_LIST;

    private TextView tv_title;
    private View btn_go_back;
    private ShareDialog shareDialog;

    @Override
    public int frameTemplate() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_new);
        btn_go_back = findViewById(R.id.btn_go_back);
        btn_go_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetNewActivity.this.finish();
            }
        });
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText(getIntent().getStringExtra("title"));

        webview = findViewById(R.id.webview);
        webview.getSettings().setJavaScriptEnabled(true);
        BaseJavaScript baseJavaScript = new BaseJavaScript(this);
        baseJavaScript.setWebView(webview);
        baseJavaScript.setViewChange(this);
        // The bridge is added before loadUrl because a JavaScript interface only becomes visible
        // to pages loaded after it is added.
        webview.addJavascriptInterface(baseJavaScript, BaseJavaScript.space);
        webview.loadUrl(getIntent().getStringExtra("web_url"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the static reference so the destroyed activity's view is not kept alive by the
        // class.
        webview = null;
    }

    @Override
    public void share1() {
        showShareDialog();
    }

    // 分享图片：朋友圈、微信好友、保存到手机
    @Override
    public void showShareDialog() {
        // The dialog is created on first use and reused for every later share on this screen.
        if (shareDialog == null)
            shareDialog = new ShareDialog(this);
        shareDialog.show();
    }

    // 网页调用时不在主线程，对话框放到主线程显示
    public void btn_skip() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogSecondUtil.showskipDialog(GetNewActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GetNewActivity.this.finish();
                    }
                });
            }
        });
    }
}
