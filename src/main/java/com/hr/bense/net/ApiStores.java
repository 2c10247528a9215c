/*
 * Declares the app's HTTP calls for Retrofit: each method's annotation gives a path relative to
 * the base URL the Retrofit instance is built with, and its parameters become form fields, query
 * values, multipart parts or a full URL. Every call returns an RxJava Observable of a model class,
 * so the request runs when a caller subscribes and the response is delivered as that model. Many
 * calls are form-encoded POSTs that carry an access_token field; a few are GETs with query
 * parameters.
 */
package com.hr.bense.net;

import com.hr.bense.model.AddressShengBean;
import com.hr.bense.model.AddressShiBean;
import com.hr.bense.model.BaseEntity;
import com.hr.bense.model.CarBarnCodeEntity;
import com.hr.bense.model.FuDaiDuihuanEntity;
import com.hr.bense.model.FuDaiMeEntity;
import com.hr.bense.model.FuXingShouzhiEntity;
import com.hr.bense.model.FuxingInfoEntity;
import com.hr.bense.model.LastVerEntity;
import com.hr.bense.model.LoginEntity;
import com.hr.bense.model.MyTeamEntity;
import com.hr.bense.model.RongyuFuEntity;
import com.hr.bense.model.SearchCarbarnEntity;
import com.hr.bense.model.UpdateUserEntity;
import com.hr.bense.model.UploadEntity;
import com.hr.bense.model.UserEntity;
import com.hr.bense.model.WxLoginEntity;
import com.hr.bense.model.YaoQingEntity;
import com.hr.bense.model.YaoQingUserEntity;
import com.hr.bense.model.ZhuceEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiStores {



    String API_CARBARN_GET = "carbarn/get";

    @FormUrlEncoded
    @POST("user/user/send_sms")
    Observable<BaseEntity> getSmsCode(@Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("user/user/forget_password")
    Observable<BaseEntity> wangjipass(@Field("mobile") String mobile,@Field("code") String code,@Field("password") String password);

    /**
     * All six parameters are Strings, so swapping two arguments compiles silently and sends the
     * wrong value under the wrong field name; the order here is mobile, password, code,
     * invitation_code, province_id, city_id.
     */
    @FormUrlEncoded
    @POST("user/user/register")
    Observable<ZhuceEntity> userZhuce(@Field("mobile") String mobile,@Field("password") String password,@Field("code") String code,@Field("invitation_code") String invitation_code,@Field("province_id") String province_id,@Field("city_id") String city_id);

    @FormUrlEncoded
    @POST("user/user/mobile_login")
    Observable<LoginEntity> userLoginByPhone(@Field("mobile") String mobile, @Field("code") String code, @Field("password") String password);

    /**
     * Both the wxlogin and qqlogin calls decode into WxLoginEntity, so a change to that model
     * affects both login paths.
     */
    @FormUrlEncoded
    @POST("login/wxlogin")
    Observable<WxLoginEntity> userLoginByWx(@Field("code") String code);

    @FormUrlEncoded
    @POST("login/qqlogin")
    Observable<WxLoginEntity> userLoginByQQ(@Field("openid") String openid, @Field("uinfo") String uinfo);

    /**
     * page and num are sent as form text from ints; the two order fields are free strings passed
     * through unchanged, and the reply is the MyTeamEntity envelope.
     */
    @FormUrlEncoded
    @POST("user/user/my_fans")
    Observable<MyTeamEntity> queryMyTeam(@Field("access_token") String access_token,@Field("page") int page,
                                         @Field("num") int num, @Field("star_level_order") String star_level_order,
                                         @Field("ctime_order") String ctime_order);

    @FormUrlEncoded
    @POST("user/bag/my_bags")
    Observable<FuDaiMeEntity> getfudaiMe(@Field("access_token") String access_token,@Field("page") int page, @Field("num") int num, @Field("status") int status);

    @FormUrlEncoded
    @POST("user/bag/type_list")
    Observable<FuDaiDuihuanEntity> getfudaiDuihuan(@Field("access_token") String access_token, @Field("page") int page, @Field("num") int num);

    @FormUrlEncoded
    @POST("user/bag/exchange")
    Observable<BaseEntity> duihuanFudai(@Field("access_token") String access_token, @Field("bag_id") int bag_id);

    @FormUrlEncoded
    @POST("user/honour/my_honour")
    Observable<RongyuFuEntity> queryRongyuFu(@Field("access_token") String access_token);

    @FormUrlEncoded
    @POST("user/honour/exchange")
    Observable<BaseEntity> duihuanRongyuFu(@Field("access_token") String access_token,@Field("product_id")  int product_id,@Field("num")  int num);

    @FormUrlEncoded
    @POST("user/star/income_lists")
    Observable<FuXingShouzhiEntity> queryFuxingSouZhi(@Field("access_token") String access_token, @Field("page") int page,
                                                      @Field("num") int num,@Field("month") String month,@Field("type") int type);



    @FormUrlEncoded
    @POST("user/star/my_star")
    Observable<FuxingInfoEntity> fuxingInfo(@Field("access_token") String  access_token );

    @FormUrlEncoded
    @POST("user/user/update")
    Observable<UpdateUserEntity> updateUser(@Field("access_token") String access_token, @Field("nickname") String nickname,
                                            @Field("sex") String sex,
                                            @Field("avatar") String avatar);

    @FormUrlEncoded
    @POST("user/user/set_password")
    Observable<BaseEntity> updatePassWord(@Field("access_token") String access_token, @Field("code") String code,
                                          @Field("password") String password);

    /**
     * Same fields as updatePassWord, but sets the trade password.
     */
    @FormUrlEncoded
    @POST("user/user/set_pay_password")
    Observable<BaseEntity> updateSetJYPass(@Field("access_token") String access_token, @Field("code") String code,
                                          @Field("password") String password);


    @FormUrlEncoded
    @POST("user/user/update_mobile")
    Observable<BaseEntity> updatePhone(@Field("access_token") String access_token, @Field("ori_mobile") String ori_mobile,
                                      @Field("password") String password,
                                      @Field("mobile") String mobile,
                                          @Field("code") String code);

    /**
     * Each map entry becomes one multipart part named by its key, with the RequestBody supplying
     * the content and its media type.
     */
    @Multipart
    @POST("user/uploadAvatar")
    Observable<UploadEntity> uploads(
            @PartMap() Map<String, RequestBody> params);

    @FormUrlEncoded
    @POST("user/user/user_info")
    Observable<UserEntity> queryUserInfo(@Field("access_token") String  access_token);


    /**
     * Query names come from the annotations, not the Java parameter names, so carbar_code is sent
     * as carbarnCode; a null value leaves that query out.
     */
    @GET("carbarn/isidle")
    Observable<CarBarnCodeEntity> getCarBarnCode(@Query("carbarnCode")  String  carbar_code,@Query("token")String token );

    @GET("carbarn/getbycity")
    Observable<SearchCarbarnEntity> getByCity(@Query("citycode") String citycode,@Query("lat") String lat,@Query("lon") String lon);


    @Multipart
    @POST("file/file/upload")
    Observable<UploadEntity> upload(
            @Part() MultipartBody.Part str
    );


    @FormUrlEncoded
    @POST("user/user/my_qrcode_url")
    Observable<YaoQingEntity> getYaoqingCode(@Field("access_token") String  access_token);

    @FormUrlEncoded
    @POST("user/user/invitation_info")
    Observable<YaoQingUserEntity> getyaoqinguser(@Field("invitation_code") String  invitation_code);

    @GET("application/getlastver")
    Observable<LastVerEntity> getLastVer(@Query("appid") String appid,@Query("plt") String plt);

    @GET
    Observable<AddressShengBean> getAddressSheng(@Url() String  url);

    @GET
    Observable<AddressShiBean> getAddressShi(@Url() String  url);



}
