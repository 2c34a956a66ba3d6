package com.draverio.android.network;

import com.draverio.android.app.AppState;
import com.draverio.android.utils.StringUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the stored Withings token as a bearer header, except on the token exchange itself.
 */
public class WithingsHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        Request.Builder builder = original.newBuilder().method(original.method(), original.body());
        if (!StringUtil.isNullOrEmpty(AppState.getWithingsAuthToken()) &&
                !chain.request().url().url().getPath().contains("oauth2"))
            builder.addHeader("authorization", "Bearer " + AppState.getWithingsAuthToken());
        return chain.proceed(builder.build());
    }
}
