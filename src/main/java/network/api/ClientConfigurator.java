/*
 * A hook that receives the shared OkHttp builder before each LicenseApi is created; this one
 * leaves the builder unchanged.
 */
package network.api;

import okhttp3.OkHttpClient;

public class ClientConfigurator {

    public void configure(OkHttpClient.Builder okHttpClientBuilder) {
        // Do nothing.
    }
}
