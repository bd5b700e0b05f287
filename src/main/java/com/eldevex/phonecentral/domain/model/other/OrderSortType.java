/*
 * Enumerates the two fields orders can be sorted by.
 */
package com.eldevex.phonecentral.domain.model.other;

public enum OrderSortType {
    CREATED_AT, ESTIMATED_PREPARATION_AT
}
