/*
 * OkHttp interceptor that rebuilds each outgoing request, adds an authorization header chosen by a
 * substring match on its URL using credentials from AppState, and forwards it.
 */
package com.draverio.android.network;

import com.draverio.android.app.AppState;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LogMealHeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder().method(request.method(), request.body());

        try {
            // The "logmeal" test runs first, so a URL containing both substrings gets only the
            // bearer header.
            if (chain.request().url().url().toString().contains("logmeal")) {
                builder.addHeader("authorization", "bearer " + AppState.getLogMealToken().getToken());
            } else if (chain.request().url().url().toString().contains("huawei")) {
                // Header value is the token type and access token joined by one space.
                builder.addHeader("authorization", AppState.getHuaweiAuth().getToken_type() + " " + AppState.getHuaweiAuth().getAccess_token());
            }
        } catch (Exception exp) {
            // No stored credentials: the request goes out without an authorization header
        }

        return chain.proceed(builder.build());
    }
}
