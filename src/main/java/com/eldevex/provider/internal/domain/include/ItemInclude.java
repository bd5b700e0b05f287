/*
 * Include options, each stored as a lowercase value that toString returns. Constant names and
 * values differ in places, so string building gets the value, not the name.
 */
package com.eldevex.provider.internal.domain.include;

public enum ItemInclude {

    CATEGORY("category"),
    TAX("tax"),
    ROLES("roles"),
    DEFAULT_DIRECTION("default_direction"),
    CUSTOM_FIELDS("custom_fields"),
    ITEM_GROUP("item_group"),
    QUANTITY_INFO_OVERRIDES("quantity_info_overrides"),
    PRICE_OVERRIDES("price_overrides"),
    MODIFIER_GROUPS("modifier_groups"),
    /**
     * Dotted value made of modifier_groups followed by modifier_group. MODIFIER_GROUPS alone gives
     * only modifier_groups.
     */
    MODIFIER_GROUPS_MODIFIER_GROUP("modifier_groups.modifier_group"),
    STOCK_INFO("stock_info"),
    TRANSACTIONS("translations"),
    POINT_OF_SALE("points_of_sale"),
    /**
     * This constant's points_of_sale.direction and the next constant's
     * points_of_sale.point_of_sale both extend POINT_OF_SALE's plain points_of_sale.
     */
    POINT_OF_SALE_DIRECTION("points_of_sale.direction"),
    POINT_OF_SALE_POINT_OF_SALE("points_of_sale.point_of_sale"),
    BARCODES("barcodes"),
    ORDER_TYPES("order_types"),
    AVAILABILITY("availability");

    String includeValue;

    ItemInclude(String includeValue) {
        this.includeValue = includeValue;
    }

    @Override
    public String toString() {
        return includeValue;
    }
}
