/*
 * Provider that returns the UserSession held by a ServiceModule, failing with NullPointerException
 * if the module holds none.
 */
package modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import session.UserSession;

public final class AccountDataFactory implements Provider {
    private final ServiceModule module;

    public AccountDataFactory(ServiceModule module) {
        this.module = module;
    }

    @Override
    public UserSession get() {
        // Returns the same session object on every call, since the module keeps it in one field.
        return provideAccountData(module);
    }

    public static AccountDataFactory create(ServiceModule module) {
        return new AccountDataFactory(module);
    }

    public static UserSession provideAccountData(ServiceModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.getAccountData());
    }
}
