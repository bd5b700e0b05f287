package app.analytics;

import android.os.Bundle;

import b7.a_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import l6.f_2;

import m6.b_2;
import m6.c_2;

/**
 * A handler class managing synchronization between the asynchronously loaded {@link h6.a_2} and
 * a synchronous API.
 */
public class AnalyticsConnectorHandler {
  /**
   * Delivers the connector asynchronously; nothing else is swapped until it does.
   */
  private final a_2<h6.a_2> connectorProvider;

  /**
   * Listeners added while the holder is still the initial c_2, kept so they can be replayed into
   * the new receiver. Guarded by this.
   */
  private final List<m6.a_2> pendingListeners;

  /**
   * Volatile because onConnectorAvailable replaces both fields, and forwardEvent reads
   * throttledListener without taking the lock.
   */
  private volatile b_2 listenerHolder;
  private volatile l6.a_2 throttledListener;

  public AnalyticsConnectorHandler(a_2<h6.a_2> connectorProvider) {
    this(connectorProvider, new c_2(), new f_2());
  }

  public AnalyticsConnectorHandler(
      a_2<h6.a_2> connectorProvider,
      b_2 listenerHolder,
      l6.a_2 throttledListener) {
    this.connectorProvider = connectorProvider;
    this.listenerHolder = listenerHolder;
    pendingListeners = new ArrayList<>();
    this.throttledListener = throttledListener;
    // Runs last so every field is set before onConnectorAvailable can read them.
    subscribeToConnector();
  }

  /** Creates a logger that forwards analytics events to the current event logger. */
  public l6.a_2 createEventForwarder() {
    // The method reference reads throttledListener on each call, so the logger follows the later
    // swap.
    return this::forwardEvent;
  }

  /** Creates a source that registers listeners, keeping them while analytics is unavailable. */
  public b_2 createListenerRegistrar() {
    return this::addListener;
  }

  /** Subscribes to future {@link h6.a_2} updates. */
  private void subscribeToConnector() {
    connectorProvider.a(this::onConnectorAvailable);
  }

  private void forwardEvent(String name, Bundle bundle) {
    throttledListener.a(name, bundle);
  }

  private void addListener(m6.a_2 listener) {
    // The lock keeps an add from falling between the replay loop and the holder swap, where the
    // listener would be lost.
    synchronized (this) {
      if (listenerHolder instanceof c_2) {
        pendingListeners.add(listener);
      }
      // The listener goes to the current holder as well as being queued.
      listenerHolder.a(listener);
    }
  }

  /**
   * On failure the initial holder and throttled listener stay in place and pending listeners are
   * never replayed.
   */
  private void onConnectorAvailable(b7.b_2 connectorProvider) {
    k6.f_2.f().b("AnalyticsConnector now available.");
    h6.a_2 connector = (h6.a_2) connectorProvider.get();
    l6.e_2 bridge = new l6.e_2(connector);
    AnalyticsListener listener = new AnalyticsListener();

    if (registerListener(connector, listener) != null) {
      k6.f_2.f().b("Registered Firebase Analytics listener.");
      l6.d_2 receiver = new l6.d_2();
      l6.c_2 remoteProxy = new l6.c_2(bridge, 500, TimeUnit.MILLISECONDS);

      // Replay, wiring and both swaps happen together under the same lock as addListener.
      synchronized (this) {
        for (m6.a_2 pendingListener : pendingListeners) {
          receiver.a(pendingListener);
        }
        listener.setDefaultListener(receiver);
        listener.setCrashlyticsListener(remoteProxy);
        listenerHolder = receiver;
        throttledListener = remoteProxy;
      }
    } else {
      k6.f_2.f().k(
          "Could not register Firebase Analytics listener; a listener is already registered.");
    }
  }

  /**
   * Tries the "clx" origin first and falls back to "crash". Returns null only if both
   * registrations fail.
   */
  private static h6.a_2.a_3 registerListener(
      h6.a_2 connector, AnalyticsListener listener) {
    h6.a_2.a_3 result =
        connector.b(AnalyticsConnectorHandler.CRASHLYTICS_ORIGIN_NAME, listener);
    if (result == null) {
      k6.f_2.f()
          .b("Could not register AnalyticsConnectorListener with Crashlytics origin.");
      result =
          connector.b(
              AnalyticsConnectorHandler.CRASH_ORIGIN_NAME, listener);

      if (result != null) {
        k6.f_2.f()
            .k(
                "A new version of the Google Analytics for Firebase SDK is now available. For improved "
                    + "performance and compatibility with Crashlytics, please update to the latest "
                    + "version.");
      }
    }
    return result;
  }

   /**
    * Package-private so AnalyticsListener can route on the same origin value.
    */
   static final String CRASH_ORIGIN_NAME = "crash";
   static final String CRASHLYTICS_ORIGIN_NAME = "clx";
}
