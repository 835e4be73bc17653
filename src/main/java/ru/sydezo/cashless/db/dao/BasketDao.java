package ru.sydezo.cashless.db.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import ru.sydezo.cashless.entities.BasketItem;

/**
 * getAll is observed through LiveData, while getAllSync returns a one-off list to the caller's
 * thread.
 */
public interface BasketDao {

	void deleteAll();

	LiveData<List<BasketItem>> getAll();

	List<BasketItem> getAllSync();

	BasketItem findById(Long id);

	BasketItem findByPartnerCode(String partnerCode);

	void insert(BasketItem item);

	void delete(BasketItem item);

	void update(BasketItem item);

	LiveData<Long> totalSum();
}
