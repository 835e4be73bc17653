/*
 * Declares product storage: single and bulk inserts, delete, and lookups by partner code or name.
 * It also returns all products as an RxJava Single and each category's products as observable
 * LiveData.
 */
package ru.sydezo.cashless.db.dao;

import androidx.lifecycle.LiveData;

import io.reactivex.Single;

import java.util.List;

import ru.sydezo.cashless.entities.Product;

public interface ProductDao {

	void insert(Product product);

	void insertAll(List<Product> products);

	void delete(Product product);

	Product findByPartnerCode(String partnerCode);

	Product findByName(String name);

	Single<List<Product>> getAll();

	LiveData<List<Product>> getAllByCategoryCode(String categoryCode);
}
