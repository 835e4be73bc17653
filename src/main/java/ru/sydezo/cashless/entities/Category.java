package ru.sydezo.cashless.entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Products refer to a category by its code; deleting the category deletes its products.
 */
@Data
@NoArgsConstructor
@Entity(tableName = "categories")
public class Category {
    @PrimaryKey
    @NonNull
    private String code;

    private String name;
}
