/*
 * Wraps one FiscalData together with the request time and the cashbox and basket identifiers,
 * forming a JSON body whose keys come from the SerializedName annotations. The nested FiscalData
 * takes part in equals, hashCode and toString through its own methods, so two requests match only
 * if their fiscal data match field by field. All four fields start as null and change only through
 * their setters.
 */
package ru.sydezo.cashless.network.api.nspk.fes.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

@ApiModel(description = "")
public class FiscalRequest {

    /**
     * The Date is stored as given; no format or time zone is set here, so how it appears in JSON
     * depends on the Gson instance that serializes it.
     */
    @SerializedName("requestTime")
    private Date requestTime = null;

    @SerializedName("cashboxId")
    private String cashboxId = null;

    @SerializedName("basketId")
    private String basketId = null;

    @SerializedName("fiscalData")
    private FiscalData fiscalData = null;


    /**
     * Дата и время формирования запроса в UTC
     *
     * @return requestTime
     */
     @ApiModelProperty(required = true, value = "Дата и время формирования запроса в UTC")
    public Date getRequestTime() {
        return requestTime;
    }

    /**
     * Keeps the caller's Date object itself, so changing that Date afterwards also changes this
     * request and the results of its equals and hashCode.
     */
    public void setRequestTime(Date requestTime) {
        this.requestTime = requestTime;
    }

    /**
     * Идентификатор кассы
     *
     * @return cashboxId
     */
     @ApiModelProperty(required = true, value = "Идентификатор кассы")
    public String getCashboxId() {
        return cashboxId;
    }

    public void setCashboxId(String cashboxId) {
        this.cashboxId = cashboxId;
    }

    /**
     * Идентификатор корзины покупки или возврата
     *
     * @return basketId
     */
     @ApiModelProperty(required = true, value = "Идентификатор корзины покупки или возврата")
    public String getBasketId() {
        return basketId;
    }

    public void setBasketId(String basketId) {
        this.basketId = basketId;
    }

    /**
     * Get fiscalData
     *
     * @return fiscalData
     */
     @ApiModelProperty(required = true, value = "")
    public FiscalData getFiscalData() {
        return fiscalData;
    }

    public void setFiscalData(FiscalData fiscalData) {
        this.fiscalData = fiscalData;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact class is compared, so a subclass instance never equals a FiscalRequest.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FiscalRequest fiscalRequest = (FiscalRequest) o;
        // Date.equals compares the millisecond instant, and fiscalData is compared with
        // FiscalData.equals, which includes the scale-sensitive BigDecimal sum.
        return (this.requestTime == null ? fiscalRequest.requestTime == null : this.requestTime.equals(fiscalRequest.requestTime)) &&
                (this.cashboxId == null ? fiscalRequest.cashboxId == null : this.cashboxId.equals(fiscalRequest.cashboxId)) &&
                (this.basketId == null ? fiscalRequest.basketId == null : this.basketId.equals(fiscalRequest.basketId)) &&
                (this.fiscalData == null ? fiscalRequest.fiscalData == null : this.fiscalData.equals(fiscalRequest.fiscalData));
    }

    @Override
    public int hashCode() {
        // With all four fields null the result is 17 * 31^4 = 15699857; each non-null field adds
        // its own hash code at its position, and fiscalData delegates to FiscalData.hashCode.
        int result = 17;
        result = 31 * result + (this.requestTime == null ? 0: this.requestTime.hashCode());
        result = 31 * result + (this.cashboxId == null ? 0: this.cashboxId.hashCode());
        result = 31 * result + (this.basketId == null ? 0: this.basketId.hashCode());
        result = 31 * result + (this.fiscalData == null ? 0: this.fiscalData.hashCode());
        return result;
    }

    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class FiscalRequest {\n");

        sb.append("  requestTime: ").append(requestTime).append("\n");
        sb.append("  cashboxId: ").append(cashboxId).append("\n");
        sb.append("  basketId: ").append(basketId).append("\n");
        // FiscalData.toString spans several lines and ends with a newline, so its block is
        // appended unindented and followed by an extra blank line, or the text null when unset.
        sb.append("  fiscalData: ").append(fiscalData).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
