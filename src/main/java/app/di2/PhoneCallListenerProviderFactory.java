/*
 * Supplies PhoneCallingService objects through PhoneCallListenerModule.createPhoneCallListener.
 * That method needs seven dependencies, each held as its own provider. Every get() resolves all
 * seven again, left to right: context, network, task, preferences, item loader, permission helper
 * and call record service. The result goes through Preconditions.checkNotNullFromProvides, which
 * throws on null. The factory keeps no instance of its own, so repeated get() calls build a new
 * listener each time unless the providers or a wrapper cache them.
 */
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

public final class PhoneCallListenerProviderFactory implements Provider {
  private final PhoneCallListenerModule module;
  private final Provider<Context> contextProvider;
  private final Provider<NetworkService> networkServiceProvider;
  private final Provider<TaskService> taskServiceProvider;
  private final Provider<UserPreferenceService> userPreferencesProvider;
  private final Provider<ItemLoader> itemLoaderProvider;
  private final Provider<CallLogPermissionHelper> permissionServiceProvider;
  private final Provider<CallRecordService> callRecordServiceProvider;

  /**
   * Stores the module and the seven providers without calling any of them; nothing is resolved
   * until get().
   */
  public PhoneCallListenerProviderFactory(PhoneCallListenerModule module, Provider<Context> contextProvider, Provider<NetworkService> networkServiceProvider, Provider<TaskService> taskServiceProvider, Provider<UserPreferenceService> userPreferencesProvider, Provider<ItemLoader> itemLoaderProvider, Provider<CallLogPermissionHelper> permissionServiceProvider, Provider<CallRecordService> callRecordServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.taskServiceProvider = taskServiceProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.itemLoaderProvider = itemLoaderProvider;
    this.permissionServiceProvider = permissionServiceProvider;
    this.callRecordServiceProvider = callRecordServiceProvider;
  }

  public static PhoneCallListenerProviderFactory create(PhoneCallListenerModule module,
      Provider<Context> contextProvider, Provider<NetworkService> networkServiceProvider,
      Provider<TaskService> taskServiceProvider,
      Provider<UserPreferenceService> userPreferencesProvider, Provider<ItemLoader> itemLoaderProvider,
      Provider<CallLogPermissionHelper> permissionServiceProvider,
      Provider<CallRecordService> callRecordServiceProvider) {
    return new PhoneCallListenerProviderFactory(module, contextProvider, networkServiceProvider, taskServiceProvider, userPreferencesProvider, itemLoaderProvider, permissionServiceProvider, callRecordServiceProvider);
  }

  /**
   * Arguments are passed positionally to createPhoneCallListener, so their order here must stay in
   * step with that method's parameter list.
   */
  public static PhoneCallingService phoneCallListener(PhoneCallListenerModule instance, Context context,
      NetworkService networkService, TaskService taskService, UserPreferenceService userPreferences, ItemLoader itemLoader,
      CallLogPermissionHelper permissionService, CallRecordService callRecordService) {
    return Preconditions.checkNotNullFromProvides(instance.createPhoneCallListener(context, networkService, taskService, userPreferences, itemLoader, permissionService, callRecordService));
  }

  @Override
  public PhoneCallingService get() {
    // Every dependency provider is queried on each call; whether the results are shared or newly
    // built depends on those providers, not on this factory.
    return phoneCallListener(module, contextProvider.get(), networkServiceProvider.get(), taskServiceProvider.get(), userPreferencesProvider.get(), itemLoaderProvider.get(), permissionServiceProvider.get(), callRecordServiceProvider.get());
  }
}
