/*
 * Converts UUIDs to and from their canonical string form so they can be stored in text columns.
 */
package ru.sydezo.cashless.db.converters;

import java.util.UUID;

public class UuidConverter {
	private UuidConverter() {
	}

	public static String fromUUID(UUID uuid) {
		return uuid.toString();
	}

	public static UUID toUUID(String uuid) {
		return UUID.fromString(uuid);
	}
}
