/*
 * Static setters that write each service straight into a field of MainActivity, so those fields
 * must be reachable from this package. Each field stays null until its method runs. Field names
 * differ from the types they hold; for example, the ItemLoader goes into eventBusService.
 */
package app.main;

import app.callback.ItemLoader;
import app.calllog.CallLogPermissionHelper;
import app.services.ErrorMessageProvider;
import com.eldevex.phonecentral.ui.MainActivity;
import contracts.ServiceController;

/**
 * Hands MainActivity its services.
 */
public final class MainActivityMembersInjector {
    public static void injectExceptionConverterService(MainActivity instance, ErrorMessageProvider service) {
        instance.exceptionConverterService = service;
    }

    public static void injectEventBusService(MainActivity instance, ItemLoader service) {
        instance.eventBusService = service;
    }

    public static void injectAndroidPermissionService(MainActivity instance, CallLogPermissionHelper service) {
        instance.androidPermissionService = service;
    }

    public static void injectSyncHelper(MainActivity instance, ServiceController service) {
        instance.syncHelper = service;
    }
}
