package ru.teltatia.nfp.models.product;

import java.math.BigDecimal;

import lombok.Data;

/**
 * A price-list entry; in a transaction's details also the quantity bought and its price.
 */
@Data
public class ProductItem {
    private String name;
    private BigDecimal amount;
    private String currency;
    private String description;
    private String partnerCode;
    private String image;
    private CategoryItem categoryItem;
    private BigDecimal quantity;
    private BigDecimal price;
}
