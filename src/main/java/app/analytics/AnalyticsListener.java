package app.analytics;

import android.os.Bundle;

import h6.a_2;

import java.util.Locale;

import k6.f_2;

import l6.b_2;

/**
 * Sends events whose "_o" param equals "clx" to the crashlytics listener and all others to the
 * default. Until a setter runs, that target is null and its events are dropped.
 */
class AnalyticsListener implements a_2.b_2 {
  private b_2 defaultListener;
  private b_2 crashlyticsListener;

  private static void dispatchToListener(b_2 listener, String name, Bundle params) {
    if (listener == null) return;
    listener.b(name, params);
  }

  private void dispatchEvent(String name, Bundle params) {
    b_2 target =
        AnalyticsConnectorHandler.CRASHLYTICS_ORIGIN_NAME.equals(
            params.getString("_o"))
            ? crashlyticsListener
            : defaultListener;
    dispatchToListener(target, name, params);
  }

  @Override
  public void a(int i, Bundle bundle) {
    f_2.f().i(String.format(Locale.US, "Analytics listener received message. ID: %d, Extras: %s", i,
        bundle));
    // A null bundle or a missing name drops the message.
    if (bundle == null) {
      return;
    }

    String name = bundle.getString("name");

    if (name == null) {
      return;
    }

    Bundle params = bundle.getBundle("params");
    if (params == null) {
      // An empty Bundle lets dispatchEvent read "_o" without a null check.
      params = new Bundle();
    }

    dispatchEvent(name, params);
  }

  public void setDefaultListener(b_2 listener) {
    defaultListener = listener;
  }

  public void setCrashlyticsListener(b_2 listener) {
    crashlyticsListener = listener;
  }
}
