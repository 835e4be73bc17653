/*
 * Payment result statuses, each carrying a lowercase string used by toString and lookup.
 */
package ru.teltatia.nfp.models.payment;

import java.util.Arrays;

public enum PaymentResponseStatus {
	SUCCESS("success"),
	MIXED("mixed"),
	REQUIRES_CONFIRMATION("requires_confirmation");

	private String name;

	PaymentResponseStatus(String name) {
		this.name = name;
	}

	public static PaymentResponseStatus asPaymentResponseStatus (String name) throws IllegalArgumentException {
		// Matching is exact and case-sensitive; a null or unknown name throws
		// IllegalArgumentException.
		return Arrays.stream(values()).filter(v -> v.name.equals(name)).findFirst().orElseThrow(() -> new IllegalArgumentException("unknown value: " + name));
	}

	@Override
	public String toString() {
		return name;
	}
}
