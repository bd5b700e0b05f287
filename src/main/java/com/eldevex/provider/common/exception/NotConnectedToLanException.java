/*
 * Marker exception extending EldeVexException, with no fields or constructors of its own.
 */
package com.eldevex.provider.common.exception;

import com.eldevex.common.exception.EldeVexException;

public class NotConnectedToLanException extends EldeVexException {
}
