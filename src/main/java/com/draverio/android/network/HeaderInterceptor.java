/*
 * Adds accept, language and time_zone headers to every request of the main API client. It then
 * adds the AppState authorization header, unless that header is empty or the path is a token,
 * refresh or password-reset call.
 */
package com.draverio.android.network;

import com.draverio.android.app.AppState;
import com.draverio.android.utils.DateTimeUtils;
import com.draverio.android.utils.LocaleManager;
import com.draverio.android.utils.StringUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        Request.Builder builder = original.newBuilder()
                .addHeader("accept", "*/*")
                .addHeader("language", LocaleManager.getLanguageCode())
                .addHeader("time_zone", DateTimeUtils.getTimeZoneInGMT())
                .method(original.method(), original.body());
        // Path tests use contains, so any path with one of these fragments inside it also goes out
        // without authorization, e.g. a path ending in api/oauth/token/extra.
        if (!StringUtil.isNullOrEmpty(AppState.getAuthHeader()) &&
                !chain.request().url().url().getPath().contains("refresh-token") &&
                !chain.request().url().url().getPath().contains("api/oauth/reset-password")&&
                !chain.request().url().url().getPath().contains("api/oauth/token"))
            builder.addHeader("authorization", AppState.getAuthHeader());
        try {
        // Only paths containing the settings fragment get a User-Agent, taken from the http.agent
        // system property.
        if(chain.request().url().url().getPath().contains("api/patients/current/settings")){
            builder.addHeader("User-Agent", System.getProperty("http.agent"));
        }
        }catch (Exception ex){
            // no User-Agent is sent when the system property is missing
        }
        return chain.proceed(builder.build());
    }
}
