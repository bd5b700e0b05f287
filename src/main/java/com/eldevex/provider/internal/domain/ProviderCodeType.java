/*
 * Enumerates the error codes a provider can report and turns a ProviderException into matching
 * constants. Each constant carries a providerCodeValue string that its constructor sets.
 * getProviderCodes walks the exception's errors, takes each error's title and scans values() for
 * the first constant, in declaration order, whose value occurs inside that title. Because the scan
 * stops at the first match, the order of the constants decides which one wins when one value is
 * contained in another. externalOrderOperationError returns a fixed list of five order-related
 * constants.
 */
package com.eldevex.provider.internal.domain;

import com.eldevex.common.utils.CollectionHelper;
import com.eldevex.provider.common.exception.ProviderException;

import java.util.List;

public enum ProviderCodeType {

    goclient_4001("goclient_4001"),
    goclient_4002("goclient_4002"),
    goclient_4003("goclient_4003"),
    goclient_4011("goclient_4011"),
    goclient_4012("goclient_4012"),
    goclient_4013("goclient_4013"),
    goclient_4014("goclient_4014"),
    goclient_6001("goclient_6001"),
    goclient_6002("goclient_6002"),
    goclient_6003("goclient_6003"),
    goclient_6004("goclient_6004"),
    goclient_6005("goclient_6005"),
    goclient_6006("goclient_6006"),
    goclient_6007("goclient_6007"),
    goclient_6008("goclient_6008"),
    goclient_6009("goclient_6009"),
    goclient_6010("goclient_6010"),
    goclient_6011("goclient_6011"),
    goclient_7001("goclient_7001"),
    gozone_4101("gozone_4101"),
    gozone_6001("gozone_6001"),
    gozone_6002("gozone_6002"),
    gozone_6004("gozone_6004"),
    gozone_6101("gozone_6101"),
    gozone_6201("gozone_6201"),
    gozone_6202("gozone_6202"),
    gozone_6203("gozone_6203"),
    gozone_6204("gozone_6204"),
    gozone_6801("gozone_6801"),
    gozone_6999("gozone_6999"),
    gozone_9001("gozone_9001"),
    gozone_9002("gozone_9002"),
    gozone_9003("gozone_9003"),
    gozone_9091("gozone_9091"),
    gozone_9099("gozone_9099"),
    voucher_inactive("voucher_inactive"),
    voucher_product_not_exists("voucher_product_not_exists"),
    product_not_available("product_not_available"),
    voucher_diff_contact("voucher_diff_contact"),
    voucher_contact_required("voucher_contact_required"),
    voucher_contact_limit_exceed("voucher_contact_limit_exceed"),
    voucher_contact_order_limit_exceed("voucher_contact_order_limit_exceed"),
    ticket_not_rejected("ticket_not_rejected"),
    ticket_not_confirmed("ticket_not_confirmed"),
    voucher_used("voucher_used"),
    portal_error("portal_error"),
    not_enough_in_stock("not_enough_in_stock"),
    organization_info_not_null("organization_info_not_null"),
    /**
     * Unlike most constants, its value is a phrase with spaces, so it only matches titles
     * containing User not found with exactly that case and spacing.
     */
    USER_NOT_FOUND("User not found"),
    organization_info_not_full("organization_info_not_full"),
    invoice_details_not_exists("invoice_details_not_exists"),
    invoice_payment_due_date_before_sold_at("invoice_payment_due_date_before_sold_at"),
    no_sold_at("no_sold_at"),
    invoice_issued_at_before_min_issue_date("invoice_issued_at_before_min_issue_date"),
    client_not_provided("client_not_provided"),
    client_name_not_provided("client_name_not_provided"),
    client_address_not_full("client_address_not_full"),
    contact_has_expired_cards("contact_has_expired_cards"),
    order_already_added_to_invoice("order_already_added_to_invoice"),
    report_paid_removed("report_paid_removed"),
    report_exists("report_exists"),
    report_not_opened("report_not_opened"),
    report_not_found("report_not_found"),
    not_all_reports_closed("not_all_reports_closed"),
    not_all_open_orders_closed("not_all_open_orders_closed"),
    wallet_transaction_item_not_exist("wallet_transaction_item_not_exist"),
    wallet_transaction_item_paid_amount("wallet_transaction_item_paid_amount"),
    entity_not_exist("entity_not_exist"),
    wallet_transaction_is_not_waiting("wallet_transaction_is_not_waiting"),
    money_less_than_zero("money_less_than_zero"),
    negative_wallet_available_amount("negative_wallet_available_amount"),
    negative_wallet_amount("negative_wallet_amount"),
    to_small_money_in_voucher("to_small_money_in_voucher"),
    too_small_money_in_wallet("too_small_money_in_wallet"),
    wallet_transaction_paid("wallet_transaction_paid"),
    client_not_exist("client_not_exist"),
    no_bill("no_bill"),
    wallet_transaction_not_exist("wallet_transaction_not_exist"),
    wallet_transaction_is_deleted("wallet_transaction_is_deleted"),
    wallet_transaction_is_rejected("wallet_transaction_is_rejected"),
    not_positive_amount("not_positive_amount"),
    voucher_item_exist("voucher_item_exist"),
    voucher_item_not_exist("voucher_item_not_exist"),
    voucher_transaction_is_not_waiting("voucher_transaction_is_not_waiting"),
    voucher_transaction_is_rejected("voucher_transaction_is_rejected"),
    voucher_transaction_not_created("voucher_transaction_not_created"),
    voucher_transaction_not_exist("voucher_transaction_not_exist"),
    voucher_transaction_is_deleted("voucher_transaction_is_deleted"),
    terminal_not_found("terminal_not_found"),
    resource_not_found("resource_not_found"),
    reservation_colliding_with_other_reservation("reservation_colliding_with_other_reservation"),
    app_not_enabled("app_not_enabled"),
    /**
     * The value drops the app_ prefix of the constant name, so titles are matched against
     * not_supported_tax_type.
     */
    app_not_supported_tax_type("not_supported_tax_type"),
    name_not_exist("name_not_exist"),
    invalid_tax_id_no("invalid_tax_id_no"),
    entity_with_name_exists("entity_with_name_exists"),
    /**
     * The value mixes an underscore and a space, and a title must contain it exactly as written to
     * match.
     */
    invalid_grant_username_not_found("invalid_grant_username not found"),
    /**
     * Titles are matched by the dotted value email.invalid, not by the constant name.
     */
    invalid_email("email.invalid"),
    card_code_used("card_code_used"),
    contact_not_exists("contact_not_exists"),
    order_has_no_contact("order_has_no_contact"),
    not_enough_credit("not_enough_credit"),
    discount_limit_exceeded("discount_limit_exceeded"),
    /**
     * limit_exceed occurs inside voucher_contact_limit_exceed, voucher_contact_order_limit_exceed
     * and discount_limit_exceeded. Titles carrying those codes resolve to their own constants only
     * because those constants are declared earlier and getProviderCodes takes the first match.
     * Moving this constant above them would make those titles map here.
     */
    limit_exceed("limit_exceed"),
    ORDER_NOT_EXTERNAL("order_not_external"),
    ORDER_WRONG_SOURCE("order_wrong_source"),
    wrong_order_terminal("wrong_order_terminal"),
    ORDER_REJECTED("order_rejected"),
    ORDER_ACCEPTED("order_accepted"),
    ORDER_CHANGED("order_changed"),
    ORDER_WRONG_STATUS("order_wrong_status");

