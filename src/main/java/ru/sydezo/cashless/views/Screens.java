/*
 * String identifiers for six screens; each value is the lowercase form of its constant's name.
 */
package ru.sydezo.cashless.views;

public class Screens {
    public static final String LOGIN_SCREEN = "login_screen";
    public static final String CATEGORIES_SCREEN = "categories_screen";
    public static final String BASKET_SCREEN = "basket_screen";
    public static final String TRANSACTIONS_SCREEN = "transactions_screen";
    public static final String PRODUCTS_SCREEN = "products_screen";
    public static final String TRANSACTION_SCREEN = "transaction_screen";
}
