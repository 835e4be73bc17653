package ru.sydezo.cashless.entities;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import java.math.BigDecimal;

import lombok.Data;
import lombok.NoArgsConstructor;
import ru.sydezo.cashless.db.converters.MoneyConverter;

/**
 * A price-list entry. The amount is in roubles and is stored in kopecks.
 */
@Data
@NoArgsConstructor
@Entity(tableName = "products",
        foreignKeys = @ForeignKey(entity = Category.class, parentColumns = "code",
                childColumns = "category_id", onDelete = ForeignKey.CASCADE),
        indices = @Index("category_id"))
@TypeConverters(MoneyConverter.class)
public class Product {
    @PrimaryKey(autoGenerate = true)
    private Long id;

    private String name;

    private BigDecimal amount;

    private String currency;

    private String description;

    @ColumnInfo(name = "partner_code")
    private String partnerCode;

    /**
     * Image URL, may be null.
     */
    private String image;

    /**
     * Category.code of the product's category.
     */
    @ColumnInfo(name = "category_id")
    private String categoryId;
}
