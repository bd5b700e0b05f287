package com.eldevex.common.utils;

/**
 * Final class with no declared members; it cannot be subclassed.
 */
public final class EmptyHolderB {
}
