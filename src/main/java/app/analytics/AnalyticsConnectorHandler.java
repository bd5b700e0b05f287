/*
 * Connects Crashlytics-side code, which needs synchronous event logging and breadcrumb
 * registration, to an AnalyticsConnector that arrives later through a Deferred. Until the
 * connector arrives, events go to the placeholder logger, and breadcrumb handlers go to the
 * placeholder source and are also queued. When the deferred provider fires, an AnalyticsListener
 * is registered under one of two origins. The queued handlers are replayed into a new
 * BreadcrumbAnalyticsEventReceiver, and both volatile fields are swapped under the instance lock.
 * The forwarder and registrar are bound to this, so ones handed out earlier follow the swap.
 */
package app.analytics;

import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.analytics.BlockingAnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.analytics.BreadcrumbAnalyticsEventReceiver;
import com.google.firebase.crashlytics.internal.analytics.CrashlyticsOriginAnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.analytics.UnavailableAnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * A handler class managing synchronization between the asynchronously loaded
 * {@link AnalyticsConnector} and a synchronous API.
 */
public class AnalyticsConnectorHandler {
  /**
   * Used only once, in subscribeToConnector; the handler never calls get() on it directly.
   */
  private final Deferred<AnalyticsConnector> connectorProvider;

  /**
   * Listeners added while the holder is still the initial DisabledBreadcrumbSource, kept so they
   * can be replayed into the new receiver. Guarded by this.
   */
  private final List<BreadcrumbHandler> pendingListeners;

  /**
   * Replaced at most once, in onConnectorAvailable, and only if a listener registration succeeds;
   * reads in addListener happen under the lock.
   */
  private volatile BreadcrumbSource listenerHolder;
  /**
   * Read without a lock in forwardEvent, so volatile is what makes the swap to the remote proxy
   * visible to other threads.
   */
  private volatile AnalyticsEventLogger throttledListener;

  /**
   * Starts with placeholders that the connector callback may later replace.
   */
  public AnalyticsConnectorHandler(Deferred<AnalyticsConnector> connectorProvider) {
    this(connectorProvider, new DisabledBreadcrumbSource(), new UnavailableAnalyticsEventLogger());
  }

  public AnalyticsConnectorHandler(
      Deferred<AnalyticsConnector> connectorProvider,
      BreadcrumbSource listenerHolder,
      AnalyticsEventLogger throttledListener) {
    this.connectorProvider = connectorProvider;
    this.listenerHolder = listenerHolder;
    pendingListeners = new ArrayList<>();
    this.throttledListener = throttledListener;
    // Subscribing comes last because the callback reads and writes the fields assigned above.
    subscribeToConnector();
  }

  /** Creates a logger that forwards analytics events to the current event logger. */
  public AnalyticsEventLogger createEventForwarder() {
    // Each call reads throttledListener at that moment, so a forwarder obtained before the
    // connector arrives switches to the remote proxy afterwards.
    return this::forwardEvent;
  }

  /** Creates a source that registers listeners, keeping them while analytics is unavailable. */
  public BreadcrumbSource createListenerRegistrar() {
    return this::addListener;
  }

  /** Subscribes to future {@link AnalyticsConnector} updates. */
  private void subscribeToConnector() {
    connectorProvider.whenAvailable(this::onConnectorAvailable);
  }

  private void forwardEvent(String name, Bundle bundle) {
    throttledListener.logEvent(name, bundle);
  }

  private void addListener(BreadcrumbHandler listener) {
    synchronized (this) {
      // While the placeholder is still in place, the handler is both queued for replay and
      // registered with the current holder; after the swap it goes straight to the receiver.
      if (listenerHolder instanceof DisabledBreadcrumbSource) {
        pendingListeners.add(listener);
      }
      listenerHolder.registerBreadcrumbHandler(listener);
    }
  }

  private void onConnectorAvailable(Provider<AnalyticsConnector> connectorProvider) {
    Logger.getLogger().d("AnalyticsConnector now available.");
    AnalyticsConnector connector = (AnalyticsConnector) connectorProvider.get();
    CrashlyticsOriginAnalyticsEventLogger bridge = new CrashlyticsOriginAnalyticsEventLogger(connector);
    AnalyticsListener listener = new AnalyticsListener();

    // A null handle means both origins were refused; the fields then keep their placeholders and
    // queued handlers are never replayed.
    if (registerListener(connector, listener) != null) {
      Logger.getLogger().d("Registered Firebase Analytics listener.");
      BreadcrumbAnalyticsEventReceiver receiver = new BreadcrumbAnalyticsEventReceiver();
      // Wraps the origin-tagged bridge with a 500 ms limit; this becomes the logger that
      // forwardEvent uses.
      BlockingAnalyticsEventLogger remoteProxy = new BlockingAnalyticsEventLogger(bridge, 500, TimeUnit.MILLISECONDS);

      // Replay and swap share the lock with addListener, so no handler can be queued after the
      // loop but before listenerHolder changes, where it would be missed.
      synchronized (this) {
        for (BreadcrumbHandler pendingListener : pendingListeners) {
          receiver.registerBreadcrumbHandler(pendingListener);
        }
        listener.setDefaultListener(receiver);
        listener.setCrashlyticsListener(remoteProxy);
        listenerHolder = receiver;
        throttledListener = remoteProxy;
      }
    } else {
      Logger.getLogger().w(
          "Could not register Firebase Analytics listener; a listener is already registered.");
    }
  }

  /**
   * Tries the "clx" origin first and falls back to "crash"; returns null only if both
   * registrations return null.
   */
  private static AnalyticsConnector.AnalyticsConnectorHandle registerListener(
      AnalyticsConnector connector, AnalyticsListener listener) {
    AnalyticsConnector.AnalyticsConnectorHandle result =
        connector.registerAnalyticsConnectorListener(AnalyticsConnectorHandler.CRASHLYTICS_ORIGIN_NAME, listener);
    if (result == null) {
      Logger.getLogger()
          .d("Could not register AnalyticsConnectorListener with Crashlytics origin.");
      result =
          connector.registerAnalyticsConnectorListener(
              AnalyticsConnectorHandler.CRASH_ORIGIN_NAME, listener);

      // The warning is logged only when the fallback origin succeeded.
      if (result != null) {
        Logger.getLogger()
            .w(
                "A new version of the Google Analytics for Firebase SDK is now available. For improved "
                    + "performance and compatibility with Crashlytics, please update to the latest "
                    + "version.");
      }
    }
    return result;
  }

   static final String CRASH_ORIGIN_NAME = "crash";
   /**
    * Also matched against a event's "_o" parameter in AnalyticsListener to pick the Crashlytics
    * receiver.
    */
   static final String CRASHLYTICS_ORIGIN_NAME = "clx";
}
