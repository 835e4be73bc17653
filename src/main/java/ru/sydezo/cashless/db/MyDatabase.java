/*
 * Abstract RoomDatabase subclass that exposes one accessor per DAO. Callers reach products,
 * categories, basket, cash checks, purchases and applied certificates only through these methods,
 * and a concrete subclass supplies the implementations.
 */
package ru.sydezo.cashless.db;

import androidx.room.RoomDatabase;

import ru.sydezo.cashless.db.dao.AppliedCertificateDao;
import ru.sydezo.cashless.db.dao.BasketDao;
import ru.sydezo.cashless.db.dao.CashCheckDao;
import ru.sydezo.cashless.db.dao.CategoryDao;
import ru.sydezo.cashless.db.dao.ProductDao;
import ru.sydezo.cashless.db.dao.PurchaseDao;

public abstract class MyDatabase extends RoomDatabase {
	public abstract ProductDao productDao();

	public abstract CategoryDao categoryDao();

	public abstract BasketDao basketDao();

	public abstract CashCheckDao cashCheckDao();

	public abstract PurchaseDao purchaseDao();

	public abstract AppliedCertificateDao appliedCertificateDao();
}
