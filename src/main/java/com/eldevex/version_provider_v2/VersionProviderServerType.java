package com.eldevex.version_provider_v2;

/**
 * CUSTOM makes the factory use the caller's base URL with the demo client credentials.
 */
public enum VersionProviderServerType {
    DEMO,
    PROD,
    CUSTOM
}
