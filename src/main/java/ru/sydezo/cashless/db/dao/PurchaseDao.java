/*
 * Declares the lookup of purchases by check id and creation time.
 */
package ru.sydezo.cashless.db.dao;

import java.util.Date;
import java.util.List;

import ru.sydezo.cashless.db.entities.Purchase;

public interface PurchaseDao {

	List<Purchase> find(String id, Date created);
}
