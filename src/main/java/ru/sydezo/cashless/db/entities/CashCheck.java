/*
 * Room entity for the cash_check table, one row per receipt header keyed by a basket id string. It
 * stores the check id, a creation time persisted through TimestampConverter, cash box id, fn, fp,
 * location, settlement sign, shift number and an optional settlement amount. The constructor sets
 * neither the basket id nor the settlement amount, so setBasketId must be called before the object
 * is saved, compared or hashed. Equality and hashing depend on the basket id alone.
 */
package ru.sydezo.cashless.db.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

import ru.sydezo.cashless.db.converters.TimestampConverter;

@Entity(tableName = "cash_check")
public class CashCheck implements Serializable {

    /**
     * Primary key and the only field used by equals and hashCode; it stays null until setBasketId
     * is called.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "basket_id")
    private String basketId;

    @ColumnInfo(name = "check_id")
    private String checkId;

    /**
     * Persisted as a long via TimestampConverter rather than as a Date.
     */
    @ColumnInfo(name = "created")
    @TypeConverters({TimestampConverter.class})
    private Date created;

    @ColumnInfo(name = "cache_box_id")
    private String cacheBoxId;

    @ColumnInfo(name = "fn")
    private String fn;

    @ColumnInfo(name = "fp")
    private String fp;

    @ColumnInfo(name = "location")
    private String location;

    @ColumnInfo(name = "settlement_sign")
    private int settlementSign;

    @ColumnInfo(name = "shift_number")
    private int shiftNumber;

    // сумма расчета
    @ColumnInfo(name = "settlement_amount")
    private Integer settlementAmount;

    /**
     * Leaves basketId and settlementAmount null; both are filled in later through their setters.
     */
    public CashCheck(String checkId, Date created, String cacheBoxId, String fn, String fp, String location, int settlementSign,
                     int shiftNumber) {
        this.checkId = checkId;
        this.created = created;
        this.cacheBoxId = cacheBoxId;
        this.fn = fn;
        this.fp = fp;
        this.location = location;
        this.settlementSign = settlementSign;
        this.shiftNumber = shiftNumber;
    }

    /**
     * Two checks with the same basket id are equal even if every other field differs; if this
     * object's basketId is still null, the call throws NullPointerException.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CashCheck cashCheck = (CashCheck) o;
        return basketId.equals(cashCheck.basketId);
    }

    /**
     * Uses only basketId so it agrees with equals; Objects.hash accepts a null basketId without
     * throwing.
     */
    @Override
    public int hashCode() {
        return Objects.hash(basketId);
    }

    public String getCheckId() {
        return checkId;
    }

    public Date getCreated() {
        return created;
    }

    public String getCacheBoxId() {
        return cacheBoxId;
    }

    public String getFn() {
        return fn;
    }

    public String getFp() {
        return fp;
    }

    public String getLocation() {
        return location;
    }

    public int getSettlementSign() {
        return settlementSign;
    }

    public int getShiftNumber() {
        return shiftNumber;
    }

    public String getBasketId() {
        return basketId;
    }

    /**
     * Changing the basket id of an object already held in a HashSet or HashMap changes its hash
     * and makes it unreachable there.
     */
    public void setBasketId(String basketId) {
        this.basketId = basketId;
    }

    public Integer getSettlementAmount() {
        return settlementAmount;
    }

    public void setSettlementAmount(Integer settlementAmount) {
        this.settlementAmount = settlementAmount;
    }
}
