/*
 * Bundles merchantId, poiId and parentId strings; Lombok generates accessors, equality and both
 * constructors.
 */
package ru.teltatia.nfp.models.transactions;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@Data
@AllArgsConstructor
public class TransactionRequest {
    private String merchantId;
    private String poiId;
    private String parentId;
}
