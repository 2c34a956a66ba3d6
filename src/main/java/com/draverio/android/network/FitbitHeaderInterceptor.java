package com.draverio.android.network;

import com.draverio.android.app.AppState;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the stored Fitbit token to every Fitbit call.
 */
public class FitbitHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        Request.Builder builder = original.newBuilder().method(original.method(), original.body());
        try {
            builder.addHeader("authorization", AppState.getFitbitAuth().getToken_type() + " " + AppState.getFitbitAuth().getAccess_token());
        } catch (Exception ex) {
            // without a stored token the request goes out unauthorized
        }
        return chain.proceed(builder.build());
    }
}
