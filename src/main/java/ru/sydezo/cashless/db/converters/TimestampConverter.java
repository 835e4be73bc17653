/*
 * Converts between Date and epoch-millisecond long values so timestamps can be stored in integer
 * columns.
 */
package ru.sydezo.cashless.db.converters;

import java.util.Date;

public class TimestampConverter {
	private TimestampConverter() {
	}

	public static Date toDate(long timestamp) {
		return new Date(timestamp);
	}

	public static long fromDate(Date date) {
		return date.getTime();
	}
}
