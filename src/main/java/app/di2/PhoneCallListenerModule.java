/*
 * Turns the listener's dependencies into a PhoneCallingService, reordering the arguments to fit
 * PhoneCallingListener's constructor.
 */
package app.di2;

import android.content.Context;

import app.callback.ItemLoader;
import app.calllog.CallLogPermissionHelper;
import app.calllog.PhoneCallingListener;

import com.eldevex.phonecentral.domain.interfaces.services.TaskService;

import services.NetworkService;
import contracts.CallRecordService;
import services.PhoneCallingService;
import contracts.UserPreferenceService;

public class PhoneCallListenerModule {

    /**
     * Builds a new PhoneCallingListener on every call. The constructor takes itemLoader last,
     * after callRecordService, unlike this method's parameter order.
     */
    PhoneCallingService createPhoneCallListener(Context context, NetworkService networkService, TaskService
            taskService, UserPreferenceService userPreferenceService,
                                                ItemLoader itemLoader,
                                                CallLogPermissionHelper permissionService,
                                                CallRecordService callRecordService) {
        // The result is exposed only as PhoneCallingService, so callers reach the listener through
        // that interface alone.
        return new PhoneCallingListener(context, networkService, taskService, userPreferenceService,
                                        permissionService, callRecordService, itemLoader);

    }
}
