/*
 * Adds an authorization header chosen by matching substrings in the full request URL. URLs
 * containing "logmeal" get a bearer token from AppState; URLs containing "huawei" or "polymerize"
 * get the stored token type and access token. All other requests pass through unchanged.
 */
package com.draverio.android.network;

import com.draverio.android.app.AppState;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class BaselessHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        Request.Builder builder = original.newBuilder().method(original.method(), original.body());
        try {
            // The match runs on the whole URL string, query included, so the word anywhere in it
            // selects a header; the logmeal test runs first and wins when several words match.
            if (chain.request().url().url().toString().contains("logmeal"))
                builder.addHeader("authorization", "bearer " + AppState.getLogMealToken().getToken());
            else if (chain.request().url().url().toString().contains("huawei") || chain.request().url().url().toString().contains("polymerize"))
                builder.addHeader("authorization", AppState.getHuaweiAuth().getToken_type() + " " + AppState.getHuaweiAuth().getAccess_token());
        }catch (Exception ex){
            // without a stored token the request goes out unauthorized
        }
        return chain.proceed(builder.build());
    }
}
