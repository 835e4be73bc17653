/*
 * Holds one transaction's full details as a Lombok bean: card fields, timestamps, amounts, status,
 * identifiers, merchant and partner names, and its product items.
 */
package ru.teltatia.nfp.models.transactions;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import ru.teltatia.nfp.models.product.ProductItem;

/**
 * The all-args constructor takes its parameters in field declaration order, so reordering, adding
 * or removing fields changes every call to it.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class TransactionDetails {

    private String card;
    private String scmn;
    private String scmnSerialNumber;
    private String pan;
    private Date expDate;
    private Date dateCreated;
    private Date txDateTime;
    private BigDecimal totalAmount;
    private String transactionId;
    private TransactionStatus transactionStatus;
    private String txRef;

    private String currencyShortName;
    private String merchantShortName;
    private String poiName;

    private BigDecimal productsTotalAmount;
    private List<ProductItem> productItems;

    private String partnerName;
    private String partnerAddress;
}
