/*
 * Product category: a code plus a display name, accessors via Lombok.
 */
package ru.teltatia.nfp.models.product;

import lombok.Data;

@Data
public class CategoryItem {
    private String code;
    private String name;
}
