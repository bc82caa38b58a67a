/*
 * Retrofit interface that declares the app's server calls. Each method maps to a POST on a
 * relative path ending in "users/users_post/", resolved against whatever base URL the Retrofit
 * instance uses. Each call returns the raw response body as a String. All methods but getMoreApp
 * send the given RequestBody as the request body.
 */
package com.apps.spinwinmoney.retrofit;

import android.util.Base64;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiService {

  /**
   * Constant computed once when the interface is initialized; NO_WRAP keeps the encoded value on a
   * single line.
   */
  String basicAuth = "Basic " + Base64.encodeToString(String.format("%s:%s", "YOUR_API_USERNAME:", "YOUR_API_SECRET").getBytes(),
      Base64.NO_WRAP);

  @POST("myfriend/users/users_post/")
  Call<String> getFriendList(@Body RequestBody json);

  @POST("support/users/users_post/")
  Call<String> getSupport(@Body RequestBody json);

  @POST("support_history/users/users_post/")
  Call<String> getSupportHistory(@Body RequestBody json);

  @POST("tagpoint/users/users_post/")
  Call<String> doAddPoint(@Body RequestBody json);

  @POST("userauthentication/users/users_post/")
  Call<String> registration(@Body RequestBody json);

  @POST("parentpoint/users/users_post/")
  Call<String> getParentCodeVeryFy(@Body RequestBody json);

  @POST("package/users/users_post/")
  Call<String> getAppInstall(@Body RequestBody json);

  @POST("moreapp/users/users_post/")
  Call<String> getMoreApp();

  @POST("redeemhistory/users/users_post/")
  Call<String> getgiftCardHistory(@Body RequestBody json);

  @POST("spinwin/users/users_post/")
  Call<String> getSpin(@Body RequestBody json);

  @POST("tagpoint_history/users/users_post/")
  Call<String> getCreaditeHistory(@Body RequestBody json);

  @POST("giftcard/users/users_post/")
  Call<String> getGiftCardList(@Body RequestBody json);

  @POST("redeem/users/users_post/")
  Call<String> doReddeemVoucher(@Body RequestBody json);


}
