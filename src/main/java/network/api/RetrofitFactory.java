/*
 * Builds one Retrofit instance lazily on first use and returns a new LicenseApi proxy from it on
 * every call. The static state is shared between callers and is not synchronised.
 */
package network.api;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitFactory {

    private static Retrofit retrofit;

    private static GsonConverterFactory converterFactory;
    private static OkHttpClient.Builder okHttpClientBuilder;
    private static ClientConfigurator configurator;

    static {
        converterFactory = GsonConverterFactory.create();
        okHttpClientBuilder = new OkHttpClient.Builder();
        configurator = new ClientConfigurator();
    }

    public static LicenseApi getLicenseApi() {
        // Runs on every call, but the client is built from the builder only when the first
        // Retrofit is created, so later configuration does not reach it.
        configurator.configure(okHttpClientBuilder);

        if (retrofit == null) {
            // The base URL comes from a system property with a path appended when that property is
            // set, and otherwise from a fixed default. Either way it is read only once.
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("draverio.server") == null ? "https://app.service.example/mobile/" : System.getProperty("draverio.server") + "ext/app.service.example/mobile/")
                    .addConverterFactory(converterFactory)
                    .client(okHttpClientBuilder.build())
                    .build();
        }
        return retrofit.create(LicenseApi.class);
    }
}
