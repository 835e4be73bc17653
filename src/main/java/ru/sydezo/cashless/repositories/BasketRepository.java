/*
 * Contract for the basket: adding by partner code, changing or removing single lines, clearing
 * everything, and observing the items and their total sum.
 */
package ru.sydezo.cashless.repositories;

import androidx.lifecycle.LiveData;

import io.reactivex.Single;

import java.util.List;

import ru.sydezo.cashless.entities.BasketItem;

public interface BasketRepository {

    /**
     * Direction of a one-step count change passed to changeCount.
     */
    enum Operation {
        PLUS, MINUS
    }

    Single<Boolean> addProductToBasket(String partnerCode);

    void delete(Long basketId);

    void changeCount(Long basketId, Operation operation);

    void deleteAll();

    LiveData<List<BasketItem>> getAll();

    LiveData<Long> getTotalSum();

}
