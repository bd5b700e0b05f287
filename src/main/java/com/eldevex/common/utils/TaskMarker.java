/*
 * Declares an empty interface with no methods or constants.
 */
package com.eldevex.common.utils;

public interface TaskMarker {

}
