package com.draverio.android.network;

import com.draverio.android.app.AppState;
import com.draverio.android.utils.StringUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The device-link service is called on behalf of the signed-in user, so its calls carry the app's
 * own authorization.
 */
public class DS360Interceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        Request.Builder builder = original.newBuilder()
                .addHeader("accept", "application/json")
                .method(original.method(), original.body());
        if (!StringUtil.isNullOrEmpty(AppState.getAuthHeader()))
            builder.addHeader("authorization", AppState.getAuthHeader());
        return chain.proceed(builder.build());
    }
}
