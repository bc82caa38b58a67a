/*
 * OkHttp interceptor that adds an HTTP Basic Authorization header to each request passing through
 * it. The constructor stores a username and password. intercept copies the incoming request and
 * adds the header value from getAuthorizationValue, which prefixes "Basic " to the credentials
 * string built by base64EncodedCredentials. It then forwards the modified copy down the chain.
 */
package com.apps.spinwinmoney.retrofit;

import android.util.Base64;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ApiRequestInterceptor implements Interceptor {

  private String httpUsername;
  private String httpPassword;

  public ApiRequestInterceptor(String httpUsername, String httpPassword) {
    this.httpUsername = httpUsername;
    this.httpPassword = httpPassword;
  }

  @Override
  public Response intercept(Chain chain) throws IOException {

    // addHeader appends rather than replaces, so an Authorization header already on the request
    // stays alongside this one.
    Request request = chain.request()
        .newBuilder()
        .addHeader("Authorization", getAuthorizationValue())
        .build();

    return chain.proceed(request);

  }

  private String getAuthorizationValue() {
    return "Basic " + base64EncodedCredentials();
  }

  private String base64EncodedCredentials() {
    String usernamePassword = String.format("%s:%s", this.httpUsername, this.httpPassword);
    // NO_WRAP keeps the encoded value on one line, as a header value needs; for example
    // "user:pass" becomes "dXNlcjpwYXNz".
    return Base64.encodeToString(
        usernamePassword.getBytes(),
        Base64.NO_WRAP
    );
  }

}
