/*
 * Declares an empty public final class that holds no state or behaviour.
 */
package com.eldevex.common.utils;

public final class TaxIdValidationUtils
{
}
