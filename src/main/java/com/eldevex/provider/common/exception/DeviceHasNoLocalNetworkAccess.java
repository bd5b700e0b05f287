/*
 * ProviderException fixed to error code -3, with no message or description.
 */
package com.eldevex.provider.common.exception;

public class DeviceHasNoLocalNetworkAccess extends ProviderException {
    private Object cause = null;

    public DeviceHasNoLocalNetworkAccess() {
        super(-3);
    }
}
