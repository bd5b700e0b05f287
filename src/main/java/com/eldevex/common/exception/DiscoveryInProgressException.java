/*
 * Marker subtype of GoPOSIOException with no members; callers tell it apart by type.
 */
package com.eldevex.common.exception;

public class DiscoveryInProgressException extends GoPOSIOException {
}
