/*
 * The session lifecycle: updating the stored session, choosing an organisation and logging out.
 */
package services;

import com.eldevex.common.exception.NotLoggedAccountException;
import com.eldevex.provider.internal.model.organization.Organization;

import session.UserSession;

/**
 * The logged-in account: its stored session, the organisation chosen for it, and logout.
 */
public interface AccountSession {
    UserSession getAccount();

    boolean isLoggedIn();

    /**
     * The flag chooses whether a sync follows the update.
     */
    void updateAccount(UserSession session, boolean shouldSync);

    boolean hasActiveAccount();

    /**
     * Choosing an organisation throws NotLoggedAccountException, so an account must be present
     * first.
     */
    void login(Organization organization) throws NotLoggedAccountException;

    void logout();
}
