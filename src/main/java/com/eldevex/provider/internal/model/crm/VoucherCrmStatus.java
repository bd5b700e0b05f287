/*
 * Enumerates four voucher states, USED, ACTIVE, NEW and DELETED, as plain constants with no
 * attached data.
 */
package com.eldevex.provider.internal.model.crm;

public enum VoucherCrmStatus {
    USED, ACTIVE, NEW, DELETED
}
