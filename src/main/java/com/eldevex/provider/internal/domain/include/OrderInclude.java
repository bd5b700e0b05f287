/*
 * Include options, each stored as a lowercase value that toString returns instead of the constant
 * name. Plain values such as items or delivery appear alongside dotted forms that add a second
 * segment.
 */
package com.eldevex.provider.internal.domain.include;

public enum OrderInclude {

    REPORT("report"),
    TERMINAL("terminal"),
    CLOSING_TERMINAL("closing_terminal"),
    SOURCE("source"),
    ITEMS("items"),
    PROMOTIONS("promotions"),
    /**
     * promotions.items extends the value of PROMOTIONS. The later dotted values follow the same
     * pattern, starting with the plain prefixes items, delivery and transactions.
     */
    PROMOTIONS_ITEMS("promotions.items"),
    TRANSACTIONS("transactions"),
    TABLE("table"),
    EMPLOYEE("employee"),
    OPENING_EMPLOYEE("opening_employee"),
    FISCALIZTION("fiscalization"),
    POINT_OF_SALE("point_of_sale"),
    CONTACT("contact"),
    ITEMS_TAX("items.tax"),
    ITEMS_DIRECTION("items.direction"),
    ITEMS_EMPLOYEE("items.employee"),
    DELIVERY("delivery"),
    DELIVERY_DELIVERY_ZONE("delivery.delivery_zone"),
    DELIVERY_DELIVERY_EMPLOYEE("delivery.delivery_employee"),
    DELIVERY_COORDINATES("delivery.coordinates"),
    DELIVERY_ADDRESS("delivery.address"),
    ITEMS_PRODUCT("items.product"),
    CUSTOM_FIELDS("custom_fields"),
    TRANSACTIONS_PAYMENT_METHOD("transactions.payment_method");

    String includeValue;

    OrderInclude(String includeValue) {
        this.includeValue = includeValue;
    }

    @Override
    public String toString() {
        return includeValue;
    }

}
