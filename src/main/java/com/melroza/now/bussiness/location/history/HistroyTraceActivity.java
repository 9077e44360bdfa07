/*
 * Plays back a pet's recorded track for a time range on a Baidu map. The range comes first from
 * the launching intent's extras and later from TimeSelectSecondActivity, and each fetch loads
 * HistoryTrackBean points into the static historyTrackData. One static background thread, while
 * historyPlay is true, shows the current point about every 1.2 seconds and posts nextHistory. The
 * main-thread subscriber then moves the marker, shows that point's time and advances nowIndex.
 * Play, pause and replay buttons toggle historyPlay, and onDestroy unregisters from EventBus and
 * stops the thread.
 */
package com.melroza.now.bussiness.location.history;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.melroza.now.EventManage;
import com.melroza.now.base.BaseActivity;
import com.melroza.now.bussiness.pet.PetInfoInstance;
import com.melroza.now.bussiness.user.UserInstance;
import com.melroza.now.http.ApiUtils;
import com.melroza.now.http.HttpCode;
import com.melroza.now.http.XMQCallback;
import com.melroza.now.map.main.HistoryMapInstance;
import com.melroza.now.util.DialogUtil;
import com.melroza.now.util.ToastUtil;
import com.melroza.pet.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

public class HistroyTraceActivity extends BaseActivity {

    View tv_search;
    MapView mapView;
    public View ll_play;
    public View ll_pause;
    View ll_replay;
    TextView tv_time;
    private TextView tv_title;
    private View btn_go_back;
    /**
     * Index of the next point to show. It is advanced only by nextHistory on the main thread and
     * reset to 0 by replay and by each successful fetch; being static, it outlives a single
     * activity instance.
     */
    public static int nowIndex = 0;

    /**
     * Points for the current range. The list is replaced on a successful fetch and cleared in
     * place before each new request, so the play controls see an empty list while a request is
     * pending.
     */
    public static List<HistoryTrackBean.TrackBean> historyTrackData;
    /**
     * Read by the playback thread and written on the main thread, hence volatile; while it is true
     * the thread keeps advancing points.
     */
    public static volatile boolean historyPlay = true;
    /**
     * Shared across instances. onCreate starts the thread only when this is null, and onDestroy
     * interrupts it and nulls it, so a new screen gets a fresh thread after the previous one is
     * destroyed.
     */
    public static Thread historyThread;

    @Override
    public int frameTemplate() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        btn_go_back = this.findViewById(R.id.btn_go_back);

