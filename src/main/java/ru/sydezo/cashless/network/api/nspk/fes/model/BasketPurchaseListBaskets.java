/*
 * Represents one entry of the basket list response: a basket identifier plus the purchase time,
 * bound from JSON by Gson, with equality, hashing and printing over exactly those two fields.
 */
package ru.sydezo.cashless.network.api.nspk.fes.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.Objects;

/**
 * Объект корзины для ответа на запрос на получение списка идентификаторов корзин покупок ТСП
 */
@ApiModel(description = "Объект корзины для ответа на запрос на получение списка идентификаторов корзин покупок ТСП")


public class BasketPurchaseListBaskets {
    @SerializedName("basketId")
    private String basketId = null;

    /**
     * java.util.Date holds a point in time with no zone of its own; toString below prints it in
     * the JVM default time zone, not necessarily UTC.
     */
    @SerializedName("authDate")
    private Date authDate = null;

    /**
     * Идентификатор корзины покупки
     *
     * @return basketId
     **/
    @ApiModelProperty(required = true, value = "Идентификатор корзины покупки")
    public String getBasketId() {
        return basketId;
    }

    public void setBasketId(String basketId) {
        this.basketId = basketId;
    }

    /**
     * Дата и время операции покупки в UTC
     *
     * @return authDate
     **/
    @ApiModelProperty(required = true, value = "Дата и время операции покупки в UTC")
    public Date getAuthDate() {
        return authDate;
    }

    /**
     * The setter keeps the caller's Date instance itself and the getter returns it, so mutating
     * that Date later changes this entry, its equality and its hash.
     */
    public void setAuthDate(Date authDate) {
        this.authDate = authDate;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BasketPurchaseListBaskets basketPurchaseListBaskets = (BasketPurchaseListBaskets) o;
        // Date equality compares millisecond values, so two entries with the same basketId whose
        // times differ by one millisecond are not equal.
        return Objects.equals(this.basketId, basketPurchaseListBaskets.basketId) &&
                Objects.equals(this.authDate, basketPurchaseListBaskets.authDate);
    }

    @Override
    public int hashCode() {
        int hash = 17;
        // With both fields null the result is 31 * (31 * 17) = 16337; Date contributes a hash
        // derived from its millisecond value.
        hash = 31 * hash + Objects.hashCode(basketId);
        hash = 31 * hash + Objects.hashCode(authDate);
        return hash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class BasketPurchaseListBaskets {\n");

        sb.append("  basketId: ").append(basketId).append("\n");
        sb.append("  authDate: ").append(authDate).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
