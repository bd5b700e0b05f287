package com.eldevex.common.utils;

/**
 * Interface with no methods, so implementing it requires no code.
 */
public interface EmptyMarker {
}