        btn_go_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HistroyTraceActivity.this.finish();
            }
        });


        initView();
        initData();
        // Starts paused until a fetch returns points; ll_play selected marks the paused state and
        // ll_pause selected marks the playing state.
        historyPlay = false;
        ll_play.setSelected(true);
        ll_pause.setSelected(false);

        // 播放线程：播放状态下每隔一段时间推进一个轨迹点
        if (historyThread == null) {
            historyThread = new Thread(new Runnable() {
                @Override
                public void run() {

                    while (!Thread.currentThread().isInterrupted()) {


                        // Each cycle waits 1000 ms, draws the point at nowIndex, waits 200 ms and
                        // posts nextHistory, so points advance roughly every 1.2 seconds; only the
                        // main-thread subscriber changes the index.
                        if (historyPlay) {
                            try {
                                Thread.sleep(1000);
                                HistoryMapInstance.getInstance().showLocationWithoutMarker(historyTrackData, nowIndex);
                                Thread.sleep(200);
                                EventBus.getDefault().post(new EventManage.nextHistory());
                            } catch (InterruptedException e) {
                                // Thread.sleep clears the interrupt flag when it throws; setting
                                // the flag again lets the while condition see it and end the loop.
                                Thread.currentThread().interrupt();
                            }
                        }
                    }
                }
            });
            historyThread.start();

        }

        // Registration comes last; the map-loaded callback sends the first fetch as an event, and
        // that event only reaches this activity once it is registered.
        EventBus.getDefault().register(this);
    }

    void initView() {
        tv_title = findViewById(R.id.tv_title);
        // The title is the fixed history label, with the pet's nick appended in parentheses when
        // the nick is non-empty.
        String titleString = "历史轨迹";
        if (!TextUtils.isEmpty(PetInfoInstance.getInstance().packBean.nick))
            titleString = "历史轨迹(" + PetInfoInstance.getInstance().packBean.nick + ")";
        tv_title.setText(titleString);
        mapView = findViewById(R.id.bmapView);
        HistoryMapInstance.getInstance().init(mapView);
        HistoryMapInstance.getInstance().initPetMarker();
        tv_time = findViewById(R.id.tv_time);
        tv_search = findViewById(R.id.tv_search);
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Pauses playback before opening the time picker; the chosen range comes back
                // through onActivityResult.
                historyPlay = false;
                ll_play.setSelected(true);
                ll_pause.setSelected(false);

                Intent intent = new Intent(HistroyTraceActivity.this, TimeSelectSecondActivity.class);
                startActivityForResult(intent, 1);


            }
        });

        ll_play = findViewById(R.id.ll_play);
        ll_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Play needs loaded points; with none, or while a refetch has emptied the list, it
                // only shows the no-track toast.
                if (historyTrackData == null || historyTrackData.size() == 0) {
                    ToastUtil.showAtCenter("您所选的时间段内没有轨迹信息，请重新选择");
                } else {

                    historyPlay = true;
                    ll_play.setSelected(false);
                    ll_pause.setSelected(true);
                }
            }
        });

        ll_pause = findViewById(R.id.ll_pause);
        ll_pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (historyTrackData == null || historyTrackData.size() == 0) {
                    ToastUtil.showAtCenter("您所选的时间段内没有轨迹信息，请重新选择");
                } else {
                    historyPlay = false;
                    ll_play.setSelected(true);
                    ll_pause.setSelected(false);
                }
            }
        });

        ll_replay = findViewById(R.id.ll_replay);
        ll_replay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (historyTrackData == null || historyTrackData.size() == 0) {
                    ToastUtil.showAtCenter("您所选的时间段内没有轨迹信息，请重新选择");
                } else {
                    // Replay restarts from the first point: the next nextHistory event shows index
                    // 0.
                    historyPlay = true;
                    nowIndex = 0;
                    ll_play.setSelected(false);
                    ll_pause.setSelected(true);
                }
            }
        });
    }


    /**
     * Runs on the main thread for each event posted by the playback thread. With points [p0, p1,
     * p2] and nowIndex 0, three events show p0, p1 and p2 and leave nowIndex at 3, which stops
     * playback and flips the buttons to paused. An index already past the end, for example after
     * the list shrank, also stops playback.
     */
    @Subscribe(priority = 0, threadMode = ThreadMode.MAIN)
    public void nextHistory(EventManage.nextHistory message) {
        if (historyTrackData != null && historyTrackData.size() != 0) {

            if (nowIndex >= historyTrackData.size()) {
                historyPlay = false;
                ll_play.setSelected(true);
                ll_pause.setSelected(false);

            } else {
                HistoryMapInstance.getInstance().nextLocation(historyTrackData, nowIndex);
                tv_time.setText(historyTrackData.get(nowIndex).time);
                nowIndex++;
                // Stops as soon as the last point is shown instead of waiting for one more tick.
                if (nowIndex >= historyTrackData.size()) {
                    historyPlay = false;
                    ll_play.setSelected(true);
                    ll_pause.setSelected(false);
                }
            }
        }

    }


    /**
     * Fetches the track for startStr to endStr for the current user and pet. On a non-empty
     * success it replaces the list and starts playback from 0; otherwise it shows a toast and
     * clears the map. On network failure only the progress dialog closes, and the list stays
     * empty.
     */
    @Subscribe(priority = 0, threadMode = ThreadMode.MAIN)
    public void nextOneMinuteGetMessage(EventManage.nextOneMinuteGetMessage message) {

        if (historyTrackData!=null)
        {
            historyTrackData.clear();
        }
        ApiUtils.getApiService().getHistoryTrack(UserInstance.getInstance().getUid(), UserInstance.getInstance().getToken(),
                UserInstance.getInstance().pet_id, message.startStr, message.endStr).enqueue(new XMQCallback<HistoryTrackBean>() {
            @Override
            public void onSuccess(Response<HistoryTrackBean> response, HistoryTrackBean message) {
                DialogUtil.closeProgress();

                // status is inherited from BaseBean; any code other than EC_SUCCESS is handled
                // like an empty result.
                HttpCode ret = HttpCode.valueOf(message.status);
                switch (ret) {
                    case EC_SUCCESS:
                        if (message.data != null && message.data.size() > 0) {
                            historyTrackData = message.data;
                            nowIndex = 0;
                            historyPlay = true;
                            ll_play.setSelected(false);
                            ll_pause.setSelected(true);


                        } else {
                            ToastUtil.showAtCenter("您所选的时间段内没有轨迹信息，请重新选择");
                            HistoryMapInstance.getInstance().mBaiduMap.clear();

                        }


                        break;
                    default:
                        ToastUtil.showAtCenter("您所选的时间段内没有轨迹信息，请重新选择");
                        HistoryMapInstance.getInstance().mBaiduMap.clear();

                        break;
                }


            }
            @Override
            public void onFail(Call<HistoryTrackBean> call, Throwable t) {
                DialogUtil.closeProgress();
            }
        });




    }
    void initData() {
        Intent intent = getIntent();
        // Precondition: the launching intent must carry extras with startstr and endstr; if
        // getExtras() returned null this line would throw.
        final String startStr = (String) intent.getExtras().get("startstr");
        final String endStr = (String) intent.getExtras().get("endstr");

        // The progress dialog stays up until the fetch callback closes it.
        DialogUtil.showProgress(this, "");
        // Defers the first fetch until the map has loaded, then routes it through EventBus to
        // nextOneMinuteGetMessage.
        BaiduMap.OnMapLoadedCallback callback = new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {

                EventManage.nextOneMinuteGetMessage message = new EventManage.nextOneMinuteGetMessage();
                message.startStr = startStr;
                message.endStr = endStr;
                EventBus.getDefault().post(message);

            }
        };
        HistoryMapInstance.getInstance().setOnMapLoadedCallback(callback);
        // Every touch re-centres the map on desLatLng at the current zoom, so the zoom level is
        // kept but panning snaps back.
        HistoryMapInstance.getInstance().setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {

                float f =  HistoryMapInstance.getInstance().mBaiduMap.getMapStatus().zoom;
                MapStatusUpdate u = MapStatusUpdateFactory
                        .newLatLngZoom(HistoryMapInstance.getInstance().desLatLng, f);
                HistoryMapInstance.getInstance().mBaiduMap.animateMapStatus(u);



            }
        });


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any child returning TimeSelectResult triggers a refetch;
        // data must carry startstr and endstr extras.
        if (resultCode == TimeSelectSecondActivity.TimeSelectResult) {
            String startStr = (String) data.getExtras().get("startstr");
            String endStr = (String) data.getExtras().get("endstr");


            DialogUtil.showProgress(HistroyTraceActivity.this, "");

            if (historyTrackData!=null)
            {
                historyTrackData.clear();
            }
            // Uses the same request and result handling as nextOneMinuteGetMessage, with the range
            // taken from the picker's result.
            ApiUtils.getApiService().getHistoryTrack(UserInstance.getInstance().getUid(), UserInstance.getInstance().getToken(),
                    UserInstance.getInstance().pet_id, startStr, endStr).enqueue(new XMQCallback<HistoryTrackBean>() {
                @Override
                public void onSuccess(Response<HistoryTrackBean> response, HistoryTrackBean message) {
                    DialogUtil.closeProgress();

                    HttpCode ret = HttpCode.valueOf(message.status);
                    switch (ret) {
                        case EC_SUCCESS:
                            if (message.data != null && message.data.size() > 0) {
                                historyTrackData = message.data;
                                nowIndex = 0;
                                historyPlay = true;
                                ll_play.setSelected(false);
                                ll_pause.setSelected(true);


                            } else {
                                ToastUtil.showAtCenter("您所选的时间段内没有轨迹信息，请重新选择");
                                HistoryMapInstance.getInstance().mBaiduMap.clear();

                            }


                            break;
                        default:
                            ToastUtil.showAtCenter("您所选的时间段内没有轨迹信息，请重新选择");
                            HistoryMapInstance.getInstance().mBaiduMap.clear();

                            break;
                    }


                }
                @Override
                public void onFail(Call<HistoryTrackBean> call, Throwable t) {
                    DialogUtil.closeProgress();
                }
            });



        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unregistering, no further nextHistory events reach this instance's views.
        EventBus.getDefault().unregister(this);
        if (historyThread != null) {
            // Interrupting ends the thread's loop, and nulling the field lets the next onCreate
            // start a fresh thread.
            historyThread.interrupt();
            historyThread = null;
        }
    }
}
