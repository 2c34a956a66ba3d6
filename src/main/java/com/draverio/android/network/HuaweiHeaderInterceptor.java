package com.draverio.android.network;

import com.draverio.android.app.AppState;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the stored Huawei token to Huawei calls, except on the token exchange itself.
 */
public class HuaweiHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        Request.Builder builder = original.newBuilder().method(original.method(), original.body());
        try {
            if (!chain.request().url().url().getPath().contains("oauth2"))
                builder.addHeader("authorization", AppState.getHuaweiAuth().getToken_type() + " " + AppState.getHuaweiAuth().getAccess_token());
        } catch (Exception ex) {
            // without a stored token the request goes out unauthorized
        }
        return chain.proceed(builder.build());
    }
}
