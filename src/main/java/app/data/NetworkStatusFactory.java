/*
 * Supplies NetworkStatus. On each get() it reads the Context provider and passes the context to
 * DataModule.provideNetworkStatus, which builds a new NetworkStatus from it.
 */
package app.data;

import android.content.Context;
import com.eldevex.phonecentral.data.services.NetworkStatus;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Whether the device is online (also whether errors are reported).
 */
public final class NetworkStatusFactory implements Provider<NetworkStatus> {
    private final DataModule module;
    private final Provider<Context> contextProvider;

    public NetworkStatusFactory(DataModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static NetworkStatusFactory create(DataModule module, Provider<Context> contextProvider) {
        return new NetworkStatusFactory(module, contextProvider);
    }

    public static NetworkStatus provideNetworkStatus(DataModule instance, Context context) {
        // Throws NullPointerException only if the module returns null, which cannot happen because
        // it always builds a new object.
        return Preconditions.checkNotNullFromProvides(instance.provideNetworkStatus(context));
    }

    @Override
    public NetworkStatus get() {
        return provideNetworkStatus(module, contextProvider.get());
    }
}
