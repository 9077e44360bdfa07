/*
 * Shows the signed-in user's message history in a paged list, with a carousel of unexpired
 * promotional banners above it and a device battery indicator. onCreate wires the views, then
 * starts two independent requests: one for banners and one for the first page of messages. Further
 * pages load when the list asks for more, using the static next_message_id cursor that both
 * message callbacks move to the last message received. Device state arrives through EventBus
 * events that refresh the battery view while the activity is registered, between the end of
 * onCreate and onDestroy.
 */
package com.melroza.now.bussiness.user;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melroza.now.EventManage;
import com.melroza.now.base.BaseActivity;
import com.melroza.now.bussiness.BaseWebViewActivity;
import com.melroza.now.bussiness.Device.DeviceInfoInstance;
import com.melroza.now.bussiness.other.GetNewActivity;
import com.melroza.now.bussiness.other.WeChatSettingActivity;
import com.melroza.now.bussiness.pet.PetInfoInstance;
import com.melroza.now.bussiness.user.message.ActivityBean;
import com.melroza.now.bussiness.user.message.BannerModel;
import com.melroza.now.bussiness.user.message.HistoryMessageBean;
import com.melroza.now.bussiness.user.message.HistoryMessageBeanWrap;
import com.melroza.now.http.ApiUtils;
import com.melroza.now.http.HttpCode;
import com.melroza.now.http.XMQCallback;
import com.melroza.now.util.DialogUtil;
import com.melroza.now.util.SPUtil;
import com.melroza.now.view.BatteryView;
import com.melroza.now.view.XMQListView;
import com.melroza.now.view.banner.BannerViewPager;
import com.melroza.pet.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

public class MessageActivity extends BaseActivity {
    /**
     * Paged list whose load-more callback and footer state are driven by the history request
     * callbacks.
     */
    XMQListView lv_message;
    MessageAdapter madapter;
    private View btn_go_back;
    /**
     * Image URLs for the banners, filled in step with acitivityData so that index i in both lists
     * refers to the same banner.
     */
    ArrayList<String> pictureUrl;

    private FrameLayout bannerContaner;
    BannerViewPager bannerViewPager;
    ArrayList<BannerModel> acitivityData;
    private View bannerView;
    private BatteryView batteryView;
    /**
     * Cursor sent with the first history request; the load-more requests use next_message_id
     * instead.
     */
    public static long message_id = -1;
    /**
     * Id of the last message received so far, sent to ask for the page that follows it.
     */
    public static long next_message_id = -1;

