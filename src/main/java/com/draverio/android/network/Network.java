/*
 * Builds and caches one Retrofit instance per backend, each on its own OkHttpClient with a
 * service-specific header interceptor, and hands out service interfaces created from those
 * instances. Every getter builds a fresh client but uses it only while its static field is still
 * null, so the first call's client is kept for the life of the process. Debuggable builds get
 * full-body logging and the Chucker inspector; other builds get a pass-through interceptor and
 * logging level NONE. The external-service clients also run STAND_IN, which can reroute their
 * calls to the main server. The remaining methods build image and file URLs from BASE_URL.
 */
package com.draverio.android.network;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.draverio.android.api.AuthServices;
import com.draverio.android.api.BaselessServices;
import com.draverio.android.api.ChatServices;
import com.draverio.android.api.DS360Services;
import com.draverio.android.api.FitbitServices;
import com.draverio.android.api.HuaweiServices;
import com.draverio.android.api.PatientServices;
import com.draverio.android.api.SurveyServices;
import com.draverio.android.api.WithingsServices;
import com.draverio.android.app.App;

import android.content.pm.ApplicationInfo;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Network {
    /**
     * Each field holds one Retrofit for the process and nothing resets them, so base URLs and
     * timeouts are fixed at first build, while interceptors still read AppState on every request.
     */
    private static Retrofit retrofit;
    private static Retrofit retrofitTimeOut;
    private static Retrofit retrofitWithoutInterceptor;
    private static Retrofit retrofit_fitbit;
    private static Retrofit retrofit_withings;
    private static Retrofit retrofit_ds360;
    private static Retrofit retrofit_baseless;
    private static Retrofit retrofit_huawei;
    /**
     * Read once at class load, and every BASE_*_SERVER constant below is concatenated onto it, so
     * the value needs a trailing slash; Retrofit also rejects a base URL whose path does not end
     * in '/', failing at the first build.
     */
    private final static String BASE_URL = System.getProperty("draverio.server", "https://trial-api.example/");
    private final static String BASE_BADGE_SERVER = BASE_URL + "v1/api/badge/image/";
    private final static String BASE_FEED_SERVER = BASE_URL + "v1/api/feed-post/image/";
    private final static String BASE_FEED_PROFILE_SERVER = BASE_URL + "v1/api/content/get-media/";
    private final static String BASE_FILE_SERVER = BASE_URL + "v1/api/chat/get-file/";
    private final static String FITBIT_BASE_URL = "https://api.fitbit.com/1/user/-/";
    private final static String HUAWEI_BASE_URL = "https://oauth-login.cloud.huawei.com/";
    private final static String WITHINGS_BASE_URL = "https://wbsapi.withings.net/";
    private final static String DS360_BASE_URL_UAT = "https://uat.sdk-services.example/";
    private final static String DS360_BASE_URL_PROD = "https://services.sdk-services.example/";
    /**
     * With the setting draverio.server (the stand-in server's base URL), calls to other hosts go to
     * <server>ext/<host>/<path> instead; without it the interceptor passes every call through.
     */
    private static final Interceptor STAND_IN = chain -> {
        HttpUrl url = chain.request().url(), server = HttpUrl.parse(BASE_URL);
        // Requests already aimed at the main server's host are never rewritten, which keeps
        // main-API and baseless calls from being wrapped in ext/.
        if (System.getProperty("draverio.server") == null || url.host().equals(server.host())) return chain.proceed(chain.request());
        // Example: host h, path /a/b, query q=1 becomes <server>ext/h/a/b?q=1; substring(1) drops
        // the leading slash so no empty segment appears after the host, and the encoded forms keep
        // escapes unchanged.
        return chain.proceed(chain.request().newBuilder().url(server.newBuilder().addPathSegment("ext").addPathSegment(url.host())
                .addEncodedPathSegments(url.encodedPath().substring(1)).encodedQuery(url.encodedQuery()).build()).build());
    };

    private static boolean isDebuggable() {
        // Reads the FLAG_DEBUGGABLE bit of the running app's ApplicationInfo, so App.getContext()
        // must already return a context when any client is built.
        return (App.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    private static HttpLoggingInterceptor.Level loggingLevel() {
        // BODY logs headers and full bodies of both requests and responses.
        return isDebuggable() ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE;
    }

    private static Interceptor inspectorInterceptor() {
        if (isDebuggable())
            return new ChuckerInterceptor(App.getContext());
        // The release substitute just forwards the request, so every client's interceptor list has
        // the same shape on either build.
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                return chain.proceed(chain.request());
            }
        };
    }

    public static Retrofit getRetrofitInstance() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(loggingLevel());
        // Application interceptors run in the order added, so the inspector and the network-level
        // logger both see the headers HeaderInterceptor added; being a network interceptor, the
        // logger also sees headers OkHttp adds itself.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(inspectorInterceptor())
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .addNetworkInterceptor(logging)
                .build();
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    // the timeout only takes effect on the first call; the instance is cached afterwards
    public static Retrofit getRetrofitInstance(int timeout) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(loggingLevel());
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(inspectorInterceptor())
                .readTimeout(timeout, TimeUnit.SECONDS)
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .addNetworkInterceptor(logging)
                .build();
        if (retrofitTimeOut == null) {
            retrofitTimeOut = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofitTimeOut;
    }

    public static Retrofit getRetrofitInstanceWithoutInterceptor() {
        // This client has no inspector and no explicit timeouts, so OkHttp's defaults apply, and
        // its logger keeps HttpLoggingInterceptor's default level NONE.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor())
                .addNetworkInterceptor(logging)
                .build();
        if (retrofitWithoutInterceptor == null) {
            retrofitWithoutInterceptor = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofitWithoutInterceptor;
    }

    public static Retrofit getFitbitRetrofitInstance() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(loggingLevel());
        // STAND_IN runs last, after the header interceptor has added its headers, and the
        // inspector placed before it records the request with its original host.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new FitbitHeaderInterceptor())
                .addInterceptor(inspectorInterceptor())
                .addInterceptor(STAND_IN)
                .addNetworkInterceptor(logging)
                .build();
        if (retrofit_fitbit == null) {
            retrofit_fitbit = new Retrofit.Builder()
                    .baseUrl(FITBIT_BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit_fitbit;
    }
    /**
     * Same construction as the Fitbit client, with WithingsHeaderInterceptor and OkHttp's default
     * timeouts.
     */
    public static Retrofit getWithingsRetrofitInstance() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(loggingLevel());
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new WithingsHeaderInterceptor())
                .addInterceptor(inspectorInterceptor())
                .addInterceptor(STAND_IN)
                .addNetworkInterceptor(logging)

                .build();
        if (retrofit_withings == null) {
            retrofit_withings = new Retrofit.Builder()
                    .baseUrl(WITHINGS_BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit_withings;
    }
    public static Retrofit get360RetrofitInstance() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(loggingLevel());
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new DS360Interceptor())
                .addInterceptor(inspectorInterceptor())
                .addInterceptor(STAND_IN)
                .addNetworkInterceptor(logging)
                .build();
        if (retrofit_ds360 == null) {
            retrofit_ds360 = new Retrofit.Builder()
                    .baseUrl(DS360_BASE_URL_PROD)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit_ds360;
    }
    /**
     * Uses BASE_URL as its base but BaselessHeaderInterceptor in place of HeaderInterceptor, so
     * its requests carry none of the language, time_zone or AppState authorization headers.
     */
    public static Retrofit getBaselessRetrofitInstance() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(loggingLevel());
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new BaselessHeaderInterceptor())
                .addInterceptor(inspectorInterceptor())
                .addInterceptor(STAND_IN)
                .addNetworkInterceptor(logging)
                .build();
        if (retrofit_baseless == null) {
            retrofit_baseless = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit_baseless;
    }
    public static Retrofit getHuaweiRetrofitInstance() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(loggingLevel());
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HuaweiHeaderInterceptor())
                .addInterceptor(inspectorInterceptor())
                .addInterceptor(STAND_IN)
                .addNetworkInterceptor(logging)
                .build();
        if (retrofit_huawei == null) {
            retrofit_huawei = new Retrofit.Builder()
                    .baseUrl(HUAWEI_BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit_huawei;
    }

    /**
     * Each call asks Retrofit.create for a new proxy over the cached instance; the Auth, Survey
     * and Patient services all share the 30-second client.
     */
    public static AuthServices getAuthServices() {
        return getRetrofitInstance().create(AuthServices.class);
    }
    public static SurveyServices getSurveyServices() {
        return getRetrofitInstance().create(SurveyServices.class);
    }

    public static PatientServices getPatientServices() {
        return getRetrofitInstance().create(PatientServices.class);
    }
    /**
     * Goes through retrofitTimeOut, which is separate from the instance behind
     * getPatientServices(), so the two PatientServices can have different timeouts.
     */
    public static PatientServices getPatientServices(int timeOut) {
        return getRetrofitInstance(timeOut).create(PatientServices.class);
    }
    /**
     * Chat calls use the client without the inspector, so they never show up in Chucker, even on
     * debug builds.
     */
    public static ChatServices getChatServices() { return getRetrofitInstanceWithoutInterceptor().create(ChatServices.class); }
    public static FitbitServices getFitbitServices() { return getFitbitRetrofitInstance().create(FitbitServices.class); }
    public static WithingsServices getWithingsServices() { return getWithingsRetrofitInstance().create(WithingsServices.class); }
    public static BaselessServices getBaselessServices() { return getBaselessRetrofitInstance().create(BaselessServices.class); }
    public static HuaweiServices getHuaweiServices() { return getHuaweiRetrofitInstance().create(HuaweiServices.class); }
    public static DS360Services getDS360Services() { return get360RetrofitInstance().create(DS360Services.class); }



    public static String getBaseUrl() {
        return BASE_URL;
    }

    /**
     * Plain concatenation with no encoding: getFileURL("a b.pdf") returns BASE_FILE_SERVER
     * followed by "a b.pdf" with the space intact.
     */
    public static String getFileURL(String fileName) {
        return  BASE_FILE_SERVER + fileName;
    }

    public static String getBaseUrlForBadges() {
        return BASE_BADGE_SERVER;
    }

    public static String getBaseUrlForFeed() {
        return BASE_FEED_SERVER;
    }

    public static String getBaseUrlForFeedProfiles() {
        return BASE_FEED_PROFILE_SERVER;
    }
}
