/*
 * Product repository that joins network product data with the local category, product and basket
 * tables. updateProducts rebuilds the local catalogue on a background thread. It empties
 * categories, converts every fetched item while creating any missing category, bulk-inserts the
 * products, and then checks the basket lines against them. Category reads and lookups go straight
 * to the DAOs, and getProductsResponse returns the product service's Single unchanged.
 */
package ru.sydezo.cashless.repositories.impl;

import androidx.lifecycle.LiveData;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.teltatia.nfp.models.product.ProductItem;
import ru.teltatia.nfp.models.product.ProductsResponse;
import ru.sydezo.cashless.db.dao.BasketDao;
import ru.sydezo.cashless.db.dao.CategoryDao;
import ru.sydezo.cashless.db.dao.ProductDao;
import ru.sydezo.cashless.entities.BasketItem;
import ru.sydezo.cashless.entities.Category;
import ru.sydezo.cashless.entities.Product;
import ru.sydezo.cashless.network.api.RestApiFactory;
import ru.sydezo.cashless.repositories.ProductRepository;

public class ProductRepositoryImpl implements ProductRepository {

    private final ProductDao productDao;

    private final CategoryDao categoryDao;

    private final BasketDao basketDao;

    private final RestApiFactory restApiFactory;

    @Inject
    public ProductRepositoryImpl(ProductDao productDao,
                                 CategoryDao categoryDao,
                                 BasketDao basketDao,
                                 RestApiFactory restApiFactory) {
        this.productDao = productDao;
        this.categoryDao = categoryDao;
        this.basketDao = basketDao;
        this.restApiFactory = restApiFactory;
    }

    @Override
    public void updateProducts(List<ProductItem> items) {
        // The whole rebuild runs on one new thread and the method returns at once.
        new Thread(() -> {
            // Categories are cleared first, so createProduct below inserts again only the
            // categories present in this batch.
            categoryDao.deleteAll();

            List<Product> productList = new ArrayList<>();
            for (ProductItem item : items) {
                final Product product = createProduct(item);
                productList.add(product);
            }
            // Products are inserted in one batch after every item's category has been checked or
            // inserted.
            productDao.insertAll(productList);

            // Basket lines are matched only after the new products are stored, because the lookup
            // by partner code reads those products.
            updateBasketItems();
        }).start();
    }

    /**
     * Points each basket line at the stored product with the same partner code. A line whose
     * product is no longer stored is flagged removed and kept, and every line is written back
     * either way.
     */
    private void updateBasketItems() {
        final List<BasketItem> basketItems = basketDao.getAllSync();
        for (BasketItem basketItem : basketItems) {
            Product product = productDao.findByPartnerCode(basketItem.getProduct().getPartnerCode());
            if (product == null) {
                basketItem.setRemoved(true);
            } else {
                basketItem.setProduct(product);
            }
            basketDao.update(basketItem);
        }
    }

    @Override
    public Product createProduct(ProductItem item) {
        Product product = new Product();
        product.setName(item.getName());
        product.setAmount(item.getAmount());
        product.setCurrency(item.getCurrency());
        product.setDescription(item.getDescription());
        product.setPartnerCode(item.getPartnerCode());
        product.setImage(item.getImage());

        Category category = new Category();
        category.setCode(item.getCategoryItem().getCode());
        category.setName(item.getCategoryItem().getName());

        // Two items that share a category code insert that category once, because the second
        // lookup finds the first one's row.
        final Category saved = categoryDao.findByCode(category.getCode());
        if (saved == null) {
            //категория не найдена, добавим
            categoryDao.insert(category);
        }
        // The product links to its category by code, not by a generated id.
        product.setCategoryId(category.getCode());
        return product;
    }

    @Override
    public LiveData<List<Product>> loadProducts(String categoryCode) {
        return productDao.getAllByCategoryCode(categoryCode);
    }

    @Override
    public Single<ProductsResponse> getProductsResponse() {
        return restApiFactory.getProductService().getProducts();
    }

    @Override
    public void insert(Product product) {
        productDao.insert(product);
    }

    @Override
    public void clearAll() {
        // Deletes categories on a new thread and returns before the deletion finishes.
        new Thread(categoryDao::deleteAll).start();
    }

    @Override
    public Product findByName(String name) {
        return productDao.findByName(name);
    }
}
