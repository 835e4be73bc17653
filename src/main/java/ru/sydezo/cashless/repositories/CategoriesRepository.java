/*
 * Contract for stored categories: inserting, deleting, looking one up by code, and two observable
 * full-list queries.
 */
package ru.sydezo.cashless.repositories;

import androidx.lifecycle.LiveData;

import java.util.List;

import ru.sydezo.cashless.entities.Category;

public interface CategoriesRepository {

    LiveData<List<Category>> getAllCategories();

    void insert(Category category);

    Category findByCode(String code);

    LiveData<List<Category>> getAll();

    void delete(Category category);

}
