/*
 * Category repository that passes each call straight to CategoryDao on the calling thread, with no
 * caching or threading of its own.
 */
package ru.sydezo.cashless.repositories.impl;

import androidx.lifecycle.LiveData;

import java.util.List;

import javax.inject.Inject;

import ru.sydezo.cashless.db.dao.CategoryDao;
import ru.sydezo.cashless.entities.Category;
import ru.sydezo.cashless.repositories.CategoriesRepository;

public class CategoriesRepositoryImpl implements CategoriesRepository {

    private final CategoryDao categoryDao;

    @Inject
    public CategoriesRepositoryImpl(CategoryDao categoryDao) {
        this.categoryDao = categoryDao;
    }

    @Override
    public LiveData<List<Category>> getAllCategories() {
        // getAllCategories and getAll both return categoryDao.getAll, so they observe the same
        // data.
        return categoryDao.getAll();
    }

    @Override
    public void insert(Category category) {
        categoryDao.insert(category);
    }

    @Override
    public Category findByCode(String code) {
        // Runs synchronously and blocks the caller until the DAO returns; ProductRepositoryImpl
        // calls the DAO directly from its background thread for the same lookup.
        return categoryDao.findByCode(code);
    }

    @Override
    public LiveData<List<Category>> getAll() {
        return categoryDao.getAll();
    }

    @Override
    public void delete(Category category) {
        categoryDao.delete(category);
    }
}
