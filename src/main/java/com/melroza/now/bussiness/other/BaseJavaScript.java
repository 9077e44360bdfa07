/*
 * Bridge object whose @JavascriptInterface methods are called by the page script in a WebView. Two
 * of them run blocking Retrofit requests on the calling bridge thread and return JSON text built
 * by hand: the user's pet device list and a recommendation code for an IMEI. createShare posts its
 * work to a main-looper handler because it touches views: it asks the ViewChange host to show the
 * share dialog, resizes the WebView and loads a URL. setWebView and setViewChange must therefore
 * be called before the page can call createShare.
 */
package com.melroza.now.bussiness.other;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.melroza.now.bussiness.pet.petalltype.PetAllInfoBean;
import com.melroza.now.bussiness.pet.petalltype.PetInfoBean;
import com.melroza.now.bussiness.user.UserInstance;
import com.melroza.now.http.ApiUtils;
import com.melroza.now.http.HttpCode;
import com.melroza.now.util.DensityUtil;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class BaseJavaScript {

    private Activity context;
    /**
     * Bound to the main looper, so Runnables posted from the bridge thread run on the UI thread.
     */
    private Handler handler;
    /**
     * Host callback used by createShare; it stays null until setViewChange is called.
     */
    private ViewChange mviewChange;
    private WebView webView;

    public static String space = "appNative";

    public BaseJavaScript(Activity context) {
        this.context = context;
        handler = new Handler(Looper.getMainLooper());
    }

    public void setWebView(WebView webView){
        this.webView = webView;
    }

    public void setViewChange(ViewChange viewChange){
        this.mviewChange = viewChange;
    }

    @JavascriptInterface
    public void nativeShare(final String shareUrl) {
        handler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @JavascriptInterface
    public String getPetDevList(){
        Response<PetAllInfoBean> response = null;
        // Clearing the static result first means that a failure, an empty list or an IOException
        // returns "" instead of the previous call's list.
        GetNewActivity.toH5_PET_DEV_LIST = "";
        Call<PetAllInfoBean> call = ApiUtils.getApiService().getPetDevList(UserInstance.getInstance().getUid(), UserInstance.getInstance().getToken());
        try {
            response = call.execute();
            PetAllInfoBean message = response.body();
            // A missing body counts as EC_UNKNOWN, and only EC_SUCCESS fills in a result.
            HttpCode ret = message == null ? HttpCode.EC_UNKNOWN : HttpCode.valueOf(message.status);
            switch (ret) {
                case EC_SUCCESS:
                    if (message.list != null && message.list.size() > 0) {
                        ArrayList<PetInfoBean> list = message.list;
                        String temp = "[";
                        for (PetInfoBean bean : list) {
                            // keep only the date part of the deadline
                            String time_sim_deadline = bean.sim_deadline.split(" ")[0];
                            // The nick goes through fastjson so it is quoted and escaped, while
                            // the IMEI and the date are placed between quotes as they are.
                            temp += "{\"nick\":" + JSON.toJSONString(bean.nick) + ",\"device_imei\":\"" + bean.device_imei + "\",\"sim_deadline\":\"" + time_sim_deadline + "\"}";
                            temp += ",";
                        }
                        // Removes the comma after the last element; the list is known to be
                        // non-empty, so at least one comma exists, e.g. "[{a},{b}," becomes
                        // "[{a},{b}".
                        temp = temp.substring(0,temp.length()-1);
                        GetNewActivity.toH5_PET_DEV_LIST =temp + "]";
                    }
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return GetNewActivity.toH5_PET_DEV_LIST;
    }

    @JavascriptInterface
    public void createShare(final String str){
        Log.e("sampleuser-str",str);
        handler.post(new Runnable() {
                                 @Override
                                 public void run() {
                                     // The URL is kept in a static field and then loaded from that
                                     // field.
                                     GetNewActivity.urlString = str;
                                     mviewChange.showShareDialog();

                                     // The usable height is the WebView height minus 70dp in
                                     // pixels, and the width is 0.54 of it; at density 3 a 1270px
                                     // view gives 1270 - 210 = 1060 high and (int) 572.4 = 572
                                     // wide.
                                     int height = webView.getHeight() - DensityUtil.dip2px(context,70f);
                                     Log.e("sampleuser-hei",height+"");

                                     LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams((int) (0.54*height), height));
                                     linearParams.gravity = Gravity.CENTER_HORIZONTAL;
                                     webView.setLayoutParams(linearParams);

                                     webView.loadUrl(GetNewActivity.urlString);
                                 }
                             });
    }

    @JavascriptInterface
    public String getRecommandCode(String imei) {
        Response<PromotionCode> response = null;
        String youhuima = "";
        // Sends the fixed "01" argument together with the IMEI supplied by the page.
        Call<PromotionCode> call = ApiUtils.getApiService().encode_youhuima("01",imei);
        try {
            response = call.execute();
            PromotionCode message = response.body();
            HttpCode ret = message == null ? HttpCode.EC_UNKNOWN : HttpCode.valueOf(message.status);
            switch (ret) {
                case EC_SUCCESS:
                    youhuima = message.youhuima;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // On failure or a non-success status the code stays "", so the page receives
        // {"recommand_code":""}.
        return "{\"recommand_code\":\""+youhuima+"\"}";
    }

    /**
     * The Activity given to the constructor must be a GetNewActivity, or this cast throws
     * ClassCastException.
     */
    @JavascriptInterface
    public void skipShare(){
        ((GetNewActivity)context).btn_skip();
    }

}
