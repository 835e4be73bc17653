/*
 * Room entity for the purchases table, one line item of a check keyed by a UUID. It holds the
 * check id and creation time that PurchaseDao_Impl.find filters on, plus tru code, product code,
 * position, quantity, unit price and an optional own funds amount. The own funds amount is set
 * after construction. Equality ignores the id, quantity, price and own funds amount: two rows with
 * different UUIDs count as equal when check id, created, tru code, product code and position
 * match.
 */
package ru.sydezo.cashless.db.entities;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;
import java.util.UUID;

import ru.sydezo.cashless.db.converters.TimestampConverter;

@Entity(tableName = "purchases")
public class Purchase implements Serializable {

    /**
     * Primary key; it is not part of equals or hashCode.
     */
    @ColumnInfo(name = "id")
    @PrimaryKey
    private UUID id;

    @ColumnInfo(name = "check_id")
    private String checkId;

    /**
     * Stored as a long through TimestampConverter and bound the same way in PurchaseDao_Impl.find.
     */
    @ColumnInfo(name = "created")
    @TypeConverters({TimestampConverter.class})
    private Date created;

    @ColumnInfo(name = "tru_code")
    private String truCode;

    @ColumnInfo(name = "product_code")
    private String productCode;

    @ColumnInfo(name = "position")
    private int position;

    @ColumnInfo(name = "qty")
    private int qty;

    @ColumnInfo(name = "unit_price")
    private long unitPrice;

    /**
     * Boxed so that a missing amount stays null; it is set through setOwnFundsPayAmount, not the
     * constructor.
     */
    @ColumnInfo(name = "own_funds_pay_amount")
    private Long ownFundsPayAmount;

    /**
     * The parameter order here is the order PurchaseDao_Impl.find passes cursor values in, so
     * reordering parameters breaks that mapping.
     */
    public Purchase(UUID id, String checkId, Date created, int position, String truCode, String productCode, int qty, long unitPrice) {
        this.id = id;
        this.position = position;
        this.productCode = productCode;
        this.qty = qty;
        this.unitPrice = unitPrice;
        this.checkId = checkId;
        this.created = created;
        this.truCode = truCode;
    }

    /**
     * Throws NullPointerException when this object's checkId, created, truCode or productCode is
     * null; a null field on the other object only makes the result false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Purchase purchase = (Purchase) o;
        return checkId.equals(purchase.checkId)
                && created.equals(purchase.created)
                && truCode.equals(purchase.truCode)
                && productCode.equals(purchase.productCode)
                && position == purchase.position;
    }

    /**
     * Hashes the same five fields equals compares, so equal purchases hash alike; null fields are
     * accepted here.
     */
    @Override
    public int hashCode() {
        return Objects.hash(checkId, created, truCode, productCode, position);
    }

    public UUID getId() {
        return id;
    }

    public Date getCreated() {
        return created;
    }

    public String getCheckId() {
        return checkId;
    }

    public String getTruCode() {
        return truCode;
    }

    public String getProductCode() {
        return productCode;
    }

    public int getPosition() {
        return position;
    }

    public int getQty() {
        return qty;
    }

    public long getUnitPrice() {
        return unitPrice;
    }

    public Long getOwnFundsPayAmount() {
        return ownFundsPayAmount;
    }

    public void setOwnFundsPayAmount(Long ownFundsPayAmount) {
        this.ownFundsPayAmount = ownFundsPayAmount;
    }
}
