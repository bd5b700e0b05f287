/*
 * Signals a feature unavailable in demo mode by passing the inherited
 * FEATURE_NOT_AVAILABLE_IN_DEMO_MODE constant to ProviderException.
 */
package com.eldevex.provider.internal.domain.exception;

import com.eldevex.provider.common.exception.ProviderException;

public class FeatureNotAvailableInDemoModeException extends ProviderException {

    public FeatureNotAvailableInDemoModeException() {
        super(FEATURE_NOT_AVAILABLE_IN_DEMO_MODE);
    }

}
