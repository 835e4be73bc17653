/*
 * Dagger members injector that assigns a TransactionPresenter from its Provider to the fragment's
 * package-private presenter field.
 */
package ru.sydezo.cashless.views.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.sydezo.cashless.presenters.TransactionPresenter;

public final class TransactionFragment_MembersInjector implements MembersInjector<TransactionFragment> {

    private final Provider<TransactionPresenter> presenterProvider;

    public TransactionFragment_MembersInjector(Provider<TransactionPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TransactionFragment> create(Provider<TransactionPresenter> presenterProvider) {
        return new TransactionFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(TransactionFragment instance) {
        // The provider is queried on each injection; whether the same presenter comes back depends
        // on its scope.
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Static so the field write can be used without an injector instance.
     */
    public static void injectPresenter(TransactionFragment instance, TransactionPresenter presenter) {
        instance.presenter = presenter;
    }
}
