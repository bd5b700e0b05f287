package app.di2;

import android.content.Context;

import app.callback.ItemLoader;
import app.calllog.CallLogPermissionHelper;
import app.calllog.PhoneCallingListener;

import com.eldevex.phonecentral.domain.interfaces.services.TaskService;

import app.services.CallProvider;
import app.services.CallRecordService;
import app.services.PhoneCallListener;
import contracts.UserPreferenceService;

public class PhoneCallListenerFactory {

    /**
     * Builds a new PhoneCallingListener on every call. The constructor takes itemLoader last,
     * after callRecordService, unlike this method's parameter order.
     */
    PhoneCallListener createPhoneCallListener(Context context, CallProvider callProvider, TaskService
            taskService, UserPreferenceService userPreferenceService,
                                                ItemLoader itemLoader,
                                                CallLogPermissionHelper permissionService,
                                                CallRecordService callRecordService) {
        return new PhoneCallingListener(context, callProvider, taskService, userPreferenceService,
                                        permissionService, callRecordService, itemLoader);

    }
}
