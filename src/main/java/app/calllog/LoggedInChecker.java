/*
 * Answers whether a user is logged in by checking that the PhoneCentralApplication singleton
 * currently holds a session.
 */
package app.calllog;

import android.content.Context;

import com.eldevex.phonecentral.PhoneCentralApplication;

import services.LoginChecker;
import contracts.ServiceController;

public class LoggedInChecker implements LoginChecker {

  private final Context context;

  private final ServiceController sessionHelper;

  public LoggedInChecker(Context context, ServiceController sessionHelper) {
    this.context = context;
    this.sessionHelper = sessionHelper;
  }

  @Override
  public boolean isLoggedIn() {
    // Reads the process-wide singleton, not the context passed to the constructor.
    return PhoneCentralApplication.Companion.getInstance().getSession() != null;
  }
}
