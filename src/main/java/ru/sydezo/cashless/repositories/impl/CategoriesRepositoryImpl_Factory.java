/*
 * Dagger factory around a CategoryDao provider; each get resolves the DAO and builds a new
 * CategoriesRepositoryImpl.
 */
package ru.sydezo.cashless.repositories.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.sydezo.cashless.db.dao.CategoryDao;

public final class CategoriesRepositoryImpl_Factory implements Factory<CategoriesRepositoryImpl> {
  private final Provider<CategoryDao> categoryDaoProvider;

  public CategoriesRepositoryImpl_Factory(Provider<CategoryDao> categoryDaoProvider) {
    this.categoryDaoProvider = categoryDaoProvider;
  }

  @Override
  public CategoriesRepositoryImpl get() {
    return newInstance(categoryDaoProvider.get());
  }

  /**
   * create only captures the provider; the DAO is not resolved until get runs.
   */
  public static CategoriesRepositoryImpl_Factory create(
      Provider<CategoryDao> categoryDaoProvider) {
    return new CategoriesRepositoryImpl_Factory(categoryDaoProvider);
  }

  /**
   * newInstance is the direct path that get uses, and callers that already hold a DAO can use it
   * too.
   */
  public static CategoriesRepositoryImpl newInstance(CategoryDao categoryDao) {
    return new CategoriesRepositoryImpl(categoryDao);
  }
}
