/*
 * Keeps the signed-in user session in two places, the preference repository and the application
 * object, and writes both on update, login and logout. login attaches an organization to the
 * stored session and saves it with the first-sync flag raised, while logout stops the service
 * controller and then clears both. isLoggedIn reads the repository but hasActiveAccount reads the
 * application, so the two answers can differ when only one side holds a session.
 */
package app.calllog;

import android.content.Context;

import com.eldevex.common.exception.NotLoggedAccountException;
import com.eldevex.phonecentral.PhoneCentralApplication;

import app.organization.OrganizationTimezone;

import services.AccountSession;
import contracts.ServiceController;
import contracts.UserPreferenceService;

import session.UserSession;

import com.eldevex.provider.internal.model.organization.Organization;

public class AccountSessionManager implements AccountSession {

  private final UserPreferenceService repository;

  private final PhoneCentralApplication application;

  private final ServiceController sessionHelper;

  public AccountSessionManager(UserPreferenceService repository, Context context, ServiceController sessionHelper) {
    this.repository = repository;
    // The application context must be a PhoneCentralApplication, or this cast throws
    // ClassCastException.
    this.application = (PhoneCentralApplication) context.getApplicationContext();
    this.sessionHelper = sessionHelper;
  }

  @Override
  public UserSession getAccount() {
    return repository.getAccountData();
  }

  @Override
  public boolean isLoggedIn() {
    var account = repository.getAccountData();
    return account != null && account.getOrganization() != null;
  }

  @Override
  public void updateAccount(UserSession session, boolean shouldSync) {
    repository.setAccountData(session);
    // shouldSync only ever raises the first-sync flag; false leaves its stored value as it was.
    if (shouldSync) {
      repository.setAppInFirstSyncState(true);
    }
    application.setSession(session);
    // A null session is still stored and set on the application, but it skips the timezone update,
    // as does a session without an organization.
    if (session != null) {
      var organization = session.getOrganization();
      if (organization != null) {
        OrganizationTimezone.updateTimezone(organization.getTimezone());
      }
    }
  }

  @Override
  public boolean hasActiveAccount() {
    return application.getSession() != null;
  }

  @Override
  public void login(Organization organization) throws NotLoggedAccountException {
    UserSession session = repository.getAccountData();
    if (session == null) {
      throw new NotLoggedAccountException();
    }
    session.setOrganization(organization);
    updateAccount(session, true);
  }

  @Override
  public void logout() {
    sessionHelper.stop();
    repository.setAccountData(null);
    repository.clearAll();
    application.setSession(null);
  }
}
