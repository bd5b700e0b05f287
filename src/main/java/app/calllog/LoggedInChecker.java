package app.calllog;

import android.content.Context;

import com.eldevex.phonecentral.PhoneCentralApplication;

import services.LoginChecker;
import services.SessionHelper;

public class LoggedInChecker implements LoginChecker {

  private final Context context;

  private final SessionHelper sessionHelper;

  public LoggedInChecker(Context context, SessionHelper sessionHelper) {
    this.context = context;
    this.sessionHelper = sessionHelper;
  }

  /**
   * Reads the application singleton, not the stored context, so only the in-memory session counts.
   */
  @Override
  public boolean isLoggedIn() {
    return PhoneCentralApplication.Companion.getInstance().getSession() != null;
  }
}
