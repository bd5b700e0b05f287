/*
 * Gathers factory methods that each construct a new concrete object and return it through an
 * interface or base type. The di2 factory classes call these methods and apply a non-null check to
 * the results. The module holds no state, so repeated calls give separate instances, except
 * getSyncServiceClass, which returns a class object rather than an instance.
 */
package app.di2;

import android.app.Service;
import android.content.Context;

import app.calllog.CallLogPermissionHelper;
import app.calllog.AccountSessionManager;
import app.calllog.DeviceIdProvider;
import app.calllog.ErrorMessageMapper;
import app.calllog.LoggedInChecker;
import app.callback.ItemLoader;

import com.eldevex.mvvm_ui.PresenterRegistry;
import com.eldevex.phonecentral.uiservice.sync.BackgroundTaskService;

import config.AppConfig;
import app.platform.AndroidAppConfig;
import services.AccountSession;
import app.services.ErrorMessageProvider;
import contracts.ServiceController;
import services.LoginChecker;
import services.DeviceInfoProvider;
import contracts.UserPreferenceService;

public class AppModule {

    /**
     * The helper is built from the ItemLoader alone; AndroidPermissionServiceFactory supplies it.
     */
    public CallLogPermissionHelper createAndroidPermissionService(ItemLoader itemLoader) {
        return new CallLogPermissionHelper(itemLoader);
    }

    /**
     * Returns an ErrorMessageMapper typed as ErrorMessageProvider, built from the context only.
     */
    public ErrorMessageProvider createExceptionConverterService(Context context) {
        return new ErrorMessageMapper(context);
    }

    public LoginChecker createLoginService(Context context, ServiceController serviceController) {
        return new LoggedInChecker(context, serviceController);
    }

    /**
     * Parameter order (preferences, context, controller) matches the positional call in
     * AccountServiceFactory.
     */
    public AccountSession createAccountService(UserPreferenceService userPreferences,
                                       Context context, ServiceController serviceController) {
        return new AccountSessionManager(userPreferences, context, serviceController);
    }


    public AppConfig createApplicationConfig(Context context) {
        return new AndroidAppConfig(context);
    }

    public PresenterRegistry createPresenterCache() {
        return new PresenterRegistry();
    }

    /**
     * Returns the BackgroundTaskService class itself, so SyncServiceClassFactory hands out the
     * same Class object on every call.
     */
    public Class<? extends Service> getSyncServiceClass() {
        return BackgroundTaskService.class;
    }

    /**
     * Preferences come before context here, matching the call in TerminalUniqueIdServiceFactory.
     */
    public DeviceInfoProvider createTerminalUniqueIdService(UserPreferenceService userPreferences, Context context) {
        return new DeviceIdProvider(userPreferences, context);
    }
}
