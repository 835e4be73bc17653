/*
 * Holds one certificate applied to a purchase: its own UUID key, the UUID of the purchase, the
 * certificate id and three numbers for goods count, maximum compensation and paid amount. Every
 * field is set once in the constructor and only read afterwards.
 */
package ru.sydezo.cashless.db.entities;

import androidx.room.ColumnInfo;
import androidx.room.PrimaryKey;

import java.util.UUID;

public class AppliedCertificate {

    @ColumnInfo(name = "id")
    @PrimaryKey
    private UUID id;

    @ColumnInfo(name = "purchase_id")
    private UUID purchaseId;

    @ColumnInfo(name = "certificate_id")
    private String certificateId;

    @ColumnInfo(name = "qty_goods")
    private int qtyGoods;

    @ColumnInfo(name = "max_compensation_amount")
    private long maxCompensationAmount;

    @ColumnInfo(name = "ec_pay_amount")
    private long ecPayAmount;

    /**
     * Stores all six values as given, with no checks for null ids or negative amounts.
     */
    public AppliedCertificate(UUID id, UUID purchaseId, String certificateId, int qtyGoods, long maxCompensationAmount, long ecPayAmount) {
        this.id = id;
        this.purchaseId = purchaseId;
        this.certificateId = certificateId;
        this.qtyGoods = qtyGoods;
        this.maxCompensationAmount = maxCompensationAmount;
        this.ecPayAmount = ecPayAmount;
    }

    public UUID getPurchaseId() {
        return purchaseId;
    }

    public String getCertificateId() {
        return certificateId;
    }

    public UUID getId() {
        return id;
    }

    public int getQtyGoods() {
        return qtyGoods;
    }

    public long getMaxCompensationAmount() {
        return maxCompensationAmount;
    }

    public long getEcPayAmount() {
        return ecPayAmount;
    }
}
