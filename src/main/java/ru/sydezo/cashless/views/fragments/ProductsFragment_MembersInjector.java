/*
 * Dagger members injector that writes a ProductPresenter from its Provider into the fragment's
 * package-private presenter field.
 */
package ru.sydezo.cashless.views.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.sydezo.cashless.presenters.ProductPresenter;

public final class ProductsFragment_MembersInjector implements MembersInjector<ProductsFragment> {

    private final Provider<ProductPresenter> presenterProvider;

    public ProductsFragment_MembersInjector(Provider<ProductPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ProductsFragment> create(Provider<ProductPresenter> presenterProvider) {
        return new ProductsFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ProductsFragment instance) {
        // The provider is called on every injection, so whether the same presenter comes back
        // depends on the provider.
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Static so the field assignment can be used without an injector instance.
     */
    public static void injectPresenter(ProductsFragment instance, ProductPresenter presenter) {
        instance.presenter = presenter;
    }
}
