/*
 * Holds a purchase response as Gson reads it: the response time, a Result and a BasketPurchase,
 * each under its SerializedName key. Only basket lacks the required flag in its ApiModelProperty,
 * and Gson leaves a field null when its key is missing from the JSON, so basket may stay null
 * after parsing. Equality, hashing and toString cover all three fields in one order.
 */
package ru.sydezo.cashless.network.api.nspk.fes.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

@ApiModel(description = "")
public class PurchaseResponse {

    @SerializedName("responseTime")
    private Date responseTime = null;

    /**
     * Result is a nested model; this class's equals, hashCode and toString call its own methods.
     */
    @SerializedName("result")
    private Result result = null;

    @SerializedName("basket")
    private BasketPurchase basket = null;


    /**
     * Дата и время формирования ответа в UTC
     *
     * @return responseTime
     */
     @ApiModelProperty(required = true, value = "Дата и время формирования ответа в UTC")
    public Date getResponseTime() {
        return responseTime;
    }

    public void setResponseTime(Date responseTime) {
        this.responseTime = responseTime;
    }

    /**
     * Get result
     *
     * @return result
     */
     @ApiModelProperty(required = true, value = "")
    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Get basket
     *
     * @return basket
     */
     @ApiModelProperty(value = "")
    public BasketPurchase getBasket() {
        return basket;
    }

    public void setBasket(BasketPurchase basket) {
        this.basket = basket;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PurchaseResponse purchaseResponse = (PurchaseResponse) o;
        // Each field is compared null-safely: two nulls count as a match, and otherwise the
        // field's own equals is used, with Date comparing milliseconds.
        return (this.responseTime == null ? purchaseResponse.responseTime == null : this.responseTime.equals(purchaseResponse.responseTime)) &&
                (this.result == null ? purchaseResponse.result == null : this.result.equals(purchaseResponse.result)) &&
                (this.basket == null ? purchaseResponse.basket == null : this.basket.equals(purchaseResponse.basket));
    }

    @Override
    public int hashCode() {
        // The local int named result is the running hash, while this.result is the Result field;
        // the two are easy to mix up when editing. With all three fields null the value is 17 *
        // 31^3 = 506447.
        int result = 17;
        result = 31 * result + (this.responseTime == null ? 0: this.responseTime.hashCode());
        result = 31 * result + (this.result == null ? 0: this.result.hashCode());
        result = 31 * result + (this.basket == null ? 0: this.basket.hashCode());
        return result;
    }

    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class PurchaseResponse {\n");

        sb.append("  responseTime: ").append(responseTime).append("\n");
        sb.append("  result: ").append(result).append("\n");
        sb.append("  basket: ").append(basket).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
