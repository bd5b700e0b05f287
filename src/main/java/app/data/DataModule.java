/*
 * Builds the app-wide objects from the Application passed to the constructor. Each method takes
 * its dependencies as parameters and builds a new object per call, so sharing one instance is left
 * to whoever calls it. Outputs feed one another: both schedulers go into the event bus and the
 * error reporter. The event bus in turn goes into the service controller and the task service.
 */
package app.data;

import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;

import com.eldevex.phonecentral.data.services.ErrorReporter;
import com.eldevex.phonecentral.data.services.ForegroundServiceController;
import com.eldevex.phonecentral.data.services.NetworkStatus;
import com.eldevex.phonecentral.data.services.PreferenceSettings;
import com.eldevex.phonecentral.data.services.TaskServiceImpl;
import com.eldevex.phonecentral.domain.interfaces.services.TaskService;

import app.callback.ItemLoader;
import app.callback.ItemLoaderImpl;
import config.AppConfig;
import contracts.ReporterSettings;
import contracts.ServiceController;
import contracts.UserPreferenceService;
import core.ErrorService;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import network.NetworkConfig;

/**
 * The application-wide services, built from the application itself.
 */
public class DataModule {
    private final Application application;

    public DataModule(Application application) {
        this.application = application;
    }

    Context provideContext() {
        return application;
    }

    SharedPreferences providePreferences() {
        // MODE_PRIVATE keeps the file readable only by this app. Every call names the same file,
        // so all callers see the same stored values.
        return application.getSharedPreferences("phone_central", Context.MODE_PRIVATE);
    }

    UserPreferenceService provideUserPreferenceService(AppConfig appConfig, SharedPreferences preferences) {
        return new PreferenceSettings(appConfig, preferences);
    }

    /** The scheduler background work runs on. */
    Scheduler provideWorkScheduler() {
        // Schedulers.io() grows its thread pool as needed, so blocking network and disk calls can
        // run here.
        return Schedulers.io();
    }

    /** The main thread, where results reach the views. */
    Scheduler provideMainScheduler() {
        return AndroidSchedulers.mainThread();
    }

    /**
     * Both arguments have the type Scheduler, so their order decides where callbacks run. Work
     * comes first and main second, matching ItemLoaderImpl's constructor. If they were swapped,
     * view callbacks would run off the main thread.
     */
    ItemLoader provideItemLoader(Scheduler workScheduler, Scheduler mainScheduler) {
        return new ItemLoaderImpl(workScheduler, mainScheduler);
    }

    NetworkStatus provideNetworkStatus(Context context) {
        return new NetworkStatus(context);
    }

    ErrorService provideErrorService(ReporterSettings reporterSettings) {
        return new ErrorReporter(reporterSettings);
    }

    /**
     * Here main comes first, matching ErrorReporter's result-then-work parameter order.
     */
    app.errors.ErrorReporter provideErrorReporter(Scheduler mainScheduler, Scheduler workScheduler, ErrorService errorService) {
        return new app.errors.ErrorReporter(mainScheduler, workScheduler, errorService);
    }

    ServiceController provideServiceController(Context context, Class<? extends Service> serviceClass, ItemLoader itemLoader) {
        return new ForegroundServiceController(context, serviceClass, itemLoader);
    }

    NetworkConfig provideNetworkConfig() {
        return new NetworkConfig();
    }

    TaskService provideTaskService(ErrorService errorService, ItemLoader itemLoader) {
        return new TaskServiceImpl(errorService, itemLoader);
    }
}
