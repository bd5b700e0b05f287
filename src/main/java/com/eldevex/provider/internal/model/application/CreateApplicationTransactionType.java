/*
 * Lists seven transaction kinds as plain constants with no fields, so name() and toString both
 * give the constant names.
 */
package com.eldevex.provider.internal.model.application;

public enum CreateApplicationTransactionType {
    DISCOUNT,
    CREDIT,
    VOUCHER,
    VOUCHER_CREATE,
    PAYMENT,
    TRANSACTION,
    TICKET,
}