    @Override
    public int frameTemplate() {
        return 0;
    }
    @Subscribe(priority = 0, threadMode = ThreadMode.MAIN)
    public void onDeviceOffline(final EventManage.DeviceOffline event) {
        batteryView.setDeviceOffline();
    }
    @Subscribe(priority = 0, threadMode = ThreadMode.MAIN)
    public void onDeviceInfoChanged(final EventManage.notifyDeviceStateChange event) {
        if (!DeviceInfoInstance.getInstance().online){
            batteryView.setDeviceOffline();
        }else {
            batteryView.showBatterylevel(DeviceInfoInstance.getInstance().battery_level, DeviceInfoInstance.getInstance().lastGetTime);
        }
    }
    @Subscribe(priority = 0, threadMode = ThreadMode.MAIN)
    public void receivePushDeviceOffline(final EventManage.DeviceOffline event) {
        batteryView.setDeviceOffline();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.me_message);
        setContentView(R.layout.activity_message);
        btn_go_back = findViewById(R.id.btn_go_back);
        btn_go_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        madapter = new MessageAdapter(this);
        lv_message = findViewById(R.id.lv_message);
        // The header is added before setAdapter, the order ListView requires for header views.
        lv_message.addHeaderView(getLayoutInflater().inflate(R.layout.listview_header, null));
        bannerContaner = findViewById(R.id.bannerContaner);
        lv_message.setAdapter(madapter);
        // Load-more starts enabled; the history callbacks switch it off once a short or empty page
        // arrives.
        lv_message.setHasLoadMore(true);
        lv_message.setOnUpLoadListener(new XMQListView.OnUpLoadListener() {
            @Override
            public void onUpLoad() {
                // Asks for the page after next_message_id, the last message id of the page shown
                // so far.
                Call<HistoryMessageBeanWrap> call = ApiUtils.getApiService().getHistoryMsg(UserInstance.getInstance().getUid(),UserInstance.getInstance().getToken(),next_message_id);
                call.enqueue(new XMQCallback<HistoryMessageBeanWrap>() {
                    @Override
                    public void onSuccess(Response<HistoryMessageBeanWrap> response, HistoryMessageBeanWrap message) {
                        final HttpCode ret = HttpCode.valueOf(message.status);
                        switch (ret){
                            case EC_SUCCESS:
                                // A non-empty page moves the cursor to its last message and
                                // appends the items rather than replacing the list.
                                if (null!=message.data&&message.data.size()>0) {
                                    HistoryMessageBean lastBean = message.data.get(message.data.size() - 1);
                                    next_message_id = lastBean.msg_id;
                                    madapter.mData.addAll(message.data);
                                    // Ten items is treated as a full page: for example, a page of
                                    // 7 disables load-more and shows the footer, while a page of
                                    // 10 keeps load-more on.
                                    if (message.data.size()<10){
                                        lv_message.setHasLoadMore(false);
                                        lv_message.setLoadAllViewText("暂时只有这么多消息");
                                        lv_message.setLoadAllFooterVisible(true);
                                    }else {
                                        lv_message.setHasLoadMore(true);
                                    }
                                    madapter.notifyDataSetChanged();
                                }else {
                                    lv_message.setHasLoadMore(false);
                                    lv_message.setLoadAllViewText("暂时只有这么多消息");
                                    lv_message.setLoadAllFooterVisible(true);
                                }
                                break;

                            // Non-success statuses and failed calls leave the list and its
                            // load-more state unchanged.
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onFail(Call<HistoryMessageBeanWrap> call, Throwable t) {

                    }
                });
            }
        });

        batteryView = findViewById(R.id.batteryView);
        batteryView.setActivity(this);
        batteryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!DeviceInfoInstance.getInstance().online){
                    DialogUtil.showofflineDialog(MessageActivity.this);
                }else {
                    // Only when the stored level is above 1.0 is the pet location requested before
                    // the battery dialog opens.
                    if (DeviceInfoInstance.getInstance().battery_level>1.0f)
                        PetInfoInstance.getInstance().getPetLocation();
                    batteryView.pushBatteryDialog(DeviceInfoInstance.getInstance().battery_level,DeviceInfoInstance.getInstance().lastGetTime);
                }
            }
        });

        // Sets the initial battery view from the device singleton, the same way
        // onDeviceInfoChanged does for later changes.
        if (!DeviceInfoInstance.getInstance().online){
            batteryView.setDeviceOffline();
        }else {
            batteryView.showBatterylevel(DeviceInfoInstance.getInstance().battery_level, DeviceInfoInstance.getInstance().lastGetTime);
        }
        // The banner container stays hidden until addBanner has at least one unexpired banner to
        // show.
        bannerContaner.setVisibility(View.GONE);

        bannerViewPager = new BannerViewPager(this);
        acitivityData = new ArrayList<BannerModel>();
        // Banners and messages are requested independently, so their callbacks can run in either
        // order.
        getBussinessActivity();

        getHistoryMessage();
        // Registration comes last, after batteryView is assigned, because each subscriber method
        // dereferences it.
        EventBus.getDefault().register(this);
    }
    /**
     * Adapter for the message rows; mData is replaced wholesale by getHistoryMessage and appended
     * to by the load-more callback.
     */
    class MessageAdapter extends BaseAdapter {
        public Context mcontext;
        List<HistoryMessageBean> mData = new ArrayList<>();

        public MessageAdapter(Context context) {
            mcontext = context;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the item id, so ids are not stable across reloads.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows reuse the ViewHolder stored in their tag instead of looking up their
            // text views again.
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(mcontext).inflate(R.layout.item_message, null);
                holder.tv_content = convertView.findViewById(R.id.tv_content);
                holder.tv_time = convertView.findViewById(R.id.tv_time);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            HistoryMessageBean bean = mData.get(position);
            holder.tv_time.setText(bean.time);
            holder.tv_content.setText(bean.content);
            return convertView;
        }

        class ViewHolder {
            TextView tv_content;
            TextView tv_time;
        }
    }

    /**
     * Shows the carousel; the images come from the pictureUrl field, while clicks resolve against
     * bannerModels, which must hold the same banners in the same order.
     */
    void addBanner(ArrayList<BannerModel> bannerModels){
        bannerViewPager.setPictureUrls(pictureUrl);
        bannerViewPager.madapter.notifyDataSetChanged();
        bannerViewPager.setOnItemClickListener(new BannerViewPager.ViewPagerItemListener() {
            @Override
            public void onViewPagerItemClick(int i) {
                // Chooses the target by the banner's type string: "1" and "0" open URLs in-app,
                // "4" opens the WeChat settings screen without using the URL, and "2" or any other
                // value passes the URL to the system as an ACTION_VIEW intent.
                String url = bannerModels.get(i).url;
                if ("1".equals(bannerModels.get(i).type)){
                    // Type "1" opens GetNewActivity with a fixed title and the banner URL as the
                    // web_url extra.
                    Intent intent = new Intent(MessageActivity.this, GetNewActivity.class);
                    intent.putExtra("title","小毛球");
                    intent.putExtra("web_url",url);
                    startActivity(intent);
                }else if ("2".equals(bannerModels.get(i).type)){
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }else if ("0".equals(bannerModels.get(i).type)){
                    // Type "0" uses the same extras as type "1" but opens BaseWebViewActivity.
                    Intent intent = new Intent(MessageActivity.this, BaseWebViewActivity.class);
                    intent.putExtra("title","小毛球");
                    intent.putExtra("web_url",url);
                    startActivity(intent);
                }else if ("4".equals(bannerModels.get(i).type)){
                    Intent intent = new Intent(MessageActivity.this, WeChatSettingActivity.class);
                    startActivity(intent);
                }else{
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            }
        });
        bannerViewPager.setmScrollSpeed(500);
        bannerView = bannerViewPager.getContentView();
        // The container only ever receives views added here, and addBanner runs once for each
        // successful banner response that holds at least one unexpired banner.
        bannerContaner.addView(bannerView);
        bannerContaner.setVisibility(View.VISIBLE);
    }

    //判断是否过期
    public int timeCheck(String expiry_time) {
        // Returns an approximate number of days from today to the expiry time, treating every
        // month as 31 days and every year as 12 of those months.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        int result = 0;
        try {
            Date expiry_timeDate = sdf.parse(expiry_time);
            int expiry_timeYear = expiry_timeDate.getYear();
            int expiry_timeMonth = expiry_timeDate.getMonth();
            int expiry_timeDay = expiry_timeDate.getDate();
            Date today = new Date();
            int todayYear = today.getYear();
            int todayMonth = today.getMonth();
            int todayDay = today.getDate();
            // Example: an expiry one month ahead on the same day of the month gives 0*372 + 1*31 +
            // 0 = 31, and one three days earlier in the same month gives -3; the time of day is
            // ignored, so expiring later today gives 0.
            result = (expiry_timeYear - todayYear) * 12 * 31 + (expiry_timeMonth - todayMonth) * 31 + (expiry_timeDay - todayDay);
        } catch (Exception e) {
        }
        // If parsing fails the result stays 0, which getBussinessActivity counts as not expired.
        return result;
    }
    public void getBussinessActivity(){
        // Requests the promotional activities for the user's current pet id.
        Call<ActivityBean> call = ApiUtils.getApiService().getBussinessActivity(UserInstance.getInstance().getUid(),UserInstance.getInstance().getToken(),UserInstance.getInstance().pet_id);
        call.enqueue(new XMQCallback<ActivityBean>() {
            @Override
            public void onSuccess(Response<ActivityBean> response, ActivityBean message) {
                final HttpCode ret = HttpCode.valueOf(message.status);
                switch (ret){
                    case EC_SUCCESS:
                        // Both lists are rebuilt on each successful response so the images and
                        // models line up index for index.
                        acitivityData = new ArrayList<>();
                        pictureUrl = new ArrayList<String>();
                        acitivityData.clear();
                        if (null != message.data && message.data.size() > 0) {
                            for (BannerModel item : message.data){
                                // Keeps banners whose expiry day is today or later by timeCheck's
                                // count.
                                if (timeCheck(item.expiry_time)>=0){
                                    acitivityData.add(item);
                                    pictureUrl.add(item.picUrl);
                                }
                            }
                            // When every banner has expired, the container stays hidden.
                            if (acitivityData.size()>0) {
                                addBanner(acitivityData);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFail(Call<ActivityBean> call, Throwable t) {

            }
        });
    }

    public void getHistoryMessage(){
        // First page request, sent with the message_id cursor rather than next_message_id.
        Call<HistoryMessageBeanWrap> call = ApiUtils.getApiService().getHistoryMsg(UserInstance.getInstance().getUid(),UserInstance.getInstance().getToken(),message_id);
        call.enqueue(new XMQCallback<HistoryMessageBeanWrap>() {
            @Override
            public void onSuccess(Response<HistoryMessageBeanWrap> response, HistoryMessageBeanWrap message) {
                final HttpCode ret = HttpCode.valueOf(message.status);
                switch (ret){
                    case EC_SUCCESS:
                        // A successful load posts a sticky event with has_newMessage set to false,
                        // so subscribers, including any that register later, receive that flag.
                        EventManage.has_new_msgChange has_new_msgChange = new EventManage.has_new_msgChange();
                        has_new_msgChange.has_newMessage = false;
                        EventBus.getDefault().postSticky(has_new_msgChange);
                        if (null!=message.data&&message.data.size()>0) {
                            HistoryMessageBean firstBean = message.data.get(0);
                            // Saves the id of the first message in the page through SPUtil.
                            SPUtil.putMESSAGE_ID(firstBean.msg_id);
                            HistoryMessageBean lastBean = message.data.get(message.data.size() - 1);
                            next_message_id = lastBean.msg_id;
                            // Replaces the adapter's list with the response list itself; later
                            // load-more pages are appended into that same list.
                            madapter.mData = message.data;
                            // Uses the same 10-item page rule as the load-more callback.
                            if (message.data.size()<10){
                                lv_message.setHasLoadMore(false);
                                lv_message.setLoadAllViewText("暂时只有这么多消息");
                                lv_message.setLoadAllFooterVisible(true);
                            }else {
                                lv_message.setHasLoadMore(true);
                            }
                            madapter.notifyDataSetChanged();
                        }else {
                            lv_message.setHasLoadMore(false);
                            lv_message.setLoadAllViewText("暂时只有这么多消息");
                            lv_message.setLoadAllFooterVisible(true);
                        }
                        break;
                    default:
                        break;
                }

            }

            @Override
            public void onFail(Call<HistoryMessageBeanWrap> call, Throwable t) {

            }
        });

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the battery handlers from touching batteryView after the activity is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
