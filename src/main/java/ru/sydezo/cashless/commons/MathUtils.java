/*
 * Formats a BigDecimal amount as text with digit grouping and exactly two decimal places.
 */
package ru.sydezo.cashless.commons;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class MathUtils {
    private static final String PATTERN = "#,##0.00";

    public static String formatToLocaleString(BigDecimal value) {
        // A new formatter is built on each call and uses the default locale's symbols; for example
        // 1234.5 becomes 1,234.50 where grouping is a comma and the decimal mark a dot.
        NumberFormat formatter = new DecimalFormat(PATTERN);
        return formatter.format(value);
    }
}
