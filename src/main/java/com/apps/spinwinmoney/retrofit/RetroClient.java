/*
 * Builds the shared API client on first use and returns that same instance afterward.
 * getApiService is synchronized, so two threads making the first call cannot build two clients.
 * The base URL is read through Application.getInstance(), so the application must exist before the
 * first call.
 */
package com.apps.spinwinmoney.retrofit;

import com.apps.spinwinmoney.Application;
import com.apps.spinwinmoney.R;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the one ApiService of the app: Retrofit on the server URL setting (R.string.server_url),
 * answers as plain Strings, every request through ApiRequestInterceptor.
 */
public class RetroClient {
    /**
     * These two values are handed to ApiRequestInterceptor once, when the client is built, and
     * that interceptor runs on every request.
     */
    private static final String API_USERNAME = "YOUR_API_USERNAME";
    private static final String API_SECRET = "YOUR_API_SECRET";
    private static ApiService apiService;

    public static synchronized ApiService getApiService() {
        if (apiService == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new ApiRequestInterceptor(API_USERNAME, API_SECRET))
                    .build();
            // Retrofit's baseUrl throws unless the URL ends with "/", so server_url has to end
            // with a slash.
            apiService = new Retrofit.Builder()
                    .baseUrl(Application.getInstance().getString(R.string.server_url))
                    .client(client)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }
}
