/*
 * Contract for products: observable lists per category, fetching the catalogue from the network,
 * replacing stored products with fetched items, single lookups and clearing.
 */
package ru.sydezo.cashless.repositories;

import androidx.lifecycle.LiveData;

import io.reactivex.Single;

import java.util.List;

import ru.teltatia.nfp.models.product.ProductItem;
import ru.teltatia.nfp.models.product.ProductsResponse;
import ru.sydezo.cashless.entities.Product;

public interface ProductRepository {

    LiveData<List<Product>> loadProducts(String categoryCode);

    Single<ProductsResponse> getProductsResponse();

    void updateProducts(List<ProductItem> items);

    void insert(Product product);

    Product createProduct(ProductItem item);

    void clearAll();

    Product findByName(String productName);

}
