package ru.sydezo.cashless.entities;

import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A basket row holds a copy of the product (columns prefixed "product_"), not a link to it, so it
 * outlives a price reload; a product gone from the price list leaves the row marked removed.
 */
@Data
@NoArgsConstructor
@Entity(tableName = "basket")
public class BasketItem {
    @PrimaryKey(autoGenerate = true)
    private Long id;

    @Embedded(prefix = "product_")
    private Product product;

    private Integer count;

    private Boolean removed;
}
