package app.di2;

import android.content.Context;

import app.callback.ItemLoader;
import app.calllog.CallLogPermissionHelper;

import com.eldevex.phonecentral.domain.interfaces.services.TaskService;

import app.services.CallProvider;
import app.services.CallRecordService;
import app.services.PhoneCallListener;
import contracts.UserPreferenceService;

import dagger.internal.Preconditions;

/**
 * Resolves each dependency from its own provider and delegates to the module. Because the module
 * always constructs a new listener, every get() returns a fresh instance.
 */
public final class PhoneCallListenerProviderFactory implements xa.a_2 {
  private final PhoneCallListenerFactory module;
  private final xa.a_2<Context> contextProvider;
  private final xa.a_2<CallProvider> callProvider;
  private final xa.a_2<TaskService> taskServiceProvider;
  /**
   * Names differ from types: stateProvider supplies UserPreferenceService, preferencesProvider
   * supplies ItemLoader, and listenerDependencyProvider supplies CallRecordService.
   */
  private final xa.a_2<UserPreferenceService> stateProvider;
  private final xa.a_2<ItemLoader> preferencesProvider;
  private final xa.a_2<CallLogPermissionHelper> permissionServiceProvider;
  private final xa.a_2<CallRecordService> listenerDependencyProvider;

  public PhoneCallListenerProviderFactory(PhoneCallListenerFactory module, xa.a_2<Context> contextProvider, xa.a_2<CallProvider> callProvider, xa.a_2<TaskService> taskServiceProvider, xa.a_2<UserPreferenceService> stateProvider, xa.a_2<ItemLoader> preferencesProvider, xa.a_2<CallLogPermissionHelper> permissionServiceProvider, xa.a_2<CallRecordService> listenerDependencyProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.callProvider = callProvider;
    this.taskServiceProvider = taskServiceProvider;
    this.stateProvider = stateProvider;
    this.preferencesProvider = preferencesProvider;
    this.permissionServiceProvider = permissionServiceProvider;
    this.listenerDependencyProvider = listenerDependencyProvider;
  }

  public static PhoneCallListenerProviderFactory create(PhoneCallListenerFactory module,
      xa.a_2<Context> contextProvider, xa.a_2<CallProvider> callProvider,
      xa.a_2<TaskService> taskServiceProvider,
      xa.a_2<UserPreferenceService> stateProvider, xa.a_2<ItemLoader> preferencesProvider,
      xa.a_2<CallLogPermissionHelper> permissionServiceProvider,
      xa.a_2<CallRecordService> listenerDependencyProvider) {
    return new PhoneCallListenerProviderFactory(module, contextProvider, callProvider, taskServiceProvider, stateProvider, preferencesProvider, permissionServiceProvider, listenerDependencyProvider);
  }

  /**
   * Lets callers build a listener from already-resolved dependencies without a factory instance.
   * Argument order must match createPhoneCallListener, not the PhoneCallingListener constructor.
   */
  public static PhoneCallListener phoneCallListener(PhoneCallListenerFactory instance, Context context,
      CallProvider call, TaskService taskService, UserPreferenceService state, ItemLoader preferences,
      CallLogPermissionHelper permissionService, CallRecordService listenerDependency) {
    return Preconditions.d(instance.createPhoneCallListener(context, call, taskService, state, preferences, permissionService, listenerDependency));
  }

  @Override
  public PhoneCallListener get() {
    // Every provider is queried again on each call, in parameter order.
    return phoneCallListener(module, contextProvider.get(), callProvider.get(), taskServiceProvider.get(), stateProvider.get(), preferencesProvider.get(), permissionServiceProvider.get(), listenerDependencyProvider.get());
  }
}
