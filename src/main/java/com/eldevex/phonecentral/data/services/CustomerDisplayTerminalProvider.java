/*
 * Builds the Terminal that describes this device as an enabled customer display. The device id and
 * device name come from DeviceInfoProvider, and the terminal name comes from AppConfig.
 * getTerminal builds a fresh Terminal on each call without extras, while createTerminal lets a
 * caller ask for an empty extras list instead.
 */
package com.eldevex.phonecentral.data.services;

import app.organization.Terminal;
import com.eldevex.phonecentral.domain.model.common.TerminalStatus;
import com.eldevex.phonecentral.domain.model.common.TerminalType;
import config.AppConfig;
import services.DeviceInfoProvider;
import contracts.TerminalProvider;
import contracts.UserPreferenceService;

import java.util.Collections;
import java.util.List;

class CustomerDisplayTerminalProvider implements TerminalProvider {

    public static final int terminalCodeLength = 3;

    private final UserPreferenceService terminalSettings;
    private final AppConfig nameSource;
    private final DeviceInfoProvider idSettings;

    public CustomerDisplayTerminalProvider(
            UserPreferenceService terminalSettings,
            AppConfig nameSource,
            DeviceInfoProvider idSettings) {
        this.terminalSettings = terminalSettings;
        this.nameSource = nameSource;
        this.idSettings = idSettings;
    }

    private String getTerminalName(){
        return this.nameSource.getTerminalName();
    }

    private List<Object> emptyExtras() {
        return Collections.emptyList();
    }

    @Override
    public Terminal getTerminal() {
        return createTerminal(false);
    }

    public Terminal createTerminal(boolean includeExtras){
        // Values are read from the providers on each call; the second argument is always 0 and the
        // sixth always null for terminals built here.
        return new Terminal(
                idSettings.getDeviceId(),
                0,
                idSettings.getDeviceName(),
                getTerminalName(),
                includeExtras ? emptyExtras() : null,
                null,
                TerminalType.CUSTOMER_DISPLAY,
                TerminalStatus.ENABLED
        );
    }
}
