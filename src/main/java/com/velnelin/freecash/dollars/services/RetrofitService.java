/*
 * Declares the HTTP calls made through Retrofit: a gift request, OTP verification, a wheel start,
 * a signup bonus and an IP lookup. Each method returns a Call that parses the reply into
 * RedeemResponse, WheelResponse or IpGeo. Most calls take the request headers as a map. The paths
 * are relative to whatever base URL the Retrofit instance is built with.
 */
package com.velnelin.freecash.dollars.services;

import com.velnelin.freecash.dollars.firebase.IpGeo;
import com.velnelin.freecash.dollars.firebase.RedeemResponse;
import com.velnelin.freecash.dollars.firebase.WheelResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface RetrofitService {

    /**
     * Sends key, amount, credits, email and name as form fields in the POST body.
     */
    @FormUrlEncoded
    @POST("app/onGiftRequest")
    Call<RedeemResponse> onGiftCardRequest(@HeaderMap Map<String, String> headers, @Field("key") String key, @Field("amount") long amount, @Field("credits") long credits, @Field("email") String email, @Field("name") String name);

    /**
     * Two overloads share this name: this one sends no headers and posts to
     * "onGiftOtpVerification", while the next sends headers and posts to
     * "app/onGiftOtpVerification".
     */
    @FormUrlEncoded
    @POST("onGiftOtpVerification")
    Call<RedeemResponse> onGiftOtpVerification(@Field("uid") String uid, @Field("key") String key, @Field("auth") String auth);

    @FormUrlEncoded
    @POST("app/onGiftOtpVerification")
    Call<RedeemResponse> onGiftOtpVerification(@HeaderMap Map<String, String> headers, @Field("uid") String uid, @Field("key") String key, @Field("auth") String auth);

    @GET("app/onWheelStart")
    Call<WheelResponse> onWheelStart(@HeaderMap Map<String, String> headers);

    /**
     * Posts with no body, only headers; the method is named onLoginBonus but calls the
     * "app/onSignupBonus" path.
     */
    @POST("app/onSignupBonus")
    Call<RedeemResponse> onLoginBonus(@HeaderMap Map<String, String> headers);

    /**
     * A GET to the relative path "json" with no headers, parsed into IpGeo.
     */
    @GET("json")
    Call<IpGeo> onIpGeo();
}
