package app.inject;

import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;

import app.data.AuthenticatorFactory;
import app.data.ContextFactory;
import app.data.DataModule;
import app.data.ErrorConverterFactory;
import app.data.ErrorReporterFactory;
import app.data.ErrorServiceFactory;
import app.data.ItemLoaderFactory;
import app.data.PreferencesFactory;
import app.data.RemoteLoginServiceFactory;
import app.data.SessionStoreFactory;
import app.data.TaskServiceFactory;
import app.data.TokenStoreFactory;
import app.data.UserPreferenceServiceFactory;

import app.di2.AccountServiceFactory;
import app.di2.AndroidPermissionServiceFactory;
import app.di2.ApplicationConfigFactory;
import app.di2.AppModule;
import app.di2.ExceptionConverterServiceFactory;
import app.di2.LoginServiceFactory;
import app.di2.PhoneCallListenerFactory;
import app.di2.PhoneCallListenerProviderFactory;
import app.di2.PresenterCacheFactory;
import app.di2.SyncServiceClassFactory;
import app.di2.TerminalUniqueIdServiceFactory;

import callrecords.CallRecordsPresenter;
import callrecords.CallRecordsView;
import callrecords.CallRecordsViewMembersInjector;
import callrecords.CallRecordsViewModel;

import app.presenter.PresenterMembersInjector;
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
import app.callrecord.JobFactory;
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
import modules.RetrofitBuilderFactory;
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
 * Builds the object graph. Call builder().setAppModule(...).build(). AppComponentImpl holds the
 * shared bindings and creates LoginComponent and ViewComponent instances on demand.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent {

    public static Builder builder() {
        return new Builder();
    }

    // setAppModule must be called before build(). There is no setter for the AppModule, so build()
    // always creates a default one.
    public static final class Builder {

        private DataModule appModule;

        private AppModule viewModule;

        private Builder() {
        }

        public AppComponent build() {
            // Throws IllegalStateException when setAppModule was never called.
            Preconditions.checkBuilderRequirement(appModule, DataModule.class);
            if (viewModule == null) {
                this.viewModule = new AppModule();
            }
            return new AppComponentImpl(appModule, viewModule);
        }

        public Builder setAppModule(DataModule appModule) {
            // A null module is rejected here with NullPointerException, not later in build().
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }
    }

    // Every binding is wrapped in DoubleCheck, so each is created on its first get() and the same
    // instance is returned afterwards, both here and in every subcomponent built from this
    // component.
    private static final class AppComponentImpl implements AppComponent {

        /**
         * Passed to subcomponents so they read these bindings instead of creating their own.
         */
        private final AppComponentImpl appComponent = this;
        private Provider<PresenterRegistry> mvvmUiProvider;
        private Provider<AppConfig> loggerProvider;
        private Provider<Context> contextProvider;
        private Provider<SharedPreferences> preferencesProvider;
        private Provider<UserPreferenceService> apiProvider;
        private Provider<Scheduler> tokenStoreProvider;
        private Provider<Scheduler> sessionStoreProvider;
        private Provider<ItemLoader> eventBusProvider;
        private Provider<ErrorMessageProvider> repositoryProvider;
        private Provider<CallLogPermissionHelper> permissionServiceProvider;
        private Provider<Class<? extends Service>> serviceClassProvider;
        private Provider<ServiceController> syncHelperProvider;
        private Provider<NetworkStatus> syncServiceProvider;
        private Provider<ErrorService> configProvider;
        private Provider<ErrorReporter> schedulerProvider;
        private Provider<AccountSession> dataSourceProvider;
        private Provider<NetworkConfig> authServiceProvider;
        private Provider<DeviceInfoProvider> errorConverterProvider;
        private Provider<LoginChecker> eventRepositoryProvider;
        private Provider<TaskService> taskServiceProvider;

        private AppComponentImpl(DataModule appModule, AppModule viewModule) {

            initialize(appModule, viewModule);
        }

        /**
         * These accessors return raw providers, and callers cast the result of get(). They read
         * the field when called, so they return null until initialize() has assigned it. This one
         * serves NetworkConfig.
         */
        static Provider getAuthServiceProvider(AppComponentImpl impl) {
            return impl.authServiceProvider;
        }

        /**
         * Returns permissionServiceProvider, which serves CallLogPermissionHelper; callers cast
         * get() to that type.
         */
        static Provider getLoggerProvider(AppComponentImpl impl) {
            return impl.permissionServiceProvider;
        }

        /**
         * Serves ErrorService.
         */
        static Provider getConfigProvider(AppComponentImpl impl) {
            return impl.configProvider;
        }

        /**
         * Serves ItemLoader.
         */
        static Provider getEventBusProvider(AppComponentImpl impl) {
            return impl.eventBusProvider;
        }

        /**
         * Serves LoginChecker.
         */
        static Provider getEventRepositoryProvider(AppComponentImpl impl) {
            return impl.eventRepositoryProvider;
        }

        /**
         * Serves NetworkStatus. The field is assigned inside initialize() while configProvider is
         * built.
         */
        static Provider getSyncServiceProvider(AppComponentImpl impl) {
            return impl.syncServiceProvider;
        }

        /**
         * Serves AccountSession.
         */
        static Provider getDataSourceProvider(AppComponentImpl impl) {
            return impl.dataSourceProvider;
        }

        /**
         * Returns loggerProvider, which serves AppConfig; callers cast get() to AppConfig.
         */
        static Provider getContextProvider(AppComponentImpl impl) {
            return impl.loggerProvider;
        }

        /**
         * Returns contextProvider, which serves Context.
         */
        static Provider getViewModuleProvider(AppComponentImpl impl) {
            return impl.contextProvider;
        }

        /**
         * Serves ServiceController.
         */
        static Provider getSyncHelperProvider(AppComponentImpl impl) {
            return impl.syncHelperProvider;
        }

        /**
         * Returns apiProvider, which serves UserPreferenceService.
         */
        static Provider getHttpClientProvider(AppComponentImpl impl) {
            return impl.apiProvider;
        }

        /**
         * Serves TaskService.
         */
        static Provider getTaskServiceProvider(AppComponentImpl impl) {
            return impl.taskServiceProvider;
        }

        /**
         * Returns errorConverterProvider, which serves DeviceInfoProvider.
         */
        static Provider getErrorConverterProvider(AppComponentImpl impl) {
            return impl.errorConverterProvider;
        }

        /**
         * Returns schedulerProvider, which serves ErrorReporter.
         */
        static Provider getSchedulerProvider(AppComponentImpl impl) {
            return impl.schedulerProvider;
        }

        /**
         * Order matters. Each factory receives the provider fields as they are at that moment, so
         * a provider must be assigned before any line that passes it on. A field read before its
         * assignment would hand null to the factory.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final DataModule appModule, final AppModule viewModule) {
            this.mvvmUiProvider =
                    DoubleCheck.provider(PresenterCacheFactory.create(viewModule));
            // contextProvider is assigned inside this argument list, which is evaluated before
            // ApplicationConfigFactory.create runs. Every later line that passes contextProvider
            // relies on it being set here.
            this.loggerProvider = DoubleCheck.provider(
                    ApplicationConfigFactory.create(viewModule, this.contextProvider =
                            DoubleCheck.provider(ContextFactory.create(appModule)))
            );
            this.preferencesProvider =
                    DoubleCheck.provider(PreferencesFactory.create(appModule));
            // Needs loggerProvider and preferencesProvider, so it must stay after both.
            this.apiProvider = DoubleCheck.provider(
                    UserPreferenceServiceFactory.create(appModule, this.loggerProvider, this.preferencesProvider)
            );
            this.tokenStoreProvider =
                    DoubleCheck.provider(TokenStoreFactory.create(appModule));
            this.sessionStoreProvider =
                    DoubleCheck.provider(SessionStoreFactory.create(appModule));
            // Needs tokenStoreProvider and sessionStoreProvider, both assigned just above.
            this.eventBusProvider =
                    DoubleCheck.provider(
                            ItemLoaderFactory.create(
                                    appModule, this.tokenStoreProvider, this.sessionStoreProvider));
            this.repositoryProvider =
                    DoubleCheck.provider(ExceptionConverterServiceFactory.create(viewModule, this.contextProvider));
            this.permissionServiceProvider =
                    DoubleCheck.provider(AndroidPermissionServiceFactory.create(viewModule, this.eventBusProvider));
            this.serviceClassProvider =
                    DoubleCheck.provider(SyncServiceClassFactory.create(viewModule));
            this.syncHelperProvider =
                    DoubleCheck.provider(
                            RemoteLoginServiceFactory.create(
                                    appModule,
                                    this.contextProvider,
                                    this.serviceClassProvider,
                                    this.eventBusProvider));
            // syncServiceProvider is assigned inline as the argument, so ErrorServiceFactory
            // receives a provider that is already set.
            this.configProvider =
                    DoubleCheck.provider(
                            ErrorServiceFactory.create(
                                    appModule,
                                    this.syncServiceProvider =
                                            DoubleCheck.provider(
                                                    ErrorConverterFactory.create(
                                                            appModule, this.contextProvider))));
            // Needs configProvider, so it must follow the assignment above.
            this.schedulerProvider =
                    DoubleCheck.provider(
                            ErrorReporterFactory.create(
                                    appModule,
                                    this.sessionStoreProvider,
                                    this.tokenStoreProvider,
                                    this.configProvider));
            this.dataSourceProvider =
                    DoubleCheck.provider(
                            AccountServiceFactory.create(
                                    viewModule, this.apiProvider, this.contextProvider, this.syncHelperProvider));
            this.authServiceProvider =
                    DoubleCheck.provider(AuthenticatorFactory.create(appModule));
            this.errorConverterProvider =
                    DoubleCheck.provider(
                            TerminalUniqueIdServiceFactory.create(
                                    viewModule, this.apiProvider, this.contextProvider));
            this.eventRepositoryProvider =
                    DoubleCheck.provider(
                            LoginServiceFactory.create(viewModule, this.contextProvider, this.syncHelperProvider));
            // Needs configProvider and eventBusProvider, both assigned above.
            this.taskServiceProvider =
                    DoubleCheck.provider(
                            TaskServiceFactory.create(
                                    appModule, this.configProvider, this.eventBusProvider));
        }

        /**
         * Each get() returns the cached instance, so every MainActivity receives the same four
         * services.
         */
        private MainActivity injectMainActivityMembers(MainActivity instance) {
            MainActivityMembersInjector.injectExceptionConverterService(instance, this.repositoryProvider.get());
            MainActivityMembersInjector.injectEventBusService(instance, this.eventBusProvider.get());
            MainActivityMembersInjector.injectAndroidPermissionService(instance, this.permissionServiceProvider.get());
            MainActivityMembersInjector.injectSyncHelper(instance, this.syncHelperProvider.get());
            return instance;
        }

        private RemoteConnectionDialog injectPageMembers(RemoteConnectionDialog instance) {
            RemoteConnectionDialogMembersInjector.injectPresenter(instance, createPagePresenter());
            return instance;
        }

        /**
         * A new presenter and view model are built on each injectPage call; only the
         * UserPreferenceService is shared.
         */
        private RemoteConnectionPresenter createPagePresenter() {
            return new RemoteConnectionPresenter(new RemoteConnectionViewModel(), this.apiProvider.get());
        }

        @Override
        public void injectPage(RemoteConnectionDialog remoteConnectionDialog) {
            injectPageMembers(remoteConnectionDialog);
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
        public AppConfig getLogger() {
            return this.loggerProvider.get();
        }

        @Override
        public PresenterRegistry getDispatcher() {
            return this.mvvmUiProvider.get();
        }

        @Override
        public LoginComponent loginComponent() {
            // A new LoginComponentImpl on every call. It caches nothing itself and reads this
            // component's bindings.
            return new LoginComponentImpl(this.appComponent);
        }

        @Override
        public ViewComponent viewComponent(ServiceModule serviceModule) {
            // Throws NullPointerException for a null module. Each call yields a separate
            // ViewComponentImpl with its own cached bindings.
            Preconditions.checkNotNull(serviceModule);
            return new ViewComponentImpl(this.appComponent, serviceModule);
        }
    }

    // Bindings here are cached per instance. Two viewComponent() calls therefore give two
    // SyncScheduler, WebProvider and so on, while parent bindings are reached through the
    // AppComponentImpl accessors.
    private static final class ViewComponentImpl implements ViewComponent {

        private Provider<PhoneCallingService> orderRepositoryProvider;
        private Provider<SyncDataNotifier> syncNotifierProvider;
        private Provider<UserSession> localeProvider;
        private Provider<AuthProvider> loginRepositoryProvider;
        private Provider<TokenAuthenticator> cacheProvider;
        private Provider<OkHttpClient.Builder> loginPresenterFactory;
        private Provider<WebProvider> authProvider;
        private Provider<AppStorage> httpNetworkProvider;
        private Provider<CallRecordService> userRepositoryProvider;
        private Provider<CallRecordServiceDelegate> databaseServiceProvider;
        private Provider<CallRecordIdsProvider> accountRepositoryProvider;
        private Provider<ApplicationImporter> storageServiceProvider;
        private Provider<TimeSyncTask> printServiceProvider;
        private Provider<SyncTimestamps> cleanupServiceProvider;
        private Provider<DataSyncService> pushServiceProvider;
        private Provider<SyncBackgroundService> taskServiceFactory;
        private Provider<SyncScheduler> syncRepositoryProvider;
        private Provider<JobRunner> requestProvider;
        private Provider delegatingProvider;
        private Provider<TerminalProvider> settingsRepositoryProvider;
        private Provider<VersionService> versionProvider;
        private Provider<VersionCheckService> statusRepositoryProvider;
        private final ViewComponentImpl self = this;
        private final AppComponentImpl appComponent;
        private final NetworkModule networkModule;
        private final AuthModule presenterModule;
        private final PhoneCallListenerFactory viewModule;

        private ViewComponentImpl(
                final AppComponentImpl appComponent, final ServiceModule serviceModule) {
            this.appComponent = appComponent;
            // These modules are created here and not passed in; only ServiceModule comes from the
            // caller.
            this.networkModule = new NetworkModule();
            this.presenterModule = new AuthModule();
            this.viewModule = new PhoneCallListenerFactory();
            // Runs last because the factories in initialize() take the module fields assigned
            // above.
            initialize(serviceModule);
        }

        /**
         * Assignment order follows dependencies. orderRepositoryProvider comes last because it
         * needs userRepositoryProvider.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final ServiceModule serviceModule) {
            this.syncNotifierProvider =
                    DoubleCheck.provider(SyncNotifierFactory.create());
            this.localeProvider =
                    DoubleCheck.provider(AccountDataFactory.create(serviceModule));
            // Not wrapped in DoubleCheck, so this component does not cache the AuthProvider.
            // cacheProvider below caches only the TokenAuthenticator built from it.
            this.loginRepositoryProvider =
                    AuthServiceFactory.create(
                            this.presenterModule,
                            AppComponentImpl.getAuthServiceProvider(this.appComponent),
                            AppComponentImpl.getHttpClientProvider(this.appComponent),
                            AppComponentImpl.getContextProvider(this.appComponent),
                            AppComponentImpl.getErrorConverterProvider(this.appComponent));
            this.cacheProvider =
                    DoubleCheck.provider(
                            TokenAuthenticatorFactory.create(
                                    this.networkModule,
                                    AppComponentImpl.getHttpClientProvider(this.appComponent),
                                    this.loginRepositoryProvider));
            this.loginPresenterFactory =
                    DoubleCheck.provider(
                            RetrofitBuilderFactory.create(
                                    this.networkModule,
                                    AppComponentImpl.getAuthServiceProvider(this.appComponent),
                                    AppComponentImpl.getContextProvider(this.appComponent),
                                    this.cacheProvider));
            // Needs loginPresenterFactory and localeProvider, both assigned above.
            this.authProvider =
                    DoubleCheck.provider(
                            WebProviderFactory.create(
                                    this.networkModule,
                                    this.loginPresenterFactory,
                                    AppComponentImpl.getHttpClientProvider(this.appComponent),
                                    this.localeProvider));
            this.httpNetworkProvider =
                    DoubleCheck.provider(
                            JobFactory.create(
                                    AppComponentImpl.getEventBusProvider(this.appComponent),
                                    AppComponentImpl.getHttpClientProvider(this.appComponent)));
            this.userRepositoryProvider =
                    DoubleCheck.provider(
                            RecordServiceFactory.create(
                                    serviceModule,
                                    this.httpNetworkProvider,
                                    this.authProvider,
                                    AppComponentImpl.getHttpClientProvider(this.appComponent),
                                    AppComponentImpl.getViewModuleProvider(this.appComponent),
                                    AppComponentImpl.getEventBusProvider(this.appComponent)));
            // Left uncached. accountRepositoryProvider below wraps it with a raw cast, so one
            // CallRecordServiceDelegate is cached and served as CallRecordIdsProvider.
            this.databaseServiceProvider =
                    CallRecordServiceDelegateFactory.create(this.userRepositoryProvider);
            this.accountRepositoryProvider =
                    DoubleCheck.provider((Provider) this.databaseServiceProvider);
            this.storageServiceProvider =
                    DoubleCheck.provider(
                            ApplicationImporterFactory.create(
                                    this.localeProvider,
                                    this.authProvider,
                                    AppComponentImpl.getContextProvider(this.appComponent),
                                    this.accountRepositoryProvider));
            this.printServiceProvider =
                    DoubleCheck.provider(
                            TimeSyncTaskFactory.create(AppComponentImpl.getHttpClientProvider(this.appComponent)));

            this.cleanupServiceProvider =
                    DoubleCheck.provider(SyncTimestampsFactory.create());

            // Needs syncNotifierProvider, storageServiceProvider, printServiceProvider and
            // cleanupServiceProvider, all set above.
            this.pushServiceProvider =
                    DoubleCheck.provider(
                            DataSyncServiceImplFactory.create(
                                    this.syncNotifierProvider,
                                    AppComponentImpl.getConfigProvider(this.appComponent),
                                    this.storageServiceProvider,
                                    (Provider) this.printServiceProvider,
                                    AppComponentImpl.getHttpClientProvider(this.appComponent),
                                    this.cleanupServiceProvider));
            // Uncached factory. syncRepositoryProvider caches the single SyncScheduler that
            // getSyncService() returns.
            this.taskServiceFactory =
                    SyncBackgroundServiceFactory.create(
                            this.pushServiceProvider,
                            AppComponentImpl.getConfigProvider(this.appComponent),
                            AppComponentImpl.getSyncServiceProvider(this.appComponent),
                            this.userRepositoryProvider,
                            AppComponentImpl.getEventBusProvider(this.appComponent));
            this.syncRepositoryProvider =
                    DoubleCheck.provider((Provider) this.taskServiceFactory);
            this.requestProvider =
                    DoubleCheck.provider(
                            JobRunnerFactory.create(
                                    this.syncNotifierProvider, (Provider) this.httpNetworkProvider));
            // Raw and uncached. settingsRepositoryProvider caches the TerminalProvider built from
            // it.
            this.delegatingProvider =
                    CustomerDisplayTerminalProviderFactory.create(
                            AppComponentImpl.getHttpClientProvider(this.appComponent),
                            AppComponentImpl.getContextProvider(this.appComponent),
                            AppComponentImpl.getErrorConverterProvider(this.appComponent));
            this.settingsRepositoryProvider =
                    DoubleCheck.provider(this.delegatingProvider);
            this.versionProvider =
                    DoubleCheck.provider(
                            WebVersionProviderFactory.create(
                                    serviceModule,
                                    AppComponentImpl.getAuthServiceProvider(this.appComponent),
                                    AppComponentImpl.getHttpClientProvider(this.appComponent),
                                    AppComponentImpl.getErrorConverterProvider(this.appComponent)));
            // Needs versionProvider, so it must follow it.
            this.statusRepositoryProvider =
                    DoubleCheck.provider(UpdateServiceFactory.create(serviceModule, this.versionProvider));
            // Its only get() is in createSyncStartUseCase, so the listener is first built when a
            // StartView is injected.
            this.orderRepositoryProvider =
                    DoubleCheck.provider(
                            PhoneCallListenerProviderFactory.create(
                                    this.viewModule,
                                    AppComponentImpl.getViewModuleProvider(this.appComponent),
                                    AppComponentImpl.getSyncServiceProvider(this.appComponent),
                                    AppComponentImpl.getTaskServiceProvider(this.appComponent),
                                    AppComponentImpl.getHttpClientProvider(this.appComponent),
                                    AppComponentImpl.getEventBusProvider(this.appComponent),
                                    AppComponentImpl.getLoggerProvider(this.appComponent),
                                    this.userRepositoryProvider));
        }

        /**
         * View models and presenters are not cached. Each inject call builds fresh ones around the
         * shared services.
         */
        private CallRecordsViewModel createRouter() {
            return new CallRecordsViewModel(this.localeProvider.get());
        }

        private CallRecordsPresenter createHomePresenter() {
            return new CallRecordsPresenter(
                    createRouter(),
                    this.localeProvider.get(),
                    this.httpNetworkProvider.get(),
                    (UserPreferenceService) AppComponentImpl.getHttpClientProvider(this.appComponent).get());
        }

        private CallRecordsView injectHomeView(CallRecordsView instance) {
            CallRecordsViewMembersInjector.injectPresenter(instance, createHomePresenter());
            return instance;
        }

        private SettingsViewModel createSettingsRouter() {
            return new SettingsViewModel(this.localeProvider.get());
        }

        /**
         * A new use case per settings injection, built the same way as
         * LoginComponentImpl.createSessionRouter.
         */
        private LogoutAccountUseCase createProfilePresenter() {
            return new LogoutAccountUseCase(
                    (ErrorReporter) AppComponentImpl.getSchedulerProvider(this.appComponent).get(),
                    (AccountSession) AppComponentImpl.getDataSourceProvider(this.appComponent).get(),
                    (ItemLoader) AppComponentImpl.getEventBusProvider(this.appComponent).get());
        }

        /**
         * Receives the same cached userRepositoryProvider and pushServiceProvider instances as
         * createSyncStartUseCase.
         */
        private ForceSyncUseCase createFilterPresenter() {
            return new ForceSyncUseCase(
                    (ErrorReporter) AppComponentImpl.getSchedulerProvider(this.appComponent).get(),
                    this.userRepositoryProvider.get(),
                    this.pushServiceProvider.get());
        }

        /**
         * Built anew for each injectScreen call, together with its view model and both use cases.
         */
        private SettingsPresenter createSettingsPresenter() {
            return new SettingsPresenter(
                    createSettingsRouter(),
                    createProfilePresenter(),
                    createFilterPresenter(),
                    (UserPreferenceService) AppComponentImpl.getHttpClientProvider(this.appComponent).get(),
                    (CallLogPermissionHelper) AppComponentImpl.getLoggerProvider(this.appComponent).get(),
                    (ItemLoader) AppComponentImpl.getEventBusProvider(this.appComponent).get(),
                    this.statusRepositoryProvider.get(),
                    this.authProvider.get());
        }

        private SettingsView injectSettingsView(SettingsView instance) {
            SettingsViewMembersInjector.injectPresenter(instance, createSettingsPresenter());
            return instance;
        }

        private GetVersionUseCase getVersionUseCase() {
            return new GetVersionUseCase(
                    (ErrorReporter) AppComponentImpl.getSchedulerProvider(this.appComponent).get(),
                    this.statusRepositoryProvider.get());
        }

        /**
         * On first use this get() chain creates every cached service it asks for,
         * PhoneCallingService included, on the calling thread.
         */
        private SyncStartUseCase createSyncStartUseCase() {
            return new SyncStartUseCase(
                    (ErrorReporter) AppComponentImpl.getSchedulerProvider(this.appComponent).get(),
                    this.pushServiceProvider.get(),
                    (UserPreferenceService) AppComponentImpl.getHttpClientProvider(this.appComponent).get(),
                    this.requestProvider.get(),
                    (ServiceController) AppComponentImpl.getSyncHelperProvider(this.appComponent).get(),
                    (AccountSession) AppComponentImpl.getDataSourceProvider(this.appComponent).get(),
                    this.settingsRepositoryProvider.get(),
                    this.statusRepositoryProvider.get(),
                    this.userRepositoryProvider.get(),
                    this.orderRepositoryProvider.get());
        }

        private StartViewModel createCheckoutRouter() {
            // getContextProvider serves AppConfig, not Context.
            return new StartViewModel((AppConfig) AppComponentImpl.getContextProvider(this.appComponent).get());
        }

        private StartPresenter createCheckoutPresenter() {
            return new StartPresenter(
                    createCheckoutRouter(),
                    createSyncStartUseCase(),
                    (UserPreferenceService) AppComponentImpl.getHttpClientProvider(this.appComponent).get());
        }

        private StartView injectCheckoutView(StartView instance) {
            StartViewMembersInjector.injectPresenter(instance, createCheckoutPresenter());
            return instance;
        }

        private UpdatePresenter createReportPresenter() {
            return new UpdatePresenter(new UpdateViewModel(), getVersionUseCase());
        }

        private UpdateView injectReportView(UpdateView instance) {
            UpdateViewMembersInjector.injectPresenter(instance, createReportPresenter());
            return instance;
        }

        @Override
        public void injectLoginView(CallRecordsView homeView) {
            injectHomeView(homeView);
        }

        @Override
        public ErrorService getConfig() {
            // Returns the parent's ErrorService, the same instance for every ViewComponent.
            return (ErrorService) AppComponentImpl.getConfigProvider(this.appComponent).get();
        }

        @Override
        public void injectDialog(UpdateView reportView) {
            injectReportView(reportView);
        }

        @Override
        public void injectWidget(StartView checkoutView) {
            injectCheckoutView(checkoutView);
        }

        @Override
        public void injectScreen(SettingsView settingsView) {
            injectSettingsView(settingsView);
        }

        @Override
        public SyncScheduler getSyncService() {
            // The same SyncScheduler on every call to this ViewComponent, but a different one per
            // viewComponent() call.
            return this.syncRepositoryProvider.get();
        }
    }

    // Holds no providers. Shared services come from the parent, and every use case, presenter and
    // view model is built anew per injection.
    private static final class LoginComponentImpl implements LoginComponent {

        private final LoginComponentImpl self = this;
        private final AppComponentImpl appComponent;
        private final AuthModule presenterModule;

        private LoginComponentImpl(final AppComponentImpl appComponent) {
            this.appComponent = appComponent;
            // A separate AuthModule from the one each ViewComponentImpl creates.
            this.presenterModule = new AuthModule();
        }

        private CheckAccountExistUseCase createLoginRouter() {
            return new CheckAccountExistUseCase(
                    (ErrorReporter) AppComponentImpl.getSchedulerProvider(this.appComponent).get(),
                    (UserPreferenceService) AppComponentImpl.getHttpClientProvider(this.appComponent).get(),
                    (AccountSession) AppComponentImpl.getDataSourceProvider(this.appComponent).get());
        }

        /**
         * Uncached: every call goes straight to AuthServiceFactory.authService, so
         * createSessionPresenter and createLoginPresenter each make their own call.
         */
        private AuthProvider createAuthService() {
            return AuthServiceFactory.authService(
                    this.presenterModule,
                    (NetworkConfig) AppComponentImpl.getAuthServiceProvider(this.appComponent).get(),
                    (UserPreferenceService) AppComponentImpl.getHttpClientProvider(this.appComponent).get(),
                    (AppConfig) AppComponentImpl.getContextProvider(this.appComponent).get(),
                    (DeviceInfoProvider) AppComponentImpl.getErrorConverterProvider(this.appComponent).get());
        }

        private SplashView injectLoginFormMembers(SplashView instance) {
            PresenterMembersInjector.injectPresenter(instance, createSplashPresenter());
            return instance;
        }

        private OrganizationSelectView injectRegistrationFormMembers(OrganizationSelectView instance) {
            OrganizationSelectViewMembersInjector.injectPresenter(instance, createRegistrationPresenter());
            return instance;
        }

        private LoadOrganizationsUseCase createSessionPresenter() {
            return new LoadOrganizationsUseCase(
                    (ErrorReporter) AppComponentImpl.getSchedulerProvider(this.appComponent).get(),
                    (AccountSession) AppComponentImpl.getDataSourceProvider(this.appComponent).get(),
                    createAuthService());
        }

        private LoginUseCase createLoginPresenter() {
            return new LoginUseCase(
                    (ErrorReporter) AppComponentImpl.getSchedulerProvider(this.appComponent).get(),
                    (AccountSession) AppComponentImpl.getDataSourceProvider(this.appComponent).get(),
                    createAuthService());
        }

        private LogoutAccountUseCase createSessionRouter() {
            return new LogoutAccountUseCase(
                    (ErrorReporter) AppComponentImpl.getSchedulerProvider(this.appComponent).get(),
                    (AccountSession) AppComponentImpl.getDataSourceProvider(this.appComponent).get(),
                    (ItemLoader) AppComponentImpl.getEventBusProvider(this.appComponent).get());
        }

        private SelectOrganizationUseCase createAccountRouter() {
            return new SelectOrganizationUseCase(
                    (ErrorReporter) AppComponentImpl.getSchedulerProvider(this.appComponent).get(),
                    (AccountSession) AppComponentImpl.getDataSourceProvider(this.appComponent).get(),
                    (ItemLoader) AppComponentImpl.getEventBusProvider(this.appComponent).get());
        }

        /**
         * Argument order follows the SplashPresenter constructor: view model, account check, then
         * login.
         */
        private SplashPresenter createSplashPresenter() {
            return new SplashPresenter(
                    createLoginValidator(),
                    createLoginRouter(),
                    createLoginPresenter());
        }

        private SplashViewModel createLoginValidator() {
            // getContextProvider serves AppConfig.
            return new SplashViewModel((AppConfig) AppComponentImpl.getContextProvider(this.appComponent).get());
        }

        /**
         * Each helper called here builds its own use case instance, so none are shared with a
         * SplashPresenter.
         */
        private OrganizationSelectPresenter createRegistrationPresenter() {
            return new OrganizationSelectPresenter(
                    createRegistrationValidator(),
                    createSessionPresenter(),
                    createAccountRouter(),
                    createSessionRouter(),
                    (AccountSession) AppComponentImpl.getDataSourceProvider(this.appComponent).get());
        }

        private OrganizationSelectViewModel createRegistrationValidator() {
            return new OrganizationSelectViewModel((AppConfig) AppComponentImpl.getContextProvider(this.appComponent).get());
        }

        @Override
        public void injectLoginForm(SplashView loginForm) {
            injectLoginFormMembers(loginForm);
        }

        @Override
        public void injectRegistrationForm(OrganizationSelectView registrationForm) {
            injectRegistrationFormMembers(registrationForm);
        }
    }
}
