/*
 * Provider of VersionCheckService: each get fetches a version service from its provider and has
 * ServiceModule wrap it.
 */
package modules;

import com.eldevex.version_provider_v2.VersionService;

import dagger.internal.Preconditions;

import contracts.VersionCheckService;

import javax.inject.Provider;

public final class UpdateServiceFactory implements Provider {
    private final ServiceModule module;
    private final Provider<VersionService> versionProviderServiceProvider;

    public UpdateServiceFactory(
            ServiceModule module, Provider<VersionService> versionProviderServiceProvider) {
        this.module = module;
        this.versionProviderServiceProvider = versionProviderServiceProvider;
    }

    @Override
    public VersionCheckService get() {
        // Whether the wrapped version service is new or shared is decided by its provider.
        return updateService(module, versionProviderServiceProvider.get());
    }

    public static UpdateServiceFactory create(
            ServiceModule module, Provider<VersionService> versionProviderServiceProvider) {
        return new UpdateServiceFactory(module, versionProviderServiceProvider);
    }

    /**
     * The null check throws NullPointerException on a null result; provideUpdateService always
     * returns a new object, so it does not fire with this module.
     */
    public static VersionCheckService updateService(
            ServiceModule instance, VersionService versionProviderService) {
        return Preconditions.checkNotNullFromProvides(instance.provideUpdateService(versionProviderService));
    }
}
