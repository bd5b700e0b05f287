/*
 * Starts and stops one Android service class on demand, and stops it again when an
 * AccountLogoutEvent arrives through the ItemLoader subscription made in the constructor. The
 * listener reaches stop() through the static handleEvent, so a logout event and a direct stop()
 * call end in the same stopService request.
 */
package com.eldevex.phonecentral.data.services;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.callback.ItemLoader;
import contracts.ServiceController;
import app.results.AccountLogoutEvent;

public class ForegroundServiceController implements ServiceController {

    private Context context;
    private final Class<? extends Service> serviceClass;

    public ForegroundServiceController(Context context, Class<? extends Service> serviceClass, ItemLoader itemLoader) {
        this.context = context;
        this.serviceClass = serviceClass;
        // Registered once at construction. Any AccountLogoutEvent delivered later stops the service, even
        // if it was never started.
        itemLoader.fetch(AccountLogoutEvent.class, true, new ServiceStopListener(this));
    }

    /**
     * Static entry used by ServiceStopListener. The message itself is not read; any logout event
     * simply leads to stop().
     */
    public static void handleEvent(ForegroundServiceController controller, AccountLogoutEvent message) {
        controller.stopOnEvent(message);
    }

    private void stopOnEvent(AccountLogoutEvent message) {
        stop();
    }

    @Override
    public void start() {
        // Skips a second start request when the system already lists a running service with this
        // class name.
        if (isRunning()) {
            return;
        }
        final Intent intent = new Intent(context, serviceClass);
        // From Android 8.0 on, a service started this way must call startForeground soon after it
        // starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    @Override
    public void stop() {
        final Intent intent = new Intent(context, serviceClass);
        context.stopService(intent);
    }

    public boolean isRunning() {
        final ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (final ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
