/*
 * Retrofit interface for the server endpoints. Every method POSTs a form-encoded body to a path
 * relative to the base URL set in ApiUtils, and each @Field name becomes a form key. Every method
 * except encode_youhuima sends uid and token, and many also send pet_id. Each returns a Call that
 * callers enqueue with an XMQCallback, so results arrive on the main thread.
 */
package com.melroza.now.http;

import com.melroza.now.base.BaseBean;
import com.melroza.now.bussiness.bean.PetLocationBean;
import com.melroza.now.bussiness.bean.PetStatusBean;
import com.melroza.now.bussiness.bean.UserBean;
import com.melroza.now.bussiness.bean.WifiListBean;
import com.melroza.now.bussiness.location.history.HistoryTrackBean;
import com.melroza.now.bussiness.other.PromotionCode;
import com.melroza.now.bussiness.pet.petalltype.PetAllInfoBean;
import com.melroza.now.bussiness.user.message.ActivityBean;
import com.melroza.now.bussiness.user.message.HistoryMessageBeanWrap;
import com.melroza.now.bussiness.user.multi.SonUserBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiService {

    /**
     * Returns the record that UserInstance.saveUserInfo copies into the singletons.
     */
    @FormUrlEncoded
    @POST("getUserInfo")
    Call<UserBean> getUserInfo(@Field("uid") long uid, @Field("token") String token);

    /**
     * Returns the user's full pet list; PetInfoInstance picks the current pet out of it by pet_id.
     */
    @FormUrlEncoded
    @POST("getPetDevList")
    Call<PetAllInfoBean> getPetDevList(@Field("uid") long uid, @Field("token") String token);

    /**
     * Switches the server-side current pet. The body holds only status and message, so
     * UserInstance follows it with getUserInfo to load the new state.
     */
    @FormUrlEncoded
    @POST("choicePet")
    Call<BaseBean> choicePet(@Field("uid") long uid, @Field("token") String token, @Field("pet_id") long pet_id);

    /**
     * Carries device_status, battery level and time, and pet_status; DeviceInfoInstance treats 0
     * as online and at home.
     */
    @FormUrlEncoded
    @POST("getPetStatus")
    Call<PetStatusBean> getPetStatus(@Field("uid") long uid, @Field("token") String token, @Field("pet_id") long pet_id);

    @FormUrlEncoded
    @POST("getPetLocation")
    Call<PetLocationBean> getPetLocation(@Field("uid") long uid, @Field("token") String token, @Field("pet_id") long pet_id);

    @FormUrlEncoded
    @POST("getHistoryTrack")
    Call<HistoryTrackBean> getHistoryTrack(@Field("uid") long uid, @Field("token") String token, @Field("pet_id") long pet_id,
                                           @Field("start_time") String start_time, @Field("end_time") String end_time);

    @FormUrlEncoded
    @POST("getHistoryMsg")
    Call<HistoryMessageBeanWrap> getHistoryMsg(@Field("uid") long uid, @Field("token") String token, @Field("msg_id") long msg_id);

    @FormUrlEncoded
    @POST("getBussinessActivity")
    Call<ActivityBean> getBussinessActivity(@Field("uid") long uid, @Field("token") String token, @Field("pet_id") long pet_id);

    @FormUrlEncoded
    @POST("getWifiList")
    Call<WifiListBean> getWifiList(@Field("uid") long uid, @Field("token") String token, @Field("pet_id") long pet_id);

    /**
     * getWifiList returns the device's last scan, while this call only requests a new scan and
     * returns a bare status.
     */
    @FormUrlEncoded
    @POST("sendGetWifiListCmd")
    Call<BaseBean> sendGetWifiListCmd(@Field("uid") long uid, @Field("token") String token, @Field("pet_id") long pet_id);

    /**
     * Sends the SSID and BSSID pair that PetInfoInstance keeps in outdoor_wifi_ssid and
     * outdoor_wifi_bssid.
     */
    @FormUrlEncoded
    @POST("set_outdoor_wifi")
    Call<BaseBean> set_outdoor_wifi(@Field("uid") long uid, @Field("token") String token, @Field("pet_id") long pet_id,
                                    @Field("wifi_ssid") String wifi_ssid, @Field("wifi_bssid") String wifi_bssid);

    /**
     * The int flag has the same form as PetInfoInstance.outdoor_on_off.
     */
    @FormUrlEncoded
    @POST("set_outdoor_on_off")
    Call<BaseBean> set_outdoor_on_off(@Field("uid") long uid, @Field("token") String token, @Field("pet_id") long pet_id,
                                      @Field("outdoor_on_off") int outdoor_on_off);

    @FormUrlEncoded
    @POST("get_pet_slave")
    Call<SonUserBean> get_pet_slave(@Field("uid") long uid, @Field("token") String token, @Field("pet_id") long pet_id);

    @FormUrlEncoded
    @POST("update_pet_slave")
    Call<BaseBean> update_pet_slave(@Field("uid") long uid, @Field("token") String token, @Field("pet_id") long pet_id,
                                    @Field("suid") long suid, @Field("remark") String remark);

    @FormUrlEncoded
    @POST("set_pet_master")
    Call<BaseBean> set_pet_master(@Field("uid") long uid, @Field("token") String token, @Field("pet_id") long pet_id,
                                  @Field("suid") long suid);

    /**
     * Unlike the other update calls, this one returns a SonUserBean, the same shape as
     * get_pet_slave.
     */
    @FormUrlEncoded
    @POST("del_pet_slave")
    Call<SonUserBean> del_pet_slave(@Field("uid") long uid, @Field("token") String token, @Field("pet_id") long pet_id,
                                    @Field("suid") long suid);

    @FormUrlEncoded
    @POST("encode_youhuima")
    Call<PromotionCode> encode_youhuima(@Field("type") String type, @Field("imei") String imei);
}
