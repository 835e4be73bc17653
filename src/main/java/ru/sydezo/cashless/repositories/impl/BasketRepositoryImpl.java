/*
 * Basket repository over BasketDao and ProductDao. addProductToBasket looks up the partner code
 * among stored products, then either inserts a new line with count 1 or raises an existing line's
 * count; all of this waits until the returned Single is subscribed. Deletions and count changes
 * each start their own thread and return at once, so callers see their effect only through the
 * LiveData from getAll and getTotalSum.
 */
package ru.sydezo.cashless.repositories.impl;

import androidx.lifecycle.LiveData;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

import ru.sydezo.cashless.db.dao.BasketDao;
import ru.sydezo.cashless.db.dao.ProductDao;
import ru.sydezo.cashless.entities.BasketItem;
import ru.sydezo.cashless.entities.Product;
import ru.sydezo.cashless.repositories.BasketRepository;

public class BasketRepositoryImpl implements BasketRepository {

    private final BasketDao basketDao;

    private final ProductDao productDao;

    @Inject
    public BasketRepositoryImpl(BasketDao basketDao, ProductDao productDao) {
        this.basketDao = basketDao;
        this.productDao = productDao;
    }

    @Override
    public Single<Boolean> addProductToBasket(String partnerCode) {
        // fromCallable does the lookup and the write only on subscription, on the subscribing
        // thread unless subscribeOn is added. false means no stored product has this partner code
        // and nothing was written.
        return Single.fromCallable(() -> {
            final Product product = productDao.findByPartnerCode(partnerCode);
            if (product == null) {
                return false;
            }
            // Lines are matched by the product's partner code, so adding the same product twice
            // gives one line with count 2, not two lines.
            final BasketItem savedBasketItem = basketDao.findByPartnerCode(product.getPartnerCode());
            if (savedBasketItem == null) {
                final BasketItem basketItem = new BasketItem();
                basketItem.setCount(1);
                basketItem.setRemoved(false); //"не удален"
                basketItem.setProduct(product);
                basketDao.insert(basketItem);
            } else {
                savedBasketItem.setCount(savedBasketItem.getCount() + 1);
                basketDao.update(savedBasketItem);
            }
            return true;
        });
    }

    @Override
    public void delete(Long basketItemId) {
        new Thread(() -> {
            // Looking the row up by id first turns deleting a row that is already gone into a
            // no-op.
            final BasketItem basketItem = basketDao.findById(basketItemId);
            if (basketItem == null) {
                return;
            }
            basketDao.delete(basketItem);
        }).start();
    }

    @Override
    public void changeCount(Long id, Operation operation) {
        new Thread(() -> {
            // One change at a time, so two quick taps each count.
            synchronized (BasketRepositoryImpl.class) {
                final BasketItem basketItem = basketDao.findById(id);
                // A row deleted meanwhile is ignored.
                if (basketItem == null) {
                    return;
                }
                Integer count = basketItem.getCount();
                if (operation == Operation.MINUS) {
                    // MINUS never takes a count below 1; for example 3 becomes 2, then 1, and a
                    // further MINUS returns without an update.
                    if (count <= 1) {
                        return;
                    }
                    basketItem.setCount(count - 1);
                } else {
                    basketItem.setCount(count + 1);
                }
                basketDao.update(basketItem);
            }
        }).start();
    }

    @Override
    public void deleteAll() {
        // Runs on a new thread, so the call returns before the rows are gone.
        new Thread(basketDao::deleteAll).start();
    }

    @Override
    public LiveData<List<BasketItem>> getAll() {
        return basketDao.getAll();
    }

    @Override
    public LiveData<Long> getTotalSum() {
        return basketDao.totalSum();
    }

}