    /**
     * This is the substring getProviderCodes searches for in error titles. It often equals the
     * constant name but not always: USER_NOT_FOUND holds User not found.
     */
    public String providerCodeValue;

    /**
     * Returns ORDER_REJECTED, ORDER_ACCEPTED, ORDER_CHANGED, ORDER_WRONG_STATUS and
     * ORDER_NOT_EXTERNAL in that order. ORDER_WRONG_SOURCE and wrong_order_terminal are not
     * included.
     */
    public static List<ProviderCodeType> externalOrderOperationError() {
        return CollectionHelper.asList(ProviderCodeType.ORDER_REJECTED, ProviderCodeType.ORDER_ACCEPTED, ProviderCodeType.ORDER_CHANGED, ProviderCodeType.ORDER_WRONG_STATUS, ProviderCodeType.ORDER_NOT_EXTERNAL);
    }

    // Maps each error title to the first code type whose value it contains
    public static List<ProviderCodeType> getProviderCodes(ProviderException providerException) {
        // Matching uses String.contains, which is case-sensitive and finds the value anywhere in
        // the title. For a title such as request failed: voucher_used, the scan passes the earlier
        // constants and returns voucher_used. Because values() is searched in declaration order,
        // overlapping values resolve to whichever constant comes first.
        return CollectionHelper.on(providerException.getErrors())
                .map(error -> error.title)
                .map(title -> CollectionHelper.on(values()).find(
                        item -> title.contains(item.providerCodeValue))).toList();
    }

    /**
     * Stores each constant's match text. Enum constructors are implicitly private, so this
     * assignment runs only when the constants are created.
     */
    ProviderCodeType(String providerCodeValue) {
        this.providerCodeValue = providerCodeValue;
    }

}
