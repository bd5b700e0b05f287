/*
 * Marker exception extending EldeVexException, with no fields or constructors of its own.
 */
package com.eldevex.phonecentral.domain.exception;

import com.eldevex.common.exception.EldeVexException;

public class CurrentLocationNotFoundException extends EldeVexException {
}
