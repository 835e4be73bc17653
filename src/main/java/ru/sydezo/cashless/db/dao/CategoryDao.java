/*
 * Declares category storage: a delete of all rows, insert and single delete, lookup by code, and
 * an observable list of all categories.
 */
package ru.sydezo.cashless.db.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import ru.sydezo.cashless.entities.Category;

public interface CategoryDao {

	void deleteAll();

	void insert(Category category);

	void delete(Category category);

	Category findByCode(String code);

	LiveData<List<Category>> getAll();
}
