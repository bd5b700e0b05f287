package app.data;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import network.NetworkConfig;

/**
 * The HTTP client settings of the app's servers.
 */
public final class AuthenticatorFactory implements Provider<NetworkConfig> {
    private final DataModule module;

    public AuthenticatorFactory(DataModule module) {
        this.module = module;
    }

    public static AuthenticatorFactory create(DataModule module) {
        return new AuthenticatorFactory(module);
    }

    public static NetworkConfig provideNetworkConfig(DataModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideNetworkConfig());
    }

    @Override
    public NetworkConfig get() {
        return provideNetworkConfig(module);
    }
}
