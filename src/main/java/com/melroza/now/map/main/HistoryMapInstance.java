/*
 * Drives one Baidu map that replays a pet's location history, through a lazily created singleton
 * whose pet and phone coordinates are seeded once from SPUtil. init(mapView) must run first, since
 * every other method works on the mBaiduMap it obtains. Each replay step goes through
 * setPetLocation, which converts a point into desLatLng and radius, and then redraws the map
 * around that point. refreshMap instead draws from the shared static pet or phone coordinates, and
 * it runs on each location callback once initLocation has registered this object. The lifecycle
 * methods forward to the MapView.
 */
package com.melroza.now.map.main;

import android.graphics.Color;
import android.graphics.Point;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.melroza.now.PetAppLike;
import com.melroza.now.bussiness.location.history.HistoryTrackBean;
import com.melroza.now.bussiness.location.history.HistroyTraceActivity;
import com.melroza.now.bussiness.pet.PetInfoInstance;
import com.melroza.now.bussiness.user.UserInstance;
import com.melroza.now.util.SPUtil;
import com.melroza.now.view.MapPetAtHomeView;
import com.melroza.now.view.MapPetAvaterView;
import com.melroza.now.view.MapPetCommonNotAtHomeView;

import java.util.List;

public class HistoryMapInstance implements BDLocationListener {
    public static HistoryMapInstance instance;
    public int LocationMapType = 1;
    public BaiduMap mBaiduMap;
    private MapView mapView;
    private Marker mPetMarker;
    public MapPetAvaterView mapPetAvaterView;
    public  LatLng desLatLng;
    private LocationClient mLocationClient;
    public static double phoneLatitude;//手机的纬度
    public static double phoneLongitude;//手机的经度
    public static double petLatitude;//宠物的纬度
    public static double petLongitude;//宠物的经度
    public MapPetAtHomeView petAtHomeView;
    public MapPetCommonNotAtHomeView petCommonNotAtHomeView;
    BitmapDescriptor petbitmapDescriptor;
    CircleOptions mCircleOptions;
    CircleOptions mCircleOptions2;
    /**
     * Accuracy radius of the last point given to setPetLocation, starting at 20; it is cast to int
     * when drawn, so 12.7 draws as 12.
     */
    double radius=20;


    private HistoryMapInstance() {

    }

    /**
     * The four static coordinates are read from preferences only when the instance is first
     * created; later calls return the same object without rereading them.
     */
    public static HistoryMapInstance getInstance() {
        if (instance == null) {
            synchronized (HistoryMapInstance.class) {
                if (instance == null) {
                    instance = new HistoryMapInstance();
                    phoneLatitude = Double.valueOf(SPUtil.getPhoneLatitude());
                    phoneLongitude = Double.valueOf(SPUtil.getPhoneLongitude());
                    petLatitude = Double.valueOf(SPUtil.getPetLatitude());
                    petLongitude = Double.valueOf(SPUtil.getPetLongtitude());
                }
            }
        }
        return instance;
    }

    /**
     * The avatar is loaded from PetInfoInstance's packBean logo; a failure there is swallowed, so
     * both marker views still exist, just without that image.
     */
    public void init(MapView mapView) {
        this.mapView = mapView;
        initMap();
        String temp_url = PetInfoInstance.getInstance().packBean.logo_url;
        petAtHomeView = new MapPetAtHomeView(PetAppLike.mcontext);
        try {
            petAtHomeView.setAvaterUrl(temp_url);
        } catch (Exception e) {
        }
        petCommonNotAtHomeView = new MapPetCommonNotAtHomeView(PetAppLike.mcontext);
        try {
            petCommonNotAtHomeView.setAvaterUrl(temp_url);
        } catch (Exception e) {
        }
    }

