/*
 * Supplies NetworkConfig from DataModule.provideNetworkConfig, which needs no inputs and builds a
 * new instance on every get().
 */
package app.data;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import network.NetworkConfig;

/**
 * The HTTP client settings of the app's servers.
 */
public final class NetworkConfigFactory implements Provider<NetworkConfig> {
    private final DataModule module;

    public NetworkConfigFactory(DataModule module) {
        this.module = module;
    }

    public static NetworkConfigFactory create(DataModule module) {
        return new NetworkConfigFactory(module);
    }

    public static NetworkConfig provideNetworkConfig(DataModule instance) {
        // AuthModule builds its HTTP client from this config's client builder, so changes to this
        // config reach the login requests.
        return Preconditions.checkNotNullFromProvides(instance.provideNetworkConfig());
    }

    @Override
    public NetworkConfig get() {
        return provideNetworkConfig(module);
    }
}
