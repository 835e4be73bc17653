package ru.sydezo.cashless.db.converters;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Stores amounts in roubles as whole kopecks, so sums in SQL stay exact.
 */
public class MoneyConverter {
	private MoneyConverter() {
	}

	public static Long fromAmount(BigDecimal roubles) {
		return roubles == null ? null : roubles.setScale(2, RoundingMode.HALF_UP).unscaledValue().longValue();
	}

	public static BigDecimal toAmount(Long kopecks) {
		return kopecks == null ? null : BigDecimal.valueOf(kopecks, 2);
	}
}
