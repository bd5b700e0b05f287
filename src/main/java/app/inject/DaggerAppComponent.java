/*
 * Builds the object graph behind AppComponent and its two subcomponents. The root component wires
 * every application-wide binding once in initialize(), each wrapped in DoubleCheck so it is
 * created on first get() and reused afterwards. The view and login components reach those bindings
 * through static accessors on the root. A ViewComponentImpl adds its own cached network, storage
 * and sync bindings per instance, while LoginComponentImpl caches nothing. Presenters, view models
 * and use cases are built anew on every inject call, around the shared cached services.
 */
package app.inject;

import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;

import app.data.NetworkConfigFactory;
import app.data.ContextFactory;
import app.data.DataModule;
import app.data.NetworkStatusFactory;
import app.data.ErrorReporterFactory;
import app.data.ErrorServiceFactory;
import app.data.ItemLoaderFactory;
import app.data.PreferencesFactory;
import app.data.ServiceControllerFactory;
import app.data.MainSchedulerFactory;
import app.data.TaskServiceFactory;
import app.data.WorkSchedulerFactory;
import app.data.UserPreferenceServiceFactory;

import app.di2.AccountServiceFactory;
import app.di2.AndroidPermissionServiceFactory;
import app.di2.ApplicationConfigFactory;
import app.di2.AppModule;
import app.di2.ExceptionConverterServiceFactory;
import app.di2.LoginServiceFactory;
import app.di2.PhoneCallListenerModule;
import app.di2.PhoneCallListenerProviderFactory;
import app.di2.PresenterCacheFactory;
import app.di2.SyncServiceClassFactory;
import app.di2.TerminalUniqueIdServiceFactory;

import callrecords.CallRecordsPresenter;
import callrecords.CallRecordsView;
import callrecords.CallRecordsViewMembersInjector;
import callrecords.CallRecordsViewModel;

import app.presenter.SplashViewMembersInjector;
import app.presenter.SplashPresenter;
import app.presenter.SplashView;
import app.presenter.SplashViewModel;

import app.start.StartPresenter;
import app.start.StartView;
import app.start.StartViewModel;
import app.start.StartViewMembersInjector;

import app.update.UpdatePresenter;
import app.update.UpdateView;
import app.update.UpdateViewMembersInjector;
import app.update.UpdateViewModel;

import settings.SettingsPresenter;
import settings.SettingsView;
import settings.SettingsViewMembersInjector;
import settings.SettingsViewModel;

import organization.select.OrganizationSelectPresenter;
import organization.select.OrganizationSelectView;
import organization.select.OrganizationSelectViewMembersInjector;
import organization.select.OrganizationSelectViewModel;

import galderix.RemoteConnectionDialog;
import galderix.RemoteConnectionDialogMembersInjector;
import galderix.RemoteConnectionPresenter;
import galderix.RemoteConnectionViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import com.eldevex.mvvm_ui.PresenterRegistry;
import com.eldevex.phonecentral.data.services.CallRecordServiceDelegate;
import com.eldevex.phonecentral.data.services.CallRecordServiceDelegateFactory;
import com.eldevex.phonecentral.data.services.CustomerDisplayTerminalProviderFactory;
import com.eldevex.phonecentral.data.services.ApplicationImporter;
import com.eldevex.phonecentral.data.services.ApplicationImporterFactory;
import com.eldevex.phonecentral.data.services.SyncBackgroundService;
import com.eldevex.phonecentral.data.services.SyncBackgroundServiceFactory;
import com.eldevex.phonecentral.data.services.SyncNotifierFactory;
import com.eldevex.phonecentral.data.services.SyncTimestamps;
import com.eldevex.phonecentral.data.services.SyncTimestampsFactory;
import com.eldevex.phonecentral.data.services.DataSyncServiceImplFactory;
import com.eldevex.phonecentral.data.services.TimeSyncTask;
import com.eldevex.phonecentral.data.services.TimeSyncTaskFactory;
import com.eldevex.phonecentral.domain.interfaces.services.TaskService;
import com.eldevex.phonecentral.ui.MainActivity;
import com.eldevex.version_provider_v2.VersionService;

import app.auth.AuthModule;
import app.auth.AuthServiceFactory;
import app.token.TokenAuthenticator;
import app.storage.AppStorage;
import app.callrecord.CallRecordStoreFactory;
import app.callrecord.JobRunner;
import app.callrecord.JobRunnerFactory;
import app.calllog.CallLogPermissionHelper;
import app.account.CheckAccountExistUseCase;
import app.account.LogoutAccountUseCase;
import app.organization.LoadOrganizationsUseCase;
import app.organization.LoginUseCase;
import app.organization.SelectOrganizationUseCase;
import app.sync.ForceSyncUseCase;
import app.sync.GetVersionUseCase;
import config.AppConfig;
import app.sync.SyncStartUseCase;
import okhttp3.OkHttpClient;
import services.AccountSession;
import contracts.CallRecordIdsProvider;
import contracts.CallRecordService;
import com.eldevex.phonecentral.data.services.NetworkStatus;
import app.services.ErrorMessageProvider;
import services.LoginChecker;
import services.DeviceInfoProvider;
import services.PhoneCallingService;
import contracts.SyncDataNotifier;
import contracts.ServiceController;
import contracts.SyncScheduler;
import contracts.TerminalProvider;
import contracts.UserPreferenceService;
import contracts.VersionCheckService;
import modules.NetworkModule;
import modules.RecordServiceFactory;
import modules.AccountDataFactory;
import modules.ServiceModule;
import modules.UpdateServiceFactory;
import modules.WebProviderFactory;
import modules.WebVersionProviderFactory;
import modules.ClientBuilderFactory;
import modules.TokenAuthenticatorFactory;
import services.DataSyncService;
import session.UserSession;
import io.reactivex.Scheduler;
import io.reactivex.Scheduler;
import provider.AuthProvider;
import provider.WebProvider;
import network.NetworkConfig;
import app.callback.ItemLoader;
import app.main.MainActivityMembersInjector;
import app.errors.ErrorReporter;
import core.ErrorService;
import javax.inject.Provider;

