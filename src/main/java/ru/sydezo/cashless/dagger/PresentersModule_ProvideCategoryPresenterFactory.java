/*
 * Supplies CategoryPresenter instances. Each get() resolves the product and category repositories
 * and the navigation Router from their providers, then passes them in that order to the module's
 * provideCategoryPresenter. create builds the factory from the module and the three providers. The
 * static provideCategoryPresenter is the shared call path and rejects a null result.
 */
package ru.sydezo.cashless.dagger;

import com.github.terrakok.cicerone.Router;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.sydezo.cashless.presenters.CategoryPresenter;
import ru.sydezo.cashless.repositories.CategoriesRepository;
import ru.sydezo.cashless.repositories.ProductRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PresentersModule_ProvideCategoryPresenterFactory implements Factory<CategoryPresenter> {
  private final PresentersModule module;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<CategoriesRepository> categoriesRepositoryProvider;

  private final Provider<Router> routerProvider;

  // Stores the providers without calling them, so no repository or router is looked up until get()
  // runs.
  public PresentersModule_ProvideCategoryPresenterFactory(PresentersModule module, Provider<ProductRepository> productRepositoryProvider, Provider<CategoriesRepository> categoriesRepositoryProvider, Provider<Router> routerProvider) {
    this.module = module;
    this.productRepositoryProvider = productRepositoryProvider;
    this.categoriesRepositoryProvider = categoriesRepositoryProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public CategoryPresenter get() {
    // The module is called anew on every get(); the factory keeps no presenter between calls.
    return provideCategoryPresenter(module, productRepositoryProvider.get(), categoriesRepositoryProvider.get(), routerProvider.get());
  }

  public static PresentersModule_ProvideCategoryPresenterFactory create(PresentersModule module, Provider<ProductRepository> productRepositoryProvider, Provider<CategoriesRepository> categoriesRepositoryProvider, Provider<Router> routerProvider) {
    return new PresentersModule_ProvideCategoryPresenterFactory(module, productRepositoryProvider, categoriesRepositoryProvider, routerProvider);
  }

  public static CategoryPresenter provideCategoryPresenter(PresentersModule instance, ProductRepository productRepository, CategoriesRepository categoriesRepository, Router router) {
    // Throws NullPointerException if the module's method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCategoryPresenter(productRepository, categoriesRepository, router));
  }
}
