/*
 * Carries an initiator type and a category code as a Lombok data bean.
 */
package ru.teltatia.nfp.models.product;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@Data
@AllArgsConstructor
public class ProductsRequest {
    private String initiatorType;
    private String categoryCode;
}
