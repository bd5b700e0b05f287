/*
 * Receives messages from the analytics connector, pulls out the event name and its params, and
 * routes each event to one of two receivers by the "_o" origin parameter. Both receivers start
 * null and are set by AnalyticsConnectorHandler after registration succeeds.
 */
package app.analytics;

import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventReceiver;

import java.util.Locale;

class AnalyticsListener implements AnalyticsConnector.AnalyticsConnectorListener {
  private AnalyticsEventReceiver defaultListener;
  private AnalyticsEventReceiver crashlyticsListener;

  private static void dispatchToListener(AnalyticsEventReceiver listener, String name, Bundle params) {
    // Events are dropped silently while the chosen receiver has not been set.
    if (listener == null) return;
    listener.onEvent(name, params);
  }

  /**
   * Only params whose "_o" equals "clx" reach crashlyticsListener; any other value, or no "_o" at
   * all, goes to defaultListener.
   */
  private void dispatchEvent(String name, Bundle params) {
    AnalyticsEventReceiver target =
        AnalyticsConnectorHandler.CRASHLYTICS_ORIGIN_NAME.equals(
            params.getString("_o"))
            ? crashlyticsListener
            : defaultListener;
    dispatchToListener(target, name, params);
  }

  @Override
  public void onMessageTriggered(int id, Bundle bundle) {
    Logger.getLogger().v(String.format(Locale.US, "Analytics listener received message. ID: %d, Extras: %s", id,
        bundle));
    if (bundle == null) {
      return;
    }

    String name = bundle.getString("name");

    // A message without a name is ignored rather than dispatched.
    if (name == null) {
      return;
    }

    Bundle params = bundle.getBundle("params");
    // An empty Bundle stands in for missing params, so the "_o" lookup works and the event routes
    // to defaultListener.
    if (params == null) {
      params = new Bundle();
    }

    dispatchEvent(name, params);
  }

  public void setDefaultListener(AnalyticsEventReceiver listener) {
    defaultListener = listener;
  }

  public void setCrashlyticsListener(AnalyticsEventReceiver listener) {
    crashlyticsListener = listener;
  }
}
