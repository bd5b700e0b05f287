package app.di2;

import javax.inject.Provider;

import android.content.Context;

import app.callback.ItemLoader;
import app.calllog.CallLogPermissionHelper;

import com.eldevex.phonecentral.domain.interfaces.services.TaskService;

import services.NetworkService;
import contracts.CallRecordService;
import services.PhoneCallingService;
import contracts.UserPreferenceService;

import dagger.internal.Preconditions;

/**
 * Resolves each dependency from its own provider and delegates to the module. Because the module
 * always constructs a new listener, every get() returns a fresh instance.
 */
public final class PhoneCallListenerProviderFactory implements Provider {
  private final PhoneCallListenerModule module;
  private final Provider<Context> contextProvider;
  private final Provider<NetworkService> callProvider;
  private final Provider<TaskService> taskServiceProvider;
  /**
   * Names differ from types: stateProvider supplies UserPreferenceService, preferencesProvider
   * supplies ItemLoader, and listenerDependencyProvider supplies CallRecordService.
   */
  private final Provider<UserPreferenceService> stateProvider;
  private final Provider<ItemLoader> preferencesProvider;
  private final Provider<CallLogPermissionHelper> permissionServiceProvider;
  private final Provider<CallRecordService> listenerDependencyProvider;

  public PhoneCallListenerProviderFactory(PhoneCallListenerModule module, Provider<Context> contextProvider, Provider<NetworkService> callProvider, Provider<TaskService> taskServiceProvider, Provider<UserPreferenceService> stateProvider, Provider<ItemLoader> preferencesProvider, Provider<CallLogPermissionHelper> permissionServiceProvider, Provider<CallRecordService> listenerDependencyProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.callProvider = callProvider;
    this.taskServiceProvider = taskServiceProvider;
    this.stateProvider = stateProvider;
    this.preferencesProvider = preferencesProvider;
    this.permissionServiceProvider = permissionServiceProvider;
    this.listenerDependencyProvider = listenerDependencyProvider;
  }

  public static PhoneCallListenerProviderFactory create(PhoneCallListenerModule module,
      Provider<Context> contextProvider, Provider<NetworkService> callProvider,
      Provider<TaskService> taskServiceProvider,
      Provider<UserPreferenceService> stateProvider, Provider<ItemLoader> preferencesProvider,
      Provider<CallLogPermissionHelper> permissionServiceProvider,
      Provider<CallRecordService> listenerDependencyProvider) {
    return new PhoneCallListenerProviderFactory(module, contextProvider, callProvider, taskServiceProvider, stateProvider, preferencesProvider, permissionServiceProvider, listenerDependencyProvider);
  }

  /**
   * Lets callers build a listener from already-resolved dependencies without a factory instance.
   * Argument order must match createPhoneCallListener, not the PhoneCallingListener constructor.
   */
  public static PhoneCallingService phoneCallListener(PhoneCallListenerModule instance, Context context,
      NetworkService call, TaskService taskService, UserPreferenceService state, ItemLoader preferences,
      CallLogPermissionHelper permissionService, CallRecordService listenerDependency) {
    return Preconditions.checkNotNullFromProvides(instance.createPhoneCallListener(context, call, taskService, state, preferences, permissionService, listenerDependency));
  }

  @Override
  public PhoneCallingService get() {
    // Every provider is queried again on each call, in parameter order.
    return phoneCallListener(module, contextProvider.get(), callProvider.get(), taskServiceProvider.get(), stateProvider.get(), preferencesProvider.get(), permissionServiceProvider.get(), listenerDependencyProvider.get());
  }
}
