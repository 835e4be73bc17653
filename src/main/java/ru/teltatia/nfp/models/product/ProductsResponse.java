/*
 * Wraps a list of product items; Lombok @Data generates the accessors.
 */
package ru.teltatia.nfp.models.product;

import java.util.List;

import lombok.Data;

@Data
public class ProductsResponse {
    private List<ProductItem> productItems;
}