    private void initMap() {
        mapView.showZoomControls(false);
        mBaiduMap =mapView.getMap();
        //设置地图类型
        LocationMapType = SPUtil.getLOCATION_MAP_TYPE();
        mBaiduMap.setMapType(LocationMapType);
        mBaiduMap.setBuildingsEnabled(true);
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);

    }

    /**
     * 初始化定位设置
     */
    public void initLocation() {
        // The application context is used for the LocationClient rather than the view's own
        // context.
        mLocationClient = new LocationClient(mapView.getContext().getApplicationContext());
        mLocationClient.registerLocationListener(this);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setAddrType("all");
        // Fixes are requested in bd09ll, the map's own coordinate type, with a 1000 ms scan span.
        option.setCoorType("bd09ll");
        option.setScanSpan(1000);
        option.setPriority(LocationClientOption.GpsFirst);
        mLocationClient.setLocOption(option);

    }

    public void setOnMapLoadedCallback(BaiduMap.OnMapLoadedCallback listLive) {
        mBaiduMap.setOnMapLoadedCallback(listLive);
    }

    public void setOnMapRenderCallbadk(BaiduMap.OnMapRenderCallback listLive) {
        mBaiduMap.setOnMapRenderCallbadk(listLive);
    }

    public void setOnMapTouchListener(BaiduMap.OnMapTouchListener listener) {
        mBaiduMap.setOnMapTouchListener(listener);
    }

    public void initPetMarker() {
        // The starting point comes from UserInstance with radius 0 and goes through the same
        // coordinate conversion as the history points.
        setPetLocation(UserInstance.getInstance().latitude,UserInstance.getInstance().longitude,0);
        petbitmapDescriptor =BitmapDescriptorFactory.fromView(petAtHomeView);
        setCenter(desLatLng,300);
        float maxZoom = mBaiduMap.getMaxZoomLevel();
        // Zooms to six levels below the maximum, so a maximum of 21 gives zoom 15.
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(desLatLng, maxZoom - 6);
        mBaiduMap.animateMapStatus(u);
    }

    /**
     * Unlike showLocationWithoutMarker this does not check index or the list, so an index past the
     * end makes List.get throw.
     */
    public void nextLocation(List<HistoryTrackBean.TrackBean> historyData, int index) {
        // Clearing first leaves only the current point's overlays on the map.
        mBaiduMap.clear();
        HistoryTrackBean.TrackBean historyTrackBean = historyData.get(index);
        setPetLocation(historyTrackBean.latitude, historyTrackBean.longitude, historyTrackBean.radius);
        // at_home 0 draws the accuracy circle with the away icon; any other value uses the at-home
        // icon and no circle.
        if(historyTrackBean.at_home==0){
            petbitmapDescriptor = BitmapDescriptorFactory.fromView(petCommonNotAtHomeView);
            mCircleOptions = new CircleOptions().center(desLatLng)
                    .radius((int) radius).visible(true).fillColor(Color.parseColor("#1B2e68AA"));
            mBaiduMap.addOverlay(mCircleOptions);
        }else{
            petbitmapDescriptor = BitmapDescriptorFactory.fromView(petAtHomeView);
        }
        // A 2-unit dot marks the exact point on both branches.
        mCircleOptions2 = new CircleOptions().center(desLatLng)
                .radius(2).visible(true).fillColor(Color.parseColor("#4769e7"));
        mBaiduMap.addOverlay(mCircleOptions2);
        OverlayOptions commonoptions = new MarkerOptions().icon(petbitmapDescriptor).draggable(true)
                .position(desLatLng).visible(true);
        mPetMarker = (Marker) mBaiduMap.addOverlay(commonoptions);
        try {
            mPetMarker.setPosition(desLatLng);
        } catch (Exception e) {
        }
        // The camera is moved only when the point leaves the middle region tested by isIn, so
        // steps near the centre do not pan the map.
        if (!isIn()) {
            setCenter(desLatLng, 500);
        }
    }

    /**
     * Draws the same circles as nextLocation but no marker; a null or empty list draws nothing,
     * and an index at or past the end clears HistroyTraceActivity.historyPlay and returns.
     */
    public void showLocationWithoutMarker(List<HistoryTrackBean.TrackBean> historyData, int index) {
        if (historyData == null || historyData.size() == 0) {
            return;
        }
        if(index>=historyData.size()){
            HistroyTraceActivity.historyPlay=false;
            return;
        }
        mBaiduMap.clear();
        HistoryTrackBean.TrackBean historyTrackBean = historyData.get(index);
        setPetLocation(historyTrackBean.latitude, historyTrackBean.longitude, historyTrackBean.radius);
        if(historyTrackBean.at_home==0){
            mCircleOptions = new CircleOptions().center(desLatLng)
                    .radius((int) radius).visible(true).fillColor(Color.parseColor("#1B2e68AA"));
            mBaiduMap.addOverlay(mCircleOptions);
        }
        mCircleOptions2 = new CircleOptions().center(desLatLng)
                .radius(2).visible(true).fillColor(Color.parseColor("#4769e7"));
        mBaiduMap.addOverlay(mCircleOptions2);
        if (!isIn()) {
            setCenter(desLatLng, 500);
        }
    }

    /**
     * desLatLng and radius are both read by whichever drawing method runs next.
     */
    public void setPetLocation(double latitude, double longitude, double radius) {
        LatLng sourceLatLng = new LatLng(latitude, longitude);
        desLatLng=converterLatLng(sourceLatLng);
        this.radius = radius;
    }

    /**
     * The circle here reuses radius from the last setPetLocation call, or 20 if none has run.
     */
    public void refreshMap() {
        mBaiduMap.clear();
        // A non-positive pet latitude or longitude, such as a 0,0 default, is replaced by the
        // phone position, and the shared pet fields are overwritten with it.
        if (petLatitude <= 0 || petLongitude <= 0) {
            petLatitude = phoneLatitude;
            petLongitude = phoneLongitude;
            desLatLng = new LatLng(phoneLatitude, phoneLongitude);
        } else {
            desLatLng = new LatLng(petLatitude, petLongitude);
        }
        mCircleOptions = new CircleOptions().center(desLatLng)
                .radius((int)radius).visible(true).fillColor(Color.parseColor("#1B2e68AA"));
        mBaiduMap.addOverlay(mCircleOptions);
        try {
            if (PetInfoInstance.getInstance().getAtHome()) {
                petbitmapDescriptor = BitmapDescriptorFactory.fromView(petAtHomeView);
            } else {
                petbitmapDescriptor = BitmapDescriptorFactory.fromView(petCommonNotAtHomeView);
            }
            // Returning here skips both the marker and the recentring below.
            if (petbitmapDescriptor == null) {
                return;
            }
            // Anchor 0.5, 1.0 places the icon's bottom centre on the point.
            OverlayOptions commonoptions = new MarkerOptions().icon(petbitmapDescriptor).draggable(true).anchor(0.5f, 1.0f)
                    .position(new LatLng(petLatitude, petLongitude)).visible(true);
            mPetMarker = (Marker) mBaiduMap.addOverlay(commonoptions);
        } catch (Exception e) {
        }
        setCenter(desLatLng, 300);

    }

    private void setCenter(LatLng centerPoint, int delayMills) {
        // Keeps the current zoom and only moves the centre, with delayMills passed to
        // animateMapStatus as its duration argument.
        float zoom = mBaiduMap.getMapStatus().zoom;
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(centerPoint, zoom);
        mBaiduMap.animateMapStatus(mapStatusUpdate, delayMills);
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // The fix's own coordinates are not used; each callback just redraws from the stored pet
        // or phone position.
        refreshMap();
    }

    @Override
    public void onConnectHotSpotMessage(String connectWifiMac, int hotSpotState) {
    }

    public void onDestroy() {
        if (mapView != null) {
            mapView.onDestroy();
        }
        if (mLocationClient != null) {
            // Removing the listener stops onReceiveLocation from calling refreshMap on the
            // destroyed map.
            mLocationClient.unRegisterLocationListener(this);
        }
    }

    public void onResume() {
        if (mapView != null) {
            mapView.onResume();
        }
    }

    public void onPause() {
        if (mapView != null) {
            mapView.onPause();
        }
    }

    /**
     * Converts from the library's COMMON coordinate type into Baidu map coordinates; it is static,
     * so other classes can call it without the instance.
     */
    public static LatLng converterLatLng(LatLng sourceLatLng) {
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.COMMON);
        converter.coord(sourceLatLng);
        return converter.convert();
    }

    public boolean isIn(){
        boolean isIn=false;
        // targetScreen is the screen point of the map centre, which the test below scales to find
        // the middle region.
        Point pt=mBaiduMap.getMapStatus().targetScreen;
        if (mBaiduMap.getProjection() != null) {
            Point point = mBaiduMap.getProjection().toScreenLocation(desLatLng);
            // The box runs from half to one and a half times the centre's coordinates, using
            // integer division: with the centre at 540,960 it accepts x 270 to 810 and y 480 to
            // 1440. A null projection leaves the result false, so the caller recentres.
            if (point.x >= pt.x / 2 && point.x <= pt.x * 3 / 2 && point.y >= pt.y / 2 && point.y <= pt.y * 3 / 2) {
                isIn = true;
            }
        }
        return isIn;
    }
}
