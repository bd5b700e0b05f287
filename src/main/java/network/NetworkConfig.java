/*
 * Supplies fresh OkHttp builders.
 */
package network;

import okhttp3.OkHttpClient;

/**
 * The HTTP client settings shared by the app's servers. Each call gives a new builder, so the
 * interceptors one client adds stay out of the others.
 */
public class NetworkConfig {
    public OkHttpClient.Builder getClientBuilder() {
        // Returns a new builder on every call with no shared settings applied, so callers start
        // from OkHttp's defaults.
        return new OkHttpClient.Builder();
    }
}
