/*
 * Supplies a CategoriesRepository to Dagger. It takes a CategoryDao from its provider, passes it
 * to the module's provideCategoriesRepository method and checks that the result is not null.
 */
package ru.sydezo.cashless.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.sydezo.cashless.db.dao.CategoryDao;
import ru.sydezo.cashless.repositories.CategoriesRepository;

public final class RepositoriesModule_ProvideCategoriesRepositoryFactory implements Factory<CategoriesRepository> {
  private final RepositoriesModule module;

  private final Provider<CategoryDao> categoryDaoProvider;

  public RepositoriesModule_ProvideCategoriesRepositoryFactory(
      RepositoriesModule module, Provider<CategoryDao> categoryDaoProvider) {
    this.module = module;
    this.categoryDaoProvider = categoryDaoProvider;
  }

  @Override
  public CategoriesRepository get() {
    // Each call asks the provider for a CategoryDao again and keeps no result. Whether instances
    // are reused therefore depends on how that provider and this binding are scoped.
    return provideCategoriesRepository(module, categoryDaoProvider.get());
  }

  public static RepositoriesModule_ProvideCategoriesRepositoryFactory create(
      RepositoriesModule module, Provider<CategoryDao> categoryDaoProvider) {
    return new RepositoriesModule_ProvideCategoriesRepositoryFactory(module, categoryDaoProvider);
  }

  public static CategoriesRepository provideCategoriesRepository(RepositoriesModule instance,
      CategoryDao categoryDao) {
    return Preconditions.checkNotNullFromProvides(instance.provideCategoriesRepository(categoryDao));
  }
}
