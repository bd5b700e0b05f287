/*
 * Lists four status constants, PROD, TEST, DRAFT and GOOGLE_PLAY, with no attached data.
 */
package com.eldevex.version_provider_v2.model;

public enum VersionStatus {
    PROD,
    TEST,
    DRAFT,
    GOOGLE_PLAY
}