/**
 * The raw Provider types of the accessors and the raw casts in initialize() are the reason
 * unchecked and rawtypes warnings are suppressed for the whole class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent {

    // Usage is builder().setAppModule(module).build(). The DataModule is the only input a caller
    // can give.
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        /**
         * Required. build() checks it before any component object is created.
         */
        private DataModule appModule;

        /**
         * Optional. This Builder has no setter for it, so build() supplies a new AppModule
         * whenever it is null.
         */
        private AppModule viewModule;

        private Builder() {
        }

        /**
         * Each build() returns an independent graph with its own cached singletons. Two built
         * components share no instances, even from the same DataModule, because every DoubleCheck
         * is created inside the new AppComponentImpl.
         */
        public AppComponent build() {
            Preconditions.checkBuilderRequirement(appModule, DataModule.class);
            if (viewModule == null) {
                this.viewModule = new AppModule();
            }
            return new AppComponentImpl(appModule, viewModule);
        }

        public Builder setAppModule(DataModule appModule) {
            // Rejects null here, so the requirement check in build() can only fail when
            // setAppModule was never called.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }
    }

    // Holds the application-wide bindings. Every provider field is assigned once, in initialize()
    // called from the constructor, and subcomponents read them later through the static accessors.
    private static final class AppComponentImpl implements AppComponent {

        /**
         * Handed to each subcomponent, which keeps it and reads this component's providers through
         * the static accessors instead of touching the fields directly.
         */
        private final AppComponentImpl appComponent = this;
        private Provider<PresenterRegistry> presenterRegistryProvider;
        private Provider<AppConfig> appConfigProvider;
        private Provider<Context> contextProvider;
        private Provider<SharedPreferences> preferencesProvider;
        private Provider<UserPreferenceService> userPreferenceServiceProvider;
        private Provider<Scheduler> workSchedulerProvider;
        private Provider<Scheduler> mainSchedulerProvider;
        /**
         * Serves ItemLoader, built from the work and main schedulers. MainActivity, the permission
         * helper, the ServiceController, the task service and several view bindings share this one
         * instance.
         */
        private Provider<ItemLoader> eventBusProvider;
        private Provider<ErrorMessageProvider> exceptionConverterServiceProvider;
        private Provider<CallLogPermissionHelper> permissionServiceProvider;
        /**
         * Supplies a Service subclass from AppModule. Its only consumer is the ServiceController
         * factory.
         */
        private Provider<Class<? extends Service>> serviceClassProvider;
        /**
         * Serves ServiceController. MainActivity, the account session, the login checker and
         * SyncStartUseCase all receive the same cached instance.
         */
        private Provider<ServiceController> syncHelperProvider;
        private Provider<NetworkStatus> networkStatusProvider;
        private Provider<ErrorService> errorServiceProvider;
        private Provider<ErrorReporter> errorReporterProvider;
        private Provider<AccountSession> accountServiceProvider;
        private Provider<NetworkConfig> networkConfigProvider;
        private Provider<DeviceInfoProvider> deviceInfoProvider;
        private Provider<LoginChecker> loginCheckerProvider;
        private Provider<TaskService> taskServiceProvider;

        /**
         * The constructor runs initialize() to completion, so by the time loginComponent() or
         * viewComponent() can be called, every accessor returns an assigned provider.
         */
        private AppComponentImpl(DataModule appModule, AppModule viewModule) {

            initialize(appModule, viewModule);
        }

        /**
         * These accessors return raw providers, and callers cast the result of get(). They read
         * the field when called, so they return null until initialize() has assigned it. This one
         * serves NetworkConfig.
         */
        static Provider getNetworkConfigProvider(AppComponentImpl impl) {
            return impl.networkConfigProvider;
        }

        static Provider getPermissionServiceProvider(AppComponentImpl impl) {
            return impl.permissionServiceProvider;
        }

        /**
         * Serves ErrorService. ViewComponentImpl both exposes its get() as getErrorService() and
         * passes it to the data sync and background sync factories.
         */
        static Provider getErrorServiceProvider(AppComponentImpl impl) {
            return impl.errorServiceProvider;
        }

        /**
         * Serves ItemLoader. Callers cast get() to ItemLoader before passing it to use cases and
         * presenters.
         */
        static Provider getEventBusProvider(AppComponentImpl impl) {
            return impl.eventBusProvider;
        }

        /**
         * Serves LoginChecker.
         */
        static Provider getLoginCheckerProvider(AppComponentImpl impl) {
            return impl.loginCheckerProvider;
        }

        /**
         * Serves NetworkStatus. The field is assigned inside initialize() while errorServiceProvider is
         * built.
         */
        static Provider getNetworkStatusProvider(AppComponentImpl impl) {
            return impl.networkStatusProvider;
        }

        /**
         * Serves AccountSession.
         */
        static Provider getAccountServiceProvider(AppComponentImpl impl) {
            return impl.accountServiceProvider;
        }

        /**
         * Returns appConfigProvider, which serves AppConfig; callers cast get() to AppConfig.
         */
        static Provider getAppConfigProvider(AppComponentImpl impl) {
            return impl.appConfigProvider;
        }

        /**
         * Serves the cached Context. The view component passes it to the call record service and
         * phone call listener factories.
         */
        static Provider getContextProvider(AppComponentImpl impl) {
            return impl.contextProvider;
        }

        /**
         * Serves ServiceController.
         */
        static Provider getSyncHelperProvider(AppComponentImpl impl) {
            return impl.syncHelperProvider;
        }

        /**
         * Returns userPreferenceServiceProvider, which serves UserPreferenceService.
         */
        static Provider getUserPreferenceServiceProvider(AppComponentImpl impl) {
            return impl.userPreferenceServiceProvider;
        }

        /**
         * Serves TaskService. Its only reader in this file is the phone call listener binding in
         * ViewComponentImpl.
         */
        static Provider getTaskServiceProvider(AppComponentImpl impl) {
            return impl.taskServiceProvider;
        }

        /**
         * Returns deviceInfoProvider, which serves DeviceInfoProvider.
         */
        static Provider getDeviceInfoProvider(AppComponentImpl impl) {
            return impl.deviceInfoProvider;
        }

        /**
         * Returns errorReporterProvider, which serves ErrorReporter.
         */
        static Provider getErrorReporterProvider(AppComponentImpl impl) {
            return impl.errorReporterProvider;
        }

        /**
         * DoubleCheck wrapping defers each object's creation to the first get(), so this method
         * only links providers together. Each field's current value is passed to a factory when
         * that line runs, so a field must be assigned before any line that passes it. Moving an
         * assignment below one of its users would hand that factory a null provider.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final DataModule appModule, final AppModule viewModule) {
            // DoubleCheck keeps whatever the wrapped factory returns on the first get() and gives
            // back that instance on every later call, locking so concurrent first callers still
            // end with one instance. This makes each binding here a singleton per component.
            this.presenterRegistryProvider =
                    DoubleCheck.provider(PresenterCacheFactory.create(viewModule));
            // contextProvider is assigned inside this argument list, before
            // ApplicationConfigFactory.create runs. The config factory and every later line
            // therefore receive the same cached Context provider.
            this.appConfigProvider = DoubleCheck.provider(
                    ApplicationConfigFactory.create(viewModule, this.contextProvider =
                            DoubleCheck.provider(ContextFactory.create(appModule)))
            );
            this.preferencesProvider =
                    DoubleCheck.provider(PreferencesFactory.create(appModule));
            // Needs appConfigProvider and preferencesProvider, so it must stay after both.
            this.userPreferenceServiceProvider = DoubleCheck.provider(
                    UserPreferenceServiceFactory.create(appModule, this.appConfigProvider, this.preferencesProvider)
            );
            // Both schedulers are of type Scheduler, so the compiler cannot catch swapped
            // arguments. ItemLoaderFactory below takes work then main, while ErrorReporterFactory
            // takes main then work.
            this.workSchedulerProvider =
                    DoubleCheck.provider(WorkSchedulerFactory.create(appModule));
            this.mainSchedulerProvider =
                    DoubleCheck.provider(MainSchedulerFactory.create(appModule));
            // Needs workSchedulerProvider and mainSchedulerProvider, both assigned just above.
            this.eventBusProvider =
                    DoubleCheck.provider(
                            ItemLoaderFactory.create(
                                    appModule, this.workSchedulerProvider, this.mainSchedulerProvider));
            // Serves ErrorMessageProvider from the Context. It is injected only into MainActivity.
            this.exceptionConverterServiceProvider =
                    DoubleCheck.provider(ExceptionConverterServiceFactory.create(viewModule, this.contextProvider));
            // Serves CallLogPermissionHelper and depends on the ItemLoader binding, so it must
            // stay below eventBusProvider.
            this.permissionServiceProvider =
                    DoubleCheck.provider(AndroidPermissionServiceFactory.create(viewModule, this.eventBusProvider));
            this.serviceClassProvider =
                    DoubleCheck.provider(SyncServiceClassFactory.create(viewModule));
            // Needs contextProvider, serviceClassProvider and eventBusProvider, all assigned
            // above.
            this.syncHelperProvider =
                    DoubleCheck.provider(
                            ServiceControllerFactory.create(
                                    appModule,
                                    this.contextProvider,
                                    this.serviceClassProvider,
                                    this.eventBusProvider));
            // networkStatusProvider is assigned inline as the argument, so ErrorServiceFactory
            // receives a provider that is already set.
            this.errorServiceProvider =
                    DoubleCheck.provider(
                            ErrorServiceFactory.create(
                                    appModule,
                                    this.networkStatusProvider =
                                            DoubleCheck.provider(
                                                    NetworkStatusFactory.create(
                                                            appModule, this.contextProvider))));
            // Needs errorServiceProvider, so it must follow the assignment above.
            this.errorReporterProvider =
                    DoubleCheck.provider(
                            ErrorReporterFactory.create(
                                    appModule,
                                    this.mainSchedulerProvider,
                                    this.workSchedulerProvider,
                                    this.errorServiceProvider));
            // Serves AccountSession from preferences, Context and the ServiceController. Every use
            // case in both subcomponents that takes an AccountSession gets this one instance.
            this.accountServiceProvider =
                    DoubleCheck.provider(
                            AccountServiceFactory.create(
                                    viewModule, this.userPreferenceServiceProvider, this.contextProvider, this.syncHelperProvider));
            // NetworkConfig depends only on DataModule, so nothing above constrains its position.
            // The subcomponents reach it only through getNetworkConfigProvider.
            this.networkConfigProvider =
                    DoubleCheck.provider(NetworkConfigFactory.create(appModule));
            // Serves DeviceInfoProvider from the preference service and Context. The auth,
            // terminal and version factories in the view component, and createAuthService in the
            // login component, all read it.
            this.deviceInfoProvider =
                    DoubleCheck.provider(
                            TerminalUniqueIdServiceFactory.create(
                                    viewModule, this.userPreferenceServiceProvider, this.contextProvider));
            this.loginCheckerProvider =
                    DoubleCheck.provider(
                            LoginServiceFactory.create(viewModule, this.contextProvider, this.syncHelperProvider));
            // Needs errorServiceProvider and eventBusProvider, both assigned above.
            this.taskServiceProvider =
                    DoubleCheck.provider(
                            TaskServiceFactory.create(
                                    appModule, this.errorServiceProvider, this.eventBusProvider));
        }

        /**
         * Fills MainActivity's four members from cached providers. Every activity instance
         * therefore receives the same ErrorMessageProvider, ItemLoader, permission helper and
         * ServiceController.
         */
        private MainActivity injectMainActivityMembers(MainActivity instance) {
            MainActivityMembersInjector.injectExceptionConverterService(instance, this.exceptionConverterServiceProvider.get());
            MainActivityMembersInjector.injectEventBusService(instance, this.eventBusProvider.get());
            MainActivityMembersInjector.injectAndroidPermissionService(instance, this.permissionServiceProvider.get());
            MainActivityMembersInjector.injectSyncHelper(instance, this.syncHelperProvider.get());
            return instance;
        }

        private RemoteConnectionDialog injectRemoteConnectionDialogMembers(RemoteConnectionDialog instance) {
            RemoteConnectionDialogMembersInjector.injectPresenter(instance, createRemoteConnectionPresenter());
            return instance;
        }

        /**
         * A new presenter and view model are built on each injectRemoteConnectionDialog call; only the
         * UserPreferenceService is shared.
         */
        private RemoteConnectionPresenter createRemoteConnectionPresenter() {
            return new RemoteConnectionPresenter(new RemoteConnectionViewModel(), this.userPreferenceServiceProvider.get());
        }

        @Override
        public void injectRemoteConnectionDialog(RemoteConnectionDialog remoteConnectionDialog) {
            injectRemoteConnectionDialogMembers(remoteConnectionDialog);
        }

        @Override
        public void injectMainActivity(MainActivity mainActivity) {
            injectMainActivityMembers(mainActivity);
        }

        @Override
        public StartupListener startupListener() {
            // The application (the context served here) builds the session's graph on start.
            return (StartupListener) this.contextProvider.get();
        }

        @Override
        public AppConfig getAppConfig() {
            // Returns the cached AppConfig. The first call also creates the cached Context it is
            // built from.
            return this.appConfigProvider.get();
        }

        @Override
        public PresenterRegistry getPresenterRegistry() {
            // The PresenterRegistry comes from AppModule alone and lives as long as this
            // component.
            return this.presenterRegistryProvider.get();
        }

        @Override
        public LoginComponent loginComponent() {
            // Not cached. Two calls give two LoginComponentImpl objects, but both read the same
            // AccountSession and ErrorReporter, because the accessors return this component's
            // single DoubleCheck providers.
            return new LoginComponentImpl(this.appComponent);
        }

        @Override
        public ViewComponent viewComponent(ServiceModule serviceModule) {
            // Rejects a null module up front. Each call yields a ViewComponentImpl whose own
            // bindings are separate from those of earlier calls, while the ErrorService and
            // ItemLoader stay shared through the root.
            Preconditions.checkNotNull(serviceModule);
            return new ViewComponentImpl(this.appComponent, serviceModule);
        }
    }

    // Bindings here are cached per instance. Two viewComponent() calls therefore give two
    // SyncScheduler, WebProvider and so on, while parent bindings are reached through the
    // AppComponentImpl accessors.
    private static final class ViewComponentImpl implements ViewComponent {

        /**
         * Depends on the call record service and six root bindings, so its first get() may create
         * a large part of both graphs on the calling thread.
         */
        private Provider<PhoneCallingService> phoneCallingServiceProvider;
        private Provider<SyncDataNotifier> syncNotifierProvider;
        private Provider<UserSession> userSessionProvider;
        private Provider<AuthProvider> authServiceProvider;
        private Provider<TokenAuthenticator> tokenAuthenticatorProvider;
        private Provider<OkHttpClient.Builder> clientBuilderProvider;
        private Provider<WebProvider> webProviderProvider;
        private Provider<AppStorage> appStorageProvider;
        private Provider<CallRecordService> callRecordServiceProvider;
        private Provider<CallRecordServiceDelegate> callRecordServiceDelegateProvider;
        private Provider<CallRecordIdsProvider> callRecordIdsProvider;
        private Provider<ApplicationImporter> applicationImporterProvider;
        private Provider<TimeSyncTask> timeSyncTaskProvider;
        private Provider<SyncTimestamps> syncTimestampsProvider;
        private Provider<DataSyncService> dataSyncServiceProvider;
        private Provider<SyncBackgroundService> syncBackgroundServiceProvider;
        private Provider<SyncScheduler> syncSchedulerProvider;
        private Provider<JobRunner> jobRunnerProvider;
        private Provider terminalProviderFactory;
        private Provider<TerminalProvider> terminalProviderProvider;
        private Provider<VersionService> versionServiceProvider;
        private Provider<VersionCheckService> versionCheckServiceProvider;
        private final ViewComponentImpl self = this;
        /**
         * The parent whose providers the static accessors read. It is set once in the constructor,
         * before initialize() passes accessor results to factories.
         */
        private final AppComponentImpl appComponent;
        /**
         * These three modules are created here for each view component. Only ServiceModule comes
         * from the caller of viewComponent().
         */
        private final NetworkModule networkModule;
        private final AuthModule authModule;
        private final PhoneCallListenerModule phoneCallListenerModule;

        /**
         * The parent and modules are stored before initialize() runs because initialize() passes
         * this.appComponent, this.networkModule, this.authModule and this.phoneCallListenerModule
         * to factories. If the order were reversed, those factories would receive null.
         */
        private ViewComponentImpl(
                final AppComponentImpl appComponent, final ServiceModule serviceModule) {
            this.appComponent = appComponent;
            this.networkModule = new NetworkModule();
            this.authModule = new AuthModule();
            this.phoneCallListenerModule = new PhoneCallListenerModule();
            initialize(serviceModule);
        }

        /**
         * Assignment order follows dependencies. phoneCallingServiceProvider comes last because it
         * needs callRecordServiceProvider.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final ServiceModule serviceModule) {
            // Cached per view component. The same SyncDataNotifier goes to the data sync service
            // and the job runner.
            this.syncNotifierProvider =
                    DoubleCheck.provider(SyncNotifierFactory.create());
            // UserSession comes from the caller's ServiceModule. The web provider, the application
            // importer and the call records and settings view models of this component all share
            // it.
            this.userSessionProvider =
                    DoubleCheck.provider(AccountDataFactory.create(serviceModule));
            // Not wrapped in DoubleCheck, so this component does not cache the AuthProvider.
            // tokenAuthenticatorProvider below caches only the TokenAuthenticator built from it.
            this.authServiceProvider =
                    AuthServiceFactory.create(
                            this.authModule,
                            AppComponentImpl.getNetworkConfigProvider(this.appComponent),
                            AppComponentImpl.getUserPreferenceServiceProvider(this.appComponent),
                            AppComponentImpl.getAppConfigProvider(this.appComponent),
                            AppComponentImpl.getDeviceInfoProvider(this.appComponent));
            // Needs authServiceProvider, assigned just above.
            this.tokenAuthenticatorProvider =
                    DoubleCheck.provider(
                            TokenAuthenticatorFactory.create(
                                    this.networkModule,
                                    AppComponentImpl.getUserPreferenceServiceProvider(this.appComponent),
                                    this.authServiceProvider));
            // Serves the HTTP client builder from network config, app config and the cached
            // TokenAuthenticator. webProviderProvider is its only consumer here.
            this.clientBuilderProvider =
                    DoubleCheck.provider(
                            ClientBuilderFactory.create(
                                    this.networkModule,
                                    AppComponentImpl.getNetworkConfigProvider(this.appComponent),
                                    AppComponentImpl.getAppConfigProvider(this.appComponent),
                                    this.tokenAuthenticatorProvider));
            // Needs clientBuilderProvider and userSessionProvider, both assigned above.
            this.webProviderProvider =
                    DoubleCheck.provider(
                            WebProviderFactory.create(
                                    this.networkModule,
                                    this.clientBuilderProvider,
                                    AppComponentImpl.getUserPreferenceServiceProvider(this.appComponent),
                                    this.userSessionProvider));
            // Serves AppStorage from the root ItemLoader and preference service. The call record
            // service, the job runner and the call records presenter share it.
            this.appStorageProvider =
                    DoubleCheck.provider(
                            CallRecordStoreFactory.create(
                                    AppComponentImpl.getEventBusProvider(this.appComponent),
                                    AppComponentImpl.getUserPreferenceServiceProvider(this.appComponent)));
            // One CallRecordService per view component. ForceSyncUseCase, SyncStartUseCase, the
            // background service, the delegate and the phone call listener all receive this
            // instance.
            this.callRecordServiceProvider =
                    DoubleCheck.provider(
                            RecordServiceFactory.create(
                                    serviceModule,
                                    this.appStorageProvider,
                                    this.webProviderProvider,
                                    AppComponentImpl.getUserPreferenceServiceProvider(this.appComponent),
                                    AppComponentImpl.getContextProvider(this.appComponent),
                                    AppComponentImpl.getEventBusProvider(this.appComponent)));
            // Left uncached. callRecordIdsProvider below wraps it with a raw cast, so one
            // CallRecordServiceDelegate is cached and served as CallRecordIdsProvider.
            this.callRecordServiceDelegateProvider =
                    CallRecordServiceDelegateFactory.create(this.callRecordServiceProvider);
            this.callRecordIdsProvider =
                    DoubleCheck.provider((Provider) this.callRecordServiceDelegateProvider);
            // Needs userSessionProvider, webProviderProvider and callRecordIdsProvider. It
            // receives the IDs provider rather than the call record service itself.
            this.applicationImporterProvider =
                    DoubleCheck.provider(
                            ApplicationImporterFactory.create(
                                    this.userSessionProvider,
                                    this.webProviderProvider,
                                    AppComponentImpl.getAppConfigProvider(this.appComponent),
                                    this.callRecordIdsProvider));
            // Serves TimeSyncTask from the preference service. Its only consumer is the data sync
            // service, which receives it through a raw cast.
            this.timeSyncTaskProvider =
                    DoubleCheck.provider(
                            TimeSyncTaskFactory.create(AppComponentImpl.getUserPreferenceServiceProvider(this.appComponent)));

            this.syncTimestampsProvider =
                    DoubleCheck.provider(SyncTimestampsFactory.create());

            // Needs syncNotifierProvider, applicationImporterProvider, timeSyncTaskProvider and
            // syncTimestampsProvider, all set above.
            this.dataSyncServiceProvider =
                    DoubleCheck.provider(
                            DataSyncServiceImplFactory.create(
                                    this.syncNotifierProvider,
                                    AppComponentImpl.getErrorServiceProvider(this.appComponent),
                                    this.applicationImporterProvider,
                                    (Provider) this.timeSyncTaskProvider,
                                    AppComponentImpl.getUserPreferenceServiceProvider(this.appComponent),
                                    this.syncTimestampsProvider));
            // Uncached factory. syncSchedulerProvider caches the single SyncScheduler that
            // getSyncService() returns.
            this.syncBackgroundServiceProvider =
                    SyncBackgroundServiceFactory.create(
                            this.dataSyncServiceProvider,
                            AppComponentImpl.getErrorServiceProvider(this.appComponent),
                            AppComponentImpl.getNetworkStatusProvider(this.appComponent),
                            this.callRecordServiceProvider,
                            AppComponentImpl.getEventBusProvider(this.appComponent));
            this.syncSchedulerProvider =
                    DoubleCheck.provider((Provider) this.syncBackgroundServiceProvider);
            // Shares the cached SyncDataNotifier and AppStorage with the rest of this component.
            // AppStorage is passed through a raw cast.
            this.jobRunnerProvider =
                    DoubleCheck.provider(
                            JobRunnerFactory.create(
                                    this.syncNotifierProvider, (Provider) this.appStorageProvider));
            // Raw and uncached. terminalProviderProvider caches the TerminalProvider built from
            // it.
            this.terminalProviderFactory =
                    CustomerDisplayTerminalProviderFactory.create(
                            AppComponentImpl.getUserPreferenceServiceProvider(this.appComponent),
                            AppComponentImpl.getAppConfigProvider(this.appComponent),
                            AppComponentImpl.getDeviceInfoProvider(this.appComponent));
            this.terminalProviderProvider =
                    DoubleCheck.provider(this.terminalProviderFactory);
            // Serves VersionService from ServiceModule plus root network config, preferences and
            // device info. versionCheckServiceProvider is its only consumer.
            this.versionServiceProvider =
                    DoubleCheck.provider(
                            WebVersionProviderFactory.create(
                                    serviceModule,
                                    AppComponentImpl.getNetworkConfigProvider(this.appComponent),
                                    AppComponentImpl.getUserPreferenceServiceProvider(this.appComponent),
                                    AppComponentImpl.getDeviceInfoProvider(this.appComponent)));
            // Needs versionServiceProvider, so it must follow it.
            this.versionCheckServiceProvider =
                    DoubleCheck.provider(UpdateServiceFactory.create(serviceModule, this.versionServiceProvider));
            this.phoneCallingServiceProvider =
                    DoubleCheck.provider(
                            PhoneCallListenerProviderFactory.create(
                                    this.phoneCallListenerModule,
                                    AppComponentImpl.getContextProvider(this.appComponent),
                                    AppComponentImpl.getNetworkStatusProvider(this.appComponent),
                                    AppComponentImpl.getTaskServiceProvider(this.appComponent),
                                    AppComponentImpl.getUserPreferenceServiceProvider(this.appComponent),
                                    AppComponentImpl.getEventBusProvider(this.appComponent),
                                    AppComponentImpl.getPermissionServiceProvider(this.appComponent),
                                    this.callRecordServiceProvider));
        }

        /**
         * A new view model per call. Only the UserSession inside it is shared.
         */
        private CallRecordsViewModel createCallRecordsViewModel() {
            return new CallRecordsViewModel(this.userSessionProvider.get());
        }

        /**
         * Built fresh for each call records injection. The view model and the presenter both hold
         * the same cached UserSession.
         */
        private CallRecordsPresenter createCallRecordsPresenter() {
            return new CallRecordsPresenter(
                    createCallRecordsViewModel(),
                    this.userSessionProvider.get(),
                    this.appStorageProvider.get(),
                    (UserPreferenceService) AppComponentImpl.getUserPreferenceServiceProvider(this.appComponent).get());
        }

        private CallRecordsView injectCallRecordsViewMembers(CallRecordsView instance) {
            CallRecordsViewMembersInjector.injectPresenter(instance, createCallRecordsPresenter());
            return instance;
        }

        private SettingsViewModel createSettingsViewModel() {
            return new SettingsViewModel(this.userSessionProvider.get());
        }

        /**
         * A new use case per settings injection, built the same way as
         * LoginComponentImpl.createLogoutAccountUseCase.
         */
        private LogoutAccountUseCase createLogoutAccountUseCase() {
            return new LogoutAccountUseCase(
                    (ErrorReporter) AppComponentImpl.getErrorReporterProvider(this.appComponent).get(),
                    (AccountSession) AppComponentImpl.getAccountServiceProvider(this.appComponent).get(),
                    (ItemLoader) AppComponentImpl.getEventBusProvider(this.appComponent).get());
        }

        /**
         * Receives the same cached callRecordServiceProvider and dataSyncServiceProvider instances as
         * createSyncStartUseCase.
         */
        private ForceSyncUseCase createForceSyncUseCase() {
            return new ForceSyncUseCase(
                    (ErrorReporter) AppComponentImpl.getErrorReporterProvider(this.appComponent).get(),
                    this.callRecordServiceProvider.get(),
                    this.dataSyncServiceProvider.get());
        }

        /**
         * Built anew for each injectSettingsView call, together with its view model and both use cases.
         */
        private SettingsPresenter createSettingsPresenter() {
            return new SettingsPresenter(
                    createSettingsViewModel(),
                    createLogoutAccountUseCase(),
                    createForceSyncUseCase(),
                    (UserPreferenceService) AppComponentImpl.getUserPreferenceServiceProvider(this.appComponent).get(),
                    (CallLogPermissionHelper) AppComponentImpl.getPermissionServiceProvider(this.appComponent).get(),
                    (ItemLoader) AppComponentImpl.getEventBusProvider(this.appComponent).get(),
                    this.versionCheckServiceProvider.get(),
                    this.webProviderProvider.get());
        }

        /**
         * Every settings view receives its own presenter, use cases and view model, while the
         * services they wrap come from caches.
         */
        private SettingsView injectSettingsViewMembers(SettingsView instance) {
            SettingsViewMembersInjector.injectPresenter(instance, createSettingsPresenter());
            return instance;
        }

        /**
         * Builds a new GetVersionUseCase on each call despite its getter-like name. Only
         * createUpdatePresenter uses it.
         */
        private GetVersionUseCase getVersionUseCase() {
            return new GetVersionUseCase(
                    (ErrorReporter) AppComponentImpl.getErrorReporterProvider(this.appComponent).get(),
                    this.versionCheckServiceProvider.get());
        }

        /**
         * On first use this get() chain creates every cached service it asks for,
         * PhoneCallingService included, on the calling thread.
         */
        private SyncStartUseCase createSyncStartUseCase() {
            return new SyncStartUseCase(
                    (ErrorReporter) AppComponentImpl.getErrorReporterProvider(this.appComponent).get(),
                    this.dataSyncServiceProvider.get(),
                    (UserPreferenceService) AppComponentImpl.getUserPreferenceServiceProvider(this.appComponent).get(),
                    this.jobRunnerProvider.get(),
                    (ServiceController) AppComponentImpl.getSyncHelperProvider(this.appComponent).get(),
                    (AccountSession) AppComponentImpl.getAccountServiceProvider(this.appComponent).get(),
                    this.terminalProviderProvider.get(),
                    this.versionCheckServiceProvider.get(),
                    this.callRecordServiceProvider.get(),
                    this.phoneCallingServiceProvider.get());
        }

        private StartViewModel createStartViewModel() {
            // Fresh per call, holding the root's cached AppConfig.
            return new StartViewModel((AppConfig) AppComponentImpl.getAppConfigProvider(this.appComponent).get());
        }

        private StartPresenter createStartPresenter() {
            // Builds a new SyncStartUseCase for each start view, with all its services taken from
            // the caches.
            return new StartPresenter(
                    createStartViewModel(),
                    createSyncStartUseCase(),
                    (UserPreferenceService) AppComponentImpl.getUserPreferenceServiceProvider(this.appComponent).get());
        }

        private StartView injectStartViewMembers(StartView instance) {
            // A start view injected twice gets two presenters, but both wrap the same
            // DataSyncService and CallRecordService of this component.
            StartViewMembersInjector.injectPresenter(instance, createStartPresenter());
            return instance;
        }

        private UpdatePresenter createUpdatePresenter() {
            // Each update view gets a new view model and use case, while the VersionCheckService
            // underneath is cached per component.
            return new UpdatePresenter(new UpdateViewModel(), getVersionUseCase());
        }

        private UpdateView injectUpdateViewMembers(UpdateView instance) {
            UpdateViewMembersInjector.injectPresenter(instance, createUpdatePresenter());
            return instance;
        }

        @Override
        public void injectCallRecordsView(CallRecordsView callRecordsView) {
            injectCallRecordsViewMembers(callRecordsView);
        }

        @Override
        public ErrorService getErrorService() {
            // The root's single ErrorService. Every view component returns the same instance.
            return (ErrorService) AppComponentImpl.getErrorServiceProvider(this.appComponent).get();
        }

        @Override
        public void injectUpdateView(UpdateView updateView) {
            injectUpdateViewMembers(updateView);
        }

        @Override
        public void injectStartView(StartView startView) {
            injectStartViewMembers(startView);
        }

        @Override
        public void injectSettingsView(SettingsView settingsView) {
            injectSettingsViewMembers(settingsView);
        }

        @Override
        public SyncScheduler getSyncService() {
            // The same SyncScheduler on every call to this ViewComponent, but a different one per
            // viewComponent() call.
            return this.syncSchedulerProvider.get();
        }
    }

    // Keeps only its parent and an AuthModule and caches nothing. Each injection therefore builds
    // new use cases, presenters and AuthProvider instances over the root's cached services.
    private static final class LoginComponentImpl implements LoginComponent {

        private final LoginComponentImpl self = this;
        private final AppComponentImpl appComponent;
        private final AuthModule authModule;

        private LoginComponentImpl(final AppComponentImpl appComponent) {
            this.appComponent = appComponent;
            // Its own AuthModule, separate from the one each ViewComponentImpl creates.
            this.authModule = new AuthModule();
        }

        private CheckAccountExistUseCase createCheckAccountExistUseCase() {
            // Built for each splash injection from three cached root services.
            return new CheckAccountExistUseCase(
                    (ErrorReporter) AppComponentImpl.getErrorReporterProvider(this.appComponent).get(),
                    (UserPreferenceService) AppComponentImpl.getUserPreferenceServiceProvider(this.appComponent).get(),
                    (AccountSession) AppComponentImpl.getAccountServiceProvider(this.appComponent).get());
        }

        /**
         * Uncached: every call goes straight to AuthServiceFactory.authService, so
         * createLoadOrganizationsUseCase and createLoginUseCase each make their own call.
         */
        private AuthProvider createAuthService() {
            return AuthServiceFactory.authService(
                    this.authModule,
                    (NetworkConfig) AppComponentImpl.getNetworkConfigProvider(this.appComponent).get(),
                    (UserPreferenceService) AppComponentImpl.getUserPreferenceServiceProvider(this.appComponent).get(),
                    (AppConfig) AppComponentImpl.getAppConfigProvider(this.appComponent).get(),
                    (DeviceInfoProvider) AppComponentImpl.getDeviceInfoProvider(this.appComponent).get());
        }

        private SplashView injectSplashViewMembers(SplashView instance) {
            SplashViewMembersInjector.injectPresenter(instance, createSplashPresenter());
            return instance;
        }

        private OrganizationSelectView injectOrganizationSelectViewMembers(OrganizationSelectView instance) {
            OrganizationSelectViewMembersInjector.injectPresenter(instance, createOrganizationSelectPresenter());
            return instance;
        }

        private LoadOrganizationsUseCase createLoadOrganizationsUseCase() {
            // Carries its own AuthProvider from createAuthService, separate from any
            // LoginUseCase's.
            return new LoadOrganizationsUseCase(
                    (ErrorReporter) AppComponentImpl.getErrorReporterProvider(this.appComponent).get(),
                    (AccountSession) AppComponentImpl.getAccountServiceProvider(this.appComponent).get(),
                    createAuthService());
        }

        private LoginUseCase createLoginUseCase() {
            return new LoginUseCase(
                    (ErrorReporter) AppComponentImpl.getErrorReporterProvider(this.appComponent).get(),
                    (AccountSession) AppComponentImpl.getAccountServiceProvider(this.appComponent).get(),
                    createAuthService());
        }

        private LogoutAccountUseCase createLogoutAccountUseCase() {
            // Built the same way as ViewComponentImpl.createLogoutAccountUseCase. Here it serves
            // the organization selection presenter.
            return new LogoutAccountUseCase(
                    (ErrorReporter) AppComponentImpl.getErrorReporterProvider(this.appComponent).get(),
                    (AccountSession) AppComponentImpl.getAccountServiceProvider(this.appComponent).get(),
                    (ItemLoader) AppComponentImpl.getEventBusProvider(this.appComponent).get());
        }

        private SelectOrganizationUseCase createSelectOrganizationUseCase() {
            return new SelectOrganizationUseCase(
                    (ErrorReporter) AppComponentImpl.getErrorReporterProvider(this.appComponent).get(),
                    (AccountSession) AppComponentImpl.getAccountServiceProvider(this.appComponent).get(),
                    (ItemLoader) AppComponentImpl.getEventBusProvider(this.appComponent).get());
        }

        private SplashPresenter createSplashPresenter() {
            // A new presenter per splash injection. Its LoginUseCase brings a freshly created
            // AuthProvider.
            return new SplashPresenter(
                    createSplashViewModel(),
                    createCheckAccountExistUseCase(),
                    createLoginUseCase());
        }

        private SplashViewModel createSplashViewModel() {
            return new SplashViewModel((AppConfig) AppComponentImpl.getAppConfigProvider(this.appComponent).get());
        }

        private OrganizationSelectPresenter createOrganizationSelectPresenter() {
            // Builds three use cases and a view model for each injection. The load use case gets
            // its own AuthProvider, and AccountSession is the cached root instance that the use
            // cases also hold.
            return new OrganizationSelectPresenter(
                    createOrganizationSelectViewModel(),
                    createLoadOrganizationsUseCase(),
                    createSelectOrganizationUseCase(),
                    createLogoutAccountUseCase(),
                    (AccountSession) AppComponentImpl.getAccountServiceProvider(this.appComponent).get());
        }

        private OrganizationSelectViewModel createOrganizationSelectViewModel() {
            return new OrganizationSelectViewModel((AppConfig) AppComponentImpl.getAppConfigProvider(this.appComponent).get());
        }

        @Override
        public void injectSplashView(SplashView splashView) {
            injectSplashViewMembers(splashView);
        }

        @Override
        public void injectOrganizationSelectView(OrganizationSelectView organizationSelectView) {
            injectOrganizationSelectViewMembers(organizationSelectView);
        }
    }
}
