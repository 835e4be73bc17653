/*
 * Dagger member injector for CategoriesFragment: each injectMembers call takes a presenter from
 * the provider and writes it into the fragment's package-private presenter field.
 */
package ru.sydezo.cashless.views.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.sydezo.cashless.presenters.CategoryPresenter;

public final class CategoriesFragment_MembersInjector
    implements MembersInjector<CategoriesFragment> {
  private final Provider<CategoryPresenter> presenterProvider;

  public CategoriesFragment_MembersInjector(Provider<CategoryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CategoriesFragment> create(
      Provider<CategoryPresenter> presenterProvider) {
    return new CategoriesFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CategoriesFragment instance) {
    // The provider is asked once per injection call.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The static form lets the presenter be set directly; it relies on the field not being private.
   */
  public static void injectPresenter(CategoriesFragment instance, CategoryPresenter presenter) {
    instance.presenter = presenter;
  }
}
